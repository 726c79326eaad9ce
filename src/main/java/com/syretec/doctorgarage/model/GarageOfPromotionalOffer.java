/*
 * Holds one flat JSON object decoded by Gson, binding each key through its @SerializedName to a
 * String field, with no nested objects and no numeric types. Getters and setters only read and
 * replace those fields. Gson binds by field, not by accessor, so lower-case accessor names such as
 * getpOfCId play no part in the mapping. Renaming a field or accessor is harmless, but editing a
 * key string breaks decoding of that value, which then stays null.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so any change to the set or types of fields alters the
 * computed id and stops older serialized instances from being read.
 */
public class GarageOfPromotionalOffer implements Serializable {
    /**
     * Every field here is a String, so a JSON number or boolean sent for any key is stored as its
     * text, for example 12 becomes "12" and true becomes "true", and a missing key leaves null.
     */
    @SerializedName("p_of_c_id")
    @Expose
    private String pOfCId;

    @SerializedName("p_of_id")
    @Expose
    private String pOfId;

    @SerializedName("p_s_id")
    @Expose
    private String pSId;

    @SerializedName("p_of_c_status")
    @Expose
    private String pOfCStatus;

    /**
     * sId and pSId are separate fields bound to separate keys; the class neither copies one into
     * the other nor compares them.
     */
    @SerializedName("s_id")
    @Expose
    private String sId;

    @SerializedName("s_compname")
    @Expose
    private String sCompname;

    /**
     * The field name sOwnerName differs in case from its key s_ownername; only the annotation
     * decides the mapping.
     */
    @SerializedName("s_ownername")
    @Expose
    private String sOwnerName;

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

    /**
     * This uses the same key name, cat_id, as a field in CartList, but nothing in this class links
     * the two.
     */
    @SerializedName("cat_id")
    @Expose
    private String catId;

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
     * Stored as text, so numeric use needs parsing first; Double.parseDouble throws
     * NullPointerException when the key was missing and NumberFormatException on an empty string.
     */
    @SerializedName("s_lat")
    @Expose
    private String sLat;

    @SerializedName("s_long")
    @Expose
    private String sLong;

    public String getpOfCId() {
        return pOfCId;
    }

    public void setpOfCId(String pOfCId) {
        this.pOfCId = pOfCId;
    }

    public String getpOfId() {
        return pOfId;
    }

    public void setpOfId(String pOfId) {
        this.pOfId = pOfId;
    }

    public String getpSId() {
        return pSId;
    }

    public void setpSId(String pSId) {
        this.pSId = pSId;
    }

    public String getpOfCStatus() {
        return pOfCStatus;
    }

    public void setpOfCStatus(String pOfCStatus) {
        this.pOfCStatus = pOfCStatus;
    }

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

    public String getsOwnerName() {
        return sOwnerName;
    }

    public void setsOwnerName(String sOwnerName) {
        this.sOwnerName = sOwnerName;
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
}
