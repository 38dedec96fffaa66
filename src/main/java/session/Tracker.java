/*
 * One eagerly created shared instance holds the current user's name and email as plain fields. The
 * registration listener fills them after a successful sign-up, and any screen can read them back
 * through the getters.
 */
package session;

/**
 * Process-wide holder of the signed-in user's name and email; "-" while nobody is signed in.
 */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    private String userName = "-";
    private String userEmail = "-";

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
