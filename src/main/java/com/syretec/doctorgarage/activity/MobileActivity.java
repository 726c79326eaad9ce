/*
 * Collects a phone number, accepts it once it is at least ten characters after trimming, and opens
 * OtpVerificationActivity with it. onCreate inflates the layout before initview, because initview
 * looks up the views and makes this activity their click listener.
 */
package com.syretec.doctorgarage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syretec.doctorgarage.R;

public class MobileActivity extends AppCompatActivity implements View.OnClickListener {
    String number;
    EditText etMobileNumber;
    TextView btnRegister;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile);
        mContext = MobileActivity.this;
        initview();
    }

    private void initview() {
        etMobileNumber = findViewById(R.id.etMobileNumber);
        btnRegister = findViewById(R.id.btnregister);
        btnRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnregister:
                number = etMobileNumber.getText().toString().trim();
                // Only the length is checked, so any ten or more characters pass, for example
                // "98765 43210" (eleven characters with an inner space); the isEmpty test is
                // already covered by the length test.
                if (number.isEmpty() || number.length() < 10) {
                    etMobileNumber.setError("please enter valid number");
                    etMobileNumber.requestFocus();
                    return;
                }
                // Two extras are sent: "phonenumber" with the "+91" prefix, so 9876543210 becomes
                // +919876543210, and "pno" holding the trimmed input alone.
                String phonenumber = "+91" + number;
                Intent intent = new Intent(getApplicationContext(), OtpVerificationActivity.class);
                intent.putExtra("phonenumber", phonenumber);
                intent.putExtra("pno",number);
                startActivity(intent);

                // The toast appears as soon as the next screen is started; nothing here waits for
                // any result.
                Toast.makeText(this, "Verification number is send to number", Toast.LENGTH_SHORT).show();
        }
    }
}
