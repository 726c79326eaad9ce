/*
 * Entry screen that skips straight to HomeActivity when a customer unique id is stored, or else
 * shows a mobile and password form. Pressing login checks that both fields are filled, then
 * apiLogin sends them through the shared API. On a true status, saveUser copies each field of the
 * returned User into preferences and the whole task is replaced by HomeActivity. The stored unique
 * id is what later launches test to skip the form.
 */
package com.syretec.doctorgarage.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.apiCallBacks.LoginCallBack;
import com.syretec.doctorgarage.model.User;
import com.syretec.doctorgarage.utilities.Prefrences;
import com.syretec.doctorgarage.utilities.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. A stored customer goes straight to HomeActivity; otherwise mobile and password log in,
 * and "Sign up" opens MobileActivity.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText etMobile, etPassword;
    private TextView btnLogin, txtSignup, tvTitle;
    private ImageView ivBack;
    private Context mContext;
    String mobile, pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Checked before setContentView so a logged-in user never sees the form; the return keeps
        // initview from searching a layout that was never set.
        if (!Utils.getPrefData(Prefrences.CUS_UNIQUE_ID, mContext).isEmpty()) {
            startActivity(new Intent(mContext, HomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        initview();
    }

    private void initview() {
        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.ivBack);
        etMobile = findViewById(R.id.etMobile);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        txtSignup = findViewById(R.id.txtSignup);
        tvTitle.setText(getString(R.string.login));
        // Login is the root screen, so the back arrow is hidden.
        ivBack.setVisibility(View.GONE);
        txtSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MobileActivity.class));
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the mobile is trimmed; the password is sent exactly as typed, so leading or
                // trailing spaces count.
                mobile = etMobile.getText().toString().trim();
                pass = etPassword.getText().toString();
                // Fields are checked in order and only the first empty one gets the error and
                // focus; with both empty, only the mobile field is marked.
                if (mobile.isEmpty()) {
                    etMobile.setError("Fill the fields");
                    etMobile.requestFocus();
                } else if (pass.isEmpty()) {
                    etPassword.setError("Fill the fields");
                    etPassword.requestFocus();
                } else {
                    apiLogin(mobile, pass);
                }
            }
        });
    }

    private void apiLogin(String mobile, String pass) {
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().apiLogin(mobile, pass).enqueue(new Callback<LoginCallBack>() {
            @Override
            public void onResponse(Call<LoginCallBack> call, Response<LoginCallBack> response) {
                // Dismissed first in both callbacks so the dialog never outlives the request.
                dialog.dismiss();
                // A 200 with a null body shows nothing and leaves the user on the form; other
                // non-200 codes toast.
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus() == true) {
                            // The user is saved before HomeActivity starts, so the next screens
                            // already find the customer values in preferences.
                            saveUser(response.body().getData());
                            // Sign-up leaves its screens below this one, so the whole task is
                            // closed behind HomeActivity.
                            startActivity(new Intent(mContext, HomeActivity.class));
                            finishAffinity();
                        } else {
                            Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginCallBack> call, Throwable t) {
                dialog.dismiss();
                // Network errors are only logged; the user sees the dialog close and nothing else.
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Every screen sends the stored cus_unique_id as the customer id.
     */
    private void saveUser(User user) {
        Utils.setPrefData(Prefrences.CUS_ID, user.getCusId(), mContext);
        Utils.setPrefData(Prefrences.CUS_NAME, user.getCusName(), mContext);
        Utils.setPrefData(Prefrences.CUS_MOBILE, user.getCusMobile(), mContext);
        Utils.setPrefData(Prefrences.CUS_EMAIL, user.getCusEmail(), mContext);
        // This is the key onCreate tests, so once it is written, the next launch goes straight to
        // HomeActivity.
        Utils.setPrefData(Prefrences.CUS_UNIQUE_ID, user.getCusUniqueId(), mContext);
        Utils.setPrefData(Prefrences.CUS_SPON_ID, user.getCusSponId(), mContext);
        Utils.setPrefData(Prefrences.CUS_STATUS, user.getCusStatus(), mContext);
        Utils.setPrefData(Prefrences.CUS_CITY, user.getCusCity(), mContext);
        Utils.setPrefData(Prefrences.CUS_PHOTO, user.getCusPhoto(), mContext);
    }
}
