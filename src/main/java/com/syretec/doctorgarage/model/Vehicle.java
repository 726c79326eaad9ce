/*
 * Holds the data for one customer vehicle. Gson fills it from JSON and writes it back using the
 * serialized names below, and Java serialization lets it be passed between components. The getters
 * and setters expose every field without checks or copies, so callers share the same list objects.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of a Vehicle succeeds only if the CartList and HistoryDetail elements in its
 * lists are serializable too.
 */
public class Vehicle implements Serializable {

    @SerializedName("cus_v_id")
    @Expose
    private String cusVId;
    @SerializedName("cus_id")
    @Expose
    private String cusId;
    @SerializedName("cus_vehicle")
    @Expose
    private String cusVehicle;
    @SerializedName("cus_vehicle_type")
    @Expose
    private String cusVehicleType;
    @SerializedName("cus_vehicle_type_name")
    @Expose
    private String cusVehicleTypeName;
    @SerializedName("cus_vehicle_engineno")
    @Expose
    private String cusVehicleEngineno;
    @SerializedName("cus_vehicle_chassisno")
    @Expose
    private String cusVehicleChassisno;
    @SerializedName("cus_vehicle_modelname")
    @Expose
    private String cusVehicleModelname;
    @SerializedName("cus_v_status")
    @Expose
    private String cusVStatus;
    /**
     * This stays null until it is set or the JSON carries purchase_detail, so callers must check
     * for null rather than an empty list.
     */
    @SerializedName("purchase_detail")
    @Expose
    private ArrayList<CartList> purchaseDetail = null;
    /**
     * This has the same null default as the purchase list when services_detail is absent.
     */
    @SerializedName("services_detail")
    @Expose
    private ArrayList<HistoryDetail> servicesDetail = null;

    public String getCusVId() {
        return cusVId;
    }

    public void setCusVId(String cusVId) {
        this.cusVId = cusVId;
    }

    public String getCusId() {
        return cusId;
    }

    public void setCusId(String cusId) {
        this.cusId = cusId;
    }

    public String getCusVehicle() {
        return cusVehicle;
    }

    public void setCusVehicle(String cusVehicle) {
        this.cusVehicle = cusVehicle;
    }

    public String getCusVehicleType() {
        return cusVehicleType;
    }

    public void setCusVehicleType(String cusVehicleType) {
        this.cusVehicleType = cusVehicleType;
    }

    public String getCusVehicleTypeName() {
        return cusVehicleTypeName;
    }

    public void setCusVehicleTypeName(String cusVehicleTypeName) {
        this.cusVehicleTypeName = cusVehicleTypeName;
    }

    public String getCusVehicleEngineno() {
        return cusVehicleEngineno;
    }

    public void setCusVehicleEngineno(String cusVehicleEngineno) {
        this.cusVehicleEngineno = cusVehicleEngineno;
    }

    public String getCusVehicleChassisno() {
        return cusVehicleChassisno;
    }

    public void setCusVehicleChassisno(String cusVehicleChassisno) {
        this.cusVehicleChassisno = cusVehicleChassisno;
    }

    public String getCusVehicleModelname() {
        return cusVehicleModelname;
    }

    public void setCusVehicleModelname(String cusVehicleModelname) {
        this.cusVehicleModelname = cusVehicleModelname;
    }

    public String getCusVStatus() {
        return cusVStatus;
    }

    public void setCusVStatus(String cusVStatus) {
        this.cusVStatus = cusVStatus;
    }

    /**
     * Returns the stored list itself, so adding or removing entries changes this vehicle.
     */
    public ArrayList<CartList> getPurchaseDetail() {
        return purchaseDetail;
    }

    public void setPurchaseDetail(ArrayList<CartList> purchaseDetail) {
        this.purchaseDetail = purchaseDetail;
    }

    public ArrayList<HistoryDetail> getServicesDetail() {
        return servicesDetail;
    }

    public void setServicesDetail(ArrayList<HistoryDetail> servicesDetail) {
        this.servicesDetail = servicesDetail;
    }

}
