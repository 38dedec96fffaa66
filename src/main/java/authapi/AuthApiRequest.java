/*
 * Base for account requests that run as a Callable: subclasses supply only send, and call wraps it
 * with the shared success step. The callback must be set before call, because call takes the
 * FirebaseAuth from the callback to get the accounts object and then reports the result to it. If
 * send throws, the exception leaves call and the callback is never invoked.
 */
package authapi;

import callbacks.AuthResultCallback;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Callable;

/**
 * A request to the account service for an email and password. Running it sends it, and on success
 * hands the result to the callback before returning it.
 */
public abstract class AuthApiRequest implements Callable<AuthResult> {
    public final String email;
    public final String password;
    public final String tenantId;
    public FirebaseApp app;
    public AuthResultCallback callback;

    protected AuthApiRequest(String email, String password, String tenantId) {
        this.email = email;
        this.password = password;
        this.tenantId = tenantId;
    }

    public final void setApp(FirebaseApp app) {
        this.app = app;
    }

    public final void setCallback(AuthResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs the account operation with the stored email and password; call passes on any
     * FirebaseException unchanged.
     */
    protected abstract AuthResult send(FirebaseAuth.Accounts accounts) throws FirebaseException;

    @Override
    public final AuthResult call() throws FirebaseException {
        AuthResult result = send(callback.auth.accounts);
        // Reached only when send returns normally, so the current user changes only on success.
        callback.onSuccess(result);
        return result;
    }
}
