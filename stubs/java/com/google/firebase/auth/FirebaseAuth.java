// Stand-in for firebase-auth: signs in with a phone credential when its code is the one
// PhoneAuthProvider sent for that verification id; otherwise the task fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sent;
        synchronized (PhoneAuthProvider.sentCodes) {
            sent = PhoneAuthProvider.sentCodes.get(credential.verificationId);
        }
        if (sent == null || !sent.equals(credential.getSmsCode())) {
            return Tasks.forException(new FirebaseException("The verification code is wrong."));
        }
        return Tasks.forResult(new AuthResult() {
        });
    }
}
