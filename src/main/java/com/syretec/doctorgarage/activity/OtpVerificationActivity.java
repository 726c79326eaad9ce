/*
 * Confirms a phone number with Firebase phone auth before registration. initview reads the number,
 * shows it and starts verification at once. mCallBack stores the verification id when the SMS is
 * sent, or signs in directly when the device completes verification itself. A typed six-digit code
 * is paired with that id into a credential, and a successful sign-in hands the number to
 * RegisterActivity and closes this screen.
 */
package com.syretec.doctorgarage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.syretec.doctorgarage.R;

import java.util.concurrent.TimeUnit;

/**
 * Sends a code to the "phonenumber" extra (+91...) and, once the code is verified, opens
 * RegisterActivity with the same number.
 */
public class OtpVerificationActivity extends AppCompatActivity {

    private FirebaseAuth mAuth;
    private Context mContext;
    /**
     * verificationId stays null until onCodeSent fires, so a typed code only works once the SMS
     * has been sent.
     */
    String verificationId, phonenumber;
    PinView pinView;
    TextView txtnumber, btnVerify, tvTitle;
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        mContext = this;
        mAuth = FirebaseAuth.getInstance();
        initview();
    }

    private void initview() {
        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.ivBack);
        txtnumber = findViewById(R.id.txtnumber);
        pinView = findViewById(R.id.pinView);
        btnVerify = findViewById(R.id.btnVerify);
        tvTitle.setText(getString(R.string.otp_verification));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phonenumber = getIntent().getStringExtra("phonenumber");
        txtnumber.setText(phonenumber);
        // Runs on each onCreate, so a re-created screen asks for a new code.
        sendVerifactioncode(phonenumber);

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = pinView.getText().toString().trim();
                // Codes under six characters are refused before any network call; for example,
                // "1234" shows the error and keeps focus on the PinView.
                if (code.isEmpty() || code.length() < 6) {
                    pinView.setError("Enter code");
                    pinView.requestFocus();
                    return;
                }
                verifycode(code);
            }
        });
    }

    private void verifycode(String code) {
        // A wrong code is not caught here; it surfaces only when signInWithCredential fails.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signWithCrendial(credential);
    }

    /**
     * RegisterActivity takes the number with or without +91 and shows it without.
     */
    private void signWithCrendial(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Intent intent = new Intent(mContext, RegisterActivity.class);
                            intent.putExtra("phonenumber", phonenumber);
                            startActivity(intent);
                            // finish drops this screen, so Back from registration does not return
                            // to code entry.
                            finish();
                        } else {
                            // The Firebase error message is shown as is, such as for a wrong or
                            // expired code.
                            Toast.makeText(mContext, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            verificationId = s;
        }

        @Override
        public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                // An SMS code read automatically is shown in the PinView and then checked exactly
                // as if it had been typed.
                pinView.setText(code);
                verifycode(code);
            } else {
                // Verified without an SMS: the credential itself signs in.
                signWithCrendial(phoneAuthCredential);
            }
        }

        @Override
        public void onVerificationFailed(@NonNull FirebaseException e) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    private void sendVerifactioncode(String number) {
        // 60 seconds is the timeout for automatic retrieval, and passing the activity ties the
        // callbacks to its lifecycle.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(number,
                60,
                TimeUnit.SECONDS,
                this,
                mCallBack
        );
    }
}
