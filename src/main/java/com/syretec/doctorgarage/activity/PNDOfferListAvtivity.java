/*
 * Shows the full offer list. onCreate sets the title and back arrow, then getAllOffers fetches the
 * offers through the shared API behind a progress dialog. A successful reply with at least one
 * offer is stored in offerArrayList and handed to setAllOfferArrayList, which binds an
 * AllOfferAdapter to the RecyclerView.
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
import com.syretec.doctorgarage.adapters.AllOfferAdapter;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.model.Offer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every AMC offer, from getAllOffers. A tap opens OfferDetailActivity, through AllOfferAdapter.
 */
public class PNDOfferListAvtivity extends AppCompatActivity {
    private Context mContext;
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rvOffers;
    ArrayList<Offer> offerArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pndoffer_list);
        mContext = this;

        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        rvOffers = findViewById(R.id.rvOffers);
        tvTitle.setText(getString(R.string.AMC_full));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getAllOffers();
    }

    private void getAllOffers() {
        // Dismissed first in both callbacks, so the dialog closes on every outcome.
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getAllOffers().enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                // 500 gets the server-error toast, 200 is parsed and any other code gets the
                // generic toast; a 200 with a null body shows nothing.
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        // A false status shows the server's message; the "" + prefix prints a null
                        // message as text.
                        if (response.body().getStatus()) {
                            // An empty or absent list keeps the initial empty list and sets no
                            // adapter, so the screen stays blank.
                            if (response.body().getOffer() != null && response.body().getOffer().size() > 0) {
                                offerArrayList = response.body().getOffer();
                                setAllOfferArrayList(offerArrayList);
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
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                // Network failures are only logged, with no message to the user.
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    private void setAllOfferArrayList(ArrayList<Offer> offerArrayList) {
        rvOffers.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells RecyclerView that item changes never resize the list view itself, so it can skip a
        // full layout pass.
        rvOffers.setHasFixedSize(true);
        rvOffers.setAdapter(new AllOfferAdapter(mContext, offerArrayList));
    }
}
