/*
 * Plugs sign-in into AuthApiRequest: send passes the stored email and password to the accounts'
 * signIn, and the inherited call then reports the result to the callback.
 */
package authapi;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Signs in to an existing account.
 */
public final class SignInRequest extends AuthApiRequest {
    public SignInRequest(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    @Override
    protected AuthResult send(FirebaseAuth.Accounts accounts) throws FirebaseException {
        return accounts.signIn(email, password);
    }
}
