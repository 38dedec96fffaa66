package app.init;

public final class AppConstants {

    /**
     * Blank final, so the static block below must assign it exactly once.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

}
