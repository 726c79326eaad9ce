/*
 * Shows the details of one offer whose id arrives in the "of_id" intent extra. initView binds
 * every view, reads the optional "hide" extra, sets the back, service-station and buy-now
 * handlers, and then calls getOffer. getOffer fetches the offer through Retrofit behind a progress
 * dialog. On a successful reply it fills the header text, the image and four fixed subcategory
 * rows, and passes the first offer's services to setAllOfferArrayList for the RecyclerView. The
 * buy-now handler reads offer_name, of_orig_price and offer_min_amt, which only the response sets,
 * so these stay null until the reply has arrived.
 */
package com.syretec.doctorgarage.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.adapters.OfferAdapter;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.fragments.BottomSheetFragment;
import com.syretec.doctorgarage.model.Offer;
import com.syretec.doctorgarage.model.OfferService;
import com.syretec.doctorgarage.model.OfferSubcat;
import com.syretec.doctorgarage.model.Service;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferDetailActivity extends AppCompatActivity {

    /**
     * The numbered views form four fixed rows, and suffixes 1 to 4 match subcategory indices 0 to
     * 3. ofName holds the name, ofOgp the original amount (struck through), ofOpg the offer
     * amount, and sc_dis the discount text.
     */
    TextView offername, offervalidity, offeroriginalprice, offerstartdate, offerenddate, offerdecription, offerminamount, ofName1, ofName2, ofName3, ofName4,
            ofOgp1, ofOgp2, ofOgp3, ofOgp4, ofOpg1, ofOpg2, ofOpg3, ofOpg4, sc_dis_1, sc_dis_2, sc_dis_3, sc_dis_4;
    ArrayList<HashMap<String, String>> data;
    ListView list_item;
    /**
     * of_id comes from the intent. offer_name, of_orig_price and offer_min_amt are written by the
     * response callback and forwarded by the buy-now click.
     */
    String of_id, strresponce, of_orig_price, offer_name, offer_min_amt, of_img, of_descp, of_sdate, of_edate, of_validity;
    LinearLayout buttons;
    FrameLayout frambuynow, frameservicestation;
    ImageView imgedit, imgback;
    TextView tvTitle;
    private Context mContext;
    RecyclerView rvOffer;

    /**
     * Replaced by the first offer's service list when a successful response arrives, then handed
     * to the adapter.
     */
    ArrayList<OfferService> offerArrayList = new ArrayList<>();
    ArrayList<Service> serviceDetailArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_detail);
        mContext = OfferDetailActivity.this;
        initView();
    }

    private void initView() {
        offername = findViewById(R.id.txtoffername);

        rvOffer = findViewById(R.id.rvOffer);
        offervalidity = findViewById(R.id.txtoffervalidity);
        offeroriginalprice = findViewById(R.id.txtofferprice);
        offerstartdate = findViewById(R.id.txtstartdate);
        offerenddate = findViewById(R.id.txtenddate);
        offerdecription = findViewById(R.id.txtofferdesc);
        offerminamount = findViewById(R.id.txtminamount);
        list_item = findViewById(R.id.list_item);
        frambuynow = findViewById(R.id.frambuynow);
        frameservicestation = findViewById(R.id.frameservicestation);
        imgedit = findViewById(R.id.imageview);
        buttons = findViewById(R.id.llBottom);
        ofName1 = findViewById(R.id.sc_name_1);
        ofName2 = findViewById(R.id.sc_name_2);
        ofName3 = findViewById(R.id.sc_name_3);
        ofName4 = findViewById(R.id.sc_name_4);
        ofOgp1 = findViewById(R.id.sc_ogp_1);
        ofOgp2 = findViewById(R.id.sc_ogp_2);
        ofOgp3 = findViewById(R.id.sc_ogp_3);
        ofOgp4 = findViewById(R.id.sc_ogp_4);
        ofOpg1 = findViewById(R.id.sc_ofp_1);
        ofOpg2 = findViewById(R.id.sc_ofp_2);
        ofOpg3 = findViewById(R.id.sc_ofp_3);
        ofOpg4 = findViewById(R.id.sc_ofp_4);
        imgback = findViewById(R.id.ivBack);
        sc_dis_1 = findViewById(R.id.sc_dis_1);
        sc_dis_2 = findViewById(R.id.sc_dis_2);
        sc_dis_3 = findViewById(R.id.sc_dis_3);
        sc_dis_4 = findViewById(R.id.sc_dis_4);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.AMC_full));

        Intent intent = getIntent();
        of_id = intent.getStringExtra("of_id");
        // The extra is optional: when it is missing or has any other value the buttons layout
        // stays visible, and only the exact value "hide" removes it.
        String hide = intent.getStringExtra("hide");
        if (hide != null) {
            if (hide.equals("hide")) {
                buttons.setVisibility(View.GONE);
            }
        }

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        frameservicestation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sheet receives the offer id through its arguments bundle under the same
                // "of_id" key that this activity read from its intent.
                BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();

                Bundle args = new Bundle();
                args.putString("of_id", of_id);
                bottomSheetFragment.setArguments(args);
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());

            }
        });

        frambuynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras come from fields filled by getOffer's callback, so a tap before the
                // reply arrives forwards null name, price and minimum amount, while of_id is
                // already set.
                Intent intent = new Intent(mContext, OfferPurchaseActivity.class);
                intent.putExtra("offer_name", offer_name);
                intent.putExtra("offer_price", of_orig_price);
                intent.putExtra("offer_min_amt", offer_min_amt);
                intent.putExtra("of_id", of_id);
                startActivity(intent);
            }
        });

        // Called last, once every view is bound and of_id is read, because the callback writes
        // straight into these views and fields.
        getOffer(of_id);

    }


    /**
     * Retrofit's enqueue delivers callbacks on the Android main thread, so onResponse can update
     * views directly. The progress dialog is dismissed both in onResponse and in onFailure, so it
     * never outlives the request.
     */
    private void getOffer(String of_id) {
        Log.d("getOffer", "getOffer: " + of_id);
        // ProgressDialog.show already displays the dialog; the extra show call below leaves it
        // showing.
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getOfferById(of_id).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                // Status 500 and any status other than 200 each get their own toast. A 200 with a
                // null body shows nothing, and the dialog is still dismissed.
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus() && response.body().getOffer() != null && response.body().getOffer().size() > 0) {
                            // Only the first offer is shown. The rows below read subcategories 0
                            // to 3 directly, so it must hold at least four subcategories.
                            Offer offer = response.body().getOffer().get(0);

                            offer_name = offer.getOfferName();
                            offer_min_amt = offer.getOfferMinAmt();
                            // of_orig_price keeps the offer-level price for the purchase screen,
                            // even though offeroriginalprice later shows the first subcategory's
                            // offer amount.
                            of_orig_price = offer.getOfferPrice();

                            offername.setText(getString(R.string.colon) + " " + offer.getOfferName());
                            offeroriginalprice.setText(getString(R.string.colon) + " " + offer.getOfferPrice());
                            offerdecription.setText(offer.getOfferDescription());
                            offervalidity.setText(offer.getOfferValidity());
                            offerstartdate.setText(offer.getOfferStartDate());
                            offerenddate.setText(offer.getOfferEndDate());
                            offerminamount.setText(getString(R.string.colon) + " " + offer.getOfferMinAmt() + " " + getString(R.string.rs));
                            // A null or empty image URL falls back to the launcher icon. Otherwise
                            // Picasso loads the image, resizes it to 500 by 400 pixels and shows
                            // the same icon as a placeholder while it loads.
                            if (offer.getOfferImage() != null && !offer.getOfferImage().equals("")) {
                                Picasso.get().load(offer.getOfferImage()).resize(500, 400).placeholder(R.mipmap.ic_launcher).into(imgedit);
                            } else {
                                imgedit.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
                            }

                            ofName1.setText(offer.getOfferSubcat().get(0).getSubCategoryName());
                            ofName2.setText(offer.getOfferSubcat().get(1).getSubCategoryName());
                            ofName3.setText(offer.getOfferSubcat().get(2).getSubCategoryName());
                            ofName4.setText(offer.getOfferSubcat().get(3).getSubCategoryName());

                            // Each original amount is shown as R.string.rupee directly followed by
                            // the amount, with no space between them.
                            ofOgp1.setText(getString(R.string.rupee) + offer.getOfferSubcat().get(0).getOfferSubcatOgamt());
                            ofOgp2.setText(getString(R.string.rupee) + offer.getOfferSubcat().get(1).getOfferSubcatOgamt());
                            ofOgp3.setText(getString(R.string.rupee) + offer.getOfferSubcat().get(2).getOfferSubcatOgamt());
                            ofOgp4.setText(getString(R.string.rupee) + offer.getOfferSubcat().get(3).getOfferSubcatOgamt());

                            // Overwrites the offer-level price set a few lines above, so the price
                            // line ends up showing subcategory 0's offer amount.
                            offeroriginalprice.setText(getString(R.string.colon) + " " + offer.getOfferSubcat().get(0).getOfferSubcatOfamt());
                            ofOpg1.setText(getString(R.string.rupee) + offer.getOfferSubcat().get(0).getOfferSubcatOfamt());
                            ofOpg2.setText(getString(R.string.rupee) + offer.getOfferSubcat().get(1).getOfferSubcatOfamt());
                            ofOpg3.setText(getString(R.string.rupee) + offer.getOfferSubcat().get(2).getOfferSubcatOfamt());
                            ofOpg4.setText(getString(R.string.rupee) + offer.getOfferSubcat().get(3).getOfferSubcatOfamt());

                            // OR-ing the strike-through flag into the current flags keeps existing
                            // ones such as anti-aliasing, and setting it again on a later response
                            // changes nothing.
                            ofOgp1.setPaintFlags(ofOgp1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            ofOgp2.setPaintFlags(ofOgp2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            ofOgp3.setPaintFlags(ofOgp3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            ofOgp4.setPaintFlags(ofOgp4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            // equals is called on the discount, so it must be non-null. An empty
                            // discount leaves the view's existing text, and "15" shows as 15
                            // followed by R.string.per_off.
                            if (!offer.getOfferSubcat().get(0).getSubCategoryDiscount().equals(""))
                                sc_dis_1.setText(offer.getOfferSubcat().get(0).getSubCategoryDiscount() + getString(R.string.per_off));

                            if (!offer.getOfferSubcat().get(1).getSubCategoryDiscount().equals(""))
                                sc_dis_2.setText(offer.getOfferSubcat().get(1).getSubCategoryDiscount() + getString(R.string.per_off));

                            if (!offer.getOfferSubcat().get(2).getSubCategoryDiscount().equals(""))
                                sc_dis_3.setText(offer.getOfferSubcat().get(2).getSubCategoryDiscount() + getString(R.string.per_off));

                            if (!offer.getOfferSubcat().get(3).getSubCategoryDiscount().equals(""))
                                sc_dis_4.setText(offer.getOfferSubcat().get(3).getSubCategoryDiscount() + getString(R.string.per_off));

                            // The outer condition has already ensured a non-empty offer list, so
                            // the first offer's service list always reaches the RecyclerView here.
                            if (response.body().getOffer() != null && response.body().getOffer().size() > 0) {
                                offerArrayList = response.body().getOffer().get(0).getOfferService();
                                setAllOfferArrayList(offerArrayList);
                            }

                        } else {
                            // A false status, or no offer, shows the server message. Prefixing ""
                            // makes a null message display as the text "null" rather than failing.
                            Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                // A network or parsing failure is only logged, with no toast, so the views keep
                // their layout defaults.
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Each call installs a new vertical layout manager and a new adapter, so a later response
     * replaces the shown list rather than adding to it.
     */
    private void setAllOfferArrayList(ArrayList<OfferService> offerArrayList) {
        rvOffer.setLayoutManager(new LinearLayoutManager(mContext));
        OfferAdapter offerAdapter = new OfferAdapter(mContext, offerArrayList);
        rvOffer.setAdapter(offerAdapter);
    }

}
