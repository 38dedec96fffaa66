/*
 * Holds one shared integer constant whose value is zero.
 */
package app.init;

public final class AppConstants {

    public static final int DEFAULT_VALUE = 0;

}
