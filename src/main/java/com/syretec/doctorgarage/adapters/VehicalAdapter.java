/*
 * Lists a customer's vehicles as rows, one per SalesmanDetail, each showing the vehicle number
 * with edit and delete buttons. Neither button acts on its own. Both report to the
 * VehicalCLickListener passed to the constructor with the vehicle id, the action string "edit" or
 * "delete", the vehicle type and the vehicle number, and the listener decides what happens.
 */
package com.syretec.doctorgarage.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.interfaces.VehicalCLickListener;
import com.syretec.doctorgarage.model.SalesmanDetail;

import java.util.ArrayList;

public class VehicalAdapter extends RecyclerView.Adapter {

    /**
     * Read directly on every count and bind, so edits to this list need an adapter notify before
     * the rows reflect them.
     */
    public ArrayList<SalesmanDetail> salesmanDetailArrayList;
    private Context mContext;
    private ViewHolder viewHolder;

    /**
     * Both button handlers call this directly, so it must be non-null before any tap.
     */
    private VehicalCLickListener vehicalCLickListener;

    public VehicalAdapter(Context mContext, ArrayList<SalesmanDetail> salesmanDetailArrayList, VehicalCLickListener vehicalCLickListener) {
        this.mContext = mContext;
        this.salesmanDetailArrayList = salesmanDetailArrayList;
        this.vehicalCLickListener = vehicalCLickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_layout_vehical, viewGroup, false));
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
        // The id equals the position, so it follows the row's place in the list, not the vehicle.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is reused only for its own position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageButton delete, edit;
        private TextView vnumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vnumber = itemView.findViewById(R.id.vnumber);
            edit = itemView.findViewById(R.id.edit);
            delete = itemView.findViewById(R.id.delete);
        }

        /**
         * The listeners are replaced on every bind and capture item, so a tap always reports the
         * vehicle shown in the row.
         */
        public void binding(final SalesmanDetail item, final int i) {

            vnumber.setText(item.getCusVehicle());
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // "edit" and "delete" are the only action strings sent, and the listener tells
                    // the two buttons apart only by this argument.
                    vehicalCLickListener.onVehicalClick(item.getCusVId(), "edit", item.getCusVehicleType(),item.getCusVehicle());

                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    vehicalCLickListener.onVehicalClick(item.getCusVId(), "delete", item.getCusVehicleType(),item.getCusVehicle());

                }
            });
        }
    }

}
