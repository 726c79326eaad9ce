/*
 * Holds one offer as Gson builds it from a JSON object: each @SerializedName key fills the field
 * beneath it, and @Expose keeps the field when Gson is built to skip unannotated ones. There are
 * no setters, so values come only from deserialization, and each scalar stays as the server's
 * text. Serializable lets a whole offer travel as an Intent or Bundle extra.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson binding for one AMC offer, under the keys CartList uses for the same values.
 */
public class Offer implements Serializable {

    @SerializedName("offer_id")
    @Expose
    private String offerId;
    @SerializedName("offer_name")
    @Expose
    private String offerName;
    /**
     * The price is text, so any sum or comparison must parse it first.
     */
    @SerializedName("offer_price")
    @Expose
    private String offerPrice;
    @SerializedName("offer_min_amt")
    @Expose
    private String offerMinAmt;
    @SerializedName("offer_image")
    @Expose
    private String offerImage;
    @SerializedName("offer_validity")
    @Expose
    private String offerValidity;
    @SerializedName("offer_start_date")
    @Expose
    private String offerStartDate;
    @SerializedName("offer_end_date")
    @Expose
    private String offerEndDate;
    @SerializedName("offer_description")
    @Expose
    private String offerDescription;
    /**
     * Stays null when the JSON lacks the key or sends null, so callers must check before
     * iterating.
     */
    @SerializedName("offer_service")
    @Expose
    private ArrayList<OfferService> offerService = null;
    @SerializedName("offer_subcat")
    @Expose
    private ArrayList<OfferSubcat> offerSubcat = null;

    public String getOfferId() {
        return offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getOfferMinAmt() {
        return offerMinAmt;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public String getOfferValidity() {
        return offerValidity;
    }

    public String getOfferStartDate() {
        return offerStartDate;
    }

    public String getOfferEndDate() {
        return offerEndDate;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    /**
     * Returns the field itself, so a caller changing the list changes this offer.
     */
    public ArrayList<OfferService> getOfferService() {
        return offerService;
    }

    public ArrayList<OfferSubcat> getOfferSubcat() {
        return offerSubcat;
    }
}
