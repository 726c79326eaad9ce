/*
 * Shows a list of Offer objects as rows of row_all_offer, each with an image, name, amounts, dates
 * and four subcategory slots. onCreateViewHolder inflates a row and ViewHolder looks up its views
 * once. onBindViewHolder hands the Offer at a position to ViewHolder.binding, which fills the row
 * and sets its click handler. Tapping a row opens OfferDetailActivity with the offer's id under
 * "of_id". The list is kept by reference, so the caller changes it and then calls the adapter's
 * notify methods.
 */
package com.syretec.doctorgarage.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.activity.OfferDetailActivity;
import com.syretec.doctorgarage.model.Offer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder has to cast the generic holder to this class's
 * ViewHolder.
 */
public class AllOfferAdapter extends RecyclerView.Adapter {


    /**
     * Holds only the holder bound most recently; each bind overwrites it.
     */
    private ViewHolder viewHolder;
    private Context mContext;
    /**
     * Shared with the caller by reference; getItemCount reads its size on every layout pass, so it
     * must not be null.
     */
    public ArrayList<Offer> offerArrayList;

    public AllOfferAdapter(Context mContext, ArrayList<Offer> offerArrayList) {
        this.mContext = mContext;
        this.offerArrayList = offerArrayList;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent's layout
        // params still apply to the inflated root.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_all_offer, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        viewHolder = (ViewHolder) holder;
        viewHolder.binding(offerArrayList.get(position), position);

    }


    @Override
    public int getItemCount() {
        return offerArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position and onCreateViewHolder runs once per position shown.
        return position;
    }


