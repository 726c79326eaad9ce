/*
 * Shows a customer's vehicles and lets the user add, edit or delete one through a backend API. On
 * creation the activity fetches the vehicle list for the customer id kept in preferences and binds
 * it to two recycler views. Row actions come back through onVehicalClick, which either opens the
 * add/edit dialog or sends a delete. The dialog reads the registration number from four chained
 * input boxes, a displacement-class spinner and a model spinner filled by a separate request, and
 * its submit button routes to the add or edit call. Each add, edit or delete that reports success
 * re-runs the list fetch, so the list on screen is rebuilt from the server response.
 */
package com.syretec.doctorgarage.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.adapters.VehicalAdapter;
import com.syretec.doctorgarage.adapters.VehicalListAdapter;
import com.syretec.doctorgarage.apiCallBacks.VehicalCallBack;
import com.syretec.doctorgarage.interfaces.VehicalCLickListener;
import com.syretec.doctorgarage.model.ModelDetail;
import com.syretec.doctorgarage.model.SalesmanDetail;
import com.syretec.doctorgarage.utilities.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is the click listener handed to VehicalAdapter, so row edit and delete actions land
 * in onVehicalClick. Fields vt and vehicleModel are shared state: the dialog's spinner listeners
 * write them and the submit handler reads them.
 */
