/*
 * Plugs account creation into AuthApiRequest: send passes the stored email and password to the
 * accounts' createUser, and the inherited call then hands the result to the callback.
 */
package authapi;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Creates an account and signs it in.
 */
public final class CreateUserRequest extends AuthApiRequest {
    public CreateUserRequest(String email, String password, String tenantId) {
        super(email, password, tenantId);
    }

    @Override
    protected AuthResult send(FirebaseAuth.Accounts accounts) throws FirebaseException {
        return accounts.createUser(email, password);
    }
}
