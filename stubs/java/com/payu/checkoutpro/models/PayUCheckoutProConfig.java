// Stand-in for PayU CheckoutPro: the checkout screen's settings, kept as the app sets them.
package com.payu.checkoutpro.models;

import com.payu.base.models.PaymentMode;

import java.util.ArrayList;

public class PayUCheckoutProConfig {
    private ArrayList<PaymentMode> paymentModesOrder;
    private String merchantName;
    private int merchantLogo, waitingTime, merchantResponseTimeout;

    public void setPaymentModesOrder(ArrayList<PaymentMode> v) { paymentModesOrder = v; }
    public void setMerchantName(String v) { merchantName = v; }
    public void setMerchantLogo(int v) { merchantLogo = v; }
    public void setWaitingTime(int v) { waitingTime = v; }
    public void setMerchantResponseTimeout(int v) { merchantResponseTimeout = v; }
}
