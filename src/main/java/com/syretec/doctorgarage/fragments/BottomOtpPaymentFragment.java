/*
 * Shows a bottom sheet that confirms a purchase with a phone OTP before any booking request is
 * sent. onCreateView adds the country prefix to the mobile number, shows it and asks Firebase to
 * text a code. onCodeSent stores the verification id, and either the user's typed code or an
 * automatically read one becomes a credential that signWithCrendial uses to sign in. Only a
 * successful sign-in reaches the backend: createRetrofit buys the offer, or bookPromo books a
 * promotional offer when booking is "nope". Both calls show a progress dialog while waiting and
 * report the result in toasts.
 */
package com.syretec.doctorgarage.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaos.view.PinView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.activity.HomeActivity;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.utilities.Utils;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomOtpPaymentFragment extends BottomSheetDialogFragment {
    /**
     * Request values passed through unchanged to the backend call made after sign-in.
     */
    String vehiclenumber;
    String minimumamount;
    String finalprice;
    String of_id;
    Context context;
    String mobile;
    String salesman;
    String paid;
    String minamount;
    String pricev;
    String totparice;
    String cusUniqueId;
    private FirebaseAuth mAuth;
    TextView txtnumber;
    /**
     * Set by onCodeSent and read by verifycode to pair the typed code with this verification
     * request.
     */
    String verificationId;
    ProgressBar progressBar;
    PinView pinView;
    String garage_id;
    String date;
    /**
     * Chooses the request made after sign-in; see the check in signWithCrendial.
     */
    String booking;

    /**
     * Full form used for promotional bookings: garage_id, date and booking are set only here, and
     * bookPromo needs garage_id and date.
     */
    public BottomOtpPaymentFragment(String vehiclenumber, String finalprice, String of_id, Context context, String moblile, String salesman, String paid, String garage, String date, String booking) {
        this.vehiclenumber = vehiclenumber;
        this.finalprice = finalprice;
        this.of_id = of_id;
        this.context = context;
        this.mobile = moblile;
        this.salesman = salesman;
        this.paid = paid;
        this.garage_id = garage;
        this.date = date;
        this.booking = booking;

        Log.d("of_id", of_id);
        Log.d("vehiclenumber", vehiclenumber);
        Log.d("finalprice", finalprice);
        Log.d("salesman", salesman);
        Log.d("paid", paid);
        Log.d("mobile", moblile);

    }

    /**
     * Short form for plain offer purchases: booking stays null, which is not "nope", so a
     * successful sign-in calls createRetrofit, the one path that never reads garage_id or date.
     */
    public BottomOtpPaymentFragment(String vehiclenumber, String finalprice, String of_id, Context context, String moblile, String salesman, String paid) {
        this.vehiclenumber = vehiclenumber;
        this.finalprice = finalprice;
        this.of_id = of_id;
        this.context = context;
        this.mobile = moblile;
        this.salesman = salesman;
        this.paid = paid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_otp, container, false);

        TextView btnregister = view.findViewById(R.id.btnregister);
        Log.d("uid", Utils.getPrefData("cus_unique_id", getContext()));
        Log.d("of_id", of_id);
        Log.d("vehiclenumber", vehiclenumber);
        Log.d("finalprice", finalprice);
        Log.d("salesman", salesman);
        Log.d("paid", paid);
        Log.d("mobile", mobile);
        // The number is stored with the +91 prefix, so the shown text and the number sent to
        // Firebase match; for example 1234567890 becomes +911234567890.
        mobile = "+91" + mobile;
        cusUniqueId = Utils.getPrefData("cus_unique_id", getContext());
        txtnumber = view.findViewById(R.id.txtnumber);
        txtnumber.setText(mobile);
        // The SMS request is sent as the sheet opens; its results arrive in mCallBack.
        sendVerifactioncode(mobile);

        mAuth = FirebaseAuth.getInstance();
        pinView = view.findViewById(R.id.pinView);

        view.findViewById(R.id.btnregister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = pinView.getText().toString().trim();
                // Rejects empty or short input: "12345" sets an error on the PinView and returns,
                // while six or more characters go on to verification.
                if (code.isEmpty() || code.length() < 6) {
                    pinView.setError("Enter code");
                    pinView.requestFocus();
                    return;
                }
                verifycode(code);
            }
        });

        return view;
    }

    private void verifycode(String code) {

        // Builds a credential from the id stored by onCodeSent and the code.
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signWithCrendial(credential);
    }

    private void signWithCrendial(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // For example, a sheet built with booking "nope" runs bookPromo here,
                            // while one built with the seven-argument constructor has booking null
                            // and runs createRetrofit.
                            if (!"nope".equals(booking)) {
                                createRetrofit(Utils.getPrefData("cus_unique_id", getContext()), of_id, vehiclenumber, finalprice, salesman, paid);
                            } else {
                                bookPromo();
                            }
                        } else {
                            // A failed sign-in, such as a wrong code, shows Firebase's message and
                            // leaves the sheet open for another try.
                            Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

    /**
     * Receives Firebase's answers to verifyPhoneNumber in sendVerifactioncode.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            verificationId = s;

        }

        @Override
        public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
            // When Firebase read the SMS code itself, the code is shown in the PinView and
            // verified the same way as a typed one.
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                pinView.setText(code);
                verifycode(code);

            } else {
                // Verified without an SMS: the credential itself signs in.
                signWithCrendial(phoneAuthCredential);
            }
        }

        @Override
        public void onVerificationFailed(@NonNull FirebaseException e) {
            // Only a toast reports the failure; the sheet stays open.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    };

    private void sendVerifactioncode(String number) {
        // Asks Firebase to text a code with a 60-second timeout. The cast means the sheet must be
        // hosted in an Activity context, otherwise it throws ClassCastException.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(number,
                60,
                TimeUnit.SECONDS,
                (Activity) getContext(),
                mCallBack
        );

    }

    private void createRetrofit(String cus_id, String of_id, String vehicle_no, String amount, String salesman, String paid) {
        final Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();
        // Sends the customer id read from preferences together with the offer, vehicle, amount,
        // salesman and paid values.
        MyApp.getInstance().getMyApi().getOfferDetail(cus_id, of_id, vehicle_no, amount, salesman, paid).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                // A 500 and any other code that isn't 200 get different toasts; a 200 without a
                // body shows nothing.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        // Only a true status opens the home screen.
                        if (response.body().getStatus()) {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            Toast.makeText(getActivity(), "Purchase Succesfully", Toast.LENGTH_SHORT).show();
                            startActivity(intent);
                        } else {
                            // A refused purchase shows the server message and stays here.
                            Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());


            }
        });
    }

    private void bookPromo() {
        final Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();
        // Books the promotion with the customer id, offer, vehicle, garage, price, date, salesman
        // and the fixed "insert" value.
        MyApp.getInstance().getMyApi().setPromo(Utils.getPrefData("cus_unique_id", getContext()), of_id, vehiclenumber, garage_id, finalprice, date, salesman, "insert").enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {

                        // Whatever status the reply carries, its message is only shown and the
                        // sheet stays open; unlike createRetrofit there is no navigation.
                        Toast.makeText(getActivity(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                // A network failure is only logged, with no toast.
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());


            }
        });
    }
}
