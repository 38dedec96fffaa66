/*
 * Holds the default FirebaseAuth instance, fetched once at construction, for registration.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

public final class RegisterAuthHolder {

    public final FirebaseAuth auth;

    public RegisterAuthHolder() {
        this.auth = FirebaseAuth.getInstance();
    }
}
