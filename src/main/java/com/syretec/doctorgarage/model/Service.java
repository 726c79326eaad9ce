/*
 * Serves as one wide Gson model that differently shaped JSON records can be read into. It has
 * profile fields under s_* keys, a second set under service_* keys, amount and status fields under
 * cof_* keys, and ids under keys such as of_id, st_id, salesman_id and cus_id. Gson fills only the
 * keys present in a given payload and leaves the rest null, so which getters return data depends
 * on which response was parsed. Getters and setters copy values in and out without checks, and
 * Serializable lets a filled instance be written whole with Java serialization.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Service implements Serializable {

    @SerializedName("s_id")
    @Expose
    private String sId;
    @SerializedName("s_ownername")
    @Expose
    private String sOwnerName;
    @SerializedName("s_compname")
    @Expose
    private String sCompname;
    /**
     * s_distance and service_distance are separate keys held in separate fields, and a payload
     * fills whichever one it carries; distance stays text, so sorting by it needs parsing first.
     */
    @SerializedName("s_distance")
    @Expose
    private String sDistance; 
    @SerializedName("s_mobile")
    @Expose
    private String sMobile;
    @SerializedName("s_email")
    @Expose
    private String sEmail;
    @SerializedName("s_address")
    @Expose
    private String sAddress;
    @SerializedName("s_pincode")
    @Expose
    private String sPincode;
    @SerializedName("s_idproof")
    @Expose
    private String sIdproof;
    /**
     * The registration date is kept as the raw JSON string with no format enforced.
     */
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
     * Latitude and longitude arrive as strings; Double.parseDouble converts them, but it throws
     * NumberFormatException on empty or malformed text and NullPointerException when the key was
     * absent.
     */
    @SerializedName("s_lat")
    @Expose
    private String sLat;
    @SerializedName("s_long")
    @Expose
    private String sLong;

    @SerializedName("ci_id")
    @Expose
    private String ciId;
    @SerializedName("cat_id")
    @Expose
    private String catId;

    @SerializedName("cof_id")
    @Expose
    private String cofId;
    /**
     * The service_* fields repeat ServiceDetail's eleven keys one for one, so the same JSON object
     * can be read into either class; this class adds service_distance and service_ownername on
     * top.
     */
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("service_compname")
    @Expose
    private String serviceCompname;
    @SerializedName("service_mobile")
    @Expose
    private String serviceMobile;
    @SerializedName("service_email")
    @Expose
    private String serviceEmail;
    @SerializedName("service_distance")
    @Expose
    private String serviceDistance;
    @SerializedName("service_address")
    @Expose
    private String serviceAddress;
    @SerializedName("service_pincode")
    @Expose
    private String servicePincode;
    @SerializedName("service_idproof")
    @Expose
    private String serviceIdproof;
    @SerializedName("service_dor")
    @Expose
    private String serviceDor;
    @SerializedName("service_decp")
    @Expose
    private String serviceDecp;
    @SerializedName("service_clogo_url")
    @Expose
    private String serviceClogoUrl;
    @SerializedName("service_qrcode_link")
    @Expose
    private String serviceQrcodeLink;
    @SerializedName("service_ownername")
    @Expose
    private String serviceOwnername;

    @SerializedName("st_id")
    @Expose
    private String stId;

    @SerializedName("salesman_id")
    @Expose
    private String salesmanId;
    @SerializedName("of_id")
    @Expose
    private String ofId;
    @SerializedName("cus_id")
    @Expose
    private String cusId;
    /**
     * cof_amount, cof_paid_amt and cof_remain_amt are independent strings; nothing here keeps the
     * remainder equal to amount minus paid, so "500", "200" and "300" agree only because the
     * server sent them that way.
     */
    @SerializedName("cof_vehicle_no")
    @Expose
    private String cofVehicleNo;
    @SerializedName("cof_amount")
    @Expose
    private String cofAmount;
    @SerializedName("cof_paid_amt")
    @Expose
    private String cofPaidAmt;
    @SerializedName("cof_remain_amt")
    @Expose
    private String cofRemainAmt;
    @SerializedName("cof_status")
    @Expose
    private String cofStatus;

    /**
     * of_c_id and of_c_status are passed through untouched, like the other id and status strings.
     */
    @SerializedName("of_c_id")
    @Expose
    private String ofCId;
    @SerializedName("of_c_status")
    @Expose
    private String ofCStatus;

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

    /**
     * Owner name is read from s_ownername; the service_ownername key lands in the separate
     * serviceOwnername field with its own accessors.
     */
    public String getsOwnerName() {
        return sOwnerName;
    }

    public void setsOwnerName(String sOwnerName) {
        this.sOwnerName = sOwnerName;
    }

    public String getServiceOwnername() {
        return serviceOwnername;
    }

    public void setServiceOwnername(String serviceOwnername) {
        this.serviceOwnername = serviceOwnername;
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

    /**
     * The getter is named getS_distance while the setter is setsDistance; both use the sDistance
     * field, so code looking for a getsDistance method will not find one.
     */
    public String getS_distance() {
        return sDistance;
    }

    public void setsDistance(String sDistance) {
        this.sDistance = sDistance;
    }

    /**
     * Returns only service_distance; it does not fall back to s_distance when this key was
     * missing.
     */
    public String getServiceDistance() {
        return serviceDistance;
    }

    public void setServiceDistance(String serviceDistance) {
        this.serviceDistance = serviceDistance;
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

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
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
     * The cof_* accessors from here on return each value exactly as Gson stored it, or null when
     * that key was absent.
     */
    public String getCofId() {
        return cofId;
    }

    public void setCofId(String cofId) {
        this.cofId = cofId;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getOfId() {
        return ofId;
    }

    public void setOfId(String ofId) {
        this.ofId = ofId;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getCofVehicleNo() {
        return cofVehicleNo;
    }

    public void setCofVehicleNo(String cofVehicleNo) {
        this.cofVehicleNo = cofVehicleNo;
    }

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

    /**
     * The remainder is returned as received and is not recalculated when setCofPaidAmt or
     * setCofAmount changes the other values.
     */
    public String getCofRemainAmt() {
        return cofRemainAmt;
    }

    public void setCofRemainAmt(String cofRemainAmt) {
        this.cofRemainAmt = cofRemainAmt;
    }

    public String getCofStatus() {
        return cofStatus;
    }

    public void setCofStatus(String cofStatus) {
        this.cofStatus = cofStatus;
    }

    public String getOfCId() {
        return ofCId;
    }

    public void setOfCId(String ofCId) {
        this.ofCId = ofCId;
    }

    public String getOfCStatus() {
        return ofCStatus;
    }

    public void setOfCStatus(String ofCStatus) {
        this.ofCStatus = ofCStatus;
    }

    /**
     * These service_* accessors read only the service_* keys; a payload that used s_* keys leaves
     * them all returning null.
     */
    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceCompname() {
        return serviceCompname;
    }

    public void setServiceCompname(String serviceCompname) {
        this.serviceCompname = serviceCompname;
    }

    public String getServiceMobile() {
        return serviceMobile;
    }

    public void setServiceMobile(String serviceMobile) {
        this.serviceMobile = serviceMobile;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServicePincode() {
        return servicePincode;
    }

    public void setServicePincode(String servicePincode) {
        this.servicePincode = servicePincode;
    }

    public String getServiceIdproof() {
        return serviceIdproof;
    }

    public void setServiceIdproof(String serviceIdproof) {
        this.serviceIdproof = serviceIdproof;
    }

    public String getServiceDor() {
        return serviceDor;
    }

    public void setServiceDor(String serviceDor) {
        this.serviceDor = serviceDor;
    }

    public String getServiceDecp() {
        return serviceDecp;
    }

    public void setServiceDecp(String serviceDecp) {
        this.serviceDecp = serviceDecp;
    }

    public String getServiceClogoUrl() {
        return serviceClogoUrl;
    }

    public void setServiceClogoUrl(String serviceClogoUrl) {
        this.serviceClogoUrl = serviceClogoUrl;
    }

    /**
     * Like every accessor here, returns null when the payload lacked the service_qrcode_link key.
     */
    public String getServiceQrcodeLink() {
        return serviceQrcodeLink;
    }

    public void setServiceQrcodeLink(String serviceQrcodeLink) {
        this.serviceQrcodeLink = serviceQrcodeLink;
    }
}
