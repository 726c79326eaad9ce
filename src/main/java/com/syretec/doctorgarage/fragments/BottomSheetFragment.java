/*
 * Shows a bottom sheet that lists the service stations for one offer. onCreateView reads the offer
 * id from the fragment arguments, so the sheet must be created with an "of_id" entry. initView
 * then finds the RecyclerView and requests stations using the latitude and longitude stored in
 * preferences. A successful reply with a non-empty service_detail list goes to setServiceStation,
 * which attaches a ServiceAdapter to the list.
 */
package com.syretec.doctorgarage.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.adapters.ServiceAdapter;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.model.Service;
import com.syretec.doctorgarage.utilities.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetFragment extends BottomSheetDialogFragment {

    View view;
    RecyclerView rvOurServiceStation;
    String ofId;
    EditText etsearch;
    String strresponce;
    /**
     * Starts empty and is replaced by the reply's list, not appended to.
     */
    ArrayList<Service> serviceDetailArrayList = new ArrayList<>();
    String service_id,service_compname,service_mobile,service_email,service_clogo_url,service_address;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_buy, container, false);
        ofId = getArguments().getString("of_id");


        initView(view);

        return view;
    }

    private void initView(View view) {

        rvOurServiceStation = view.findViewById(R.id.rvOurServiceStation);

        // Must run after rvOurServiceStation is found, since the reply callback fills that view.
        getServiceStatons(ofId);
    }

    private void getServiceStatons(String ofId) {
        Log.d("getOffer", "getOffer: "+ofId);
        final Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();
        // Latitude and longitude are read from preferences at call time, so the request uses
        // whatever location was saved last.
        MyApp.getInstance().getMyApi().getServiceStation(ofId,Utils.getPrefData("latitude", getContext()),Utils.getPrefData("longitude", getContext())).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            // A true status with a null or empty list leaves the RecyclerView
                            // without an adapter, so the sheet shows no rows and no message.
                            if (response.body().getServiceDetail()!=null && response.body().getServiceDetail().size()>0){
                                serviceDetailArrayList = response.body().getServiceDetail();
                                setServiceStation(serviceDetailArrayList);
                            }
                        } else {
                            // A false status shows the server's message.
                            Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                // The dialog is closed so the sheet stays usable; the failure is only logged.
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());


            }
        });
    }

    private void setServiceStation(ArrayList<Service> serviceDetailArrayList) {
        rvOurServiceStation.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that item changes don't alter its own size, so it skips
        // re-measuring itself on each change.
        rvOurServiceStation.setHasFixedSize(true);
        // Each successful reply builds a new adapter over the whole list.
        rvOurServiceStation.setAdapter(new ServiceAdapter(getContext(),serviceDetailArrayList,false,"ourServiceStation","",""));

    }


}
