/*
 * Lists the garages that take part in one promotional offer and lets the user call a garage, get
 * directions to it, or go on to buy the offer there. The offer's own details come in once through
 * the constructor and are shared by every row. Each GarageOfPromotionalOffer supplies the garage's
 * name, owner, phone, address, image and coordinates. binding fills a row and wires three click
 * targets: the phone number, the location label and the whole row, which opens
 * OfferPurchaseActivity with the offer fields plus that garage's id and name.
 */
package com.syretec.doctorgarage.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.activity.OfferPurchaseActivity;
import com.syretec.doctorgarage.interfaces.VehicalCLickListener;
import com.syretec.doctorgarage.model.GarageOfPromotionalOffer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PromoGarageListAdapter extends RecyclerView.Adapter {

    /**
     * Must be an Activity, since the call and location taps cast it to Activity to request
     * permissions.
     */
    private Context mContext;
    public ArrayList<GarageOfPromotionalOffer> garageOfPromotionalOfferArrayList;
    private ViewHolder viewHolder;

    private static final int REQUEST_CALL = 1;
    private static final int FINE_LOCATION_PERMISSION_REQUEST = 1;
    private VehicalCLickListener vehicalCLickListener;
    /**
     * Offer-level values given to the constructor; they are the same for every row and are
     * forwarded unchanged in the purchase intent.
     */
    String name,price,id,min_amount,sDate,eDate;

    public PromoGarageListAdapter(Context context, ArrayList<GarageOfPromotionalOffer> garageOfPromotionalOffer, String name, String price, String id,String min_amount,String sDate,String eDate) {
        this.mContext = context;
        this.garageOfPromotionalOfferArrayList = garageOfPromotionalOffer;
        this.name = name;
        this.price = price;
        this.id = id;
        this.min_amount = min_amount;
        this.sDate = sDate;
        this.eDate = eDate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        viewHolder = (ViewHolder) holder;
        viewHolder.binding(garageOfPromotionalOfferArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return garageOfPromotionalOfferArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids follow list order rather than the garage.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for that same position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView txtcompanyname, txtcompanynumber, txtcompanyaddress, txtcompanylocation, txtUser;
        ImageView imgedit;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtcompanyname = itemView.findViewById(R.id.txtcompanyname);
            txtcompanynumber = itemView.findViewById(R.id.txtcompanynumber);
            txtcompanyaddress = itemView.findViewById(R.id.txtcompanyaddress);
            txtcompanylocation = itemView.findViewById(R.id.txtcompanylocation);
            imgedit = itemView.findViewById(R.id.imageview);
            txtUser = itemView.findViewById(R.id.txtUser);
        }

        public void binding(final GarageOfPromotionalOffer item, final int position) {
            txtUser.setText(item.getsOwnerName());
            txtcompanyname.setText(item.getsCompname());
            txtcompanynumber.setText(item.getsMobile());
            txtcompanyaddress.setText(item.getsAddress());
            // Loads the garage image scaled to 500 by 400 pixels and shows the launcher icon until
            // it arrives.
            Picasso.get().load(item.getsImgUrl()).placeholder(R.mipmap.ic_launcher).resize(500, 400).into(imgedit);
            txtcompanynumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Lacking CALL_PHONE, the tap only requests it; the call happens on a
                        // later tap after the permission is granted.
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
                    } else {
                        // ACTION_CALL places the call directly, which is why CALL_PHONE is checked
                        // first; e.g. a mobile of 12345 becomes tel:12345.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + item.getsMobile()));
                        mContext.startActivity(callIntent);
                    }
                }
            });
            txtcompanylocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, FINE_LOCATION_PERMISSION_REQUEST);
                    } else {
                        // Builds a maps link with an empty start and the garage as destination,
                        // e.g. lat 18.5 and long 73.8 give saddr=&daddr=18.5,73.8.
                        String url = "http://maps.google.com/maps?saddr=" + "" + "&daddr=" + item.getsLat() + "," + item.getsLong();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OfferPurchaseActivity.class);
                    // of_id, name, price, min_amount, s_date and e_date come from the constructor;
                    // s_id and g_name come from the tapped garage; from_promo marks the purchase
                    // as coming from this list.
                    intent.putExtra("of_id", id);
                    intent.putExtra("s_id", item.getpSId());
                    intent.putExtra("from_promo", true);
                    intent.putExtra("name", name);
                    intent.putExtra("price", price);
                    intent.putExtra("min_amount", min_amount);
                    intent.putExtra("g_name", item.getsCompname());
                    intent.putExtra("s_date", sDate);
                    intent.putExtra("e_date", eDate);
                    mContext.startActivity(intent);
                }
            });

        }
    }

}
