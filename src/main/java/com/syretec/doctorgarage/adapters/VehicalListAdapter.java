/*
 * Lists vehicles as summary rows showing the type name and the model name, each with a "view more"
 * link that opens VehicleDetailActivity. Data flows one way: the list given to the constructor is
 * read on each bind. The only action passes the model name, vehicle id and vehicle number to the
 * detail screen as extras.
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
import com.syretec.doctorgarage.activity.VehicleDetailActivity;
import com.syretec.doctorgarage.model.SalesmanDetail;

import java.util.ArrayList;

public class VehicalListAdapter extends RecyclerView.Adapter {

    /**
     * Read directly by getItemCount and onBindViewHolder, so any change to it needs an adapter
     * notify before the rows match.
     */
    public ArrayList<SalesmanDetail> salesmanDetailArrayList;
    private Context mContext;
    private ViewHolder viewHolder;

    public VehicalListAdapter(Context mContext, ArrayList<SalesmanDetail> salesmanDetailArrayList) {
        this.mContext = mContext;
        this.salesmanDetailArrayList = salesmanDetailArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates row_layout_vehical_list against the parent without attaching it, so
        // RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout_vehical_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        this.viewHolder = (ViewHolder) viewHolder;
        this.viewHolder.binding(salesmanDetailArrayList.get(i), i);
    }

    @Override
    public int getItemCount() {
        return salesmanDetailArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder across
        // positions.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtoffername, txtvehicalNo, tvViewMore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtoffername = itemView.findViewById(R.id.txtoffername);
            txtvehicalNo = itemView.findViewById(R.id.txtvehicalNo);
            tvViewMore = itemView.findViewById(R.id.tvViewMore);
        }

        public void binding(final SalesmanDetail item, final int i) {

            // Names aside, txtoffername shows the vehicle type name and txtvehicalNo shows the
            // model name; both put the colon string and a space first, so a model "X1" shows as
            // the colon, a space, then X1.
            txtoffername.setText(mContext.getString(R.string.colon) + " " + item.getCusVehicleTypeName());
            txtvehicalNo.setText(mContext.getString(R.string.colon) + " " + item.getCusVehicleModelname());

            tvViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keys "modelName", "vId" and "vehicle" are the ones VehicleDetailActivity
                    // must read, and the values come from the item bound to this row.
                    mContext.startActivity(new Intent(mContext, VehicleDetailActivity.class)
                            .putExtra("modelName",item.getCusVehicleModelname())
                            .putExtra("vId",item.getCusVId())
                            .putExtra("vehicle",item.getCusVehicle()));
                }
            });

        }
    }

}
