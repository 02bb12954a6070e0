package app.common;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Turns server HTML into styled text for a TextView (bold, links, lists and the like, through
 * HtmlCompat).
 */
public class HtmlFormatter {

    private boolean stripExtraWhiteSpace;

    /**
     * When set, the blank lines HTML blocks leave at the end of the text are dropped.
     */
    public void setStripExtraWhiteSpace(boolean stripExtraWhiteSpace) {
        this.stripExtraWhiteSpace = stripExtraWhiteSpace;
    }

    /**
     * A null html gives empty text.
     */
    public Spanned parseHtml(String html) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        if (stripExtraWhiteSpace) {
            int end = text.length();
            while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }
            text.delete(end, text.length());
        }
        return text;
    }
}
