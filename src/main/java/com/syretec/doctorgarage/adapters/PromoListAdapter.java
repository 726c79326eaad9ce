/*
 * Shows purchased offers, one row per CartList entry, with the package name, amount paid, purchase
 * date, remaining amount and end date. Only rows whose offer type is amc show a view-detail link,
 * which opens CartDetailActivity with the whole CartList item attached.
 */
package com.syretec.doctorgarage.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.activity.CartDetailActivity;
import com.syretec.doctorgarage.model.CartList;
import com.syretec.doctorgarage.model.HistoryDetail;

import java.util.ArrayList;

public class PromoListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    ArrayList<CartList> purchaseDetailArrayList;
    private ViewHolder viewHolder;
    private int FINE_LOCATION_PERMISSION_REQUEST = 100;

    public PromoListAdapter(Context context, ArrayList<CartList> purchaseDetail) {
        this.mContext = context;
        this.purchaseDetailArrayList = purchaseDetail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_promo_list, parent, false));
    }

    /**
     * Ignores its argument and only tells RecyclerView to redraw every row from the current list.
     */
    public void setFilterData(ArrayList<HistoryDetail> passDataArrayList) {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        viewHolder.binding(purchaseDetailArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return purchaseDetailArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, e.g. row 4 has id 4.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is a separate view type, so a holder is never reused for another position;
        // onCreateViewHolder always inflates row_promo_list.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPackageNameValue, tvPaidAmount, tvPurchaseDate, tvRemainAmount, tvExpireDate,tvViewDetail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPackageNameValue = itemView.findViewById(R.id.tvPackageNameValue);
            tvPaidAmount = itemView.findViewById(R.id.tvPaidAmount);
            tvPurchaseDate = itemView.findViewById(R.id.tvPurchaseDate);
            tvRemainAmount = itemView.findViewById(R.id.tvRemainAmount);
            tvExpireDate = itemView.findViewById(R.id.tvExpireDate);
            tvViewDetail = itemView.findViewById(R.id.tvViewDetail);
        }

        public void binding(final CartList item, final int position) {
            // Only the package name is prefixed with the colon string resource and a space; the
            // amounts and dates are set as returned.
            tvPackageNameValue.setText(mContext.getString(R.string.colon) + " " + item.getOfferName());
            tvPaidAmount.setText(item.getCofPaidAmt());
            tvPurchaseDate.setText(item.getCofDate());
            tvRemainAmount.setText(item.getCofRemainAmt());
            tvExpireDate.setText(item.getCofEndDate());
            // The match ignores case, so "AMC" or "Amc" also shows the link; both branches set
            // visibility, so a rebound row always gets the right state.
            if (item.getOffersType().equalsIgnoreCase("amc")) {
                tvViewDetail.setVisibility(View.VISIBLE);
            } else {
                tvViewDetail.setVisibility(View.GONE);
            }
            tvViewDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CartList item itself goes into the intent under cartItem, and the
                    // putExtra overload requires it to be Serializable or Parcelable.
                    mContext.startActivity(new Intent(mContext,CartDetailActivity.class).putExtra("cartItem" , item));
                }
            });
        }
    }
}
