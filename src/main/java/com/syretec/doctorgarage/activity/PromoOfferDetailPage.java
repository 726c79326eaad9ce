/*
 * Shows one promotional offer fetched from the server by the id passed in the "of_id" extra, and
 * lets the user go on to buy it. onCreate inflates the layout and calls initview, which binds the
 * views and click listeners and then starts getPromoDetails. When a successful reply arrives, the
 * first offer in it fills the text views and the image, and its name, price, minimum amount and
 * dates are kept in fields. A buy-now tap forwards those fields to PromoAllGarageActivity,
 * together with the id and a from_promo flag.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.model.PromotionalOffer;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoOfferDetailPage extends AppCompatActivity {
    TextView offername,offervalidity,offeroriginalprice,offerprice,offerstartdate,offerenddate,offerminamount,offerdecription,txtdiscount;
    TextView tvTitle;
    private Context mContext;
    String id;
    FrameLayout frambuynow;
    /**
     * Only a successful getPromoDetails reply fills these. A buy-now tap made before that sends
     * null for each of them.
     */
    String name,price,min_amount,sDate,eDate;
    ImageView imgback,ivBack;
    ImageView imgedit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_offer_detail_page);
        mContext=this;
        initview();
    }

    private void initview() {
        // The same id is sent to the server and passed on again in the buy-now intent.
        id=getIntent().getStringExtra("of_id");
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.promotinal_offer));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgback=findViewById(R.id.imgback);
        offername=findViewById(R.id.txtoffername);
        offervalidity=findViewById(R.id.txtoffervalidity);
        offeroriginalprice=findViewById(R.id.txtorgamount);
        offerprice=findViewById(R.id.txtoframount);
        offerstartdate=findViewById(R.id.txtstartdate);
        offerenddate=findViewById(R.id.txtenddate);
        offerminamount=findViewById(R.id.txtminamount);
        offerdecription=findViewById(R.id.txtofferdesc);
        txtdiscount=findViewById(R.id.txtdiscount);
        frambuynow=findViewById(R.id.frambuynow);
        imgedit=findViewById(R.id.imageview);

        // imgback and ivBack both close the screen with finish(), so either back control works
        // with the layout.
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        frambuynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry whatever the fields hold at tap time. min_amount is the
                // hyphen-stripped value, not the one shown on screen.
                Intent intent=new Intent(PromoOfferDetailPage.this, PromoAllGarageActivity.class);
                intent.putExtra("from_promo",true);
                intent.putExtra("name",name);
                intent.putExtra("price",price);
                intent.putExtra("of_id",id);
                intent.putExtra("min_amount",min_amount);
                intent.putExtra("s_date",sDate);
                intent.putExtra("e_date",eDate);
                startActivity(intent);
            }
        });

        // This call comes last, after every view and listener is bound, because the reply writes
        // straight into these views.
        getPromoDetails(id);
    }

    private void getPromoDetails(String id) {
        // ProgressDialog.show already displays the dialog. Each callback dismisses it first, so
        // any reply or failure removes it.
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getPromoDetails(id).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                // A 500 gives the server-error toast, a 200 is parsed, and any other code gets the
                // generic toast. A 200 with a null body shows nothing at all.
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null ) {
                        if (response.body().getStatus() == true) {
                            // Only the first offer of the returned list is shown and stored.
                            PromotionalOffer promotionalDetail = response.body().getPromotionalOffer().get(0);
                            offername.setText(promotionalDetail.getpOfferName());
                            offervalidity.setText(promotionalDetail.getpOfferValidity());
                            offeroriginalprice.setText(promotionalDetail.getpOfferOriginalPrice());
                            // OR-ing in STRIKE_THRU_TEXT_FLAG strikes through the original price
                            // and keeps the flags the view already had.
                            offeroriginalprice.setPaintFlags(offeroriginalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            offerprice.setText(promotionalDetail.getpOfferPrice());
                            offerstartdate.setText(promotionalDetail.getpOfferStartDate());
                            offerenddate.setText(promotionalDetail.getpOfferEndDate());
                            offerdecription.setText(promotionalDetail.getpOfferDescription());
                            // A discount of "15" reads "15 %". The minimum amount below gets a
                            // space and the rs string appended.
                            txtdiscount.setText(promotionalDetail.getpOfferDiscount()+" %");
                            offerminamount.setText(promotionalDetail.getpOfferMinimumAmount()+" "+getString(R.string.rs));
                            name=promotionalDetail.getpOfferName();
                            price=promotionalDetail.getpOfferPrice();
                            min_amount=promotionalDetail.getpOfferMinimumAmount();
                            // Every hyphen is removed from the value forwarded on buy-now, so
                            // "-500" becomes "500". The text view above still shows the raw value.
                            min_amount=min_amount.replace("-","");
                            sDate=promotionalDetail.getpOfferStartDate();
                            eDate=promotionalDetail.getpOfferEndDate();
                            // A null or empty image URL shows the launcher icon. Otherwise Picasso
                            // loads the URL and shows the same icon as a placeholder until the
                            // image arrives.
                            if (promotionalDetail.getpOfferImage()!=null && !promotionalDetail.getpOfferImage().equals("")){
                                Picasso.get()
                                        .load(promotionalDetail.getpOfferImage())
                                        .placeholder(R.mipmap.ic_launcher)
                                        .into(imgedit);
                            }else {
                                imgedit.setImageDrawable(getResources().getDrawable(R.mipmap.ic_launcher));
                            }
                        } else {
                            Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext,getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                // A network failure is only logged. The user sees no message, only the dialog
                // closing.
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }
}
