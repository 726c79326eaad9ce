/*
 * Sign-up form for a phone number handed in through the "phonenumber" extra. initview binds the
 * views, starts getCity to fill the city spinner, and shows the number in a disabled field. The
 * spinner listener keeps the chosen city's id in cityId. The submit handler needs that id before
 * it calls apiRegister with the form values and an empty email. A successful sign-up opens
 * LoginActivity; failures are reported with toasts.
 */
package com.syretec.doctorgarage.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.apiCallBacks.LoginCallBack;
import com.syretec.doctorgarage.model.User;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {

    private EditText etUname, etMobile, etSponsid, etPassword, etCpass;
    private Spinner spCity;
    private TextView txtlogin,btnSubmit;
    private Context mContext;
    /**
     * cityNames and cityIds are parallel lists: index i of each holds the same city, so one
     * spinner position reads both.
     */
    ArrayList<String> cityNames;
    ArrayList<String> cityIds;
    /**
     * cityId is the id of the selected city and is sent as the city on sign-up. It stays null
     * until the spinner reports a selection.
     */
    String cityName, cityId;
    /**
     * Snapshots of the form fields, taken again on each submit tap.
     */
    String spons_id,name,pass,cpass,numb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        mContext = this;
        initview();
    }

    private void initview() {
        txtlogin = findViewById(R.id.txtlogin);
        etUname = findViewById(R.id.etUname);
        etMobile = findViewById(R.id.etMobile);
        etSponsid = findViewById(R.id.etSponsid);
        etPassword = findViewById(R.id.etPassword);
        etCpass = findViewById(R.id.etCpass);
        spCity = findViewById(R.id.spCity);
        btnSubmit = findViewById(R.id.btnSubmit);
        // The city load is asynchronous, so the form appears before the spinner has any items. The
        // state id sent here is fixed.
        getCity("12");
        // The "+91" text is removed before the number is shown, so "+911234567890" appears as
        // "1234567890". Any other number is shown as passed in.
        if (getIntent().getStringExtra("phonenumber").startsWith("+91")){
            etMobile.setText(getIntent().getStringExtra("phonenumber").replace("+91",""));
        }else {
            etMobile.setText(getIntent().getStringExtra("phonenumber"));
        }
        // The field is disabled, so the number submitted is the one handed in and cannot be edited
        // by the user.
        etMobile.setEnabled(false);
        txtlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LoginActivity opens on top. This screen is not finished and stays on the back
                // stack.
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = etUname.getText().toString();
                pass = etPassword.getText().toString();
                cpass = etCpass.getText().toString();
                numb = etMobile.getText().toString();
                spons_id = etSponsid.getText().toString();

                // Checks run in this order and stop at the first failure; only that field gets the
                // error and the focus. A city must have been picked from the loaded list. The
                // sponsor id is not checked and may be empty.
                if (name.isEmpty()) {
                    etUname.setError("Fill the fields");
                    etUname.requestFocus();
                } else if (pass.isEmpty()) {
                    etPassword.setError("Fill the fields");
                    etPassword.requestFocus();
                } else if (cpass.isEmpty()) {
                    etCpass.setError("Fill the fields");
                    etCpass.requestFocus();
                } else if (!pass.equals(cpass)) {
                    etCpass.setError("Password not match");
                    etCpass.requestFocus();
                } else if (numb.isEmpty()) {
                    etMobile.setError("Fill the fields");
                    etMobile.requestFocus();
                } else if (cityId == null) {
                    Toast.makeText(mContext, "Please select city", Toast.LENGTH_SHORT).show();
                } else {
                    // A short "yes" toast appears just before the request starts.
                    Toast.makeText(mContext, "yes", Toast.LENGTH_SHORT).show();
                    // The email is sent as an empty string, and the sponsor id goes exactly as
                    // typed, even when empty.
                    apiRegister(spons_id,name,cityId,"",numb,pass);
                }
            }
        });
    }

    private void apiRegister(String spons_id, String name, String cityId, String email, String numb, String pass) {
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        // The arguments go in the order the API method takes them: sponsor id, name, city id,
        // email, number, password.
        Call<LoginCallBack> loginCallBackCall = MyApp.getInstance().getMyApi().apiSignUp(spons_id,name,cityId,email,numb,pass);
        loginCallBackCall.enqueue(new Callback<LoginCallBack>() {
            @Override
            public void onResponse(Call<LoginCallBack> call, Response<LoginCallBack> response) {
                dialog.dismiss();
                // A 500 and any other non-200 code each show a toast. A 200 with a null body does
                // nothing.
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null ) {
                        if (response.body().getStatus() == true) {
                            // On success LoginActivity opens and this screen stays behind it. A
                            // false status shows the server's message instead.
                            startActivity(new Intent(mContext, LoginActivity.class));

                        } else {
                            Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext,getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<LoginCallBack> call, Throwable t) {
                dialog.dismiss();
                // Unlike getCity, a sign-up failure also tells the user with a toast before it is
                // logged.
                Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Loads the cities for the given state into spCity. Selecting an item sets cityName and
     * cityId.
     */
    private void getCity(String state_id) {
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getCity(state_id).enqueue(new Callback<LoginCallBack>() {
            @Override
            public void onResponse(Call<LoginCallBack> call, final Response<LoginCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        // New lists replace any earlier ones, so the spinner positions match the
                        // adapter built from them.
                        cityNames = new ArrayList<>();
                        cityIds = new ArrayList<>();
                        // An empty city list leaves the spinner without an adapter, so cityId
                        // stays null and the form is refused.
                        for (int i = 0; i < response.body().getCity().size(); i++) {
                            cityNames.add(response.body().getCity().get(i).getName());
                            cityIds.add(response.body().getCity().get(i).getId());
                            // Each pass sets a new adapter over the growing list, so after the
                            // loop the spinner lists every city returned.
                            spCity.setAdapter(new ArrayAdapter(mContext, R.layout.row_spinner, cityNames));
                            spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Both values come from the same index, so position 2 gives
                                    // the third city's name and id.
                                    cityName = cityNames.get(position);
                                    cityId = cityIds.get(position);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginCallBack> call, Throwable t) {
                // A failed first city load is only logged. The spinner stays empty and submit
                // keeps showing the select-city toast.
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());

            }
        });
    }
}
