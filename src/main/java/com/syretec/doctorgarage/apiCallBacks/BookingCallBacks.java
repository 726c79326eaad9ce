/*
 * Holds one parsed JSON reply from the booking, offer and service-station calls. Gson fills each
 * field from the key in its @SerializedName, and callers read the lists and the status through the
 * getters. The same class serves several endpoints, so a reply sets only the keys it sends and
 * every other field stays null. Callers check getStatus() first and then the list they expect, as
 * the service-station sheet does with getServiceDetail(). Being Serializable lets an instance go
 * into an Intent or Bundle, which at run time also needs every element type to be serializable.
 */
package com.syretec.doctorgarage.apiCallBacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syretec.doctorgarage.model.BookingDetail;
import com.syretec.doctorgarage.model.BookingDetailModel;
import com.syretec.doctorgarage.model.GarageOfPromotionalOffer;
import com.syretec.doctorgarage.model.HistoryDetail;
import com.syretec.doctorgarage.model.Offer;
import com.syretec.doctorgarage.model.PromotionalOffer;
import com.syretec.doctorgarage.model.SalesmanDetail;
import com.syretec.doctorgarage.model.Service;
import com.syretec.doctorgarage.model.SliderData;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingCallBacks implements Serializable {
    @SerializedName("offer")
    @Expose
    private ArrayList<Offer> offer = null;
    @SerializedName("banner")
    @Expose
    private ArrayList<SliderData> banner= null;
    @SerializedName("promotional_offer")
    @Expose
    private ArrayList<PromotionalOffer> promotionalOffer = null;
    /**
     * amc_data reuses the PromotionalOffer element type, so this list and promotional_offer are
     * parsed with the same field mapping.
     */
    @SerializedName("amc_data")
    @Expose
    private ArrayList<PromotionalOffer> amcData = null;
    /**
     * Two keys hold BookingDetailModel lists: promotional-offer bookings here and plain bookings
     * under booking_details. The singular booking_detail key below maps to a different type,
     * BookingDetail, so these three must not be swapped when reading a reply.
     */
    @SerializedName("booking_details_of_promotional_offer")
    @Expose
    private ArrayList<BookingDetailModel> promotionalOfferbookings = null;
    @SerializedName("booking_details")
    @Expose
    private ArrayList<BookingDetailModel> bookingDetails = null;
    /**
     * Boxed, so a reply without the status key leaves this null instead of false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * The server's text for the reply; the fragments show it in a toast when status is false.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("booking_detail")
    @Expose
    private ArrayList<BookingDetail> bookingDetail = null;
    @SerializedName("salesman_detail")
    @Expose
    private ArrayList<SalesmanDetail> salesmanDetail = null;
    @SerializedName("garage_of_promotional_offers")
    @Expose
    private ArrayList<GarageOfPromotionalOffer> garageOfPromotionalOffers = null;
    @SerializedName("history_detail")
    @Expose
    private ArrayList<HistoryDetail> historyDetail= null;
    /**
     * service_detail is the list the service-station sheet reads to fill its RecyclerView.
     */
    @SerializedName("service_detail")
    @Expose
    private ArrayList<Service> serviceDetail= null;

    public ArrayList<Offer> getOffer() {
        return offer;
    }

    public ArrayList<SliderData> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<SliderData> banner) {
        this.banner = banner;
    }

    public void setOffer(ArrayList<Offer> offer) {
        this.offer = offer;
    }

    public ArrayList<PromotionalOffer> getPromotionalOffer() {
        return promotionalOffer;
    }

    public void setPromotionalOffer(ArrayList<PromotionalOffer> promotionalOffer) {
        this.promotionalOffer = promotionalOffer;
    }

    public ArrayList<PromotionalOffer> getAmcData() {
        return amcData;
    }

    public void setAmcData(ArrayList<PromotionalOffer> amcData) {
        this.amcData = amcData;
    }

    public ArrayList<BookingDetailModel> getPromotionalOfferbookings() {
        return promotionalOfferbookings;
    }

    public void setPromotionalOfferbookings(ArrayList<BookingDetailModel> promotionalOfferbookings) {
        this.promotionalOfferbookings = promotionalOfferbookings;
    }

    public ArrayList<BookingDetailModel> getBookingDetails() {
        return bookingDetails;
    }

    public void setBookingDetails(ArrayList<BookingDetailModel> bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<BookingDetail> getBookingDetail() {
        return bookingDetail;
    }

    public void setBookingDetail(ArrayList<BookingDetail> bookingDetail) {
        this.bookingDetail = bookingDetail;
    }

    public ArrayList<SalesmanDetail> getSalesmanDetail() {
        return salesmanDetail;
    }

    public void setSalesmanDetail(ArrayList<SalesmanDetail> salesmanDetail) {
        this.salesmanDetail = salesmanDetail;
    }

    public ArrayList<GarageOfPromotionalOffer> getGarageOfPromotionalOffers() {
        return garageOfPromotionalOffers;
    }

    public void setGarageOfPromotionalOffers(ArrayList<GarageOfPromotionalOffer> garageOfPromotionalOffers) {
        this.garageOfPromotionalOffers = garageOfPromotionalOffers;
    }

    public ArrayList<HistoryDetail> getHistoryDetail() {
        return historyDetail;
    }

    public void setHistoryDetail(ArrayList<HistoryDetail> historyDetail) {
        this.historyDetail = historyDetail;
    }

    public ArrayList<Service> getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(ArrayList<Service> serviceDetail) {
        this.serviceDetail = serviceDetail;
    }
}
