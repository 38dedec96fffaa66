package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's result of a sign-in (see FirebaseAuth): the signed-in user.
 */
public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
