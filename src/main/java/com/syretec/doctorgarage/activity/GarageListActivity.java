/*
 * Lists the garages that can serve one offer for one vehicle. onCreate reads the offer id, vehicle
 * and type from the launching Intent, then getGarageList asks the API for matching services using
 * the stored customer unique id. A successful reply with at least one service goes to
 * setSeviceArrayList, which binds a ServiceAdapter to the RecyclerView. Server errors show a
 * toast, while network failures are only logged.
 */
package com.syretec.doctorgarage.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.adapters.ServiceAdapter;
import com.syretec.doctorgarage.apiCallBacks.LoginCallBack;
import com.syretec.doctorgarage.model.Service;
import com.syretec.doctorgarage.utilities.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Garages where the customer can use the offer "of_id" for the vehicle "vehical". A tap opens
 * ServiceBookActivity to book, through ServiceAdapter.
 */
public class GarageListActivity extends AppCompatActivity {
    private Context mContext;
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rvGarage;
    /**
     * Filled from the Intent extras in onCreate before getGarageList runs, because both the
     * request and the adapter read them; a missing extra leaves the field null.
     */
    String of_id, vehical, type;
    ArrayList<Service> serviceArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garage_list);
        mContext = this;

        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        rvGarage = findViewById(R.id.rvGarage);
        tvTitle.setText(getString(R.string.all_garage));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        of_id = getIntent().getStringExtra("of_id");
        vehical = getIntent().getStringExtra("vehical");
        // The offer's name; ServiceBookActivity sends it as the booking type.
        type = getIntent().getStringExtra("type");
        // The key is written here as a literal string; the customer unique id stored under it is
        // sent as the first request argument.
        getGarageList(Utils.getPrefData("cus_unique_id", mContext));
    }

    private void getGarageList(String uniqueId) {
        // The same dialog is dismissed first in both callbacks, so it closes on every outcome,
        // whether an HTTP error or an unreachable server.
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getBookingGarageList(uniqueId, of_id, vehical)
                .enqueue(new Callback<LoginCallBack>() {
                    @Override
                    public void onResponse(Call<LoginCallBack> call, Response<LoginCallBack> response) {
                        dialog.dismiss();
                        // Only 500 and 200 are told apart; any other code gets the generic toast,
                        // and a 200 with a null body shows nothing at all.
                        if (response.code() == 500) {
                            Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 200) {
                            if (response.body() != null) {
                                // A false status shows the server's message; the "" + prefix turns
                                // a null message into the text "null" instead of failing.
                                if (response.body().getStatus()) {
                                    // An empty or missing service list sets no adapter, so the
                                    // screen stays blank with no message.
                                    if (response.body().getService() != null && response.body().getService().size() > 0) {
                                        serviceArrayList = response.body().getService();
                                        setSeviceArrayList(serviceArrayList);
                                    }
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
                        Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Rows are clickable; each sends its garage, this vehicle and the type to ServiceBookActivity.
     */
    private void setSeviceArrayList(ArrayList<Service> serviceArrayList) {
        rvGarage.setLayoutManager(new LinearLayoutManager(mContext));
        rvGarage.setHasFixedSize(true);
        // A new layout manager and adapter are set on each call, replacing anything bound before.
        rvGarage.setAdapter(new ServiceAdapter(mContext, serviceArrayList, true, "", vehical, type));
    }
}
