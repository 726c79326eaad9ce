/*
 * Holds one flat JSON record that Gson maps key by key into String fields. It gathers keys from
 * several prefix groups (tbm_, of_, s_, p_o_booking_, p_offer_/p_of_, book_) plus some unprefixed
 * ones. Nothing here parses, validates or links the groups: each setter stores its argument and
 * each getter returns it. A key missing from the JSON leaves its field null. Numeric JSON values
 * still arrive as text, because Gson's String adapter reads a number as its literal string form.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The only constructor is the implicit public no-argument one, which Gson can use, so values enter
 * solely through deserialization or the setters.
 */
public class BookingDetailModel{
	@SerializedName("tbm_id")
	@Expose
	private String tbmId;
	@SerializedName("tbm_of_id")
	@Expose
	private String tbmOfId;
	@SerializedName("tbm_vehicle")
	@Expose
	private String tbmVehicle;
	@SerializedName("tbm_cus_id")
	@Expose
	private String tbmCusId;
	/**
	 * tbm_s_id, s_id, p_o_booking_s_id and book_s_id are four independent fields; if a response
	 * fills several of them they can differ, and nothing here reconciles them.
	 */
	@SerializedName("tbm_s_id")
	@Expose
	private String tbmSId;
	@SerializedName("tbm_pickup_drop")
	@Expose
	private String tbmPickupDrop;
	/**
	 * Date-named values such as tbm_date, of_sdate, of_edate and book_date keep the raw server
	 * text; no format is assumed here, so any parsing must handle null and unexpected patterns.
	 */
	@SerializedName("tbm_date")
	@Expose
	private String tbmDate;
	/**
	 * Because every status field is a String, a JSON number 1 arrives as "1" and a JSON true as
	 * "true", so comparisons must use that string form.
	 */
	@SerializedName("tbm_status")
	@Expose
	private String tbmStatus;
	/**
	 * of_id is stored apart from tbm_of_id and book_of_id; no check ties them to the same record.
	 */
	@SerializedName("of_id")
	@Expose
	private String ofId;
	@SerializedName("offer_name")
	@Expose
	private String offerName;
	@SerializedName("cat_id")
	@Expose
	private String catId;
	/**
	 * of_min_amt and of_orig_price stay text, so Integer.parseInt or Double.parseDouble on them
	 * throws on null or non-numeric input unless the caller guards first.
	 */
	@SerializedName("of_min_amt")
	@Expose
	private String ofMinAmt;
	@SerializedName("of_sdate")
	@Expose
	private String ofSdate;
	@SerializedName("of_edate")
	@Expose
	private String ofEdate;
	@SerializedName("of_orig_price")
	@Expose
	private String ofOrigPrice;
	@SerializedName("of_descp")
	@Expose
	private String ofDescp;
	@SerializedName("of_validity")
	@Expose
	private String ofValidity;
	/**
	 * Image and link values (of_img, s_clogo_url, s_img_url, s_qrcode_link, p_of_img) are kept
	 * verbatim, and nothing here prepends a base or checks their form.
	 */
	@SerializedName("of_img")
	@Expose
	private String ofImg;
	@SerializedName("of_status")
	@Expose
	private String ofStatus;
	@SerializedName("of_view_status")
	@Expose
	private String ofViewStatus;
	@SerializedName("s_id")
	@Expose
	private String sId;
	@SerializedName("s_compname")
	@Expose
	private String sCompname;
	@SerializedName("s_mobile")
	@Expose
	private String sMobile;
	@SerializedName("s_email")
	@Expose
	private String sEmail;
	@SerializedName("st_id")
	@Expose
	private String stId;
	@SerializedName("ci_id")
	@Expose
	private String ciId;
	@SerializedName("s_address")
	@Expose
	private String sAddress;
	@SerializedName("s_pincode")
	@Expose
	private String sPincode;
	@SerializedName("s_idproof")
	@Expose
	private String sIdproof;
	@SerializedName("s_dor")
	@Expose
	private String sDor;
	@SerializedName("s_pass")
	@Expose
	private String sPass;
	@SerializedName("s_decp")
	@Expose
	private String sDecp;
	@SerializedName("s_clogo_url")
	@Expose
	private String sClogoUrl;
	@SerializedName("s_img_url")
	@Expose
	private String sImgUrl;
	@SerializedName("s_status")
	@Expose
	private String sStatus;
	@SerializedName("s_qrcode_link")
	@Expose
	private String sQrcodeLink;
	/**
	 * s_lat and s_long come in as strings, so any coordinate use requires parsing them and
	 * handling a null or blank value first.
	 */
	@SerializedName("s_lat")
	@Expose
	private String sLat;
	@SerializedName("s_long")
	@Expose
	private String sLong;
	/**
	 * The p_o_booking_ keys together with book_type form another booking layout in the same
	 * object. They fill only when the response includes them and otherwise stay null next to the
	 * tbm_ and book_ groups.
	 */
	@SerializedName("p_o_booking_id")
	@Expose
	private String pOBookingId;
	@SerializedName("book_type")
	@Expose
	private String bookType;
	@SerializedName("p_o_booking_vehicle")
	@Expose
	private String pOBookingVehicle;
	@SerializedName("p_o_booking_cus_id")
	@Expose
	private String pOBookingCusId;
	@SerializedName("promotional_offer_id")
	@Expose
	private String promotionalOfferId;
	/**
	 * p_o_booking_amount is text like the other amounts, so any arithmetic needs explicit parsing
	 * by the caller.
	 */
	@SerializedName("p_o_booking_amount")
	@Expose
	private String pOBookingAmount;
	@SerializedName("p_o_booking_date")
	@Expose
	private String pOBookingDate;
	@SerializedName("p_o_purchase_date")
	@Expose
	private String pOPurchaseDate;
	@SerializedName("p_o_booking_payment_status")
	@Expose
	private String pOBookingPaymentStatus;
	@SerializedName("p_o_booking_salesman_id")
	@Expose
	private String pOBookingSalesmanId;
	@SerializedName("p_o_booking_s_id")
	@Expose
	private String pOBookingSId;
	@SerializedName("p_o_booking_status")
	@Expose
	private String pOBookingStatus;
	/**
	 * The p_offer_/p_of_ group repeats most of the of_ keys under another prefix and adds
	 * p_offer_amt and p_of_discount. The two groups are separate fields, and neither is derived
	 * from the other.
	 */
	@SerializedName("p_offer_id")
	@Expose
	private String pOfferId;
	@SerializedName("p_offer_name")
	@Expose
	private String pOfferName;
	@SerializedName("p_cat_id")
	@Expose
	private String pCatId;
	@SerializedName("p_offer_amt")
	@Expose
	private String pOfferAmt;
	@SerializedName("p_of_sdate")
	@Expose
	private String pOfSdate;
	@SerializedName("p_of_edate")
	@Expose
	private String pOfEdate;
	@SerializedName("p_of_orig_price")
	@Expose
	private String pOfOrigPrice;
	/**
	 * p_of_discount is never applied to p_of_orig_price in this class; a discounted figure has to
	 * be computed by the reader after parsing both strings.
	 */
	@SerializedName("p_of_discount")
	@Expose
	private String pOfDiscount;
	@SerializedName("p_of_min_amt")
	@Expose
	private String pOfMinAmt;
	@SerializedName("p_of_descp")
	@Expose
	private String pOfDescp;
	@SerializedName("p_of_validity")
	@Expose
	private String pOfValidity;
	@SerializedName("p_of_img")
	@Expose
	private String pOfImg;
	@SerializedName("p_of_status")
	@Expose
	private String pOfStatus;
	@SerializedName("p_of_view_status")
	@Expose
	private String pOfViewStatus;
	/**
	 * The book_ keys, together with vehicle and vehicle_status, make up a third booking layout in
	 * this one record.
	 */
	@SerializedName("book_id")
	@Expose
	private String bookId;
	@SerializedName("book_of_id")
	@Expose
	private String bookOfId;
	/**
	 * vehicle has no prefix and is therefore distinct from tbm_vehicle and p_o_booking_vehicle,
	 * even when a response gives them equal values.
	 */
	@SerializedName("vehicle")
	@Expose
	private String vehicle;
	@SerializedName("book_cus_id")
	@Expose
	private String bookCusId;
	@SerializedName("book_s_id")
	@Expose
	private String bookSId;
	@SerializedName("vehicle_status")
	@Expose
	private String vehicleStatus;
	@SerializedName("book_date")
	@Expose
	private String bookDate;
	@SerializedName("book_address")
	@Expose
	private String bookAddress;
    /**
     * booking_utilize is the last mapped key; it has no default, so if the key is absent
     * getBookingUtilize returns null.
     */
    @SerializedName("booking_utilize")
	@Expose
	private String bookingUtilize;

