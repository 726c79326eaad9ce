/*
 * Lists BookingDetailModel bookings in row_layout_booking with garage name, vehicle, pickup type,
 * date and a garage logo. The ViewHolder looks up its views once, and binding fills them and
 * attaches a row click handler on every bind. Tapping a row opens ServiceBookActivity with the
 * booking's offer and vehicle ids, station details, booking id and operationType "update".
 */
package com.syretec.doctorgarage.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.activity.ServiceBookActivity;
import com.syretec.doctorgarage.interfaces.VehicalCLickListener;
import com.syretec.doctorgarage.model.BookingDetailModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class BookingListAdapter extends RecyclerView.Adapter {


    private ViewHolder viewHolder;
    private Context mContext;
    private VehicalCLickListener vehicalCLickListener;
    /**
     * Shared with the caller by reference; getItemCount reads its size, so it must not be null.
     */
    public ArrayList<BookingDetailModel> bookingDetailModels;
    private boolean isPromo;
    private String from = "";

    public BookingListAdapter(Context mContext, ArrayList<BookingDetailModel> bookingDetailModels, boolean isPromo, String from) {
        this.mContext = mContext;
        this.bookingDetailModels = bookingDetailModels;
        this.isPromo = isPromo;
        this.from = from;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_booking, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        viewHolder = (ViewHolder) holder;
        viewHolder.binding(bookingDetailModels.get(position), position);

    }


    @Override
    public int getItemCount() {
        return bookingDetailModels.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type means a holder is reused only for the same position.
        return position;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGarageNameValue, tvVehicalValue, tvPickUpValue, tvDateValue;
        private RoundedImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            tvGarageNameValue = itemView.findViewById(R.id.tvGarageNameValue);
            tvVehicalValue = itemView.findViewById(R.id.tvVehicalValue);
            tvPickUpValue = itemView.findViewById(R.id.tvPickUpValue);
            tvDateValue = itemView.findViewById(R.id.tvDateValue);
            ivImage = itemView.findViewById(R.id.ivImage);
        }

        public void binding(final BookingDetailModel item, final int position) {

            // Labelled values are built as the colon string, a space, then the value.
            tvGarageNameValue.setText(mContext.getString(R.string.colon) + " " + item.getsCompname());
            tvVehicalValue.setText(mContext.getString(R.string.colon) + " " + item.getVehicle());
            tvPickUpValue.setText(mContext.getString(R.string.colon) + " " + item.getBookType());
            // equals is called on the status, so it must be non-null; a non-empty status is added
            // in parentheses, so date D with status S shows "D (S)".
            if (!item.getVehicleStatus().equals("")) {
                tvDateValue.setText(item.getBookDate() + " (" + item.getVehicleStatus() + ")");
            } else {
                tvDateValue.setText(item.getBookDate());
            }
            // The logo URL must be non-null; an empty one skips Picasso and shows the launcher
            // icon, which a failed load also shows through error().
            if (!item.getsClogoUrl().equals("")) {
                Picasso.get().load(item.getsClogoUrl()).error(R.mipmap.ic_launcher).into(ivImage);

            } else {
                ivImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_launcher));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keys put below are the ones ServiceBookActivity has to read back.
                    Intent intent = new Intent(mContext, ServiceBookActivity.class);
                    // The ids come from the tbm-prefixed getters, while the station fields come
                    // from the s-prefixed ones.
                    intent.putExtra("of_id", item.getTbmOfId());
                    intent.putExtra("vehical", item.getTbmVehicle());
                    intent.putExtra("s_id", item.getsId());
                    intent.putExtra("phone", item.getsMobile());
                    intent.putExtra("address", item.getsAddress());
                    intent.putExtra("lat", item.getsLat());
                    intent.putExtra("long", item.getsLong());
                    intent.putExtra("img", item.getsImgUrl());
                    intent.putExtra("name", item.getsCompname());
                    // Unlike the other adapters' book actions, this one also sends the existing
                    // booking's id together with operationType "update".
                    intent.putExtra("operationType", "update");
                    intent.putExtra("book_id", item.getBookId());
                    mContext.startActivity(intent);
                }
            });

        }


    }
}
