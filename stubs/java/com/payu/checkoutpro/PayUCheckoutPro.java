// Stand-in for PayU CheckoutPro: a checkout that takes no money. It asks the app to sign the
// payment (generateHash), then answers unpaid (onPaymentFailure with status "failure"), or
// onError when the app gave no signature. Nothing here makes a payment pass.
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class PayUCheckoutPro {
    private static final String HASH_NAME = "payment_hash";

    public static void open(Activity activity, final PayUPaymentParams params, PayUCheckoutProConfig config,
                            final PayUCheckoutProListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> request = new HashMap<>();
                request.put("hashName", HASH_NAME);
                request.put("hashString", params.getKey() + "|" + params.getTransactionId() + "|" + params.getAmount()
                        + "|" + params.getProductInfo() + "|" + params.getFirstName() + "|" + params.getEmail() + "|");
                final HashMap<String, String> signed = new HashMap<>();
                listener.generateHash(request, new PayUHashGenerationListener() {
                    @Override
                    public void onHashGenerated(HashMap<String, String> map) {
                        signed.putAll(map);
                    }
                });
                // Only a hash passed to onHashGenerated before generateHash returns is seen here.
                // PayU waits for the app's callback, so an app that signs asynchronously gets
                // onError from this stub. The activity and config are ignored.
                String hash = signed.get(HASH_NAME);
                if (hash == null || hash.isEmpty()) {
                    listener.onError(new ErrorResponse("The payment was not signed."));
                    return;
                }
                HashMap<String, Object> result = new HashMap<>();
                try {
                    result.put("payuResponse", new JSONObject().put("status", "failure")
                            .put("txnid", params.getTransactionId()).put("amount", params.getAmount())
                            .put("hash", hash).put("error_Message", "Not paid: this checkout takes no payments.")
                            .toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                result.put("merchantResponse", "Transaction " + params.getTransactionId() + " was not paid.");
                listener.onPaymentFailure(result);
            }
        });
    }
}
