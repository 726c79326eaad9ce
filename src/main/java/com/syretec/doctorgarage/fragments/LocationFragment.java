/*
 * Shows the list of garages for the signed-in customer, requested along with the device's
 * position. When the view is created, initView asks for location permission if neither fine nor
 * coarse is granted. It then reads the position through GPSTracker, stores it rounded to two
 * decimals in preferences, and calls getGarageList. That request reads the coordinates back from
 * preferences and, on a non-empty answer, fills the RecyclerView through setSeviceArrayList. A
 * status-false "logout" answer signs the user out, and the request and its dialog are registered
 * in requests so onDestroyView can cancel them.
 */
package com.syretec.doctorgarage.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.activity.LoginActivity;
import com.syretec.doctorgarage.adapters.ServiceAdapter;
import com.syretec.doctorgarage.apiCallBacks.LoginCallBack;
import com.syretec.doctorgarage.interfaces.GPSTracker;
import com.syretec.doctorgarage.model.Service;
import com.syretec.doctorgarage.utilities.Prefrences;
import com.syretec.doctorgarage.utilities.PendingRequests;
import com.syretec.doctorgarage.utilities.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationFragment extends Fragment {

    /**
     * Coordinates kept as text. initView declares local doubles with the same names that hide
     * these fields, which is why it writes them through this.latitude and this.longitude.
     */
    String latitude="",longitude="";
    RecyclerView rvLocation;
    ArrayList<Service> serviceArrayList = new ArrayList<>();
    GPSTracker gps;
    private final PendingRequests requests = new PendingRequests();
    ImageView ivBack;
    TextView tvTitle;
    LocationManager locationManager;
    /**
     * Request code passed along with the permission request.
     */
    private static final int REQUEST_LOCATION = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        initView(view);
        return view;
    }

    /**
     * A view that goes before its answers come (the tab changed, or the screen turned) drops its
     * requests and their dialogs; a new view asks again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requests.cancelAll();
    }

    private void initView(View view) {

        rvLocation = view.findViewById(R.id.rvLocation);
        
        ivBack = view.findViewById(R.id.ivBack);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.all_garage));
        ivBack.setVisibility(View.GONE);
        Log.d("initView", "initView");
        // Fine location is asked for only when neither permission is held, so holding coarse alone
        // skips the request. The request goes through the host activity and does not wait for an
        // answer, so GPS is read right after it.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }

        // create class object
        gps = new GPSTracker(getContext());

// check if GPS enabled
        if (gps.canGetLocation()) {

            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            // Rounds to two decimals using the default locale, so 19.07613 becomes "19.08". Some
            // locales write a comma instead of a point.
            this.latitude = String.format("%.2f",latitude);
            this.longitude = String.format("%.2f",longitude);
            // When no location can be had, nothing is written here, and whatever was stored before
            // is what gets sent.
            Utils.setPrefData(Prefrences.LATITUDE, this.latitude, getContext());
            Utils.setPrefData(Prefrences.LONGITUDE, this.longitude, getContext());

        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }


        // Runs once per created view, whether or not a location was found. Unlike the cart screen,
        // this request is not repeated on resume.
        getGarageList(Utils.getPrefData("cus_unique_id",getContext()));
    }



    private void getGarageList(String uniqueId) {

        final Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();
        // Latitude and longitude sent here come from preferences, where initView keeps the GPS
        // values it reads.
        Call<LoginCallBack> call = requests.add(MyApp.getInstance().getMyApi().getGarageList(uniqueId,Utils.getPrefData("latitude",getContext()),Utils.getPrefData("longitude",getContext())), dialog);
        call.enqueue(new Callback<LoginCallBack>() {
            @Override
            public void onResponse(Call<LoginCallBack> call, Response<LoginCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            // An empty or missing list leaves the RecyclerView as it was and shows
                            // no message.
                            if (response.body().getService() != null && response.body().getService().size() > 0) {
                                serviceArrayList = response.body().getService();
                                setSeviceArrayList(serviceArrayList);
                            }
                        } else {
                                // Same sign-out path as the home screen's promotions request: it
                                // clears user data, opens LoginActivity and finishes the task.
                                if (response.body().getMessage().equalsIgnoreCase("logout")){
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    Utils.clearUserData(getContext());
                                    startActivity(intent);
                                    getActivity().finishAffinity();
                                }else {
                                    Toast.makeText(getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                }

                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginCallBack> call, Throwable t) {
                dialog.dismiss();
                // A call cancelled by onDestroyView also ends up here. This check keeps a
                // cancelled call from showing an error toast after the view is gone.
                if (!call.isCanceled())
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                Log.d("onFailure", "onFailure: "+t.getLocalizedMessage());
            }
        });
    }

    /**
     * Shows the garages as a vertical list. The adapter stays local because nothing else in this
     * class reads it.
     */
    private void setSeviceArrayList(ArrayList<Service> serviceArrayList) {

        rvLocation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLocation.setHasFixedSize(true);
        ServiceAdapter serviceAdapter = new ServiceAdapter(getContext(),serviceArrayList,false,"","","");
        rvLocation.setAdapter(serviceAdapter);
    }
}
