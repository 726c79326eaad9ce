/*
 * Shows the customer's pick-up-and-drop bookings in a list and lets them register a vehicle
 * through a dialog. onCreate fetches bookings for the customer id stored in preferences, and the
 * add-vehicle label opens the dialog. The dialog loads vehicle models from the API into one
 * spinner and offers four engine-size types in another. It splits the registration number across
 * four input boxes that move focus as they fill. Submitting checks the joined number, posts the
 * vehicle with the selected type code and model name, and on success reloads the booking list. The
 * dialog widgets and the current selections are activity fields shared by the dialog, its
 * listeners and the network callbacks.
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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.adapters.BookingAdapter;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.apiCallBacks.VehicalCallBack;
import com.syretec.doctorgarage.model.BookingDetail;
import com.syretec.doctorgarage.model.ModelDetail;
import com.syretec.doctorgarage.utilities.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickUPAndDropActivity extends AppCompatActivity {

    private Context mContext;
    RecyclerView rvBookOffer;
    private ArrayList<BookingDetail> bookingDetailArrayList = new ArrayList<>();
    TextView addVehiacl;
    Button submit;
    Button cancle;
    Spinner spinnerModel;
    EditText vehicaNumber;
    Spinner spinner;
    String[] models;
    /**
     * Labels for the type spinner; position i corresponds to the type code i+1 stored in vt.
     */
    String[] types = {"100 - 125 cc","150 - 220 cc","220 - 350 cc","350 cc"};

    EditText etFirst, etSecond, etThird, etFourth,etEngineNo,etChasisNo;

    /**
     * Model name sent with a new vehicle. It starts as "1" and is overwritten with the chosen
     * model's name when the model spinner reports a selection; as an activity field it keeps its
     * value between dialogs.
     */
    String vehicleModel = "1";
    /**
     * Type code "1" to "4" for the selected engine-size range, set by the type spinner's listener;
     * it keeps its last value between dialogs.
     */
    String vt = "1";

    /**
     * Models from the last model fetch, in the same order as the model spinner's labels, so a
     * spinner position indexes straight into this list.
     */
    ArrayList<ModelDetail> vehicleModelArray = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_upand_drop);
        mContext = PickUPAndDropActivity.this;
        rvBookOffer=findViewById(R.id.rvBookOffer);

        addVehiacl=findViewById(R.id.addVehiacl);

        // Opens the dialog in add mode, with no vehicle id, type or number to prefill.
        addVehiacl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditVehicalDialogue("","add","","");
            }
        });
        // Loads bookings for the customer id saved in preferences under cus_unique_id.
        getBookingList(Utils.getPrefData("cus_unique_id", mContext));

    }

    /**
     * Fetches bookings asynchronously behind a progress dialog, which every callback dismisses
     * first. A 500 and any other non-200 code each show their own toast, a false status shows the
     * server's message, and a failed call is only logged.
     */
    private void getBookingList(String cus_unique_id) {
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getPickupanddrop(cus_unique_id).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            // An empty or missing list leaves the field and any adapter already on
                            // screen unchanged, so a reload that returns nothing keeps showing the
                            // old rows.
                            if (response.body().getBookingDetail() != null && response.body().getBookingDetail().size() > 0) {
                                bookingDetailArrayList = response.body().getBookingDetail();
                                setBookingArrayList(bookingDetailArrayList);
                            }
                        } else {
                            Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Each call attaches a new layout manager and adapter, replacing whatever the list showed
     * rather than appending to it.
     */
    private void setBookingArrayList(ArrayList<BookingDetail> bookingDetailArrayList) {
        rvBookOffer.setLayoutManager(new LinearLayoutManager(mContext));
        rvBookOffer.setHasFixedSize(true);
        rvBookOffer.setAdapter(new BookingAdapter(mContext,bookingDetailArrayList));
    }


    /**
     * Builds and shows the vehicle dialog. from selects the mode, and only "edit" uses vtype and
     * vehicaln to prefill; vehica_id is not read in this body. Widget references go into activity
     * fields, so they point at the most recently opened dialog.
     */
    private void openEditVehicalDialogue(String vehica_id,String from,String vtype,String vehicaln) {

        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        Window window = builder.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = getLayoutInflater().inflate(R.layout.vehical_dialog_layout, null);
        submit = view.findViewById(R.id.submit_quote);
        cancle = view.findViewById(R.id.cancle_quote);
        vehicaNumber = view.findViewById(R.id.etFirstName);
        etFirst = view.findViewById(R.id.etFirst);
        etSecond=view.findViewById(R.id.etSecond);
        etThird=view.findViewById(R.id.etThird);
        etFourth=view.findViewById(R.id.etFourth);
        etEngineNo=view.findViewById(R.id.etEngineNo);
        etChasisNo=view.findViewById(R.id.etChasisNo);
        spinner=view.findViewById(R.id.spinner);
        spinnerModel=view.findViewById(R.id.spinnerModel);
        // Starts the model fetch before the view is attached; the model spinner stays empty until
        // the response arrives and sets its adapter.
        getVehicalsModels();
        builder.setView(view);

        ArrayAdapter aa = new ArrayAdapter(mContext,android.R.layout.simple_spinner_item,types);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(aa);

        // Edit mode maps type codes "1" to "4" onto positions 0 to 3, so "3" selects "220 - 350
        // cc"; any other code leaves position 0.
        if (from.equals("edit")){
            // The prefilled number goes into the etFirstName box, while submit builds the number
            // only from the four segment boxes.
            vehicaNumber.setText(vehicaln);
            int spinnerPos = 0;
            if (vtype.equals("1")){
                spinnerPos = 0;
            }else if (vtype.equals("2")){
                spinnerPos = 1;
            }else if (vtype.equals("3")){
                spinnerPos = 2;
            }else if (vtype.equals("4")){
                spinnerPos = 3;
            }
            spinner.setSelection(spinnerPos);
        }




        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reverses the edit-mode mapping, so position 2 stores vt "3". The adapter has
                // four entries, so no position beyond 3 arrives.
                switch (position){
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });




        spinnerModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes vehicleModelArray, which lines up with the spinner's labels
                // because both are filled from the same response list in the same order.
                vehicleModel = vehicleModelArray.get(position).getName();
                Toast.makeText(mContext, ""+vehicleModel, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });





        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The segments are joined without separators, so "AB" + "12" + "CD" + "3456" gives
                // the 10-character "AB12CD3456".
                String first = etFirst.getText().toString();
                String second = etSecond.getText().toString();
                String third = etThird.getText().toString();
                String fourth = etFourth.getText().toString();

                String vrhicalNum = first + second + third + fourth;
                if (validateall(vrhicalNum)) {
                    // The dialog closes before the request is sent, so a failed save does not
                    // bring back the typed entries.
                    builder.dismiss();
                    // Sends the current vt and vehicleModel fields, which keep their earlier
                    // values unless a spinner listener has updated them.
                    addVehical(Utils.getPrefData("cus_unique_id",mContext),vrhicalNum,vt,vehicleModel,etEngineNo.getText().toString(),etChasisNo.getText().toString());
                }
            }
        });
        //Auto focus next editText
        etFirst.addTextChangedListener(new GenericTextWatcher(etFirst,etSecond));
        etSecond.addTextChangedListener(new GenericTextWatcher(etSecond,etThird));
        etThird.addTextChangedListener(new GenericTextWatcher(etThird,etFourth));
        // The last box has no next field; its watcher branch never reads nextView.
        etFourth.addTextChangedListener(new GenericTextWatcher(etFourth,null));


        //Backspace should go to previous editText
        etFirst.setOnKeyListener(new GenericKeyEvent(etFirst,null));
        etSecond.setOnKeyListener(new GenericKeyEvent(etSecond,etFirst));
        etThird.setOnKeyListener(new GenericKeyEvent(etThird,etSecond));
        etFourth.setOnKeyListener(new GenericKeyEvent(etFourth,etThird));

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Posts the new vehicle with the same progress-dialog and response-code handling as
     * getBookingList. Only a 200 response with a true status triggers a booking reload; a false
     * status just shows the server's message.
     */
    private void addVehical(String cus_unique_id,String vehicalnum,String vehicaltype, String vehicleModel, String engineNo, String chasisNo) {
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().addVehical(cus_unique_id,vehicalnum,vehicaltype,vehicleModel,engineNo,chasisNo).enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            Toast.makeText(mContext, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // Fetches the bookings again for the same customer id after a
                            // successful save.
                            getBookingList(Utils.getPrefData("cus_unique_id", mContext));
                        } else {
                            Toast.makeText(mContext, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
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
     * Returns true only for a number of at least 9 characters. The empty case is tested first so
     * it gets its own message. The focus jumps in GenericTextWatcher come at 2, 2, 2 and 4
     * characters, so a typical full entry is 10 characters. A 9-character entry such as
     * "AB12CD345" also passes.
     */
    private boolean validateall(String vrhicalNum) {
        if (vrhicalNum.isEmpty()) {
            Toast.makeText(mContext, "Please enter vehical number.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (vrhicalNum.length()<9) {
            Toast.makeText(mContext, "Please enter valid vehical number.", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Key listener that makes backspace in an empty segment box step back into the previous box.
     */
    private class GenericKeyEvent implements View.OnKeyListener {
        EditText currentView, previousView;

        public GenericKeyEvent(EditText currentView, EditText previousView) {
            this.currentView = currentView;
            this.previousView = previousView;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The etFirst id check keeps the first box, whose previousView is null, away from the
            // previous-view code. Only the key-down of DEL is handled, so one press acts once
            // rather than again on release.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL &&
                    currentView.getId() != R.id.etFirst && currentView.getText().toString().isEmpty()) {
                //If current is empty then previous EditText's number will also be deleted
                previousView.setText(null);
                previousView.requestFocus();
                // Returning true consumes the key, so the empty current box gets no further delete
                // handling.
                return true;
            }
            return false;
        }

    }

    /**
     * Watcher that moves focus forward as each segment box fills.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View currentView, nextView;

        private GenericTextWatcher(View currentView, View nextView) {
            this.currentView = currentView;
            this.nextView = nextView;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // Switching on the view id lets the last box, which has a null nextView, take its own
            // branch instead of a focus jump.
            switch (currentView.getId()) {

                case R.id.etFirst:
                    // Focus moves on once this box holds exactly 2 characters.
                    if (text.length() == 2)
                        nextView.requestFocus();
                    break;

                case R.id.etSecond:
                    if (text.length() == 2)
                        nextView.requestFocus();
                    break;
                case R.id.etThird:
                    if (text.length() == 2)
                        nextView.requestFocus();
                    break;
                case R.id.etFourth:
                    // The fourth segment counts as complete at 4 characters, twice the length of
                    // the others.
                    if (text.length() == 4) {
                        //Last field is complete, toggle the soft keyboard
                        InputMethodManager inputMethodManager =
                               (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
        }
    }


    /**
     * Loads the model list for the dialog's model spinner on each dialog open, replacing
     * vehicleModelArray and models. The adapter is set on the spinnerModel field, which is the
     * spinner of the latest dialog.
     */
    private void getVehicalsModels() {
      final Dialog  dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getVehicalModels().enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {

                        // The list is cleared only when the body is non-null, so an error response
                        // keeps the previous models. A non-null but empty model list clears them
                        // without touching the spinner.
                        vehicleModelArray.clear();
                        if (response.body().getModelDetail() != null && response.body().getModelDetail().size() > 0) {

                            vehicleModelArray.addAll(response.body().getModelDetail());
                            // models holds only the names, one per entry, because this spinner
                            // adapter takes plain strings.
                            models = new String[response.body().getModelDetail().size()];
                            for (int i = 0;i<response.body().getModelDetail().size();i++){
                                models[i] = response.body().getModelDetail().get(i).getName();
                            }

                            ArrayAdapter aa = new ArrayAdapter(mContext,android.R.layout.simple_spinner_item,models);
                            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerModel.setAdapter(aa);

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

}
