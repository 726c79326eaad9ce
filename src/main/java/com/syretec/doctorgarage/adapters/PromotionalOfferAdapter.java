/*
 * Shows promotional offers as image-only cards and opens an offer's detail page when its card is
 * tapped. Each row loads the offer image from its URL with Picasso, or a bundled bike picture when
 * the offer has no image. The tap passes only the offer's id on.
 */
package com.syretec.doctorgarage.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.activity.PromoOfferDetailPage;
import com.syretec.doctorgarage.model.PromotionalOffer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PromotionalOfferAdapter extends RecyclerView.Adapter {

    private Context mContext;
    public ArrayList<PromotionalOffer> promotionalOfferArrayList;
    /**
     * Keeps only the latest bound holder; each bind replaces it.
     */
    private ViewHolder viewHolder;

    public PromotionalOfferAdapter(Context context, ArrayList<PromotionalOffer> promotionalOfferArrayList) {
        this.mContext = context;
        this.promotionalOfferArrayList = promotionalOfferArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_promo_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        viewHolder.binding(promotionalOfferArrayList.get(position), position);
    }


    @Override
    public int getItemCount() {
        return promotionalOfferArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when offers are reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Per-position view types mean a holder is reused only for its own position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgedit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgedit = itemView.findViewById(R.id.imageview);
        }

        public void binding(final PromotionalOffer item, final int position) {
            // Null and empty image URLs both fall back to the bike drawable; otherwise the image
            // is scaled to 500 by 400 pixels with the launcher icon as a placeholder.
            if (item.getpOfferImage() != null && !item.getpOfferImage().equals("")) {
                Picasso.get().load(item.getpOfferImage()).placeholder(R.mipmap.ic_launcher).resize(500, 400).into(imgedit);
            } else {
                imgedit.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bike));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PromoOfferDetailPage.class);
                    // Only the offer id goes to PromoOfferDetailPage, under of_id.
                    intent.putExtra("of_id", item.getpOffersId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