	/**
	 * Each accessor below is a bare field read or write, with no trimming, copying or null
	 * substitution. With default Gson settings, a field left null is omitted when the object is
	 * serialized back.
	 */
	public String getTbmId() {
		return tbmId;
	}

	public void setTbmId(String tbmId) {
		this.tbmId = tbmId;
	}

	public String getTbmOfId() {
		return tbmOfId;
	}

	public void setTbmOfId(String tbmOfId) {
		this.tbmOfId = tbmOfId;
	}

	public String getTbmVehicle() {
		return tbmVehicle;
	}

	public void setTbmVehicle(String tbmVehicle) {
		this.tbmVehicle = tbmVehicle;
	}

	public String getTbmCusId() {
		return tbmCusId;
	}

	public void setTbmCusId(String tbmCusId) {
		this.tbmCusId = tbmCusId;
	}

	public String getTbmSId() {
		return tbmSId;
	}

	public void setTbmSId(String tbmSId) {
		this.tbmSId = tbmSId;
	}

	public String getTbmPickupDrop() {
		return tbmPickupDrop;
	}

	public void setTbmPickupDrop(String tbmPickupDrop) {
		this.tbmPickupDrop = tbmPickupDrop;
	}

	public String getTbmDate() {
		return tbmDate;
	}

