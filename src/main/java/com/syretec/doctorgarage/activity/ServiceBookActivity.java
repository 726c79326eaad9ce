/*
 * Creates a new service booking or reschedules an existing one, depending on the "operationType"
 * intent extra. onCreate inflates the layout and calls initView, which binds the views and the
 * pickup, reschedule and back listeners, then calls init. init reads the remaining extras,
 * requests the banner slider, and either fetches the existing booking from the server or fills the
 * shop details straight from the extras. Both paths end at the date label and the submit button:
 * the date picker writes the chosen date into tvRescheduleDateValue, and submit sends that text,
 * the pickup address and the shared string fields to the update or add endpoint. Each network call
 * runs through a Retrofit enqueue callback and shows a progress dialog that its own callbacks
 * dismiss.
 */
package com.syretec.doctorgarage.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.adapters.SliderAdapter;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.model.BookingDetailModel;
import com.syretec.doctorgarage.model.SliderData;
import com.syretec.doctorgarage.utilities.Utils;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceBookActivity extends AppCompatActivity {
    /**
     * Offer window bounds as "yyyy-MM-dd" strings. They are set only from non-empty server values
     * in getBookingList. When both are present and the booking type is promotional, they bound the
     * date picker.
     */
    String eDate, sDate, offer_min_amt, offer_name;
    String of_img, of_id, book_id, vehical, s_id, phone, lat, lng, from, book_s_id, type;
    String of_orig_price;
    String of_edate;
    String of_validity;
    String of_sdate,  of_descp;
    /**
     * pickup is "none" until the pickup checkbox is ticked, and only apiBooking sends it. date
     * holds the last label written by updateLabel and starts as "nope". vehicalstatus is the
     * checkbox text while ticked and empty when unticked; in update mode it is first filled from
     * the server.
     */
    String pickup, date, vehicalstatus;
    String addr;
    EditText etAddressRe;
    ImageButton imageButton;
    AlertDialog builder;
    TextView tvVehicalValue,submit, tvDateValue, tvAddressValue, tvPickUpValue,  tvAddressRe, tvReschedule;
    /**
     * Shared calendar for the unrestricted date picker. Each pick is stored here, so reopening
     * that picker starts on the previously chosen day, or on today before any pick.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private static final int REQUEST_CALL = 1;
    /**
     * "insert" selects the new-booking flow, which builds the screen from intent extras and
     * submits through apiAddBooking. Any other value loads the booking named by book_id and
     * submits through apiUpdateBooking.
     */
    String operationType;
    String url1 = "http://shop.example/img/a.jpg";
    String url2 = "http://shop.example/img/b.jpg";
    String url3 = "http://shop.example/img/c.jpg";
    SliderView sliderView;
    ImageView ivBack;
    TextView tvTitle,tvRescheduleDateValue, txtcolon2, txtcompanyname,txtcompanynumber ,txtcompanyaddress,txtcompanylocation;
    TextView selectDateTV;
    private static final int FINE_LOCATION_PERMISSION_REQUEST = 1;
    TextView tvRescheduleDate;
    ImageView imgedit;
    CheckBox checkBox;
    CardView cvDate, cvVehicle;
    ArrayList<SliderData> sliderDataArrayList = new ArrayList<>();
    /**
     * Both lists are replaced wholesale by the server lists. Only element 0 of bookingDetailModels
     * is ever read.
     */
    ArrayList<BookingDetailModel> bookingDetailModels = new ArrayList<>();

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_book);
        // Dialogs, toasts and API callbacks all use mContext, so it must be set before initView
        // runs.
        mContext = ServiceBookActivity.this;
        initView();
    }

    private void initView() {
        txtcompanyname = findViewById(R.id.txtcompanyname);
        tvVehicalValue = findViewById(R.id.tvVehicalValue);
        etAddressRe = findViewById(R.id.etAddressRe);
        tvPickUpValue = findViewById(R.id.tvPickUpValue);
        tvDateValue = findViewById(R.id.tvDateValue);
        tvAddressValue = findViewById(R.id.tvAddressValue);
        txtcompanynumber = findViewById(R.id.txtcompanynumber);
        txtcompanyaddress = findViewById(R.id.txtcompanyaddress);
        txtcompanylocation = findViewById(R.id.txtcompanylocation);
        cvVehicle = findViewById(R.id.cvVehicle);
        imgedit = findViewById(R.id.imageview);
        tvRescheduleDateValue = findViewById(R.id.tvRescheduleDateValue);
        tvRescheduleDate = findViewById(R.id.tvRescheduleDate);
        checkBox = findViewById(R.id.checkBox);
        submit = findViewById(R.id.submit);
        sliderView = findViewById(R.id.slider);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        txtcolon2 = findViewById(R.id.txtcolon2);
        cvDate = findViewById(R.id.cvDate);
        tvAddressRe = findViewById(R.id.tvAddressRe);
        tvReschedule = findViewById(R.id.tvReschedule);

        tvTitle.setText(getString(R.string.service_booking));

        // book_id is read only when operationType is not "insert", as the id of the booking to
        // fetch.
        book_id = getIntent().getStringExtra("book_id");

        // type is sent only by apiAddBooking, after its spaces are stripped there.
        type = getIntent().getStringExtra("type");


        // from starts as the intent extra, but getBookingList overwrites it with the booking's
        // type. The date picker checks it for "promotional" at click time, so the latest value
        // wins.
        from = getIntent().getStringExtra("from");


        // Ticking the box requests pickup: it reveals the pickup address label, field and colon,
        // and takes the checkbox's own text as the vehicle status sent on submit. Unticking hides
        // them and clears the status, but any text typed into etAddressRe stays and is still sent
        // by both submit calls.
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

        // Toggles the date card and the submit button together, so they are always shown or hidden
        // as a pair. This toggle is made visible only in update mode.
        tvReschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cvDate.getVisibility() == View.VISIBLE) {
                    cvDate.setVisibility(View.GONE);
                    submit.setVisibility(View.GONE);
                } else {
                    cvDate.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // init must run after the view lookups above, because it sets visibility, text and
        // listeners on those views.
        init();
    }

    /**
     * Loads one booking for the customer id stored in preferences and the given booking id. It
     * then copies element 0 into the shop and booking views and into the fields later read by the
     * date picker and apiUpdateBooking.
     */
    private void getBookingList(String cus_unique_id, String book_id) {
        // ProgressDialog.show already displays the dialog; each callback below dismisses it
        // whether the request succeeds or fails.
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();

        MyApp.getInstance().getMyApi().getBookingListApi(cus_unique_id, book_id).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();

                // A 500 shows the internal error message and only a 200 is processed; any other
                // code shows the generic message. A 200 with a null body changes nothing on
                // screen.
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {

                    if (response.body() != null) {

                        if (response.body().getStatus()) {
                            // An empty or missing detail list leaves the screen unchanged, with no
                            // message shown.
                            if (response.body().getBookingDetails() != null && response.body().getBookingDetails().size() > 0) {
                                bookingDetailModels = new ArrayList<>();
                                bookingDetailModels = response.body().getBookingDetails();

                                txtcompanyname.setText(bookingDetailModels.get(0).getsCompname());
                                txtcompanynumber.setText(bookingDetailModels.get(0).getsMobile());
                                txtcompanyaddress.setText(bookingDetailModels.get(0).getsAddress());

                                tvVehicalValue.setText(bookingDetailModels.get(0).getVehicle());
                                tvPickUpValue.setText(bookingDetailModels.get(0).getBookType());
                                tvDateValue.setText(bookingDetailModels.get(0).getBookDate());
                                tvAddressValue.setText(bookingDetailModels.get(0).getBookAddress());
                                vehicalstatus = bookingDetailModels.get(0).getVehicleStatus();
                                // book_s_id identifies the booking in apiUpdateBooking. from takes
                                // the booking type, so a promotional booking gets the bounded
                                // picker.
                                book_s_id = bookingDetailModels.get(0).getBookSId();
                                from = bookingDetailModels.get(0).getBookType();

                                // A missing or empty offer date keeps any earlier value; if none
                                // was ever set, the picker stays unbounded.
                                if (bookingDetailModels.get(0).getOfSdate() != null && !bookingDetailModels.get(0).getOfSdate().equals("")) {
                                    sDate = bookingDetailModels.get(0).getOfSdate();
                                }
                                if (bookingDetailModels.get(0).getOfEdate() != null && !bookingDetailModels.get(0).getOfEdate().equals("")) {
                                    eDate = bookingDetailModels.get(0).getOfEdate();
                                }


                                // In update mode these listeners are bound only after a successful
                                // load, so tapping the number or location before the response
                                // arrives does nothing. When the permission is missing, the tap
                                // only requests it and places no call.
                                txtcompanynumber.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Check if the permission is granted
                                        if (ContextCompat.checkSelfPermission(ServiceBookActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            // Request the permission

                                            ActivityCompat.requestPermissions(ServiceBookActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);


                                        } else {
                                            // Permission is already granted, initiate the phone call
                                            Intent dialIntent = new Intent(Intent.ACTION_CALL);
                                            dialIntent.setData(Uri.parse("tel:" + bookingDetailModels.get(0).getsMobile()));
                                            startActivity(dialIntent);
                                        }

                                    }

                                });


                                // Builds a maps URL with an empty start address and the shop's
                                // latitude and longitude as the destination, joined by a comma.
                                // ACTION_VIEW lets the system choose the app that opens it.
                                txtcompanylocation.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Check if the permission is granted
                                        if (ContextCompat.checkSelfPermission(ServiceBookActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                            // Request the permission
                                            ActivityCompat.requestPermissions(ServiceBookActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, FINE_LOCATION_PERMISSION_REQUEST);
                                        } else {
                                            // Permission is already granted, open Google Maps
                                            String map = "http://maps.google.com/maps?saddr=&daddr=" + bookingDetailModels.get(0).getsLat() + "," + bookingDetailModels.get(0).getsLong();
                                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                                            startActivity(mapIntent);
                                        }


                                    }
                                });


                                // Loads the shop logo scaled to 500 by 400 pixels, showing the
                                // launcher icon until it arrives. Both callbacks only log.
                                Picasso.get().load(bookingDetailModels.get(0).getsClogoUrl()).resize(500, 400).placeholder(R.mipmap.ic_launcher).into(imgedit, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        Log.d("onError", "onsucces: ");
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        Log.d("onError", "onError: " + e.getLocalizedMessage());
                                    }
                                });
                                Log.d("onResponse", "onResponse: " + bookingDetailModels.size());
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
                // A network failure dismisses the dialog and only logs; the user sees no message.
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });

    }

    /**
     * Reads the offer and shop extras, resets pickup and date, starts the banner request, then
     * branches on operationType. The date-picker and submit listeners are registered after the
     * branch, so they serve both modes.
     */
    private void init() {
        Intent intent = getIntent();
        of_id = intent.getStringExtra("of_id");
        vehical = intent.getStringExtra("vehical");
        s_id = intent.getStringExtra("s_id");
        phone = intent.getStringExtra("phone");
        addr = intent.getStringExtra("address");
        lat = intent.getStringExtra("lat");
        lng = intent.getStringExtra("long");
        of_img = intent.getStringExtra("img");


        offer_name = intent.getStringExtra("name");

        operationType = intent.getStringExtra("operationType");

        pickup = "none";
        date = "nope";
        // The banner request runs in both modes. In update mode it and getBookingList each open
        // their own progress dialog at the same time.
        apiSliderData();
        // Any value other than "insert" is treated as an existing booking: the vehicle card and
        // reschedule toggle appear, and the details come from the server.
        if (!operationType.equals("insert")) {
            cvVehicle.setVisibility(View.VISIBLE);
            tvReschedule.setVisibility(View.VISIBLE);
            getBookingList(Utils.getPrefData("cus_unique_id", mContext), book_id);
        } else {
            cvVehicle.setVisibility(View.GONE);
            tvReschedule.setVisibility(View.GONE);
            cvDate.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            tvRescheduleDate.setText(getString(R.string.select_date));
            txtcompanyname.setText(offer_name);
            txtcompanynumber.setText(phone);
            txtcompanyaddress.setText(addr);
            Picasso.get().load(of_img).resize(500, 400).placeholder(R.mipmap.ic_launcher).into(imgedit, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    Log.d("onError", "onsucces: ");
                }

                @Override
                public void onError(Exception e) {
                    Log.d("onError", "onError: " + e.getLocalizedMessage());
                }
            });

            txtcompanynumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Check if the permission is granted
                    if (ContextCompat.checkSelfPermission(ServiceBookActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Request the permission

                        ActivityCompat.requestPermissions(ServiceBookActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);


                    } else {
                        // Permission is already granted, initiate the phone call
                        Intent dialIntent = new Intent(Intent.ACTION_CALL);
                        dialIntent.setData(Uri.parse("tel:" + phone));
                        startActivity(dialIntent);
                    }

                }

            });


            txtcompanylocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Check if the permission is granted
                    if (ContextCompat.checkSelfPermission(ServiceBookActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Request the permission
                        ActivityCompat.requestPermissions(ServiceBookActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, FINE_LOCATION_PERMISSION_REQUEST);
                    } else {
                        // Permission is already granted, open Google Maps
                        String map = "http://maps.google.com/maps?saddr=&daddr=" + lat + "," + lng;
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                        startActivity(mapIntent);
                    }

                }
            });
        }
        // Handler for the unrestricted picker: it stores the pick in myCalendar, then updateLabel
        // writes it as zero-padded dd/MM/yyyy. This local variable named date shadows the String
        // field date inside init.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // The picker has two modes. A promotional booking with both offer bounds gets a picker
        // opened on the offer start and limited to the offer window. Anything else gets an
        // unbounded picker opened at myCalendar.
        tvRescheduleDateValue.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Promotional offers limit the selectable dates to the offer period
                if (from != null && from.equals("promotional") && sDate != null && !sDate.equals("") && eDate != null && !eDate.equals("")) {

                    // If parsing sDate fails, these zero defaults are passed to the picker.
                    int d = 0;
                    int m = 0;
                    int y = 0;
                    try {

                        // Calendar.MONTH is zero-based and DatePickerDialog expects the same, so m
                        // passes through unchanged; only the label adds one.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        java.util.Date date = dateFormat.parse(sDate);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        m = cal.get(Calendar.MONTH);
                        d = cal.get(Calendar.DAY_OF_MONTH);
                        y = cal.get(Calendar.YEAR);


                        Log.d("onClick", "onClick: day=" + d);
                        Log.d("onClick", "onClick: month=" + m);
                        Log.d("onClick", "onClick: year=" + y);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // This label is built without padding as day/month+1/year, so the
                            // fifth day of the third month reads "5/3/" followed by the year,
                            // whereas updateLabel gives "05/03/". Submit sends whichever form is
                            // in the label. This path leaves myCalendar and the date field
                            // untouched.
                            tvRescheduleDateValue.setText(new StringBuilder().append(dayOfMonth).append("/").append(month + 1).append("/").append(year));
                        }
                    }, y, m, d);

                    // The offer bounds are parsed again into Date objects and millisecond values;
                    // endDate becomes the picker maximum.
                    java.util.Date sdate = null;
                    java.util.Date edate = null;
                    java.util.Date oDate = null;
                    long startDate = 0;
                    long endDate = 0;

                    try {


                        sdate = new SimpleDateFormat("yyyy-MM-dd").parse(sDate);
                        startDate = sdate.getTime();

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {

                        edate = new SimpleDateFormat("yyyy-MM-dd").parse(eDate);
                        endDate = edate.getTime();


                    } catch (ParseException e) {
                        e.printStackTrace();

                    }
                    long date_ac_to_offers;

                    // oDate is today cut to midnight by formatting it and parsing it back as
                    // yyyy-MM-dd. It is filled only from API level N, where the android.icu
                    // classes used here exist.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Calendar calendar = Calendar.getInstance();
                        java.util.Date date1 = calendar.getTime();

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String formattedDate = dateFormat.format(date1);
                        try {

                            oDate = new SimpleDateFormat("yyyy-MM-dd").parse(formattedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                    }
                    // The minimum selectable day is today when today lies inside the offer window,
                    // otherwise the offer start. Example with a window from day 10 to day 20 of a
                    // month: today day 15 gives a minimum of 15; today day 5 or day 25 gives a
                    // minimum of 10, while the maximum stays day 20.
                    boolean dateProper = isDateInBetweenIncludingEndPoints(sdate, edate, oDate);
                    if (dateProper) {
                        date_ac_to_offers = oDate.getTime();
                    } else {
                        date_ac_to_offers = sdate.getTime();
                    }


                    DatePicker datePicker = dialog.getDatePicker();
                    datePicker.setMinDate(date_ac_to_offers);

                    datePicker.setMaxDate(endDate);
                    dialog.show();
                } else {
                    // Unbounded picker, opened at the last chosen date, or at today before any
                    // pick.
                    new DatePickerDialog(ServiceBookActivity.this, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            }
        });


        // Submit needs text in the date label, then routes to update or add by operationType. Both
        // calls send the label text as the booking date.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvRescheduleDateValue.getText().equals("")) {
                    if (!operationType.equals("insert")) {
                        apiUpdateBooking();
                    } else {
                        apiAddBooking();
                    }

                } else {
                    Toast.makeText(ServiceBookActivity.this, "Please pick a date", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * Inclusive range test: it returns true when date equals min or max, because neither before
     * nor after holds for equal instants. For example, min, max and date all at the same midnight
     * give true. All three arguments must be non-null.
     */
    public static boolean isDateInBetweenIncludingEndPoints(final java.util.Date min, final java.util.Date max, final java.util.Date date) {

        return !(date.before(min) || date.after(max));
    }


    /**
     * Formats myCalendar as zero-padded dd/MM/yyyy with the US locale and writes it to both the
     * date field and the visible label.
     */
    private void updateLabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        date = sdf.format(myCalendar.getTime());
        tvRescheduleDateValue.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Posts the offer id, vehicle, stored customer id, shop id, pickup flag, the date field and
     * operationType. Any 200 with a body opens HomeActivity without checking the status flag.
     */
    private void apiBooking() {

        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();

        MyApp.getInstance().getMyApi().setBooking(of_id, vehical, Utils.getPrefData("cus_unique_id", mContext), s_id, pickup, date, operationType).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {

                dialog.dismiss();

                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {

                    if (response.body() != null) {
                        // startActivity is called without finish, so this screen stays on the back
                        // stack beneath HomeActivity.
                        startActivity(new Intent(mContext, HomeActivity.class));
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
     * Fetches banner items and hands a non-empty list to setSliderData. An empty list or a false
     * status leaves the slider without an adapter.
     */
    private void apiSliderData() {
        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();

        MyApp.getInstance().getMyApi().getBanner().enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {

                dialog.dismiss();

                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {

                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            if (response.body().getBanner() != null && response.body().getBanner().size() > 0) {
                                sliderDataArrayList = new ArrayList<>();
                                sliderDataArrayList = response.body().getBanner();

                                setSliderData(sliderDataArrayList);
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

    private void setSliderData(ArrayList<SliderData> sliderDataArrayList) {

        // The slider auto-cycles left to right, advancing every 3 seconds.
        SliderAdapter adapter = new SliderAdapter(mContext, sliderDataArrayList);
        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
        sliderView.setSliderAdapter(adapter);
        sliderView.setScrollTimeInSec(3);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();
    }

    /**
     * Sends the customer id, the vehicle text shown from the loaded booking, s_id from the intent,
     * vehicalstatus, the date label, the pickup address text and book_s_id, with the fixed
     * operation "update". book_s_id and the vehicle text come from getBookingList's response.
     */
    private void apiUpdateBooking() {

        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();

        MyApp.getInstance().getMyApi().updateBooking(Utils.getPrefData("cus_unique_id", mContext),
                tvVehicalValue.getText().toString(), s_id, vehicalstatus, tvRescheduleDateValue.getText().toString(), etAddressRe.getText().toString(), book_s_id, "update").enqueue(new Callback<BookingCallBacks>() {
                    @Override
                    public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {


                        dialog.dismiss();

                        if (response.code() == 500) {
                            Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 200) {

                            if (response.body() != null) {
                                // A false status shows the server message and stays on this screen.
                                if (response.body().getStatus()) {
                                    startActivity(new Intent(mContext, HomeActivity.class));
                                } else {
                                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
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
     * Posts the customer id, the shop id, vehicle and of_id from the intent, vehicalstatus, the
     * date label and the pickup address text, with the fixed operation "insert". A true status
     * opens HomeActivity.
     */
    private void apiAddBooking() {

        final Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();

        // Every space is removed from type before sending; for example, "general service" becomes
        // "generalservice".
        type = type.replace(" ", "");
        MyApp.getInstance().getMyApi()
                .addBooking(Utils.getPrefData("cus_unique_id", mContext),
                        s_id, vehical, vehicalstatus, tvRescheduleDateValue.getText().toString(),
                        etAddressRe.getText().toString(), of_id, type, "insert")
                .enqueue(new Callback<BookingCallBacks>() {
                    @Override
                    public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {


                        dialog.dismiss();

                        if (response.code() == 500) {
                            Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 200) {

                            if (response.body() != null) {
                                // A false status shows the server message and stays on this
                                // screen.
                                if (response.body().getStatus()) {
                                    startActivity(new Intent(mContext, HomeActivity.class));

                                } else {
                                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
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
}