    /**
     * Caches the row's views: built once per created row, while binding runs on every bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView offername, txtBookingAmount, offervalidity, offeroriginalprice, offerstartdate, offerenddate;
        ImageView imgedit;
        TextView sc_dis_1, sc_dis_2, sc_dis_3, sc_dis_4;
        final TextView ofName1, ofName2, ofName3, ofName4;
        final TextView ofOgp1, ofOgp2, ofOgp3, ofOgp4;
        final TextView ofOpg1, ofOpg2, ofOpg3, ofOpg4;

        public ViewHolder(View itemView) {

            // Every id looked up below must exist in row_all_offer; a missing one leaves its field
            // null and the matching setText in binding would throw.
            super(itemView);
            offername = itemView.findViewById(R.id.txtoffername);
            txtBookingAmount = itemView.findViewById(R.id.txtBookingAmount);
            offervalidity = itemView.findViewById(R.id.txtoffervalidity);
            offeroriginalprice = itemView.findViewById(R.id.txtofferprice);
            offerstartdate = itemView.findViewById(R.id.txtstartdate);
            offerenddate = itemView.findViewById(R.id.txtenddate);
            imgedit = itemView.findViewById(R.id.imageview);
            sc_dis_1 = itemView.findViewById(R.id.sc_dis_1);
            sc_dis_2 = itemView.findViewById(R.id.sc_dis_2);
            sc_dis_3 = itemView.findViewById(R.id.sc_dis_3);
            sc_dis_4 = itemView.findViewById(R.id.sc_dis_4);

            ofName1 = itemView.findViewById(R.id.sc_name_1);
            ofName2 = itemView.findViewById(R.id.sc_name_2);
            ofName3 = itemView.findViewById(R.id.sc_name_3);
            ofName4 = itemView.findViewById(R.id.sc_name_4);

            ofOgp1 = itemView.findViewById(R.id.sc_ogp_1);
            ofOgp2 = itemView.findViewById(R.id.sc_ogp_2);
            ofOgp3 = itemView.findViewById(R.id.sc_ogp_3);
            ofOgp4 = itemView.findViewById(R.id.sc_ogp_4);

            ofOpg1 = itemView.findViewById(R.id.sc_ofp_1);
            ofOpg2 = itemView.findViewById(R.id.sc_ofp_2);
            ofOpg3 = itemView.findViewById(R.id.sc_ofp_3);
            ofOpg4 = itemView.findViewById(R.id.sc_ofp_4);
        }

        public void binding(final Offer offer, final int position) {
            // Picasso loads the URL only when it is non-null and non-empty, showing the launcher
            // icon until it arrives; otherwise the icon is set directly.
            if (offer.getOfferImage() != null && !offer.getOfferImage().equals("")) {
                Picasso.get().load(offer.getOfferImage()).placeholder(R.mipmap.ic_launcher).into(imgedit);
            } else {
                imgedit.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_launcher));
            }

            // Labelled values are built as the colon string, a space, then the value.
            offername.setText(mContext.getString(R.string.colon) + " " + offer.getOfferName());
            // For a minimum amount of 500 the text is the colon string, a space, 500, a space,
            // then the rs string.
            txtBookingAmount.setText(mContext.getString(R.string.colon) + " " + offer.getOfferMinAmt() + " " + mContext.getString(R.string.rs));
            offervalidity.setText(offer.getOfferValidity());
            offeroriginalprice.setText(mContext.getString(R.string.colon) + " " + offer.getOfferPrice());
            offerstartdate.setText(offer.getOfferStartDate());
            offerenddate.setText(offer.getOfferEndDate());
            // Indexes 0 to 3 are read without a size check, so getOfferSubcat must hold at least
            // four entries; an empty discount leaves that label's current text as it is.
            if (!offer.getOfferSubcat().get(0).getSubCategoryDiscount().equals("")) {
                sc_dis_1.setText(offer.getOfferSubcat().get(0).getSubCategoryDiscount() + mContext.getString(R.string.per_off));
            }
            if (!offer.getOfferSubcat().get(1).getSubCategoryDiscount().equals("")) {
                sc_dis_2.setText(offer.getOfferSubcat().get(1).getSubCategoryDiscount() + mContext.getString(R.string.per_off));
            }
            if (!offer.getOfferSubcat().get(2).getSubCategoryDiscount().equals("")) {
                sc_dis_3.setText(offer.getOfferSubcat().get(2).getSubCategoryDiscount() + mContext.getString(R.string.per_off));
            }

            if (!offer.getOfferSubcat().get(3).getSubCategoryDiscount().equals("")) {
                sc_dis_4.setText(offer.getOfferSubcat().get(3).getSubCategoryDiscount() + mContext.getString(R.string.per_off));
            }
            // Each of the four name labels maps to the subcategory at the same index.
            ofName1.setText(offer.getOfferSubcat().get(0).getSubCategoryName());
            ofName2.setText(offer.getOfferSubcat().get(1).getSubCategoryName());
            ofName3.setText(offer.getOfferSubcat().get(2).getSubCategoryName());
            ofName4.setText(offer.getOfferSubcat().get(3).getSubCategoryName());

            // Original amounts get the rupee string as a prefix with no space between.
            ofOgp1.setText(mContext.getString(R.string.rupee) + offer.getOfferSubcat().get(0).getOfferSubcatOgamt());
            ofOgp2.setText(mContext.getString(R.string.rupee) + offer.getOfferSubcat().get(1).getOfferSubcatOgamt());
            ofOgp3.setText(mContext.getString(R.string.rupee) + offer.getOfferSubcat().get(2).getOfferSubcatOgamt());
            ofOgp4.setText(mContext.getString(R.string.rupee) + offer.getOfferSubcat().get(3).getOfferSubcatOgamt());

            // OR adds strike-through while keeping the label's other paint flags; repeating it on
            // a later bind changes nothing.
            ofOgp1.setPaintFlags(ofOgp1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ofOgp2.setPaintFlags(ofOgp2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ofOgp3.setPaintFlags(ofOgp3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ofOgp4.setPaintFlags(ofOgp4.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Replaces the text set from getOfferPrice above, so the row shows the first
            // subcategory's offer amount.
            offeroriginalprice.setText(mContext.getString(R.string.colon) + " " + offer.getOfferSubcat().get(0).getOfferSubcatOfamt());
            // These offer amounts are shown plain beside the struck-through original amounts,
            // giving each slot a before and after price.
            ofOpg1.setText(mContext.getString(R.string.rupee) + offer.getOfferSubcat().get(0).getOfferSubcatOfamt());
            ofOpg2.setText(mContext.getString(R.string.rupee) + offer.getOfferSubcat().get(1).getOfferSubcatOfamt());
            ofOpg3.setText(mContext.getString(R.string.rupee) + offer.getOfferSubcat().get(2).getOfferSubcatOfamt());
            ofOpg4.setText(mContext.getString(R.string.rupee) + offer.getOfferSubcat().get(3).getOfferSubcatOfamt());


            // Each bind replaces the previous listener; it captures this Offer, so a tap opens the
            // offer bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OfferDetailActivity.class);
                    intent.putExtra("of_id", offer.getOfferId());
                    mContext.startActivity(intent);
                }
            });
        }


    }


}
