/*
 * Shows one customer vehicle with its purchased offers and service history, loaded from the server
 * for the "vehicle" extra. initView binds the views, sets the title from the "modelName" extra,
 * wires the two collapse toggles and then starts getVehicleDetail. The reply's first vehicle fills
 * the text fields. When its lists are present, they feed PromoListAdapter and HistoryAdapter in
 * two sections, and each section is hidden when its list is empty. The call and its dialog are
 * kept in a PendingRequests instance so that onDestroy can cancel them.
 */
package com.syretec.doctorgarage.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.adapters.HistoryAdapter;
import com.syretec.doctorgarage.adapters.PromoListAdapter;
import com.syretec.doctorgarage.apiCallBacks.VehicalCallBack;
import com.syretec.doctorgarage.model.HistoryDetail;
import com.syretec.doctorgarage.model.Vehicle;
import com.syretec.doctorgarage.utilities.PendingRequests;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleDetailActivity extends AppCompatActivity {
    ImageView ivBack, ivPromo, ivServiceDetail, ivAdd;
    RecyclerView rvPromotional, rvServiceDetail;
    /**
     * txtservicename and txtminamount receive the vehicle name and the model name from the reply,
     * not a service or an amount.
     */
    TextView tvTitle,txtservicename, tvVehicleType,txtminamount, tvEngineNo, tvChasisNo;
    ConstraintLayout clPromotional, clServiceDetail;
    public ArrayList<HistoryDetail> historyDetailArrayList = new ArrayList<>();
    String modelName, vId, vehicle;
    private Context mContext;
    /**
     * Holds calls still waiting for a reply, each paired with its progress dialog.
     * getVehicleDetail adds to it, and cancelAll in onDestroy acts on it.
     */
    private final PendingRequests requests = new PendingRequests();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_detail);
        mContext = this;

        initView();
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        ivPromo = findViewById(R.id.ivPromo);
        ivServiceDetail = findViewById(R.id.ivServiceDetail);
        ivAdd = findViewById(R.id.ivAdd);
        tvTitle = findViewById(R.id.tvTitle);
        txtservicename = findViewById(R.id.txtservicename);
        tvVehicleType = findViewById(R.id.tvVehicleType);
        txtminamount = findViewById(R.id.txtminamount);
        tvEngineNo = findViewById(R.id.tvEngineNo);
        tvChasisNo = findViewById(R.id.tvChasisNo);
        rvPromotional = findViewById(R.id.rvPromotional);
        rvServiceDetail = findViewById(R.id.rvServiceDetail);
        clPromotional = findViewById(R.id.clPromotional);
        clServiceDetail = findViewById(R.id.clServiceDetail);
        // The add button is hidden on this screen.
        ivAdd.setVisibility(View.GONE);

        modelName = getIntent().getStringExtra("modelName");
        vId = getIntent().getStringExtra("vId");
        // Only vehicle is sent to the server. modelName fills the title at once, before any reply
        // arrives.
        vehicle = getIntent().getStringExtra("vehicle");
        tvTitle.setText(modelName);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow follows the list: down when the list is collapsed, up when it is
                // shown. Only the list inside clPromotional toggles; the section container keeps
                // its own visibility.
                if (rvPromotional.getVisibility() == View.VISIBLE) {
                    rvPromotional.setVisibility(View.GONE);
                    ivPromo.setImageDrawable(getDrawable(R.drawable.ic_down));
                } else {
                    rvPromotional.setVisibility(View.VISIBLE);
                    ivPromo.setImageDrawable(getDrawable(R.drawable.ic_up));
                }
            }
        });
        ivServiceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same toggle applies to the service history list and its arrow.
                if (rvServiceDetail.getVisibility() == View.VISIBLE) {
                    rvServiceDetail.setVisibility(View.GONE);
                    ivServiceDetail.setImageDrawable(getDrawable(R.drawable.ic_down));
                } else {
                    rvServiceDetail.setVisibility(View.VISIBLE);
                    ivServiceDetail.setImageDrawable(getDrawable(R.drawable.ic_up));
                }
            }
        });

        // This call comes last, so every view the reply writes to is already bound.
        getVehicleDetail(vehicle);

    }

    /**
     * A screen that goes (rotated, or closed) before the answer drops the request and its dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        requests.cancelAll();
    }

    private void getVehicleDetail(String vehicle) {
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        // add registers the call with its dialog and returns the call that is then enqueued. That
        // registration is what lets cancelAll reach this request.
        requests.add(MyApp.getInstance().getMyApi().getVehicalDetail(vehicle), dialog).enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                // The dialog is dismissed first, so every outcome below closes it.
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null ) {
                        if (response.body().getStatus() == true) {
                            // A true status with a null or empty data list changes nothing. The
                            // fields stay empty and both sections keep their layout visibility.
                            if (response.body().getData() != null && response.body().getData().size()>0){
                                // Only the first vehicle in the data list is shown.
                                txtservicename.setText(response.body().getData().get(0).getCusVehicle());
                                tvVehicleType.setText(response.body().getData().get(0).getCusVehicleTypeName());
                                txtminamount.setText(response.body().getData().get(0).getCusVehicleModelname());
                                tvEngineNo.setText(response.body().getData().get(0).getCusVehicleEngineno());
                                tvChasisNo.setText(response.body().getData().get(0).getCusVehicleChassisno());

                                // A null or empty purchase list hides the whole offers section
                                // instead of showing an empty list.
                                if (response.body().getData().get(0).getPurchaseDetail()!=null && response.body().getData().get(0).getPurchaseDetail().size()>0){
                                    rvPromotional.setLayoutManager(new LinearLayoutManager(mContext));
                                    // setHasFixedSize tells the RecyclerView that its own size
                                    // does not change with the adapter's contents.
                                    rvPromotional.setHasFixedSize(true);
                                    rvPromotional.setAdapter(new PromoListAdapter(mContext, response.body().getData().get(0).getPurchaseDetail()));
                                    clPromotional.setVisibility(View.VISIBLE);
                                }else {
                                    clPromotional.setVisibility(View.GONE);
                                }

                                // The service history section follows the same rule: it is shown
                                // only when the list has at least one entry.
                                if (response.body().getData().get(0).getServicesDetail()!=null && response.body().getData().get(0).getServicesDetail().size()>0){
                                    rvServiceDetail.setLayoutManager(new LinearLayoutManager(mContext));
                                    rvServiceDetail.setHasFixedSize(true);
                                    rvServiceDetail.setAdapter(new HistoryAdapter(mContext, response.body().getData().get(0).getServicesDetail()));
                                    clServiceDetail.setVisibility(View.VISIBLE);
                                }else {
                                    clServiceDetail.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext,getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<VehicalCallBack> call, Throwable t) {
                // A failure is only logged. The screen keeps its empty fields and shows no
                // message.
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }
}
