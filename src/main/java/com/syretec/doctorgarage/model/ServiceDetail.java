/*
 * Holds a service provider's contact and profile details, read by Gson from service_* JSON keys
 * and exposed through plain getters and setters. Its keys match the service_* fields in Service
 * one for one, so the same JSON object can populate either type. Implementing Serializable lets a
 * filled instance be written whole with Java serialization.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceDetail implements Serializable {
    /**
     * Gson leaves a field null when its key is missing, so every getter here may return null on a
     * partial payload.
     */
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("service_compname")
    @Expose
    private String serviceCompname;
    /**
     * Mobile and email are stored as plain text with no format check.
     */
    @SerializedName("service_mobile")
    @Expose
    private String serviceMobile;
    @SerializedName("service_email")
    @Expose
    private String serviceEmail;
    @SerializedName("service_address")
    @Expose
    private String serviceAddress;
    /**
     * The pincode is kept as text, so leading zeros such as those in "012345" survive, which an
     * integer field would lose.
     */
    @SerializedName("service_pincode")
    @Expose
    private String servicePincode;
    @SerializedName("service_idproof")
    @Expose
    private String serviceIdproof;
    /**
     * The registration date stays the raw JSON string; parse it before comparing dates.
     */
    @SerializedName("service_dor")
    @Expose
    private String serviceDor;
    @SerializedName("service_decp")
    @Expose
    private String serviceDecp;
    /**
     * The logo URL and the QR code link are stored as given and are neither checked nor resolved
     * here.
     */
    @SerializedName("service_clogo_url")
    @Expose
    private String serviceClogoUrl;
    @SerializedName("service_qrcode_link")
    @Expose
    private String serviceQrcodeLink;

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

    /**
     * Returns the stored string unchanged; callers format or validate it themselves.
     */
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
     * Returns null when the service_qrcode_link key was absent from the JSON.
     */
    public String getServiceQrcodeLink() {
        return serviceQrcodeLink;
    }

    public void setServiceQrcodeLink(String serviceQrcodeLink) {
        this.serviceQrcodeLink = serviceQrcodeLink;
    }
}
