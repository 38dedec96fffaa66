/*
 * Holds the default FirebaseAuth instance, fetched once at construction, for login.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

public final class LoginAuthHolder {

    public final FirebaseAuth auth;

    public LoginAuthHolder() {
        this.auth = FirebaseAuth.getInstance();
    }
}
