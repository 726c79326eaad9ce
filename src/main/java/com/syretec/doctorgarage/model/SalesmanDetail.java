/*
 * Carries one customer's vehicle record together with a salesman's mobile number, filled by Gson
 * from the JSON key in each @SerializedName and read back through plain getters and setters. Every
 * field is a String, and the class implements Serializable, so a filled instance can be written
 * and read whole with Java serialization without custom code.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized before the change will not deserialize.
 */
public class SalesmanDetail implements Serializable {
    /**
     * Gson leaves any field null whose key is missing from the JSON, so a partial payload gives an
     * object with some getters returning null.
     */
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
    @SerializedName("cus_v_status")
    @Expose
    private String cusVStatus;
    /**
     * The salesman's mobile number is held as plain text with no format or length check.
     */
    @SerializedName("salesman_mobile")
    @Expose
    private String salesmanMobile;
    /**
     * Engine and chassis numbers are stored exactly as received, with no trimming or case change.
     */
    @SerializedName("cus_vehicle_engineno")
    @Expose
    private String cusVehicleEngineno;
    @SerializedName("cus_vehicle_chassisno")
    @Expose
    private String cusVehicleChassisno;
    @SerializedName("cus_vehicle_modelname")
    @Expose
    private String cusVehicleModelname;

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

    public String getCusVStatus() {
        return cusVStatus;
    }

    public void setCusVStatus(String cusVStatus) {
        this.cusVStatus = cusVStatus;
    }

    public String getSalesmanMobile() {
        return salesmanMobile;
    }

    public void setSalesmanMobile(String salesmanMobile) {
        this.salesmanMobile = salesmanMobile;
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
}
