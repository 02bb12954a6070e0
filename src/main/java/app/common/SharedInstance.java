/*
 * Holds one process-wide HtmlFormatter, created when the class loads, with extra-whitespace
 * stripping on.
 */
package app.common;

public class SharedInstance {
    public static HtmlFormatter instance;

    static {
        instance = new HtmlFormatter();
        instance.setStripExtraWhiteSpace(true);
    }
}
