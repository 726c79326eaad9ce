/*
 * Holds one element of the offer_service array that CartList decodes, with four String fields
 * bound by Gson to their @SerializedName keys and accessors that only read and replace them.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferService implements Serializable {
    @SerializedName("offer_service_id")
    @Expose
    private String offerServiceId;
    @SerializedName("offer_service_name")
    @Expose
    private String offerServiceName;
    /**
     * offer_service_usage and offer_service_used are kept as text, so a JSON 3 becomes "3"; any
     * comparison between them needs parsing first, and the class derives nothing from them.
     */
    @SerializedName("offer_service_usage")
    @Expose
    private String offerServiceUsage;

    @SerializedName("offer_service_used")
    @Expose
    private String offerServiceUsed;

    public String getOfferServiceName() {
        return offerServiceName;
    }

    public void setOfferServiceName(String offerServiceName) {
        this.offerServiceName = offerServiceName;
    }

    public String getOfferServiceUsage() {
        return offerServiceUsage;
    }

    public void setOfferServiceUsage(String offerServiceUsage) {
        this.offerServiceUsage = offerServiceUsage;
    }

    public String getOfferServiceId() {
        return offerServiceId;
    }

    public void setOfferServiceId(String offerServiceId) {
        this.offerServiceId = offerServiceId;
    }

    public String getOfferServiceUsed() {
        return offerServiceUsed;
    }

    public void setOfferServiceUsed(String offerServiceUsed) {
        this.offerServiceUsed = offerServiceUsed;
    }
}
