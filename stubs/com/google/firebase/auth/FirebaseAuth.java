package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Authentication, a sign-in service that the registry does not serve: only
 * what the app calls. Its accounts live in memory for the process, and a request runs at once and
 * answers through a Task.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** The app this auth belongs to. */
    public final FirebaseApp app;
    /** The tenant id: none. */
    public final String tenantId = null;
    /** Runs requests against the accounts. */
    public final Accounts accounts = new Accounts();

    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth(FirebaseApp.getInstance());
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(FirebaseUser user) {
        this.currentUser = user;
    }

    public void signOut() {
        this.currentUser = null;
    }

    /** The service's side: accounts by email, in lower case. */
    public static final class Accounts {
        private final Map<String, String> passwords = new HashMap<>();
        private final Map<String, FirebaseUser> users = new HashMap<>();

        /**
         * Runs the request at once on the calling thread, so the Task is already complete, unlike
         * Firebase's network calls.
         */
        public Task<AuthResult> execute(Callable<AuthResult> request) {
            try {
                return Tasks.forResult(request.call());
            } catch (Exception error) {
                return Tasks.forException(error);
            }
        }

        /**
         * Unlike Firebase, this neither signs the new user in nor rejects a weak password or
         * malformed email, and its errors are plain FirebaseException rather than the auth
         * subclasses.
         */
        public synchronized AuthResult createUser(String email, String password) throws FirebaseException {
            email = email.toLowerCase(Locale.ROOT); // the service ignores an email's case
            if (users.containsKey(email)) {
                throw new FirebaseException("The email address is already in use by another account.");
            }
            FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email);
            users.put(email, user);
            passwords.put(email, password);
            return new AuthResult(user);
        }

        public synchronized AuthResult signIn(String email, String password) throws FirebaseException {
            email = email.toLowerCase(Locale.ROOT);
            if (!users.containsKey(email)) {
                throw new FirebaseException("There is no user record corresponding to this identifier.");
            }
            if (!passwords.get(email).equals(password)) {
                throw new FirebaseException("The password is invalid.");
            }
            return new AuthResult(users.get(email));
        }
    }
}
