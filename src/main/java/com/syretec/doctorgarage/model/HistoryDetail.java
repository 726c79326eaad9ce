/*
 * Holds one JSON record decoded by Gson, binding each of its ten String fields to the key named in
 * its @SerializedName; getters and setters only read and replace them. A missing key leaves its
 * field null, and a JSON number, such as a kms value of 45000, is stored as the text "45000". The
 * class is Serializable with no declared serialVersionUID, so changing the fields changes the
 * computed id and blocks reading instances serialized before.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HistoryDetail implements Serializable {

    @SerializedName("customer_id")
    @Expose
    private String customerId;

    @SerializedName("vehicle")
    @Expose
    private String vehicle;

    @SerializedName("garage_name")
    @Expose
    private String garageName;

    @SerializedName("kms")
    @Expose
    private String kms;

    @SerializedName("oil_change")
    @Expose
    private String oilChange;

    @SerializedName("fuel_level")
    @Expose
    private String fuelLevel;

    @SerializedName("service_type")
    @Expose
    private String serviceType;

    @SerializedName("supervisor")
    @Expose
    private String supervisor;

    @SerializedName("technician")
    @Expose
    private String technician;

    /**
     * pdf is held as plain text; this class neither fetches nor checks what it refers to.
     */
    @SerializedName("pdf")
    @Expose
    private String pdf;

    /**
     * Accessors are declared in a different order from the fields, which has no effect on Gson,
     * since it binds by field.
     */
    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getGarageName() {
        return garageName;
    }

    public void setGarageName(String garageName) {
        this.garageName = garageName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getKms() {
        return kms;
    }

    public void setKms(String kms) {
        this.kms = kms;
    }

    public String getOilChange() {
        return oilChange;
    }

    public void setOilChange(String oilChange) {
        this.oilChange = oilChange;
    }

    public String getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(String fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getTechnician() {
        return technician;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }
}
