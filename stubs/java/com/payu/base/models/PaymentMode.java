// Stand-in for PayU CheckoutPro: a payment mode the checkout should offer first.
package com.payu.base.models;

public class PaymentMode {
    private final PaymentType type;
    private final String name;

    public PaymentMode(PaymentType type, String name) {
        this.type = type;
        this.name = name;
    }
}
