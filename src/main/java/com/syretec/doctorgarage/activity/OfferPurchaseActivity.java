/*
 * Runs the checkout screen for buying a service offer, in one of two modes chosen by the boolean
 * "from_promo" intent extra. In the regular mode the shown price follows the type of the vehicle
 * picked in vehicalSpinner, using per-type amounts fetched by offer id, and the customer either
 * pays online or enters a salesman id that is checked on the server before OtpActivity opens. In
 * the promo mode the cash option is hidden, and a visit date inside the offer's start/end window
 * must be picked; a pickup address can be added through a checkbox. Online payment opens PayU
 * Checkout Pro for the minimum amount, and its result JSON goes to successMethod, which records
 * the purchase through createRetrofit or bookPromo and then shows a congratulation dialog. Every
 * network helper shows a progress dialog until its Retrofit callback runs, and the add-vehicle
 * dialog registers a vehicle and then reloads the vehicle list.
 */
package com.syretec.doctorgarage.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.apiCallBacks.VehicalCallBack;
import com.syretec.doctorgarage.model.ModelDetail;
import com.syretec.doctorgarage.model.Offer;
import com.syretec.doctorgarage.model.OfferSubcat;
import com.syretec.doctorgarage.model.SalesmanDetail;
import com.syretec.doctorgarage.utilities.Utils;
import com.ozcanalasalvar.library.view.popup.DatePickerPopup;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields are shared state: init fills them from the intent, the Retrofit callbacks fill them
 * from server data, and the payment and booking methods read them later.
 */