public class VehicleListActivity extends AppCompatActivity implements VehicalCLickListener {
    ImageView ivBack,ivAdd,ivClose;
    TextView tvTitle;
    Button submit,cancle;
    EditText vehicaNumber,etFirst,etChasisNo,etEngineNo,etSecond,etThird,etFourth;
    Spinner spinner,spinnerModel;
    RecyclerView rvVehicle,rvVehical;
    /**
     * Labels for the type spinner; position i corresponds to the type code i+1 stored in vt, so
     * position 0 is code "1" and position 3 is code "4".
     */
    String[] types={"100 - 125 cc","150 - 220 cc","220 - 350 cc","350 cc"};
    /**
     * Holds the type code "1" to "4" from the type spinner. It starts at "1", which matches the
     * spinner's first entry.
     */
    String vt="1";
    /**
     * Filled by getVehicalsModels in the same order as the models array, so a model-spinner
     * position indexes straight into this list.
     */
    ArrayList<ModelDetail> vehicleModelArray = new ArrayList<>();
    String [] models;
    /**
     * Holds the name, not an id, of the chosen model. It stays "1" until the model spinner reports
     * a selection.
     */
    String vehicleModel = "1";
    private Context mContext;
    /**
     * Replaced by reference on every successful list fetch, and passed to both adapters.
     */
    ArrayList<SalesmanDetail>salesmanDetailArrayList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_list);
        // Must be set before initView, because the list fetch and every dialog and toast use this
        // context.
        mContext = VehicleListActivity.this;
        initView();
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        ivAdd = findViewById(R.id.ivAdd);
        tvTitle = findViewById(R.id.tvTitle);
        rvVehicle = findViewById(R.id.rvVehicle);
        rvVehical = findViewById(R.id.rvVehical);
        tvTitle.setText(getString(R.string.vehical_list));
        ivAdd.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The list is fetched as soon as the views exist, using the customer id saved in
        // preferences under "cus_unique_id".
        apiGetVhicalList(Utils.getPrefData("cus_unique_id", mContext));

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In add mode the id, type and name are empty. The dialog reads vType and vName
                // only in edit mode, and reads vId only when submitting an edit.
                openEditVehicalDialogue("","add","","");


            }
        });
    }


    @Override
    public void onVehicalClick(String vehicalId, String action, String vehicalTypeId, String vehicalNumber) {
        // VehicalAdapter passes the vehicle id, "edit" or "delete", the type code and the number.
        if (action.equals("edit")) {
            openEditVehicalDialogue(vehicalId, "edit", vehicalTypeId, vehicalNumber);
        } else if (action.equals("delete")) {
            deleteVehical(vehicalId);
        }
    }

    /**
     * Builds a new dialog on every call and points the activity's widget fields at that dialog's
     * views, so the watchers, the model callback and the submit handler all act on the most
     * recently opened dialog. The `from` argument ("add" or "edit") decides both the prefill and
     * which API call submit makes.
     */
    private void openEditVehicalDialogue(String vId, String from, String vType, String vName) {
      final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View view = getLayoutInflater().inflate(R.layout.vehical_dialog_layout, null);
        submit = view.findViewById(R.id.submit_quote);
        ivClose = view.findViewById(R.id.ivClose);
        cancle = view.findViewById(R.id.cancle_quote);
        vehicaNumber = view.findViewById(R.id.etFirstName);
        spinner = view.findViewById(R.id.spinner);
        etFirst = view.findViewById(R.id.etFirst);
        etSecond = view.findViewById(R.id.etSecond);
        etThird = view.findViewById(R.id.etThird);
        etFourth = view.findViewById(R.id.etFourth);
        etEngineNo = view.findViewById(R.id.etEngineNo);
        etChasisNo = view.findViewById(R.id.etChasisNo);
        spinnerModel = view.findViewById(R.id.spinnerModel);
        // The model request runs asynchronously and its callback sets the adapter through the
        // spinnerModel field. That is why the field is assigned on the line above, before this
        // call.
        getVehicalsModels();
        builder.setView(view);
        ArrayAdapter aa = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, types);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(aa);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        // Edit mode copies the number into vehicaNumber and turns the type code into a spinner
        // position. For example, "3" gives index 2, which is "220 - 350 cc". Any code other than
        // "1" to "4" leaves index 0.
        if (from.equals("edit")) {
            vehicaNumber.setText(vName);
            int index = 0;
            if (vType.equals("1")) {
                index = 0;
            } else if (vType.equals("2")) {
                index = 1;
            } else if (vType.equals("3")) {
                index = 2;
            } else if (vType.equals("4")) {
                index = 3;
            }
            spinner.setSelection(index);
        }

        // This is the reverse of the mapping above: position 2 writes vt = "3". Because vt is an
        // activity field, the last selection in any dialog is what submit sends.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                switch (position) {
                    case 0:
                        vt = "1";
                        break;
                    case 1:
                        vt = "2";
                        break;
                    case 2:
                        vt = "3";
                        break;
                    case 3:
                        vt = "4";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // The watchers move focus forward: each of the first three boxes passes focus to the next
        // once it holds 2 characters. etFourth gets a null next view because its branch never uses
        // nextView.
        etFirst.addTextChangedListener(new GenericTextWatcher(etFirst, etSecond));
        etSecond.addTextChangedListener(new GenericTextWatcher(etSecond, etThird));
        etThird.addTextChangedListener(new GenericTextWatcher(etThird, etFourth));
        etFourth.addTextChangedListener(new GenericTextWatcher(etFourth, null));

        // The key listeners move focus backward. etFirst gets a null previous view because onKey
        // skips the box whose id is etFirst before it touches previousView.
        etFirst.setOnKeyListener(new GenericKeyEvent(etFirst, null));
        etSecond.setOnKeyListener(new GenericKeyEvent(etSecond, etFirst));
        etThird.setOnKeyListener(new GenericKeyEvent(etThird, etSecond));
        etFourth.setOnKeyListener(new GenericKeyEvent(etFourth, etThird));


        spinnerModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // The position is used as an index into vehicleModelArray, which lines up with the
                // adapter's models array. The model name is stored and later sent to the API.
                vehicleModel = vehicleModelArray.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is the four boxes joined in order. For example, "MH" + "12" + "AB" +
                // "1234" gives "MH12AB1234", which is 10 characters.
                String vehicalNumber = etFirst.getText().toString() + etSecond.getText().toString() + etThird.getText().toString() + etFourth.getText().toString();
                // Validation runs before dismiss, so an invalid number keeps the dialog open and
                // shows a toast.
                if (validateall(vehicalNumber)) {
                    if (from.equals("add")) {
                        builder.dismiss();
                        // Add sends the customer id from preferences. Edit sends the vehicle id
                        // passed in from the row click.
                        addVehical(Utils.getPrefData("cus_unique_id", mContext), vehicalNumber, vt, vehicleModel, etEngineNo.getText().toString(), etChasisNo.getText().toString());

                    } else {

                        builder.dismiss();
                        editVehicals(vehicalNumber, vId, vt, vehicleModel, etEngineNo.getText().toString(), etChasisNo.getText().toString());
                    }
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * When backspace is pressed in a box that is already empty, this clears the whole previous box
     * and moves focus to it, so deleting walks backward across the four boxes.
     */
    private class GenericKeyEvent implements View.OnKeyListener {

        EditText currentView;
        EditText previousView;

        public GenericKeyEvent(EditText currentView, EditText previousView) {
            this.currentView = currentView;
            this.previousView = previousView;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is checked, so one key press is handled once and not again when the
            // key is released.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (currentView.getId() != R.id.etFirst && currentView.getText().toString().isEmpty()) {
                    //If current is empty then previous EditText's number will also be deleted
                    previousView.setText(null);
                    previousView.requestFocus();
                    // Returning true consumes the delete. Returning false on the other paths lets
                    // the EditText perform its normal deletion.
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * One class serves all four boxes. It branches on the id of the watched view, so each box can
     * have its own length limit.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View currentView, nextView;

        private GenericTextWatcher(View currentView, View nextView) {
            this.currentView = currentView;
            this.nextView = nextView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The check uses the full text length after the edit. For example, typing the second
            // character into etFirst makes the length 2 and moves focus to etSecond.
            String text = editable.toString();
            switch (currentView.getId()) {
                case R.id.etFirst:
                    if (text.length() == 2) {
                        nextView.requestFocus();
                    }
                    break;
                case R.id.etSecond:
                    if (text.length() == 2) {
                        nextView.requestFocus();
                    }
                    break;
                case R.id.etThird:
                    if (text.length() == 2) {
                        nextView.requestFocus();
                    }
                    break;
                case R.id.etFourth:
                    // The last box triggers at 4 characters, not 2.
                    if (text.length() == 4) {
                        ((InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                    }
                    break;
            }
        }
    }


    /**
     * Rejects an empty string with one message and anything shorter than 9 characters with
     * another. For example, "MH12AB12" (8 characters) fails and "MH12AB123" (9 characters) passes.
     * There is no upper limit or format check.
     */
    private boolean validateall(String vehical) {
        boolean isValid = true;
        if (vehical.isEmpty()) {
            isValid = false;
            Toast.makeText(mContext, "Please enter vehical number.", Toast.LENGTH_SHORT).show();
        } else if (vehical.length() < 9) {
            isValid = false;
            Toast.makeText(mContext, "Please enter valid vehical number.", Toast.LENGTH_SHORT).show();
        }
        return isValid;
    }

    private void getVehicalsModels() {
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();


        // Retrofit's enqueue runs the request off the main thread and delivers the callbacks on
        // the Android main thread, so the toasts and adapter updates inside them can touch views
        // directly.
        MyApp.getInstance().getMyApi().getVehicalModels().enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                dialog.dismiss();
                // All five API callbacks follow the same pattern: 500 shows the server-error
                // string, 200 inspects the body, and any other code shows the generic error.
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {

                        // Clearing first stops repeated dialog openings from adding the models
                        // twice. If the server returns no models, the list stays empty, the new
                        // spinner gets no adapter, and vehicleModel keeps its earlier value.
                        vehicleModelArray.clear();
                        if (response.body().getModelDetail() != null && response.body().getModelDetail().size() > 0) {
                            vehicleModelArray.addAll(response.body().getModelDetail());
                            // The names are copied in the same order as vehicleModelArray, which
                            // keeps spinner positions and list indexes matched.
                            models = new String[response.body().getModelDetail().size()];

                            for (int i = 0; i < response.body().getModelDetail().size(); i++) {
                                models[i] = response.body().getModelDetail().get(i).getName();
                            }


                            ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, models);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerModel.setAdapter(adapter);
                        }
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<VehicalCallBack> call, Throwable t) {
                dialog.dismiss();
                // Network failures are only logged. The progress dialog is still dismissed so the
                // screen is not left blocked.
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Sends the "edit" action with the number, type code, vehicle id, model name, engine and
     * chassis numbers. Note that the first parameter is the number and the second is the id.
     */
    private void editVehicals(String vName, String vId, String vType, String model, String engine, String chasis) {
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().editVehical("edit", vName, vType, vId, model, engine, chasis).enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                dialog.dismiss();
                {
                    if (response.code() == 500) {
                        Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 200) {
                        if (response.body() != null) {

                            // On success the list is reloaded with the stored customer id and no
                            // message is shown. A false status shows the server's message instead.
                            if (response.body().getStatus()) {
                                apiGetVhicalList(Utils.getPrefData("cus_unique_id", mContext));
                            } else {
                                Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<VehicalCallBack> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Called straight from a row's delete action with only the vehicle id. On success it reloads
     * the list from the server.
     */
    private void deleteVehical(String vId) {
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().deleteVehical("delete", vId).enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        // A false status leaves the list as it is and shows the server's message.
                        if (response.body().getStatus()) {
                            apiGetVhicalList(Utils.getPrefData("cus_unique_id", mContext));
                        } else {
                            Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VehicalCallBack> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Adds a vehicle for the given customer. On success it shows the server's message and then
     * reloads the list for that same cusId.
     */
    private void addVehical(String cusId, String vName, String vType, String model, String engine, String chasis) {
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().addVehical(cusId, vName, vType, model, engine, chasis).enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                dialog.dismiss();
                {
                    if (response.code() == 500) {
                        Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 200) {
                        if (response.body() != null) {

                            if (response.body().getStatus()) {
                                Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                apiGetVhicalList(cusId);
                            } else {
                                Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<VehicalCallBack> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Fetches the customer's vehicles. A 200 response with no vehicle detail shows the body's
     * message and leaves the current list untouched.
     */
    private void apiGetVhicalList(String cusId) {
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getVehicals(cusId).enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getSalesmanDetail() != null) {
                            // The field now points at the response's list, and both adapters get
                            // that same list.
                            salesmanDetailArrayList = response.body().getSalesmanDetail();
                            setVehicalList(salesmanDetailArrayList);

                            Log.d("onResponse", "onResponse: " + salesmanDetailArrayList.size());
                        } else {
                            Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }


                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VehicalCallBack> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Each refresh builds new adapters over the same list. Only VehicalAdapter receives this
     * activity as its listener, so edit and delete clicks come from rvVehical rows, while
     * rvVehicle uses VehicalListAdapter with no listener.
     */
    private void setVehicalList(ArrayList<SalesmanDetail> salesmanDetailArrayList) {
        rvVehicle.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size is set only on rvVehicle. rvVehical keeps the default.
        rvVehicle.setHasFixedSize(true);
        rvVehicle.setAdapter(new VehicalListAdapter(mContext, salesmanDetailArrayList));
        rvVehical.setLayoutManager(new LinearLayoutManager(mContext));
        rvVehical.setAdapter(new VehicalAdapter(mContext, salesmanDetailArrayList, this));
    }
}
