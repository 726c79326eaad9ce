/*
 * Lists CartList entries in row_layout_cart with offer name, validity, amounts, vehicle number,
 * dates, description and an image. Each row also nests an OfferServiceAdapter list of the entry's
 * services. On every bind the fields are filled and, when services exist, a fresh nested adapter
 * is attached. View more opens CartDetailActivity with the whole CartList item as an extra. Book
 * now opens GarageListActivity with the offer id, vehicle number and offer name.
 */
package com.syretec.doctorgarage.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.activity.CartDetailActivity;
import com.syretec.doctorgarage.activity.GarageListActivity;
import com.syretec.doctorgarage.interfaces.VehicalCLickListener;
import com.syretec.doctorgarage.model.CartList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CartAdapter extends RecyclerView.Adapter {


    private ViewHolder viewHolder;
    private Context mContext;
    private VehicalCLickListener vehicalCLickListener;
    /**
     * Shared with the caller by reference; getItemCount reads its size, so it must not be null.
     */
    public ArrayList<CartList> cartListArrayList;
    private boolean isPromo;
    private static final int REQUEST_CALL = 1;
    private static final int FINE_LOCATION_PERMISSION_REQUEST = 1;

    public CartAdapter(Context mContext, ArrayList<CartList> cartListArrayList) {
        this.mContext = mContext;
        this.cartListArrayList = cartListArrayList;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_cart, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        viewHolder = (ViewHolder) holder;
        viewHolder.binding(cartListArrayList.get(position), position);

    }


    @Override
    public int getItemCount() {
        return cartListArrayList.size();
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
        TextView tvbookNow;
        final TextView offername;
        final TextView offervalidity;
        final TextView offeroriginalprice;
        final TextView txtvehicalNo;
        final TextView offerstartdate;
        final TextView offerenddate;
        final TextView offerdecription;
        final RecyclerView rvOfferService;
        final TextView offerminamount;
        final TextView txrenainamount;
        final RoundedImageView imgedit;
        TextView tvViewMore;
        LinearLayout llMore;
        FrameLayout frameservicestation;

        public ViewHolder(View itemView) {
            super(itemView);
            tvbookNow = itemView.findViewById(R.id.tvbookNow);
            offername = itemView.findViewById(R.id.txtoffername);
            offervalidity = itemView.findViewById(R.id.txtoffervalidity);
            offeroriginalprice = itemView.findViewById(R.id.txtofferprice);
            txtvehicalNo = itemView.findViewById(R.id.txtvehicalNo);
            offerstartdate = itemView.findViewById(R.id.txtstartdate);
            offerenddate = itemView.findViewById(R.id.txtenddate);
            offerdecription = itemView.findViewById(R.id.txtofferdesc);
            rvOfferService = itemView.findViewById(R.id.rvOfferService);
            offerminamount = itemView.findViewById(R.id.txtminamount);
            txrenainamount = itemView.findViewById(R.id.txrenainamount);
            imgedit = itemView.findViewById(R.id.imageview);
            tvViewMore = itemView.findViewById(R.id.tvViewMore);
            llMore = itemView.findViewById(R.id.llMore);

        }

        public void binding(final CartList item, final int position) {

            // Name and vehicle number get the colon string and a space as a prefix.
            offername.setText(mContext.getString(R.string.colon) + " " + item.getOfferName());
            offervalidity.setText(item.getOfferValidity());
            // The amount, minimum amount and remaining amount are shown as their raw getter
            // values, with no prefix.
            offeroriginalprice.setText(item.getCofAmount());
            txtvehicalNo.setText(mContext.getString(R.string.colon) + " " + item.getCofVehicleNo());
            offerstartdate.setText(item.getCofDate());
            offerenddate.setText(item.getCofEndDate());
            offerdecription.setText(item.getOfferDescription());
            offerminamount.setText(item.getOfferMinAmt());
            txrenainamount.setText(item.getCofRemainAmt());

            // equals is called on the image URL, so it must be non-null; an empty URL shows the
            // bike drawable, while a failed load shows the launcher icon.
            if (!item.getOfferImage().equals("")) {
                Picasso.get().load(item.getOfferImage()).error(R.mipmap.ic_launcher).into(imgedit);
            } else {
                // Context.getDrawable needs API level 21 or later.
                imgedit.setImageDrawable(mContext.getDrawable(R.drawable.bike));
            }

            // A new layout manager and OfferServiceAdapter are built on every bind; with null or
            // empty services the nested list is left untouched.
            if (item.getOfferService() != null && item.getOfferService().size() > 0) {
                rvOfferService.setLayoutManager(new LinearLayoutManager(mContext));
                // Tells the nested list that its own size does not depend on its contents.
                rvOfferService.setHasFixedSize(true);
                rvOfferService.setAdapter(new OfferServiceAdapter(mContext, item.getOfferService()));
            }

            tvViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CartList itself goes in as an extra, which compiles only because it is
                    // Serializable or Parcelable.
                    mContext.startActivity(new Intent(mContext, CartDetailActivity.class)
                            .putExtra("cartItem", item));
                }
            });

            tvbookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the same keys as BookingAdapter's book button when an offer exists:
                    // of_id, vehical and type, with type holding the offer name.
                    Intent intent = new Intent(mContext, GarageListActivity.class);
                    intent.putExtra("of_id", item.getOfferId());

                    intent.putExtra("vehical", item.getCofVehicleNo());
                    intent.putExtra("type", item.getOfferName());
                    mContext.startActivity(intent);
                }
            });
        }


    }
}
