// Stand-in for firebase-auth: the outcome of a successful sign-in (the app only names the type).
package com.google.firebase.auth;

public interface AuthResult {
}
