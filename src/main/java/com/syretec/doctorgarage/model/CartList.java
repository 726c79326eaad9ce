/*
 * Carries one record that Gson decodes from JSON, binding each field to the key in its
 * @SerializedName, so Java field names can change freely but the key strings must match the
 * incoming data. Every value is kept as text except three: the Integer booking_status, the boolean
 * offer_service_status and the offer_service array, which Gson turns into OfferService objects.
 * Getters and setters only read and replace fields, with no checks or computed values, so any
 * parsing of amounts or dates is left to the code that reads them.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable with no declared serialVersionUID, so Java computes one from the class
 * shape; adding, removing or retyping a field changes it and makes previously serialized instances
 * fail to read back. OfferService is also Serializable, which the offerService list needs for the
 * whole object to serialize without a NotSerializableException.
 */
public class CartList implements Serializable {

    /**
     * Dates are kept exactly as the JSON text; no format is parsed or checked here.
     */
    @SerializedName("offer_start_date")
    @Expose
    private String offerStartDate;
    @SerializedName("offer_end_date")
    @Expose
    private String offerEndDate;
    @SerializedName("offer_price")
    @Expose
    private String offerPrice;
    @SerializedName("offer_description")
    @Expose
    private String offerDescription;
    @SerializedName("offers_type")
    @Expose
    private String offersType;
    @SerializedName("offer_validity")
    @Expose
    private String offerValidity;
    @SerializedName("offer_image")
    @Expose
    private String offerImage;
    @SerializedName("offer_status")
    @Expose
    private String offerStatus;
    @SerializedName("offer_view_status")
    @Expose
    private String offerViewStatus;
    /**
     * Gson reads the element type from this field's generic signature, so each array entry becomes
     * an OfferService; when the key is missing or null the field stays null, not an empty list, so
     * callers must check before iterating.
     */
    @SerializedName("offer_service")
    @Expose
    private ArrayList<OfferService> offerService = null;

    @SerializedName("offer_id")
    @Expose
    private String offerId;
    @SerializedName("offer_name")
    @Expose
    private String offerName;
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    @SerializedName("offer_min_amt")
    @Expose
    private String offerMinAmt;
    @SerializedName("cof_vehicle_no")
    @Expose
    private String cofVehicleNo;
    @SerializedName("cof_date")
    @Expose
    private String cofDate;
    @SerializedName("cof_end_date")
    @Expose
    private String cofEndDate;
    /**
     * Gson's String adapter also accepts JSON numbers, so a value sent as 1500 is stored as the
     * text "1500", and one sent as 1500.50 as "1500.50".
     */
    @SerializedName("cof_amount")
    @Expose
    private String cofAmount;
    @SerializedName("cof_paid_amt")
    @Expose
    private String cofPaidAmt;
    @SerializedName("cof_remain_amt")
    @Expose
    private String cofRemainAmt;
    /**
     * Boxed Integer, so a missing or null booking_status leaves it null; unboxing the getter's
     * result into an int then throws NullPointerException.
     */
    @SerializedName("booking_status")
    @Expose
    private Integer bookingStatus;
    /**
     * Primitive, so a missing key leaves it false, and Gson skips a JSON null for primitive
     * fields, so the value stays false.
     */
    @SerializedName("offer_service_status")
    @Expose
    private boolean offerServiceStatus;

    public String getCofAmount() {
        return cofAmount;
    }

    public void setCofAmount(String cofAmount) {
        this.cofAmount = cofAmount;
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

    public Integer getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(Integer bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public boolean getOfferServiceStatus() {
        return offerServiceStatus;
    }

    public void setOfferServiceStatus(boolean offerServiceStatus) {
        this.offerServiceStatus = offerServiceStatus;
    }

    public String getCofDate() {
        return cofDate;
    }

    public void setCofDate(String cofDate) {
        this.cofDate = cofDate;
    }

    public String getCofEndDate() {
        return cofEndDate;
    }

    public void setCofEndDate(String cofEndDate) {
        this.cofEndDate = cofEndDate;
    }

    public String getOffersType() {
        return offersType;
    }

    public void setOffersType(String offersType) {
        this.offersType = offersType;
    }

    public String getCofVehicleNo() {
        return cofVehicleNo;
    }

    public void setCofVehicleNo(String cofVehicleNo) {
        this.cofVehicleNo = cofVehicleNo;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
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

    public String getOfferMinAmt() {
        return offerMinAmt;
    }

    public void setOfferMinAmt(String offerMinAmt) {
        this.offerMinAmt = offerMinAmt;
    }

    public String getOfferStartDate() {
        return offerStartDate;
    }

    public void setOfferStartDate(String offerStartDate) {
        this.offerStartDate = offerStartDate;
    }

    public String getOfferEndDate() {
        return offerEndDate;
    }

    public void setOfferEndDate(String offerEndDate) {
        this.offerEndDate = offerEndDate;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public String getOfferValidity() {
        return offerValidity;
    }

    public void setOfferValidity(String offerValidity) {
        this.offerValidity = offerValidity;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    public String getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(String offerStatus) {
        this.offerStatus = offerStatus;
    }

    public String getOfferViewStatus() {
        return offerViewStatus;
    }

    public void setOfferViewStatus(String offerViewStatus) {
        this.offerViewStatus = offerViewStatus;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public ArrayList<OfferService> getOfferService() {
        return offerService;
    }

    public void setOfferService(ArrayList<OfferService> offerService) {
        this.offerService = offerService;
    }
}
