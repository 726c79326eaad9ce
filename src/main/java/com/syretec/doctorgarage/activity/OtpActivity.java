/*
 * Thin host for the cash-purchase code check. It reads the purchase details from its Intent and at
 * once shows BottomOtpPaymentFragment as a sheet over a plain screen with a back arrow. Which
 * constructor is called decides whether the purchase is handled as promotional.
 */
package com.syretec.doctorgarage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.fragments.BottomOtpPaymentFragment;

/**
 * Cash purchase: shows BottomOtpPaymentFragment, which sends a code to the salesman's mobile.
 * The extras are the ones OfferPurchaseActivity puts; "isPromo" "true" books a promotional offer.
 */
public class OtpActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView tvTitle;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        mContext = this;
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.otp_verification));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        String vehiclenumber = intent.getStringExtra("vehiclenumber");
        String offerprice = intent.getStringExtra("offerprice");
        String of_id = intent.getStringExtra("of_id");
        String mobile = intent.getStringExtra("mobile");
        String salesman_id = intent.getStringExtra("salesman_id");
        String offerminamount = intent.getStringExtra("offerminamount");

        BottomOtpPaymentFragment bottomOtpPaymentFragment;
        // Writing the literal first makes a missing extra safe: null gives false, and the regular
        // offer constructor is used.
        if ("true".equals(intent.getStringExtra("isPromo"))) {
            // The promotional form adds the promo_s_id and date extras plus a fixed "nope"
            // argument; both forms pass the first seven values in the same order.
            bottomOtpPaymentFragment = new BottomOtpPaymentFragment(vehiclenumber, offerprice, of_id, mContext, mobile,
                    salesman_id, offerminamount, intent.getStringExtra("promo_s_id"), intent.getStringExtra("date"), "nope");
        } else {
            bottomOtpPaymentFragment = new BottomOtpPaymentFragment(vehiclenumber, offerprice, of_id, mContext, mobile,
                    salesman_id, offerminamount);
        }
        bottomOtpPaymentFragment.show(getSupportFragmentManager(), "BottomOtpPaymentFragment");
    }
}
