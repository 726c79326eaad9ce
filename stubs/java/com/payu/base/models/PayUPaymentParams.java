// Stand-in for PayU CheckoutPro: the payment's parameters, kept as the app sets them.
package com.payu.base.models;

public class PayUPaymentParams {
    private String amount, productInfo, key, phone, transactionId, firstName, email, surl, furl, userCredential;
    private boolean isProduction;

    public String getAmount() { return amount; }
    public String getProductInfo() { return productInfo; }
    public String getKey() { return key; }
    public String getTransactionId() { return transactionId; }
    public String getFirstName() { return firstName; }
    public String getEmail() { return email; }

    public static class Builder {
        private final PayUPaymentParams p = new PayUPaymentParams();

        public Builder setAmount(String v) { p.amount = v; return this; }
        /**
         * isProduction is stored but nothing reads it. In PayU it picks the live or the test
         * environment, while this stub's checkout contacts neither.
         */
        public Builder setIsProduction(boolean v) { p.isProduction = v; return this; }
        public Builder setProductInfo(String v) { p.productInfo = v; return this; }
        public Builder setKey(String v) { p.key = v; return this; }
        public Builder setPhone(String v) { p.phone = v; return this; }
        public Builder setTransactionId(String v) { p.transactionId = v; return this; }
        public Builder setFirstName(String v) { p.firstName = v; return this; }
        public Builder setEmail(String v) { p.email = v; return this; }
        public Builder setSurl(String v) { p.surl = v; return this; }
        public Builder setFurl(String v) { p.furl = v; return this; }
        public Builder setUserCredential(String v) { p.userCredential = v; return this; }
        public PayUPaymentParams build() { return p; }
    }
}
