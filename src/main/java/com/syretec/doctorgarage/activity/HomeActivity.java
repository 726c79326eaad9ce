/*
 * Hosts the main tabbed screen. One click listener routes the bottom-bar buttons: four swap a
 * fresh fragment into frameContainer and the fifth starts VehicleListActivity. HomeFragment is
 * loaded only on first creation, because after re-creation the FragmentManager restores whichever
 * tab was showing.
 */
package com.syretec.doctorgarage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.fragments.CartFragment;
import com.syretec.doctorgarage.fragments.HomeFragment;
import com.syretec.doctorgarage.fragments.LocationFragment;
import com.syretec.doctorgarage.fragments.QRFragment;

/**
 * Four tabs (home, garages near me, my AMC, bookings) in a bottom bar, plus "My vehicles", which
 * opens VehicleListActivity. Each tab's fragment draws its own title bar.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    TextView btnHome, btnLocation, btnCart, btnBooking, btnVehicles;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mContext = HomeActivity.this;
        initview();
        // On re-creation the fragment manager re-adds the previous fragment by itself, so loading
        // HomeFragment again would reset the chosen tab.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }
    }

    private void initview() {
        btnHome = findViewById(R.id.btnHome);
        btnLocation = findViewById(R.id.btnLocation);
        btnCart = findViewById(R.id.btnCart);
        btnBooking = findViewById(R.id.btnBooking);
        btnVehicles = findViewById(R.id.btnVehicles);
        btnHome.setOnClickListener(this);
        btnLocation.setOnClickListener(this);
        btnCart.setOnClickListener(this);
        btnBooking.setOnClickListener(this);
        btnVehicles.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tap builds a new fragment instance, so a tab keeps no state when the user switches
        // away and back, or taps the tab already shown.
        switch (view.getId()) {
            case R.id.btnHome:
                loadFragment(new HomeFragment());
                break;
            case R.id.btnLocation:
                loadFragment(new LocationFragment());
                break;
            case R.id.btnCart:
                loadFragment(new CartFragment());
                break;
            case R.id.btnBooking:
                loadFragment(new QRFragment());
                break;
            case R.id.btnVehicles:
                startActivity(new Intent(mContext, VehicleListActivity.class));
                break;
        }
    }

    private void loadFragment(Fragment fragment) {
        // replace removes whatever the container holds, and with no back stack entry, Back leaves
        // the activity instead of stepping through earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContainer, fragment).commit();
    }
}
