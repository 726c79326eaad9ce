/*
 * Lists garages for the stored customer on the accidental support path. onCreate reads the
 * customer id and calls getGarageList. That method shows a progress dialog and sends the id, with
 * the saved latitude and longitude, to the getGarageList endpoint. On a 200 with a true status and
 * a non-empty list, it hands the Service list to setSeviceArrayList, which binds a ServiceAdapter
 * to the RecyclerView. Every other outcome dismisses the dialog and shows a toast, except a 200
 * with a null body or an empty list, which shows nothing.
 */
package com.syretec.doctorgarage.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

public class AllGarageAccidentalActivity extends AppCompatActivity {
    private Context mContext;
    RecyclerView rvLocation;
    /**
     * Replaced by the server list on success; it starts empty and is never bound if no data
     * arrives.
     */
    ArrayList<Service> serviceArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_garage_accidental);
        mContext = this;

        rvLocation = findViewById(R.id.rvLocation);

        // The customer id comes from preferences under "cus_unique_id". The request runs once per
        // onCreate, so recreating the activity, as on rotation, sends it again.
        String uniqueId  = Utils.getPrefData("cus_unique_id", mContext);
        getGarageList(uniqueId);

    }

    private void getGarageList(String uniqueId) {
        // ProgressDialog.show already displays the dialog. Both callbacks dismiss it, so it does
        // not stay up after the request ends.
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        // Coordinates are read as stored strings and passed through unchanged as the lat and long
        // query values.
        String latitude = Utils.getPrefData("latitude", mContext);
        String longitude = Utils.getPrefData("longitude", mContext);
        MyApp.getInstance().getMyApi().getGarageList(uniqueId,latitude,longitude)
                .enqueue(new Callback<LoginCallBack>() {
                    @Override
                    public void onResponse(Call<LoginCallBack> call, Response<LoginCallBack> response) {
                        dialog.dismiss();
                        // Codes are checked in order: 500 gets the server-error message, 200 is
                        // parsed, and anything else, for example 404, gets the generic message.
                        if (response.code() == 500) {
                            Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getStatus()) {
                                    // A null or empty service list leaves the RecyclerView without
                                    // an adapter.
                                    if(response.body().getService()!=null && response.body().getService().size()>0){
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
                        Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
                    }
                });
    }

    private void setSeviceArrayList(ArrayList<Service> serviceArrayList) {
        // The layout manager and adapter are set here, when data first arrives, rather than in
        // onCreate. The adapter gets false and three empty strings for its extra arguments.
        rvLocation.setLayoutManager(new LinearLayoutManager(mContext));
        rvLocation.setHasFixedSize(true);
        rvLocation.setAdapter(new ServiceAdapter(mContext, serviceArrayList, false,"","", ""));

    }
}