	public void setTbmDate(String tbmDate) {
		this.tbmDate = tbmDate;
	}

	public String getTbmStatus() {
		return tbmStatus;
	}

	public void setTbmStatus(String tbmStatus) {
		this.tbmStatus = tbmStatus;
	}

	public String getOfId() {
		return ofId;
	}

	public void setOfId(String ofId) {
		this.ofId = ofId;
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

	public String getOfMinAmt() {
		return ofMinAmt;
	}

	public void setOfMinAmt(String ofMinAmt) {
		this.ofMinAmt = ofMinAmt;
	}

	public String getOfSdate() {
		return ofSdate;
	}

	public void setOfSdate(String ofSdate) {
		this.ofSdate = ofSdate;
	}

	public String getOfEdate() {
		return ofEdate;
	}

	public void setOfEdate(String ofEdate) {
		this.ofEdate = ofEdate;
	}

	public String getOfOrigPrice() {
		return ofOrigPrice;
	}

	public void setOfOrigPrice(String ofOrigPrice) {
		this.ofOrigPrice = ofOrigPrice;
	}

	public String getOfDescp() {
		return ofDescp;
	}

	public void setOfDescp(String ofDescp) {
		this.ofDescp = ofDescp;
	}

	public String getOfValidity() {
		return ofValidity;
	}

	public void setOfValidity(String ofValidity) {
		this.ofValidity = ofValidity;
	}

	public String getOfImg() {
		return ofImg;
	}

	public void setOfImg(String ofImg) {
		this.ofImg = ofImg;
	}

	public String getOfStatus() {
		return ofStatus;
	}

	public void setOfStatus(String ofStatus) {
		this.ofStatus = ofStatus;
	}

	public String getOfViewStatus() {
		return ofViewStatus;
	}

	public void setOfViewStatus(String ofViewStatus) {
		this.ofViewStatus = ofViewStatus;
	}

	/**
	 * Accessors for s_-prefixed fields are spelled with a lowercase letter after get/set (getsId,
	 * setsCompname), while stId and ciId use getStId and getCiId, so search by the exact spelling.
	 */
	public String getsId() {
		return sId;
	}

	public void setsId(String sId) {
		this.sId = sId;
	}

	public String getsCompname() {
		return sCompname;
	}

	public void setsCompname(String sCompname) {
		this.sCompname = sCompname;
	}

	public String getsMobile() {
		return sMobile;
	}

	public void setsMobile(String sMobile) {
		this.sMobile = sMobile;
	}

	public String getsEmail() {
		return sEmail;
	}

	public void setsEmail(String sEmail) {
		this.sEmail = sEmail;
	}

	public String getStId() {
		return stId;
	}

	public void setStId(String stId) {
		this.stId = stId;
	}

	public String getCiId() {
		return ciId;
	}

	public void setCiId(String ciId) {
		this.ciId = ciId;
	}

	public String getsAddress() {
		return sAddress;
	}

	public void setsAddress(String sAddress) {
		this.sAddress = sAddress;
	}

	public String getsPincode() {
		return sPincode;
	}

	public void setsPincode(String sPincode) {
		this.sPincode = sPincode;
	}

	public String getsIdproof() {
		return sIdproof;
	}

	public void setsIdproof(String sIdproof) {
		this.sIdproof = sIdproof;
	}

	public String getsDor() {
		return sDor;
	}

	public void setsDor(String sDor) {
		this.sDor = sDor;
	}

	public String getsPass() {
		return sPass;
	}

	public void setsPass(String sPass) {
		this.sPass = sPass;
	}

	public String getsDecp() {
		return sDecp;
	}

	public void setsDecp(String sDecp) {
		this.sDecp = sDecp;
	}

	public String getsClogoUrl() {
		return sClogoUrl;
	}

	public void setsClogoUrl(String sClogoUrl) {
		this.sClogoUrl = sClogoUrl;
	}

	public String getsImgUrl() {
		return sImgUrl;
	}

	public void setsImgUrl(String sImgUrl) {
		this.sImgUrl = sImgUrl;
	}

	public String getsStatus() {
		return sStatus;
	}

	public void setsStatus(String sStatus) {
		this.sStatus = sStatus;
	}

	public String getsQrcodeLink() {
		return sQrcodeLink;
	}

	public void setsQrcodeLink(String sQrcodeLink) {
		this.sQrcodeLink = sQrcodeLink;
	}

	public String getsLat() {
		return sLat;
	}

	public void setsLat(String sLat) {
		this.sLat = sLat;
	}

	public String getsLong() {
		return sLong;
	}

	public void setsLong(String sLong) {
		this.sLong = sLong;
	}

	/**
	 * The p_o_booking_ accessors follow the same spelling, e.g. getpOBookingId, so a search for
	 * getPOBookingId finds nothing.
	 */
	public String getpOBookingId() {
		return pOBookingId;
	}

	public void setpOBookingId(String pOBookingId) {
		this.pOBookingId = pOBookingId;
	}

	public String getBookType() {
		return bookType;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}

	public String getpOBookingVehicle() {
		return pOBookingVehicle;
	}

	public void setpOBookingVehicle(String pOBookingVehicle) {
		this.pOBookingVehicle = pOBookingVehicle;
	}

	public String getpOBookingCusId() {
		return pOBookingCusId;
	}

	public void setpOBookingCusId(String pOBookingCusId) {
		this.pOBookingCusId = pOBookingCusId;
	}

	/**
	 * promotional_offer_id sits among the p_o_booking_ keys but has no prefix; it is stored
	 * separately from p_offer_id, and no check links the two.
	 */
	public String getPromotionalOfferId() {
		return promotionalOfferId;
	}

	public void setPromotionalOfferId(String promotionalOfferId) {
		this.promotionalOfferId = promotionalOfferId;
	}

	public String getpOBookingAmount() {
		return pOBookingAmount;
	}

	public void setpOBookingAmount(String pOBookingAmount) {
		this.pOBookingAmount = pOBookingAmount;
	}

	public String getpOBookingDate() {
		return pOBookingDate;
	}

	public void setpOBookingDate(String pOBookingDate) {
		this.pOBookingDate = pOBookingDate;
	}

	public String getpOPurchaseDate() {
		return pOPurchaseDate;
	}

	public void setpOPurchaseDate(String pOPurchaseDate) {
		this.pOPurchaseDate = pOPurchaseDate;
	}

	public String getpOBookingPaymentStatus() {
		return pOBookingPaymentStatus;
	}

	public void setpOBookingPaymentStatus(String pOBookingPaymentStatus) {
		this.pOBookingPaymentStatus = pOBookingPaymentStatus;
	}

	public String getpOBookingSalesmanId() {
		return pOBookingSalesmanId;
	}

	public void setpOBookingSalesmanId(String pOBookingSalesmanId) {
		this.pOBookingSalesmanId = pOBookingSalesmanId;
	}

	public String getpOBookingSId() {
		return pOBookingSId;
	}

	public void setpOBookingSId(String pOBookingSId) {
		this.pOBookingSId = pOBookingSId;
	}

	public String getpOBookingStatus() {
		return pOBookingStatus;
	}

	public void setpOBookingStatus(String pOBookingStatus) {
		this.pOBookingStatus = pOBookingStatus;
	}

	public String getpOfferId() {
		return pOfferId;
	}

	public void setpOfferId(String pOfferId) {
		this.pOfferId = pOfferId;
	}

	public String getpOfferName() {
		return pOfferName;
	}

	public void setpOfferName(String pOfferName) {
		this.pOfferName = pOfferName;
	}

	public String getpCatId() {
		return pCatId;
	}

	public void setpCatId(String pCatId) {
		this.pCatId = pCatId;
	}

	/**
	 * p_offer_amt has no counterpart among the of_ keys, so code that reads either group
	 * interchangeably finds no equivalent value there.
	 */
	public String getpOfferAmt() {
		return pOfferAmt;
	}

	public void setpOfferAmt(String pOfferAmt) {
		this.pOfferAmt = pOfferAmt;
	}

	public String getpOfSdate() {
		return pOfSdate;
	}

	public void setpOfSdate(String pOfSdate) {
		this.pOfSdate = pOfSdate;
	}

	public String getpOfEdate() {
		return pOfEdate;
	}

	public void setpOfEdate(String pOfEdate) {
		this.pOfEdate = pOfEdate;
	}

	public String getpOfOrigPrice() {
		return pOfOrigPrice;
	}

	public void setpOfOrigPrice(String pOfOrigPrice) {
		this.pOfOrigPrice = pOfOrigPrice;
	}

	public String getpOfDiscount() {
		return pOfDiscount;
	}

	public void setpOfDiscount(String pOfDiscount) {
		this.pOfDiscount = pOfDiscount;
	}

	public String getpOfMinAmt() {
		return pOfMinAmt;
	}

	public void setpOfMinAmt(String pOfMinAmt) {
		this.pOfMinAmt = pOfMinAmt;
	}

	public String getpOfDescp() {
		return pOfDescp;
	}

	public void setpOfDescp(String pOfDescp) {
		this.pOfDescp = pOfDescp;
	}

	public String getpOfValidity() {
		return pOfValidity;
	}

	public void setpOfValidity(String pOfValidity) {
		this.pOfValidity = pOfValidity;
	}

	public String getpOfImg() {
		return pOfImg;
	}

	public void setpOfImg(String pOfImg) {
		this.pOfImg = pOfImg;
	}

	public String getpOfStatus() {
		return pOfStatus;
	}

	public void setpOfStatus(String pOfStatus) {
		this.pOfStatus = pOfStatus;
	}

	public String getpOfViewStatus() {
		return pOfViewStatus;
	}

	public void setpOfViewStatus(String pOfViewStatus) {
		this.pOfViewStatus = pOfViewStatus;
	}

	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getBookOfId() {
		return bookOfId;
	}

	public void setBookOfId(String bookOfId) {
		this.bookOfId = bookOfId;
	}

	public String getVehicle() {
		return vehicle;
	}

	public void setVehicle(String vehicle) {
		this.vehicle = vehicle;
	}

	public String getBookCusId() {
		return bookCusId;
	}

	public void setBookCusId(String bookCusId) {
		this.bookCusId = bookCusId;
	}

	public String getBookSId() {
		return bookSId;
	}

	public void setBookSId(String bookSId) {
		this.bookSId = bookSId;
	}

	public String getVehicleStatus() {
		return vehicleStatus;
	}

	public void setVehicleStatus(String vehicleStatus) {
		this.vehicleStatus = vehicleStatus;
	}

	public String getBookDate() {
		return bookDate;
	}

	public void setBookDate(String bookDate) {
		this.bookDate = bookDate;
	}

	public String getBookAddress() {
		return bookAddress;
	}

	public void setBookAddress(String bookAddress) {
		this.bookAddress = bookAddress;
	}

    /**
     * Returns null both when booking_utilize was absent and when it was explicitly null. Put the
     * constant first in any equals comparison to avoid a NullPointerException.
     */
    public String getBookingUtilize() {
        return bookingUtilize;
    }

    public void setBookingUtilize(String bookingUtilize) {
        this.bookingUtilize = bookingUtilize;
    }
}
