/*
 * Shows one cart entry received through the intent as a serialized CartList, fills the detail
 * views from it, and sets the label and action of a single buy button from the entry's booking
 * status. A tap on the button acts on its current label. It either opens the garage list, opens
 * the booking screen in update mode, or starts a PayU Checkout Pro payment for the remaining
 * amount. The payment listener passes the gateway result to successMethod. If the parsed status is
 * success, it calls the booking-status API, then refreshes the amounts, button and note from the
 * server reply and shows a congratulations dialog. The field amount is shared state: it is set
 * from the intent entry, replaced after a server update, and read each time a payment starts.
 */
package com.syretec.doctorgarage.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.adapters.OfferServiceAdapter;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.model.CartList;
import com.syretec.doctorgarage.utilities.Utils;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;
import com.squareup.picasso.Picasso;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartDetailActivity extends AppCompatActivity {

    private Context mContext;
    TextView tvTitle, txtoffervalidity, txtvehicalNo, txtoffername, txtofferprice;
    TextView txtAmountPaid, tvAmountPaid, txtstartdate, txtenddate, txtofferdesc, tvBuy, txtNote;
    ImageView ivBack;
    RoundedImageView imageview;
    RecyclerView rvOfferService;
    /**
     * Set once in initView from the intent extra. The button handler, initView's view setup and
     * apiUpdateBookingStatus all read its offer id and vehicle number from it.
     */
    CartList item;

    /**
     * key is sent as the payment key and also forms the first half of the user credential
     * "key:email". salt is never sent in the params; it is only appended to the SDK's hash string
     * in generateHash.
     */
    String key = "YOUR_MERCHANT_KEY";
    String salt = "YOUR_MERCHANT_SALT";
    /**
     * The remaining amount for the next payment. initPaymentMethod sends it as String.valueOf, so
     * a remaining amount of "1500" becomes 1500.0 and is sent as "1500.0".
     */
    Double amount;
    CartList cartList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);
        mContext = CartDetailActivity.this;
        initView();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.ivBack);
        txtoffervalidity = findViewById(R.id.txtoffervalidity);
        txtstartdate = findViewById(R.id.txtstartdate);
        txtenddate = findViewById(R.id.txtenddate);
        txtvehicalNo = findViewById(R.id.txtvehicalNo);
        txtoffername = findViewById(R.id.txtoffername);
        txtofferprice = findViewById(R.id.txtofferprice);
        txtAmountPaid = findViewById(R.id.txtAmountPaid);
        tvAmountPaid = findViewById(R.id.tvAmountPaid);
        txtofferdesc = findViewById(R.id.txtofferdesc);
        tvBuy = findViewById(R.id.tvBuy);
        txtNote = findViewById(R.id.txtNote);
        imageview = findViewById(R.id.imageview);
        rvOfferService = findViewById(R.id.rvOfferService);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText(getString(R.string.AMC_full));

        // The caller must put a CartList under "cartItem". Every line below dereferences item with
        // no null check.
        item = (CartList) getIntent().getSerializableExtra("cartItem");
        Log.d("initView", "initView: " + item);


        txtoffervalidity.setText(item.getOfferValidity());
        txtstartdate.setText(item.getCofDate());
        txtenddate.setText(item.getCofEndDate());
        txtvehicalNo.setText(mContext.getString(R.string.colon) + " " + item.getCofVehicleNo());
        txtoffername.setText(mContext.getString(R.string.colon) + " " + item.getOfferName());
        txtofferprice.setText(mContext.getString(R.string.colon) + " " + item.getCofAmount());
        txtAmountPaid.setText(mContext.getString(R.string.colon) + " " + item.getCofPaidAmt() + " " + mContext.getString(R.string.rs));
        tvAmountPaid.setText(mContext.getString(R.string.colon) + " " + item.getCofRemainAmt() + " " + mContext.getString(R.string.rs));
        txtofferdesc.setText(item.getOfferDescription());
        // Double.parseDouble throws on a null or non-numeric remaining amount, so the server must
        // send a plain number here.
        amount = Double.parseDouble(item.getCofRemainAmt());

        // An empty image string uses the bundled bike drawable. A non-empty one is loaded by
        // Picasso, which falls back to the launcher icon if loading fails. The image value must
        // not be null, because equals is called on it.
        if (!item.getOfferImage().equals("")) {
            Picasso.get().load(item.getOfferImage()).error(R.mipmap.ic_launcher).into(imageview);

        } else {
            imageview.setImageDrawable(mContext.getDrawable(R.drawable.bike));
        }

        // The adapter is attached only for a non-null, non-empty service list. Otherwise the
        // RecyclerView is left without an adapter and shows nothing.
        if (item.getOfferService() != null) {
            if (item.getOfferService().size() > 0) {
                rvOfferService.setLayoutManager(new LinearLayoutManager(mContext));
                rvOfferService.setHasFixedSize(true);
                rvOfferService.setAdapter(new OfferServiceAdapter(mContext, item.getOfferService()));

            }
        }

        // Status 0 means book now. Status 1 means pay now, with the remaining amount in the label
        // and the note shown. Any other value means already booked.
        if (item.getBookingStatus() == 0) {
            tvBuy.setText(getString(R.string.book_now));
            txtNote.setVisibility(View.GONE);
        }  else if (item.getBookingStatus() == 1) {
            tvBuy.setText(getString(R.string.pay_now) + " " + item.getCofRemainAmt() + " " + mContext.getString(R.string.rs));
            txtNote.setVisibility(View.VISIBLE);
        }else {
            tvBuy.setText(getString(R.string.already_booked));
            txtNote.setVisibility(View.GONE);
        }

        // This runs after the status block, so a used service overrides whatever label was chosen
        // there and also disables the button.
        if (item.getOfferServiceStatus()) {
            tvBuy.setClickable(false);
            tvBuy.setEnabled(false);
            tvBuy.setText(getString(R.string.your_service_has_been_used));
            txtNote.setVisibility(View.GONE);
        }

        // The handler dispatches on the displayed text compared with string resources, so the
        // labels set above must stay equal to those resources. The pay-now label includes the
        // amount, so it never matches either label and falls to the last branch.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvBuy.getText().toString().equals(getString(R.string.book_now))){
                    Intent intGarage = new Intent(mContext, GarageListActivity.class);
                    intGarage.putExtra("of_id", item.getOfferId());
                    intGarage.putExtra("vehical", item.getCofVehicleNo());
                    intGarage.putExtra("type", item.getOfferName());
                    mContext.startActivity(intGarage);
                }else if(tvBuy.getText().toString().equals(getString(R.string.already_booked))){
                    // Opens the booking screen in update mode. Unlike the book-now branch, no
                    // offer or vehicle extras are passed.
                    Intent intPayment = new Intent(mContext, ServiceBookActivity.class);
                    intPayment.putExtra("operationType", "update");
                    intPayment.putExtra("from", "promotional");
                    startActivity(intPayment);

                }else {
                    initPaymentMethod();
                }
            }
        });

    }

    /**
     * The transaction id is "txnId" followed by the current epoch milliseconds, so two payments
     * started in the same millisecond would share an id. Product info is the offer-name view's
     * text, which includes the colon prefix. Phone, name and email come from stored preferences.
     */
    private void initPaymentMethod() {
        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();

        builder.setAmount(String.valueOf(amount))
                // Payment amount
                .setIsProduction(true)
                .setProductInfo(txtoffername.getText().toString())
                // Product Name or description
                .setKey(key)                                        // Merchant key
                .setPhone(Utils.getPrefData("cus_mobile", mContext))
                .setTransactionId("txnId" + String.valueOf(System.currentTimeMillis()))                     // Transaction ID
                .setFirstName(Utils.getPrefData("cus_name", mContext))                                 // User First name
                .setEmail(Utils.getPrefData("cus_email", mContext))
                .setSurl("https://payuresponse.firebaseapp.com/success")           // Success URL (surl)
                .setFurl("https://payuresponse.firebaseapp.com/failure")                // Failure URL (furl)
                .setUserCredential(key + ":" + Utils.getPrefData("cus_email", mContext));


        // The SDK opens its own UI and reports back through this listener. Both success and
        // failure are passed to successMethod, which decides the outcome from the status field in
        // the gateway's JSON.
        PayUCheckoutPro.open(
                this, builder.build(),
                getCheckoutProConfig(), new PayUCheckoutProListener() {
                    @Override
                    public void onPaymentSuccess(Object response) {
                        // The SDK response is cast to a HashMap whose "payuResponse" and
                        // "merchantResponse" entries are strings.
                        HashMap result = (HashMap) response;
                        String payuResponse = (String) result.get("payuResponse");
                        String merchantResponse = (String) result.get("merchantResponse");
                        Log.d("onPaymentSuccess", "onPaymentSuccess: " + payuResponse);
                        Log.d("onPaymentSuccess", "onPaymentSuccess: " + merchantResponse);
                        successMethod(payuResponse, merchantResponse);
                    }

                    @Override
                    public void onPaymentFailure(Object response) {
                        HashMap result = (HashMap) response;
                        String payuResponse = (String) result.get("payuResponse");
                        String merchantResponse = (String) result.get("merchantResponse");
                        Log.d("onPaymentSuccess", "onPaymentFailure: " + payuResponse);
                        Log.d("onPaymentSuccess", "onPaymentFailure: " + merchantResponse);
                        successMethod(payuResponse, merchantResponse);
                    }

                    @Override
                    public void onPaymentCancel(boolean isTxnInitiated) {
                        // Cancelling only shows a message. Booking state and amount are left
                        // unchanged.
                        showSnackBar(getString(R.string.transaction_cancelled_by_user));
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        String errorMessage = errorResponse.getErrorMessage();
                        showSnackBar(errorMessage);
                    }

                    @Override
                    public void setWebViewProperties(WebView webView, Object partnerWebViewClient) {

                    }

                    @Override
                    public void generateHash(HashMap<String, String> valueMap, PayUHashGenerationListener hashGenerationListener) {
                        // Signs the string supplied by the SDK with the merchant salt
                        String hashName = valueMap.get("hashName");
                        String hashData = valueMap.get("hashString");
                        // The SDK supplies the hash name and the string to sign. If either is
                        // empty, nothing is passed back to the listener for that request.
                        if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {
                            // The value is the SHA-512 hex digest of the SDK string followed by
                            // the salt. It is returned in a single-entry map keyed by the hash
                            // name the SDK asked for.
                            String hash = calculateHash(hashData + salt);
                            HashMap<String, String> dataMap = new HashMap<>();
                            dataMap.put(hashName, hash);
                            hashGenerationListener.onHashGenerated(dataMap);
                        }

                    }
                });
    }

    /**
     * payuResponse must not be null, because equals is called on it. An empty response shows both
     * raw strings in a toast. A parse error or a missing "status" key is caught and its message is
     * shown in a toast.
     */
    private void successMethod(String payuResponse, String merchantResponse) {
        if (!payuResponse.equals("")) {

            try {
                JSONObject payuResponseJson = new JSONObject(payuResponse);
                String status = payuResponseJson.getString("status");
                // Only a status equal to "success", ignoring case, updates the booking. Any other
                // status just shows "Failed".
                if (status.equalsIgnoreCase("success")) {
                    // The API call is asynchronous, so the "Success" snackbar appears before the
                    // server reply arrives.
                    apiUpdateBookingStatus();
                    showSnackBar("Success");
                } else {
                    showSnackBar("Failed");
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {

            Toast.makeText(mContext, "PayU res:" + payuResponse + "\n\n\n Merchant res:" + merchantResponse, Toast.LENGTH_SHORT).show();

        }
    }

    private void apiUpdateBookingStatus() {
        // ProgressDialog.show already displays the dialog. Both Retrofit callbacks dismiss it
        // before doing anything else.
        Dialog dialog = ProgressDialog.show(mContext, "", getString(R.string.please_wait));
        dialog.show();
        // Sends the customer's stored unique id with the offer id and vehicle number of the entry
        // shown on this screen.
        MyApp.getInstance().getMyApi().updateBookingStatus(Utils.getPrefData("cus_unique_id", mContext), item.getOfferId(),item.getCofVehicleNo()).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                // A 500 response gets its own message. Any other non-200 code gets the generic
                // message. A 200 response with a null body does nothing beyond closing the
                // progress dialog.
                if (response.code() == 500) {
                    Toast.makeText(mContext, getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus()) {
                                // Only the first element of the returned data list is read. The
                                // paid and remaining amounts come from the server, not from the
                                // local entry.
                                tvAmountPaid.setText(mContext.getString(R.string.colon) + " " + response.body().getAmcData().get(0).getCofRemainAmt() + " " + mContext.getString(R.string.rs));
                                txtAmountPaid.setText(mContext.getString(R.string.colon) + " " + response.body().getAmcData().get(0).getCofPaidAmt() + " " + mContext.getString(R.string.rs));
                                // This repeats the status-to-label mapping from initView. It does
                                // not repeat the used-service check, so the button keeps whatever
                                // enabled state it already had.
                                if (response.body().getAmcData().get(0).getBookingStatus() == 0) {
                                    tvBuy.setText(getString(R.string.book_now));
                                    txtNote.setVisibility(View.GONE);
                                } else if (response.body().getAmcData().get(0).getBookingStatus() == 1) {
                                    // The next payment is for what the server says remains.
                                    amount = Double.parseDouble(response.body().getAmcData().get(0).getCofRemainAmt());
                                    tvBuy.setText(getString(R.string.pay_now) + " " + response.body().getAmcData().get(0).getCofRemainAmt() + " " + mContext.getString(R.string.rs));
                                    txtNote.setVisibility(View.VISIBLE);
                                } else {
                                    tvBuy.setText(getString(R.string.already_booked));
                                    txtNote.setVisibility(View.GONE);
                                }
                                // The dialog is shown for any successful status reply, whichever
                                // label branch ran.
                                openCongratsDialogue();
                            } else {
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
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
                Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    private void openCongratsDialogue() {
        // Touching outside the dialog does not close it; tapping tvOK dismisses it. The window is
        // centered and spans the full width with content height.
        final Dialog dialog = new Dialog(mContext, R.style.picture_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_congratulations);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        TextView tvOK = dialog.findViewById(R.id.tvOK);
        TextView tvInfo = dialog.findViewById(R.id.tvInfo);
        tvInfo.setText(getString(R.string.your_transaction_is_successfully_done));
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Anchored to tvBuy, so the snackbar attaches to the layout that holds the buy button.
     */
    private void showSnackBar(String message) {
        Snackbar.make(tvBuy, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Sets the payment-mode order, the merchant name and logo, and two 3000 timing values, in
     * whatever units the SDK uses for them.
     */
    private PayUCheckoutProConfig getCheckoutProConfig() {
        PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();

        checkoutProConfig.setPaymentModesOrder(getCheckoutOrderList());
        checkoutProConfig.setMerchantName(getString(R.string.app_name));
        checkoutProConfig.setMerchantLogo(R.mipmap.ic_launcher);
        checkoutProConfig.setWaitingTime(3000);
        checkoutProConfig.setMerchantResponseTimeout(3000);

        return checkoutProConfig;
    }

    /**
     * Return a list contains all payment modes you wish to display.
     */
    private ArrayList<PaymentMode> getCheckoutOrderList() {

        // Modes are added in the order they should appear. Two wallet entries are added, each
        // named by a string.
        ArrayList<PaymentMode> mAllPaymentModes = new ArrayList<>();
        PaymentMode phonePe = new PaymentMode(PaymentType.WALLET, "PhonePe");
        mAllPaymentModes.add(phonePe);

        PaymentMode paytmpemode = new PaymentMode(PaymentType.WALLET, "PAYTM");
        mAllPaymentModes.add(paytmpemode);


        return mAllPaymentModes;
    }

    /**
     * Encodes the input with the platform default charset, digests it, and builds lowercase hex.
     * SHA-512 gives 64 bytes, so the result is 128 characters.
     */
    private static String calculateHash(String hashString) {
        byte[] hashSequence = hashString.getBytes();
        StringBuilder hexString = new StringBuilder();
        try {
            MessageDigest algorithm = MessageDigest.getInstance("SHA-512");
            algorithm.reset();
            algorithm.update(hashSequence);
            byte messageDigest[] = algorithm.digest();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255. For example, -1 becomes
                // 255, which is "ff".
                String hex = Integer.toHexString(0xFF & aMessageDigest);
                // A single hex digit is padded to two. For example, byte 10 gives "a", which
                // becomes "0a", so every byte contributes exactly two characters.
                if (hex.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(hex);
            }

        } catch (NoSuchAlgorithmException ignored) {
        }
        // If SHA-512 is unavailable, the exception is swallowed and an empty string is returned.
        return hexString.toString();
    }
}
