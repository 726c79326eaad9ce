// Stand-in for PayU CheckoutPro: takes the signature the app made for a payment.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
