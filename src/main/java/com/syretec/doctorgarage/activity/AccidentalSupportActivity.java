/*
 * Shows the accidental support screen with two buttons, insurance renewal and claim settlement,
 * and both open AllGarageAccidentalActivity with an intent that carries no extras, so the next
 * screen cannot tell which one was pressed.
 */
package com.syretec.doctorgarage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.syretec.doctorgarage.R;

public class AccidentalSupportActivity extends AppCompatActivity {
    Button btninsurancerenewel,btnclaimsettlement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accidental_support);
        // Views are looked up after setContentView; before it findViewById returns null, and
        // setOnClickListener would then throw.
        btnclaimsettlement = findViewById(R.id.btnclaimsettlement);
        btninsurancerenewel = findViewById(R.id.btninsurancerenewel);

        btninsurancerenewel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccidentalSupportActivity. this,AllGarageAccidentalActivity.class);
                startActivity(intent);
            }
        });
        btnclaimsettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target and same empty intent as the renewal handler.
                Intent intent = new Intent(AccidentalSupportActivity. this,AllGarageAccidentalActivity.class);
                startActivity(intent);

            }
        });
    }
}
