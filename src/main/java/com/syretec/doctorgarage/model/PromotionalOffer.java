/*
 * Holds one promotional offer as Gson reads it from JSON. Each field is filled from the key named
 * in its @SerializedName, and the plain getters and setters read and replace those fields with no
 * checks or conversion. Prices, discount, amounts, dates and status arrive and stay as strings, so
 * any arithmetic or date comparison is left to the caller after parsing. Unlike the other models
 * in this package, the class does not implement Serializable, so it cannot be written with Java
 * serialization as it stands.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromotionalOffer {
    /**
     * Key names must match the JSON exactly; Gson leaves a field null when its key is missing from
     * the payload, so any getter here can return null.
     */
    @SerializedName("p_offers_id")
    @Expose
    private String pOffersId;
    @SerializedName("p_offer_name")
    @Expose
    private String pOfferName;
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
      /**
       * The offer price and the original price are kept side by side as text; nothing here checks
       * that one is lower or derives one from the other.
       */
      @SerializedName("p_offer_price")
    @Expose
    private String pOfferPrice;
    @SerializedName("p_offer_original_price")
    @Expose
    private String pOfferOriginalPrice;

    /**
     * The discount is stored as received rather than computed from the two prices, so it agrees
     * with them only if the server sent consistent values.
     */
    @SerializedName("p_offer_discount")
    @Expose
    private String pOfferDiscount;
    @SerializedName("p_offer_minimum_amount")
    @Expose
    private String pOfferMinimumAmount;
    /**
     * Start and end dates are kept as the raw JSON text with no format enforced, so parse them
     * before comparing or checking whether an offer is current.
     */
    @SerializedName("p_offer_start_date")
    @Expose
    private String pOfferStartDate;
    @SerializedName("p_offer_end_date")
    @Expose
    private String pOfferEndDate;
    @SerializedName("p_offer_description")
    @Expose
    private String pOfferDescription;
    @SerializedName("p_offer_validity")
    @Expose
    private String pOfferValidity;
    @SerializedName("p_offer_image")
    @Expose
    private String pOfferImage;
    @SerializedName("p_offer_status")
    @Expose
    private String pOfferStatus;
    /**
     * cof_paid_amt and cof_remain_amt are the same keys as the matching fields in Service, so one
     * payment payload fills either model the same way.
     */
    @SerializedName("cof_paid_amt")
    @Expose
    private String cofPaidAmt;
    @SerializedName("cof_remain_amt")
    @Expose
    private String cofRemainAmt;

    @SerializedName("p_offer_view_status")
    @Expose
    private String pOfferViewStatus;
    /**
     * The only non-string field: Gson reads a JSON number (or a numeric string) into it and leaves
     * it null when the key is absent, so unboxing it to int without a null check throws
     * NullPointerException.
     */
    @SerializedName("booking_status")
    @Expose
    private Integer bookingStatus;

    /**
     * Accessors keep the lowercase letter after get or set, as in getpOffersId, so callers must
     * use these exact names.
     */
    public String getpOffersId() {
        return pOffersId;
    }

    public void setpOffersId(String pOffersId) {
        this.pOffersId = pOffersId;
    }
     public String getpOfferName() {
        return pOfferName;
    }

    public void setpOfferName(String pOfferName) {
        this.pOfferName = pOfferName;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getpOfferOriginalPrice() {
        return pOfferOriginalPrice;
    }

    public void setpOfferOriginalPrice(String pOfferOriginalPrice) {
        this.pOfferOriginalPrice = pOfferOriginalPrice;
    }

    public String getpOfferPrice() {
        return pOfferPrice;
    }

    public void setpOfferPrice(String pOfferPrice) {
        this.pOfferPrice = pOfferPrice;
    }

    public String getpOfferDiscount() {
        return pOfferDiscount;
    }

    public void setpOfferDiscount(String pOfferDiscount) {
        this.pOfferDiscount = pOfferDiscount;
    }

    public String getpOfferMinimumAmount() {
        return pOfferMinimumAmount;
    }

    public void setpOfferMinimumAmount(String pOfferMinimumAmount) {
        this.pOfferMinimumAmount = pOfferMinimumAmount;
    }

    public String getpOfferStartDate() {
        return pOfferStartDate;
    }

    public void setpOfferStartDate(String pOfferStartDate) {
        this.pOfferStartDate = pOfferStartDate;
    }

    public String getpOfferEndDate() {
        return pOfferEndDate;
    }

    public void setpOfferEndDate(String pOfferEndDate) {
        this.pOfferEndDate = pOfferEndDate;
    }

    public String getpOfferDescription() {
        return pOfferDescription;
    }

    public void setpOfferDescription(String pOfferDescription) {
        this.pOfferDescription = pOfferDescription;
    }

    public String getpOfferValidity() {
        return pOfferValidity;
    }

    public void setpOfferValidity(String pOfferValidity) {
        this.pOfferValidity = pOfferValidity;
    }

    public String getpOfferImage() {
        return pOfferImage;
    }

    public void setpOfferImage(String pOfferImage) {
        this.pOfferImage = pOfferImage;
    }

    public String getpOfferStatus() {
        return pOfferStatus;
    }

    public void setpOfferStatus(String pOfferStatus) {
        this.pOfferStatus = pOfferStatus;
    }

    public String getpOfferViewStatus() {
        return pOfferViewStatus;
    }

    public void setpOfferViewStatus(String pOfferViewStatus) {
        this.pOfferViewStatus = pOfferViewStatus;
    }

    public String getCofPaidAmt() {
        return cofPaidAmt;
    }

    public void setCofPaidAmt(String cofPaidAmt) {
        this.cofPaidAmt = cofPaidAmt;
    }

    public String getCofRemainAmt() {
        return cofRemainAmt;
    }

    public void setCofRemainAmt(String cofRemainAmt) {
        this.cofRemainAmt = cofRemainAmt;
    }

    /**
     * Returns the boxed value unchanged, including null when the payload had no booking_status
     * key.
     */
    public Integer getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(Integer bookingStatus) {
        this.bookingStatus = bookingStatus;
    }
}
