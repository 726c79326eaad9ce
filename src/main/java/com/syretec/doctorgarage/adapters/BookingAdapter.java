/*
 * Lists BookingDetail entries in row_layout_booking_dropup, showing the vehicle and the name of
 * the first offer in each entry's offer list. The offer name and the book button both branch on
 * whether that list is empty. With an offer, the name opens OfferDetailActivity and the button
 * opens GarageListActivity for that offer. Without one, the name is hidden and the button opens
 * PNDOfferListAvtivity with an empty offer id.
 */
package com.syretec.doctorgarage.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.activity.GarageListActivity;
import com.syretec.doctorgarage.activity.OfferDetailActivity;
import com.syretec.doctorgarage.activity.PNDOfferListAvtivity;
import com.syretec.doctorgarage.model.BookingDetail;

import java.util.ArrayList;

public class BookingAdapter extends RecyclerView.Adapter {


    private ViewHolder viewHolder;
    private Context mContext;
    public ArrayList<BookingDetail> bookingDetailArrayList;

    public BookingAdapter(Context mContext, ArrayList<BookingDetail> bookingDetailArrayList) {
        this.mContext = mContext;
        this.bookingDetailArrayList = bookingDetailArrayList;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_booking_dropup, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        viewHolder = (ViewHolder) holder;
        viewHolder.binding(bookingDetailArrayList.get(position), position);

    }


    @Override
    public int getItemCount() {
        return bookingDetailArrayList.size();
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
        TextView offername, vehicalname;
        Button book;

        public ViewHolder(View itemView) {
            super(itemView);
            offername = itemView.findViewById(R.id.offername);
            vehicalname = itemView.findViewById(R.id.vehical);
            book = itemView.findViewById(R.id.book);
        }

        public void binding(final BookingDetail item, final int position) {
            vehicalname.setText(item.getCustomerVehicle());
            // Only the first offer is shown; INVISIBLE rather than GONE keeps the name's space, so
            // the row's height stays the same either way.
            if (item.getOfferList().size() > 0) {
                offername.setText(item.getOfferList().get(0).getOfferName());
                offername.setVisibility(View.VISIBLE);
            } else
                offername.setVisibility(View.INVISIBLE);
            // The listener is set even when the name is hidden; the size check inside makes a tap
            // do nothing when there is no offer.
            offername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getOfferList().size() > 0) {
                        Intent intent = new Intent(mContext, OfferDetailActivity.class);
                        intent.putExtra("of_id", item.getOfferList().get(0).getOfferId());
                        // Adds a "hide" extra that the row tap in AllOfferAdapter does not send
                        // when opening the same activity.
                        intent.putExtra("hide", "hide");
                        mContext.startActivity(intent);
                    }
                }
            });

            book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is checked again at tap time, so the branch follows the list's
                    // contents when the button is pressed.
                    if (item.getOfferList().size() > 0) {
                        Intent intent = new Intent(mContext, GarageListActivity.class);
                        intent.putExtra("of_id", item.getOfferList().get(0).getOfferId());

                        intent.putExtra("vehical", item.getCustomerVehicle());
                        intent.putExtra("type", item.getOfferList().get(0).getOfferName());
                        mContext.startActivity(intent);

                    } else {
                        // With no offer the vehicle is still passed, and "of_id" is an empty
                        // string rather than left out.
                        Intent intent = new Intent(mContext, PNDOfferListAvtivity.class);
                        intent.putExtra("vehical", item.getCustomerVehicle());
                        intent.putExtra("of_id", "");
                        mContext.startActivity(intent);
                    }

                }
            });

        }

    }
}
