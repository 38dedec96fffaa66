/*
 * Pairs a FirebaseAuth with the success step of AuthApiRequest: the request reads auth to send,
 * then calls onSuccess.
 */
package callbacks;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Makes the user of a successful request the auth's current user.
 */
public final class AuthResultCallback {
    public final FirebaseAuth auth;

    public AuthResultCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    /**
     * Keeps only the result's user; the rest of the result is dropped.
     */
    public void onSuccess(AuthResult result) {
        auth.setCurrentUser(result.getUser());
    }
}
