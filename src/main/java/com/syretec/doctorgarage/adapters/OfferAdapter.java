/*
 * Fills a RecyclerView with offer services, each row showing a service's name and its usage value
 * from an OfferService; rows are display-only and have no click handling.
 */
package com.syretec.doctorgarage.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.model.OfferService;

import java.util.ArrayList;

public class OfferAdapter extends RecyclerView.Adapter {

    private Context mContext;
    public ArrayList<OfferService> offerArrayList;
    /**
     * Holds only the last holder bound; every bind replaces it.
     */
    private ViewHolder viewHolder;

    public OfferAdapter(Context context, ArrayList<OfferService> offerServices) {
        this.mContext = context;
        this.offerArrayList = offerServices;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        viewHolder.binding(offerArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return offerArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so position 2 has id 2.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means a holder is reused only for the same position;
        // onCreateViewHolder ignores the type and inflates row_layout_offer every time.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView servicename, servicecount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            servicename = itemView.findViewById(R.id.txtservicename);
            servicecount = itemView.findViewById(R.id.txtservicecount);
        }

        /**
         * Called on each bind, so both fields are overwritten every time the row is shown.
         */
        public void binding(final OfferService item, final int position) {
            servicename.setText(item.getOfferServiceName());
            servicecount.setText(item.getOfferServiceUsage());
        }
    }
}
