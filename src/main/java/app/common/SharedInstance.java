package app.common;

public class SharedInstance {
    public static e8.b_2 instance;

    static {
        // Created and configured once, when the class is first loaded, and then shared by all
        // users.
        instance = new e8.b_2();
        instance.l(true);
    }
}
