// Stand-in for PayU CheckoutPro: kinds of payment mode (the app names WALLET).
package com.payu.base.models;

public enum PaymentType {
    WALLET
}
