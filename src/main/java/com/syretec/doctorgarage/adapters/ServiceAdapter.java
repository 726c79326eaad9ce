/*
 * Shows service stations as RecyclerView rows, each with owner, company name, phone, address,
 * distance and a logo loaded with Picasso. The from value given to the constructor picks the
 * getters for every row: "ourServiceStation" reads the getService... set, and any other value
 * reads the s-prefixed set. Each bound row gets a phone tap that places a call and a location tap
 * that opens directions, both gated on a runtime permission. When isClick is set, a tap on the row
 * opens ServiceBookActivity with the station's details plus the vehical and type passed in.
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
import com.syretec.doctorgarage.activity.ServiceBookActivity;
import com.syretec.doctorgarage.interfaces.VehicalCLickListener;
import com.syretec.doctorgarage.model.Service;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ServiceAdapter extends RecyclerView.Adapter {

    /**
     * Read directly by getItemCount and onBindViewHolder, so a caller that edits this list must
     * notify the adapter before the rows match it.
     */
    public ArrayList<Service> serviceArrayList;
    /**
     * Used for strings, permission checks and starting activities; the permission requests cast it
     * to Activity, so it must be one when a phone or location tap happens.
     */
    private Context mContext;
    /**
     * Holds only the holder bound most recently, since each bind overwrites it.
     */
    private ViewHolder viewHolder;
    private boolean isClick;
    /**
     * Compared against "ourServiceStation" on every bind to choose which Service getters fill the
     * row.
     */
    private String from = "";
    /**
     * Neither value is shown; both are passed unchanged to ServiceBookActivity as the "vehical"
     * and "type" extras.
     */
    private String vehical;
    private String type;

    private VehicalCLickListener vehicalCLickListener;
    /**
     * Request codes handed to requestPermissions; the permission result goes to the hosting
     * Activity, not to this adapter.
     */
    private static final int REQUEST_CALL = 1;
    private static final int FINE_LOCATION_PERMISSION_REQUEST = 1;

    public ServiceAdapter(Context mContext, ArrayList<Service> serviceArrayList, boolean isClick, String from, String vehical, String type) {
        this.mContext = mContext;
        this.serviceArrayList = serviceArrayList;
        this.isClick = isClick;
        this.from = from;
        this.vehical = vehical;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching lets the row take the parent's layout
        // params while RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout_service, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        this.viewHolder = (ViewHolder) viewHolder;
        this.viewHolder.binding(serviceArrayList.get(i), i);
    }

    @Override
    public int getItemCount() {
        return serviceArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever rows before it are inserted
        // or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so RecyclerView reuses a holder only for the same
        // position and inflates a fresh row for each new one.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtcompanyname,
                txtcompanynumber,
                txtcompanyaddress,
                txtcompanylocation,
                txtDistance,
                txtUser;
        ImageView imgedit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtcompanyname = itemView.findViewById(R.id.txtcompanyname);
            txtcompanynumber = itemView.findViewById(R.id.txtcompanynumber);
            txtcompanyaddress = itemView.findViewById(R.id.txtcompanyaddress);
            txtcompanylocation = itemView.findViewById(R.id.txtcompanylocation);
            txtUser = itemView.findViewById(R.id.txtUser);
            imgedit = itemView.findViewById(R.id.imageview);
            txtDistance = itemView.findViewById(R.id.txtDistance);
        }

        /**
         * Fills the text and the image, then attaches listeners that capture item, so a tap acts
         * on the Service bound most recently.
         */
        public void binding(final Service item, final int i) {


            if (from.equals("ourServiceStation")) {

                // With no owner name, txtUser keeps the text it already had.
                if (item.getServiceOwnername() != null) {

                    txtUser.setText(item.getServiceOwnername());
                }

                txtcompanyname.setText(item.getServiceCompname());
                txtcompanynumber.setText(item.getServiceMobile());
                txtcompanyaddress.setText(item.getServiceAddress());
                // Shows the localized label, a space, then the raw value; for a distance of 3.2,
                // the text is the label followed by " 3.2".
                txtDistance.setText(mContext.getString(R.string.distance_colon) + " " + item.getServiceDistance() );
                // The launcher icon shows until the logo loads, and the image is scaled to 500 by
                // 400 pixels before display.
                Picasso.get().load(item.getServiceClogoUrl()).placeholder(R.mipmap.ic_launcher).resize(500, 400).into(imgedit);

            } else {


                // Other sources read the s-prefixed getters, and here the owner name is set
                // without a null check.
                txtUser.setText(item.getsOwnerName());
                txtcompanyname.setText(item.getsCompname());
                txtcompanynumber.setText(item.getsMobile());
                txtcompanyaddress.setText(item.getsAddress());
                txtDistance.setText(mContext.getString(R.string.distance_colon) + " " + item.getS_distance());
                Picasso.get().load(item.getsImgUrl()).placeholder(R.mipmap.ic_launcher).resize(500, 400).into(imgedit);

            }


            txtcompanynumber.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without CALL_PHONE, the tap only asks for the permission and places
                            // no call, so the user must tap again after granting it.
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) mContext,
                                        new String[]{Manifest.permission.CALL_PHONE},
                                        REQUEST_CALL);
                            } else {
                                // ACTION_CALL dials at once without a confirmation screen, which
                                // is why CALL_PHONE has to be granted first. It dials the number
                                // the row shows.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + txtcompanynumber.getText()));
                                mContext.startActivity(intent);
                            }
                        }
                    }

            );

            txtcompanylocation.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same gate as the phone tap: if the permission is missing, this tap
                            // only asks for it.
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) mContext,
                                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        FINE_LOCATION_PERMISSION_REQUEST);
                            } else {

                                // Empty start address lets the maps app use the current location
                                String uri = "http://maps.google.com/maps?saddr=" + "&daddr=" + item.getsLat() + "," + item.getsLong();
                                // Both branches take the destination from getsLat and getsLong;
                                // latitude 12.9 and longitude 77.6 give daddr=12.9,77.6, and any
                                // app that handles the URL can open it.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                mContext.startActivity(intent);

                            }
                        }
                    }
            );


            // Rows bound while isClick is false get no row listener from this code.
            if (isClick) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras come from the s-prefixed fields even for "ourServiceStation"
                        // rows, and operationType is always "insert" from this adapter.
                        Intent intent = new Intent(mContext, ServiceBookActivity.class);
                        intent.putExtra("of_id", item.getOfId());
                        intent.putExtra("vehical", vehical);
                        intent.putExtra("s_id", item.getsId());
                        intent.putExtra("phone", item.getsMobile());
                        intent.putExtra("address", item.getsAddress());
                        intent.putExtra("lat", item.getsLat());
                        intent.putExtra("long", item.getsLong());
                        intent.putExtra("img", item.getsImgUrl());
                        intent.putExtra("name", item.getsCompname());
                        intent.putExtra("type", type);
                        intent.putExtra("operationType", "insert");
                        mContext.startActivity(intent);

                    }
                });
            }
        }
    }


}
