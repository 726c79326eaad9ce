/*
 * Lists garages in one of two modes chosen by the offer id in the launching intent. With a
 * non-empty of_id it fetches the garages taking part in that promotional offer. It shows them with
 * the offer's name, price, minimum amount and date range passed through to their adapter. With an
 * empty id it fetches the garage list for the stored customer id and location and shows it through
 * the service adapter. Both requests show a progress dialog and report errors through toasts in
 * the same way.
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
import com.syretec.doctorgarage.adapters.PromoGarageListAdapter;
import com.syretec.doctorgarage.adapters.ServiceAdapter;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.apiCallBacks.LoginCallBack;
import com.syretec.doctorgarage.model.GarageOfPromotionalOffer;
import com.syretec.doctorgarage.model.Service;
import com.syretec.doctorgarage.utilities.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoAllGarageActivity extends AppCompatActivity {

    RecyclerView rvPromoGarage;
    ArrayList<GarageOfPromotionalOffer> garageOfPromotionalOfferArrayList = new ArrayList<>();
    ArrayList<Service> serviceArrayList = new ArrayList<>();
    private Context mContext;
    ImageView ivBack;
    TextView tvTitle;

    /**
     * Offer details copied from intent extras; apart from id they are only passed on to the promo
     * adapter.
     */
    String id;
    String name;
    String price;
    String min_amount;
    String sDate;
    String eDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_all_garage);
        mContext=PromoAllGarageActivity.this;
        initView();
    }

    private void initView() {
        rvPromoGarage=findViewById(R.id.rvPromoGarage);
        ivBack=findViewById(R.id.ivBack);
        tvTitle=findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.all_garage));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The intent must carry of_id; an empty string selects the general garage list below.
        id=getIntent().getStringExtra("of_id");
        name=getIntent().getStringExtra("name");
        price=getIntent().getStringExtra("price");
        min_amount=getIntent().getStringExtra("min_amount");
        sDate=getIntent().getStringExtra("s_date");
        eDate=getIntent().getStringExtra("e_date");

        if (!id.equals("")){
            getPromogarageList(id);
        }else {
            getGarageList(Utils.getPrefData("cus_unique_id", mContext));
        }
    }

    /**
     * Requests garages using the latitude and longitude saved in preferences along with the
     * customer id. A 500 and any other non-200 code each get a toast, a false status shows the
     * server's message, and a failed call is only logged after the progress dialog closes.
     */
    private void getGarageList(String cus_unique_id) {
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getGarageList(cus_unique_id, Utils.getPrefData("latitude", mContext),Utils.getPrefData("longitude", mContext)).enqueue(new Callback<LoginCallBack>() {
            @Override
            public void onResponse(Call<LoginCallBack> call, Response<LoginCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            // An empty or missing service list leaves the RecyclerView as it was
                            // and shows no message.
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

    private void setSeviceArrayList(ArrayList<Service> serviceArrayList) {
        rvPromoGarage.setLayoutManager(new LinearLayoutManager(mContext));
        rvPromoGarage.setHasFixedSize(true);
        // Passes the flag true and three empty strings as fixed arguments, since no offer data
        // applies in this mode.
        rvPromoGarage.setAdapter(new ServiceAdapter(mContext, serviceArrayList,true,"","",""));
    }

    /**
     * Fetches the garages for one offer id, with the same response handling as getGarageList but
     * reading the promotional-offer list from the body.
     */
    private void getPromogarageList(String id) {
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getPromoGarageList(id).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            if (response.body().getGarageOfPromotionalOffers() != null && response.body().getGarageOfPromotionalOffers().size() > 0) {
                                garageOfPromotionalOfferArrayList = response.body().getGarageOfPromotionalOffers();
                                setAllGarageListArrayList(garageOfPromotionalOfferArrayList);
                            }
                        } else {
                            Toast.makeText(mContext, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    private void setAllGarageListArrayList(ArrayList<GarageOfPromotionalOffer> garageListArrayList) {
        rvPromoGarage.setLayoutManager(new LinearLayoutManager(mContext));
        rvPromoGarage.setHasFixedSize(true);
        // The offer fields read in initView go to the adapter for every row, so each garage is
        // shown against the same offer.
        rvPromoGarage.setAdapter(new PromoGarageListAdapter(mContext, garageListArrayList,name,price,id,min_amount, sDate, eDate));
    }
}