public class OfferPurchaseActivity extends AppCompatActivity {
    TextView tvTitle, tvSelectDate, selectDateTV;
    ImageView ivBack, ivClose;
    Spinner spinner, vehicalSpinner, spinnerModel;
    Button cancle, submit, btnproceed;
    TextView addVehiacl, txtservicename, txtserviceprice, txttotalprice, txtminamount;
    /**
     * In the regular mode of_id, offername, offerprice and offerminamount come from intent extras,
     * and the vehicle spinner later overwrites offerprice with the amount for the chosen vehicle
     * type.
     */
    String of_id, offername, offerprice, offerminamount, minamount, minimumamount, result;
    RadioGroup radioGroup;
    RadioButton online, cash;
    TextView tvPaymentMethod;
    EditText etSalsemanId, etAddressRe;
    CardView cvDate;
    LinearLayout llSalesman;
    TextView tvAddressRe;
    CheckBox checkBox;
    TextView txtcolon2;
    private DatePickerPopup datePickerPopup;
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * t1p..t4p hold the prices for vehicle types "1".."4" as loaded by getOffer; sDate and eDate
     * bound the promo date picker in "yyyy-MM-dd" form; pickup is "pickup" or "none" and
     * vehicalstatus is the checkbox label or "".
     */
    String date, eDate, sDate, promo_id, promo_s_id, t1p, t2p, t3p, t4p, pickup, vehicalstatus;
    /**
     * Spinner position i in the add-vehicle dialog maps to vehicle type code i + 1, stored in vt,
     * so position 2 ("220 - 350 cc") sends "3".
     */
    String[] types = {"100 - 125 cc", "150 - 220 cc", "220 - 350 cc", "350 cc"};
    AlertDialog builder;
    /**
     * Set once in init from the intent, and then read by the payment callbacks, successMethod and
     * getSalesMan to choose between the promo and regular paths.
     */
    boolean isPromo = false;
    /**
     * vehiclenumber is set by the vehicalSpinner listener from the entry at the selected position,
     * and promo_price keeps the full promo price text for the OTP screen.
     */
    String vehiclenumber, promo_price;
    /**
     * Defaults to "1" to match the first entry of types, which is what the type spinner shows
     * before the user changes it.
     */
    String vt = "1";
    String finalprice;
    String totparice;
    Integer totalprice;
    /**
     * Holds the name of the model picked in the add-vehicle dialog and keeps this default until a
     * model is selected.
     */
    String vehicleModel = "1";
    /**
     * Filled by getVehicals with the entries that back vehicalSpinner, so a spinner position is
     * also an index into this list.
     */
    ArrayList<SalesmanDetail> salesmanDetail = new ArrayList<>();
    /**
     * Backs spinnerModel in the add-vehicle dialog, with the same position-to-index match as the
     * vehicle list.
     */
    ArrayList<ModelDetail> vehicleModelArray = new ArrayList<>();
    String[] vehicals;
    String[] models;
    LinearLayout pricell, promolayout, linell;
    TextView gname;
    ImageButton imageButton;
    EditText etminimumamount, etcouponcode, etFirst, etSecond, etThird, etFourth, etEngineNo, etChasisNo, etvehiclenumber;
    TextView txtapplycode;
    /**
     * amount is what PayU charges (the minimum amount, or 0.0 when the promo minimum is empty),
     * and paid is the full promo price sent by bookPromo.
     */
    Double amount, paid;
    private Context mContext;
    /**
     * key is sent as the merchant key in the payment parameters and the user credential, and salt
     * is appended to each hash string in generateHash.
     */
    String key = "YOUR_PAYU_MERCHANT_KEY", salt = "YOUR_PAYU_MERCHANT_SALT";
    String pricev;
    ArrayList<SalesmanDetail> salesmanDetailArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_purchase);
        // Must be set before initView, because init and the network helpers read mContext for
        // strings, preferences, toasts and dialogs.
        mContext = this;
        initView();
    }

    private void initView() {
        vehicalSpinner = findViewById(R.id.vehicalSpinner);
        addVehiacl = findViewById(R.id.addVehiacl);

        txtservicename = findViewById(R.id.txtservicename);
        txtserviceprice = findViewById(R.id.txtserviceprice);
        txttotalprice = findViewById(R.id.txttotalprice);
        txtminamount = findViewById(R.id.txtminamount);
        tvPaymentMethod = findViewById(R.id.tvPaymentMethod);
        btnproceed = findViewById(R.id.btnproceed);

        etSalsemanId = findViewById(R.id.etSalsemanId);
        cvDate = findViewById(R.id.cvDate);

        radioGroup = findViewById(R.id.radioGroup);
        online = findViewById(R.id.online);
        cash = findViewById(R.id.cash);

        selectDateTV = findViewById(R.id.tvSelectDate);

        llSalesman = findViewById(R.id.llSalesman);
        // Uses the same view id as selectDateTV, so both fields refer to one TextView and any
        // click listener set on either replaces the other.
        tvSelectDate = findViewById(R.id.tvSelectDate);
        checkBox = findViewById(R.id.checkBox);

        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.checkout));

        txtcolon2 = findViewById(R.id.txtcolon2);
        tvAddressRe = findViewById(R.id.tvAddressRe);
        etAddressRe = findViewById(R.id.etAddressRe);

        ivBack.setOnClickListener(v -> finish());

        ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);

        // The listener is attached after the first radio child is checked, so that initial check
        // does not run it. Online hides the salesman fields, while the other choice shows them;
        // the proceed button stays visible in both cases.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == online.getId()) {
                etSalsemanId.setVisibility(View.GONE);
                btnproceed.setVisibility(View.VISIBLE);
                llSalesman.setVisibility(View.GONE);
            } else {
                llSalesman.setVisibility(View.VISIBLE);
                etSalsemanId.setVisibility(View.VISIBLE);
                btnproceed.setVisibility(View.VISIBLE);
            }
        });

        // Called last, because it reads the intent and may change the radio selection, and it
        // needs every view above to be bound already.
        init();
    }

    private void initPaymentMethod(){
        // Prefixing the current epoch milliseconds gives a transaction id that is distinct for
        // each millisecond on this device.
        String txnId = "txnId" + System.currentTimeMillis();
        String phone = Utils.getPrefData("cus_mobile", mContext);
        // Strips a country prefix stored with the number, so "+911234567890" becomes "1234567890"
        // before it is given to the gateway.
        if (phone.startsWith("+91"))
            phone = phone.replace("+91", "");
        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        // The charge is the minimum amount, not the full price; String.valueOf on the Double
        // renders 199 as "199.0". The user credential combines the merchant key and the customer
        // email, joined with ':'.
        builder.setAmount(String.valueOf(amount))
                .setIsProduction(true)
                .setProductInfo(txtservicename.getText().toString())
                .setKey(key)
                .setPhone(phone)
                .setTransactionId(txnId)
                .setFirstName(Utils.getPrefData("cus_name", mContext))
                .setEmail(Utils.getPrefData("cus_email",mContext))
                .setSurl("https://payuresponse.firebaseapp.com/success")
                .setFurl("https://payuresponse.firebaseapp.com/failure")
                .setUserCredential(key + ":" + Utils.getPrefData("cus_email",mContext));
        // Gateway callbacks run after PayUCheckoutPro.open below, and they send the user back to
        // this screen with a result or a radio reset.
        PayUCheckoutProListener payUCheckoutProListener = new PayUCheckoutProListener() {
            @Override
            public void onPaymentSuccess(Object response) {
                //Cast response object to HashMap
                HashMap<String, Object> result = (HashMap<String, Object>) response;
                String payuResponse = (String) result.get("payuResponse");
                String merchantResponse = (String) result.get("merchantResponse");
                Log.d("onPaymentSuccess", "onPaymentSuccess: "+payuResponse);
                Log.d("onPaymentSuccess", "onPaymentSuccess: "+merchantResponse);
                // The SDK delivers a map whose "payuResponse" and "merchantResponse" entries are
                // strings, and successMethod parses the first of them.
                successMethod(payuResponse, merchantResponse);
            }
            @Override
            public void onPaymentFailure(Object response) {
                //Cast response object to HashMap
                HashMap<String, Object> result = (HashMap<String, Object>) response;
                String payuResponse = (String) result.get("payuResponse");
                String merchantResponse = (String) result.get("merchantResponse");
                Log.d("onPaymentSuccess", "onPaymentFailure: "+payuResponse);
                Log.d("onPaymentSuccess", "onPaymentFailure: "+merchantResponse);
                // Failures take the same route as successes, because successMethod reads the
                // "status" field in the JSON and resets the radio buttons when it is not
                // "success".
                successMethod(payuResponse, merchantResponse);
            }
            @Override
            public void onPaymentCancel(boolean isTxnInitiated) {
                // After a cancel the radio group is re-checked: online in the promo mode, where it
                // is the only visible option, and cash otherwise, which shows the salesman fields
                // again through the radio listener.
                showSnackBar(getString(R.string.transaction_cancelled_by_user));
                if (isPromo) {
                    online.setChecked(true);
                } else {
                    cash.setChecked(true);
                    etSalsemanId.setError(null);
                }
            }
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Shows the SDK's error text and resets the radio choice the same way as a cancel,
                // except that the salesman field error is left as it is.
                String errorMessage = errorResponse.getErrorMessage();
                showSnackBar(errorMessage);
                if (isPromo) {
                    online.setChecked(true);
                } else {
                    cash.setChecked(true);
                }
            }
            @Override
            public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
                // The SDK asks for each hash by name. The salt is appended to the supplied string,
                // the result is SHA-512 hex, and it is returned under that same name. If either
                // value is empty, onHashGenerated is not called for that request.
                String hashName = valueMap.get("hashName");
                String hashData = valueMap.get("hashString");
                if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
                    // Hash is calculated on the device with the merchant salt.
                    String hash = calculateHash(hashData + salt);
                    HashMap<String, String> dataMap = new HashMap<>();
                    dataMap.put(hashName, hash);
                    hashGenerationListener.onHashGenerated(dataMap);
                }
            }

            @Override
            public void setWebViewProperties(WebView webView, Object partnerWebViewClient) {
            }
        };

        // Opens the gateway UI over this activity; the result comes back only through the listener
        // above.
        PayUCheckoutPro.open(
                OfferPurchaseActivity.this,
                builder.build(),
                getCheckoutProConfig(),
                payUCheckoutProListener
        );
    }

    private void init() {
        // Reads every offer value from intent extras, so this screen depends on the caller
        // supplying the extras of its mode.
        Intent intent = getIntent();
        if (!intent.getBooleanExtra("from_promo", false)) {
            isPromo = false;
            cvDate.setVisibility(View.GONE);
            offername = intent.getStringExtra("offer_name");
            offerprice = intent.getStringExtra("offer_price");
            offerminamount = intent.getStringExtra("offer_min_amt");
            of_id = intent.getStringExtra("of_id");

            // Runs asynchronously, so t1p..t4p stay unset until its callback succeeds, and the
            // vehicle spinner can fire before then.
            getOffer(of_id);

            txtservicename.setText(mContext.getString(R.string.colon) + " " + offername);
            txtserviceprice.setText(mContext.getString(R.string.colon) + " " + offerprice);
            txttotalprice.setText(offerprice);

            txtminamount.setText(mContext.getString(R.string.colon) + " " + offerminamount + " "
                    + mContext.getString(R.string.rs));
            // Double.parseDouble throws on a null or non-numeric extra; the empty-string case is
            // handled only in the promo branch.
            amount = Double.parseDouble(offerminamount);

            // The button label shows the minimum amount, which is what online payment charges,
            // while txttotalprice shows the offer price.
            btnproceed.setText(getString(R.string.pay) + " " + offerminamount + " "
                    + mContext.getString(R.string.rs));

            // Regular mode: choosing a vehicle records its number and reprices the offer by that
            // vehicle's type code.
            vehicalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    vehiclenumber = salesmanDetail.get(position).getCusVehicle();
                    String v_type = salesmanDetail.get(position).getCusVehicleType();

                    // Type codes "1" to "4" pick t1p to t4p; for example a code of "2" shows t2p
                    // in both price labels. Any other code leaves the previous price on screen.
                    switch (v_type) {
                        case "1":
                            offerprice = t1p;
                            txtserviceprice.setText(mContext.getString(R.string.colon) + " " + offerprice);
                            txttotalprice.setText(offerprice);
                            break;

                        case "2":
                            offerprice = t2p;
                            txtserviceprice.setText(mContext.getString(R.string.colon) + " " + offerprice);
                            txttotalprice.setText(offerprice);
                            break;

                        case "3":
                            offerprice = t3p;
                            txtserviceprice.setText(mContext.getString(R.string.colon) + " " + offerprice);
                            txttotalprice.setText(offerprice);
                            break;

                        case "4":
                            offerprice = t4p;
                            txtserviceprice.setText(mContext.getString(R.string.colon) + " " + offerprice);
                            txttotalprice.setText(offerprice);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } else {

            // Promo mode: with cash hidden and online checked, btnproceed always goes to the PayU
            // path once a date is chosen.
            isPromo = true;
            cash.setVisibility(View.GONE);
            etSalsemanId.setVisibility(View.GONE);
            btnproceed.setVisibility(View.VISIBLE);
            llSalesman.setVisibility(View.GONE);
            online.setChecked(true);
            tvPaymentMethod.setText(getString(R.string.payment_method));

            offerminamount = intent.getStringExtra("min_amount");
            txtservicename.setText(intent.getStringExtra("name"));
            txtserviceprice.setText(mContext.getString(R.string.colon) + " " + intent.getStringExtra("price"));
            txtminamount.setText(mContext.getString(R.string.colon) + " " + offerminamount + " " + getString(R.string.rs));
            // paid holds the full promo price and amount the minimum. For example, price "500"
            // with min_amount "100" charges 100.0 online and then books with paid 500.0.
            paid = Double.parseDouble(intent.getStringExtra("price"));
            // An empty minimum sets the charge to 0.0, and the button label then shows an empty
            // amount.
            if (!offerminamount.equals("")) {
                amount = Double.parseDouble(offerminamount);
            } else {
                amount = 0.0;
            }
            btnproceed.setText(getString(R.string.pay) + " " + offerminamount + " " + getString(R.string.rs));

            txttotalprice.setText(intent.getStringExtra("price"));
            promo_price = intent.getStringExtra("price");

            // The offer id and the s_id extra are both sent with the booking and passed on to the
            // OTP screen.
            promo_id = intent.getStringExtra("of_id");
            promo_s_id = intent.getStringExtra("s_id");
            sDate = intent.getStringExtra("s_date");
            eDate = intent.getStringExtra("e_date");

            cvDate.setVisibility(View.VISIBLE);

            // In promo mode the price is fixed, so selecting a vehicle only records its number.
            vehicalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    vehiclenumber = salesmanDetail.get(position).getCusVehicle();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Starts as "none" so that a booking made without touching the checkbox still sends a
            // defined pickup value.
            pickup = "none";
            // Checking the box shows the address label, field and separator and records the
            // checkbox label as vehicalstatus; unchecking hides them and clears vehicalstatus.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        pickup = "pickup";
                        tvAddressRe.setVisibility(View.VISIBLE);
                        etAddressRe.setVisibility(View.VISIBLE);
                        txtcolon2.setVisibility(View.VISIBLE);
                        vehicalstatus = checkBox.getText().toString();
                    } else {
                        pickup = "none";
                        tvAddressRe.setVisibility(View.GONE);
                        etAddressRe.setVisibility(View.GONE);
                        txtcolon2.setVisibility(View.GONE);
                        vehicalstatus = "";
                    }
                }
            });

            selectDateTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Builds a date picker limited to the promo window, and the earliest day is raised to
            // today when today falls inside that window.
            tvSelectDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Date startDate;
                    // If sDate cannot be parsed, these zeros remain and the picker opens at day 0
                    // of month 0 of year 0.
                    int year = 0, month = 0, day = 0;
                    try {
                        startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(sDate);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(startDate);
                        month = cal.get(Calendar.MONTH);
                        day = cal.get(Calendar.DATE);
                        year = cal.get(Calendar.YEAR);
                        Log.d("onClick", "onClick: day=" + day);
                        Log.d("onClick", "onClick: month=" + month);
                        Log.d("onClick", "onClick: year=" + year);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This block only parses and logs the end date; the bound applied to the
                    // picker is computed separately below.
                    Date endDate;
                    try {
                        endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(eDate);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(endDate);
                        int endMonth = cal.get(Calendar.MONTH);
                        int endDay = cal.get(Calendar.DATE);
                        int endYear = cal.get(Calendar.YEAR);
                        Log.d("onClick", "onClick: day=" + endDay);
                        Log.d("onClick", "onClick: month=" + endMonth);
                        Log.d("onClick", "onClick: year=" + endYear);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // DatePicker months are zero-based, hence month + 1; picking day 5 of month
                    // index 0 of a year shows "5/1/" followed by that year.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            selectDateTV.setText(day + "/" + (month + 1) + "/" + year);
                        }
                    }, year, month, day);
                    String date1 = sDate;
                    Date date = null;
                    try {
                        // This parser has no explicit Locale, unlike the one above, and the result
                        // becomes the earliest selectable date.
                        date = new SimpleDateFormat("yyyy-MM-dd").parse(date1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long minDate = date.getTime();

                    String date2 = eDate;
                    Date eDate = null;
                    // maxDate stays 0 if the end date does not parse.
                    long maxDate = 0;
                    try {
                        eDate = new SimpleDateFormat("yyyy-MM-dd").parse(date2);
                        maxDate = eDate.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Date c = null;
                    // android.icu.util.Calendar exists only from API 24, which is why today is
                    // fetched behind this check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        c = Calendar.getInstance().getTime();
                    }

                    // Formatting today as "yyyy-MM-dd" and parsing it back drops the time of day,
                    // so today compares at midnight, just as the parsed start and end dates do.
                    SimpleDateFormat dispaly_format = new SimpleDateFormat("yyyy-MM-dd");
                    String formattedDate = dispaly_format.format(c);
                    Date currentDate = null;

                    try {
                        currentDate = dispaly_format.parse(formattedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // With a window from day 1 to day 30 and today being day 10, the earliest
                    // choice becomes day 10. When today is outside the window, the start date
                    // stays the minimum.
                    if (isDateInBetweenIncludingEndPoints(date, eDate, currentDate)) {
                        minDate = currentDate.getTime();
                    }

                    // Both bounds are epoch milliseconds at local midnight, and the end day itself
                    // remains selectable.
                    datePickerDialog.getDatePicker().setMinDate(minDate);
                    datePickerDialog.getDatePicker().setMaxDate(maxDate);
                    datePickerDialog.show();
                }
            });
        }

        // Cash sends a non-empty salesman id for server verification first. Online goes straight
        // to PayU, and in promo mode it does so only when the date label is not empty.
        btnproceed.setOnClickListener(view -> {
            if (cash.isChecked()) {
                if (etSalsemanId.getText().toString().equals("")) {
                    etSalsemanId.setError("Please enter valid salesman id");
                } else {
                    getSalesMan(etSalsemanId.getText().toString());
                }
            } else {
                if (isPromo) {
                    if (!selectDateTV.getText().toString().equals("")) {
                        initPaymentMethod();
                    } else {
                        Toast.makeText(mContext, "Please select date.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    initPaymentMethod();
                }
            }
        });

        // Loads the customer's vehicles when the screen opens; addVehical calls it again after a
        // successful add.
        getVehicals(Utils.getPrefData("cus_unique_id", mContext));

        // Each click builds a new dialog, so the dialog fields (spinner, spinnerModel,
        // etFirst..etFourth) always point to the most recent one.
        addVehiacl.setOnClickListener(v -> {

            builder = new AlertDialog.Builder(mContext).create();
            // The transparent window background lets the shape of the inflated layout show instead
            // of the default dialog frame.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.vehical_dialog_layout, null);
            submit = dialogLayout.findViewById(R.id.submit_quote);
            cancle = dialogLayout.findViewById(R.id.cancle_quote);
            ivClose = dialogLayout.findViewById(R.id.ivClose);
            etFirst = dialogLayout.findViewById(R.id.etFirst);
            etSecond = dialogLayout.findViewById(R.id.etSecond);
            etThird = dialogLayout.findViewById(R.id.etThird);
            etFourth = dialogLayout.findViewById(R.id.etFourth);

            etEngineNo = dialogLayout.findViewById(R.id.etEngineNo);
            etChasisNo = dialogLayout.findViewById(R.id.etChasisNo);

            builder.setView(dialogLayout);
            spinner = dialogLayout.findViewById(R.id.spinner);
            spinnerModel = dialogLayout.findViewById(R.id.spinnerModel);
            // Fills spinnerModel asynchronously; until it returns, vehicleModel keeps its previous
            // value.
            getVehicalsModels();

            ArrayAdapter adapter = new ArrayAdapter(mContext,
                    android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builder.dismiss();
                }
            });

            // Chains the four number fields so a complete part moves focus on to the next one; the
            // last field has no next view.
            etFirst.addTextChangedListener(new GenericTextWatcher(etFirst, etSecond));
            etSecond.addTextChangedListener(new GenericTextWatcher(etSecond, etThird));
            etThird.addTextChangedListener(new GenericTextWatcher(etThird, etFourth));
            etFourth.addTextChangedListener(new GenericTextWatcher(etFourth, null));

            // Chains the fields backwards for delete handling; the first field has no previous
            // view and is excluded by id inside GenericKeyEvent.
            etFirst.setOnKeyListener(new GenericKeyEvent(etFirst, null));
            etSecond.setOnKeyListener(new GenericKeyEvent(etSecond, etFirst));
            etThird.setOnKeyListener(new GenericKeyEvent(etThird, etSecond));
            etFourth.setOnKeyListener(new GenericKeyEvent(etFourth, etThird));

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                    switch (i) {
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
                public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                    // Index i matches vehicleModelArray because getVehicalsModels builds the
                    // adapter from that same list, in the same order.
                    vehicleModel = vehicleModelArray.get(i).getName();

                    Toast.makeText(mContext, "" + vehicleModel, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            submit.setOnClickListener(view -> {
                String first = etFirst.getText().toString();
                String second = etSecond.getText().toString();
                String third = etThird.getText().toString();
                String fourth = etFourth.getText().toString();
                // The plate is the four parts joined with no separator, for example
                // "AB"+"12"+"CD"+"3456" gives "AB12CD3456".
                String vehical_no = first + second + third + fourth;
                // A refused number leaves the dialog open with what was entered.
                if (validateall(vehical_no)) {
                    // The dialog closes once the request is enqueued; the success toast and list
                    // reload come later from addVehical's callback.
                    addVehical(Utils.getPrefData("cus_unique_id", mContext), vehical_no, vt, vehicleModel, etEngineNo.getText().toString(),
                            etChasisNo.getText().toString());
                    builder.dismiss();
                }
            });

            cancle.setOnClickListener(view -> builder.dismiss());

            builder.show();
        });
    }

    /**
     * Inclusive on both ends: a date equal to min or max is neither before min nor after max, so
     * it counts as inside.
     */
    public static boolean isDateInBetweenIncludingEndPoints(final Date min, final Date max, final Date date) {
        return !(date.before(min) || date.after(max));
    }

    /**
     * Entry point for both gateway outcomes; only a "success" status in the gateway JSON leads to
     * recording the purchase on the server.
     */
    private void successMethod(String payuResponse, String merchantResponse){
        // When the gateway response is empty, both raw strings are shown in a toast and nothing is
        // booked.
        if (!payuResponse.equals("")){
            try {
                JSONObject payuResponseJson = new JSONObject(payuResponse);
                // getString throws if the key is missing; the catch below then only prints the
                // stack trace, with no message to the user.
                String status = payuResponseJson.getString("status");
                if (status.equalsIgnoreCase("success")) {
                    if (!isPromo){
                        // The salesman id is sent only while cash is checked; otherwise an empty
                        // id is sent. The last argument is the minimum amount actually charged.
                        if (cash.isChecked()){
                            // The ':' characters are stripped from the price label text, so the
                            // amount sent is the displayed price without the prefix that init and
                            // the spinner add.
                            createRetrofit(Utils.getPrefData("cus_unique_id", mContext), of_id, vehiclenumber,
                                    txtserviceprice.getText().toString().replace(":", ""), etSalsemanId.getText().toString(), offerminamount);
                        } else {
                            createRetrofit(Utils.getPrefData("cus_unique_id", mContext), of_id, vehiclenumber,
                                    txtserviceprice.getText().toString().replace(":", ""), "", offerminamount);
                        }
                    } else {
                        // Promo bookings use a separate endpoint with the selected date, the
                        // pickup details and both the paid and charged amounts.
                        bookPromo();
                    }
                } else {
                    // On a non-success status the radio choice is reset as for a cancel, and a
                    // short "Failed" snackbar appears.
                    if(isPromo) {
                        online.setChecked(true);
                    } else {
                        cash.setChecked(true);
                    }
                    showSnackBar("Failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, "PayU res:"+payuResponse + "\n\n\n Merchant res:"+merchantResponse, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Anchored to btnproceed, so the snackbar attaches to that button's view hierarchy.
     */
    private void showSnackBar(String msg) {
        Snackbar.make(btnproceed, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The screen name and launcher icon are passed as the merchant branding, and the wallet order
     * list comes from getCheckoutOrderList.
     */
    private PayUCheckoutProConfig getCheckoutProConfig(){
        PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
        //Setting preferred payment modes
        checkoutProConfig.setPaymentModesOrder(getCheckoutOrderList());
        checkoutProConfig.setMerchantName(getString(R.string.app_name));

        checkoutProConfig.setMerchantLogo(R.mipmap.ic_launcher);

        // The waiting time and the merchant response timeout are both set to 3000.
        checkoutProConfig.setWaitingTime(3000);
        checkoutProConfig.setMerchantResponseTimeout(3000);
        return checkoutProConfig;
    }

    /**
     * The two wallet entries are listed in the order the checkout should show them first.
     */
    private ArrayList<PaymentMode> getCheckoutOrderList() {
        ArrayList<PaymentMode> paymentMode = new ArrayList<>();
        paymentMode.add(new PaymentMode(PaymentType.WALLET, "PhonePe"));
        paymentMode.add(new PaymentMode(PaymentType.WALLET, "PAYTM"));
        return paymentMode;
    }

    /**
     * Returns the SHA-512 digest of the string's bytes in the platform default charset, as 128
     * lowercase hex characters.
     */
    private static String calculateHash(String hashString) {
        byte[] hashseq = hashString.getBytes();
        StringBuilder hexString = new StringBuilder();
        try {
            MessageDigest algorithm = MessageDigest.getInstance("SHA-512");
            algorithm.reset();
            algorithm.update(hashseq);
            byte messageDigest[] = algorithm.digest();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
                // "ffffffff".
                String hex = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single-digit bytes so each byte gives exactly two characters, for example
                // 0x0a gives "0a" rather than "a".
                if (hex.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(hex);
            }
        } catch (NoSuchAlgorithmException nsae) {
        }
        // If SHA-512 is unavailable, the exception is swallowed and an empty string is returned.
        return hexString.toString();
    }

    /**
     * Checks the salesman id on the server and, when it matches, opens OtpActivity carrying
     * everything needed to finish the purchase there; this activity stays open.
     */
    private void getSalesMan(final String salesman_id) {
        Log.d("getOffer", "getOffer: " + salesman_id);
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getSalseManDetails(salesman_id).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                // Same pattern as the other calls: 500 shows a server error, 200 with a body is
                // checked for status, and any other code shows a generic error. A 200 with a null
                // body does nothing.
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                // A true status with an empty salesman list gives no feedback at
                                // all.
                                if (response.body().getSalesmanDetail() != null && response.body().getSalesmanDetail().size() > 0) {
                                    // The regular mode passes the offer id and the type-adjusted
                                    // offerprice; the mobile number comes from the first returned
                                    // salesman entry.
                                    if (!isPromo) {
                                        startActivity(new Intent(mContext, OtpActivity.class)
                                                .putExtra("vehiclenumber", vehiclenumber)
                                                .putExtra("offerprice", offerprice)
                                                .putExtra("of_id", of_id)
                                                .putExtra("mobile", response.body().getSalesmanDetail().get(0).getSalesmanMobile())
                                                .putExtra("salesman_id", salesman_id)
                                                .putExtra("offerminamount", offerminamount)
                                                .putExtra("isPromo", "false"));
                                    } else {
                                        // The promo mode passes the promo price and ids plus the
                                        // date field, and sends isPromo as the string "true", not
                                        // as a boolean.
                                        startActivity(new Intent(mContext, OtpActivity.class)
                                                .putExtra("vehiclenumber", vehiclenumber)
                                                .putExtra("offerprice", promo_price)
                                                .putExtra("of_id", promo_id)
                                                .putExtra("mobile", response.body().getSalesmanDetail().get(0).getSalesmanMobile())
                                                .putExtra("salesman_id", salesman_id)
                                                .putExtra("offerminamount", offerminamount)
                                                .putExtra("isPromo", "true")
                                                .putExtra("promo_s_id", promo_s_id)
                                                .putExtra("date", date));
                                    }
                                }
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
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                // Network failures dismiss the dialog and are only logged, so the user sees no
                // message.
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * The amount argument carries the displayed full price and paid carries the minimum amount
     * charged online.
     */
    private void createRetrofit(String cus_id, String of_id, String vehicle_no, String amount, String salesman,String paid) {
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getOfferDetail(cus_id, of_id, vehicle_no, amount, salesman,paid).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                // A true status from the server ends the flow with the
                                // congratulation dialog, which leads to the home screen.
                                openCongratulationDialogue();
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
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * The promo booking sends today's date as the booking date along with the user-chosen visit
     * date.
     */
    private void bookPromo() {
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();

        // android.icu.util.Calendar needs API 24, matching the check used for the promo date
        // picker.
        Date todayDate = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            todayDate = Calendar.getInstance().getTime();
        }

        // Today's date is sent as dd-MM-yyyy, while the visit date goes as the picker's d/M/yyyy
        // label text.
        SimpleDateFormat dispaly_format = new SimpleDateFormat("dd-MM-yyyy");
        String date = dispaly_format.format(todayDate);

        // Argument order matters to the API: customer id, s_id, vehicle number, pickup label,
        // visit date, address, offer id, a fixed "promotional" type, booking date, full price,
        // amount charged, and the fixed action "insert".
        MyApp.getInstance().getMyApi().addPromoBooking(Utils.getPrefData("cus_unique_id", mContext),
                promo_s_id, vehiclenumber, vehicalstatus, selectDateTV.getText().toString(),
                etAddressRe.getText().toString(), promo_id, "promotional", date,
                String.valueOf(paid), String.valueOf(amount), "insert").enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                openCongratulationDialogue();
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
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Shows a centred, full-width dialog with no title bar as the final step after a confirmed
     * purchase or booking.
     */
    private void openCongratulationDialogue() {
        Dialog dialogProfilePicture = new Dialog(mContext, R.style.picture_dialog_style);
        dialogProfilePicture.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogProfilePicture.setContentView(R.layout.dialog_congratulations);
        WindowManager.LayoutParams layoutParams = dialogProfilePicture.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogProfilePicture.getWindow().setAttributes(layoutParams);
        dialogProfilePicture.show();
        // The dialog cannot be closed by tapping outside it, so the OK button is the intended way
        // out.
        dialogProfilePicture.setCanceledOnTouchOutside(false);
        TextView tvOK = dialogProfilePicture.findViewById(R.id.tvOK);

        // OK dismisses the dialog and starts HomeActivity; this activity is not finished here.
        tvOK.setOnClickListener(view -> {
            dialogProfilePicture.dismiss();
            Intent intent = new Intent(mContext, HomeActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Registers a vehicle with the customer's id, plate, type code, model name and the engine and
     * chassis numbers entered in the dialog.
     */
    private void addVehical(String cus_unique, String vnumber, String vType, String vModel, String engineNo, String chasisNo) {
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().addVehical(cus_unique, vnumber, vType, vModel, engineNo, chasisNo).enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                Toast.makeText(mContext, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                // After a successful add the vehicle list is fetched again, which
                                // rebuilds vehicalSpinner so the new vehicle appears in it.
                                getVehicals(cus_unique);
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
     * Needs at least 9 characters in the joined plate: "AB12CD3456" (10) passes and "AB12CD12" (8)
     * is refused with a toast.
     */
    private boolean validateall(String vehical_no) {
        if (vehical_no.isEmpty()) {
            Toast.makeText(mContext, "Please enter vehical number.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (vehical_no.length() < 9) {
            Toast.makeText(mContext, "Please enter valid vehical number.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Loads the customer's vehicles into salesmanDetail and vehicalSpinner; no adapter is built
     * when the list comes back empty.
     */
    private void getVehicals(String cus_id) {
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getVehicals(cus_id).enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // Clearing before refilling keeps list indices equal to spinner
                            // positions once the new adapter is set.
                            salesmanDetail.clear();
                            if (response.body().getSalesmanDetail() != null && response.body().getSalesmanDetail().size() > 0) {
                                salesmanDetail.addAll(response.body().getSalesmanDetail());
                                vehicals = new String[response.body().getSalesmanDetail().size()];
                                for (int i = 0; i < response.body().getSalesmanDetail().size(); i++) {
                                    // Each label reads as the plate followed by the type name in
                                    // brackets, for example "AB12CD3456 [150 - 220 cc]" when the
                                    // server returns that name.
                                    vehicals[i] = response.body().getSalesmanDetail().get(i).getCusVehicle() + " [" +
                                            response.body().getSalesmanDetail().get(i).getCusVehicleTypeName() + "]";
                                }

                                ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, vehicals);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                vehicalSpinner.setAdapter(adapter);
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
     * Fetches model names for the add-vehicle dialog and binds them to spinnerModel, the field
     * pointing to the dialog most recently opened.
     */
    private void getVehicalsModels() {
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getVehicalModels().enqueue(new Callback<VehicalCallBack>() {
            @Override
            public void onResponse(Call<VehicalCallBack> call, Response<VehicalCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            vehicleModelArray.clear();
                            if (response.body().getModelDetail() != null && response.body().getModelDetail().size() > 0) {
                                vehicleModelArray.addAll(response.body().getModelDetail());
                                models = new String[response.body().getModelDetail().size()];
                                for (int i = 0; i < response.body().getModelDetail().size(); i++) {
                                    // The labels use the same order as vehicleModelArray, so
                                    // spinner position i selects vehicleModelArray.get(i).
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
            }

            @Override
            public void onFailure(Call<VehicalCallBack> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Handles Delete in the plate fields: pressing it in an empty field clears the previous field
     * and moves focus there.
     */
    private class GenericKeyEvent implements View.OnKeyListener {
        EditText currentView, previousView;

        public GenericKeyEvent(EditText currentView, EditText previousView) {
            this.currentView = currentView;
            this.previousView = previousView;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Only the key-down of Delete is handled, so one press acts once and not again on
            // key-up.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                // The id check keeps the first field, which has no previous view, out of this
                // branch; the event is consumed only when focus actually moves back.
                if (currentView.getId() != R.id.etFirst && currentView.getText().toString().isEmpty()) {
                    //If current is empty then previous EditText's number will also be deleted
                    previousView.setText(null);
                    previousView.requestFocus();
                    return true;

                }
            }
            return false;
        }
    }

    /**
     * Moves focus forward through the plate fields as each part fills up.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View currentView, nextView;

        private GenericTextWatcher(View currentView, View nextView) {
            this.currentView = currentView;
            this.nextView = nextView;
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // The first three parts hold 2 characters each and the last holds 4, for 10 in total
            // when all parts are full.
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
                    // Once the fourth part reaches 4 characters, the soft keyboard's visibility is
                    // toggled, which hides it while it is showing.
                    if (text.length() == 4) {
                        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                    break;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Loads the offer by id and keeps the amounts of its first four subcategories as the per-type
     * prices used by vehicalSpinner.
     */
    private void getOffer(final String ofId) {
        Log.d("getOffer", "getOffer: " + ofId);
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        MyApp.getInstance().getMyApi().getOfferById(ofId).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                if (response.body().getOffer().size() > 0) {
                                    Offer offer = response.body().getOffer().get(0);
                                    // Subcategory order maps to type codes: index 0 sets t1p for
                                    // type "1", up to index 3 for type "4". Fewer than four
                                    // subcategories makes get throw inside this callback.
                                    t1p = offer.getOfferSubcat().get(0).getOfferSubcatOfamt();
                                    t2p = offer.getOfferSubcat().get(1).getOfferSubcatOfamt();
                                    t3p = offer.getOfferSubcat().get(2).getOfferSubcatOfamt();
                                    t4p = offer.getOfferSubcat().get(3).getOfferSubcatOfamt();
                                }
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
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    private void updateLabel() {
        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        date = sdf2.format(myCalendar.getTime());
        Log.d("dsasa", date);

        selectDateTV.setText(sdf.format(myCalendar.getTime()));
    }
}
