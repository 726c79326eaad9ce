/*
 * Holds the parsed JSON reply of vehicle-related calls. Gson binds the salesman_detail,
 * model_detail, status, message, msg and data keys to the fields below, and any key the reply
 * leaves out keeps its field null. Like the booking reply it is Serializable, so an instance can
 * travel in an Intent or Bundle.
 */
package com.syretec.doctorgarage.apiCallBacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syretec.doctorgarage.model.ModelDetail;
import com.syretec.doctorgarage.model.SalesmanDetail;
import com.syretec.doctorgarage.model.Vehicle;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicalCallBack implements Serializable {

    @SerializedName("salesman_detail")
    @Expose
    private ArrayList<SalesmanDetail> salesmanDetail = null;
    @SerializedName("model_detail")
    @Expose
    private ArrayList<ModelDetail> modelDetail = null;
    /**
     * Boxed, so a missing status key reads as null rather than false.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The reply text may come under message or msg; each key has its own field and neither is
     * merged into the other.
     */
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * The data key carries the Vehicle list itself.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Vehicle> data = null;

    public ArrayList<SalesmanDetail> getSalesmanDetail() {
        return salesmanDetail;
    }

    public void setSalesmanDetail(ArrayList<SalesmanDetail> salesmanDetail) {
        this.salesmanDetail = salesmanDetail;
    }

    public ArrayList<ModelDetail> getModelDetail() {
        return modelDetail;
    }

    public void setModelDetail(ArrayList<ModelDetail> modelDetail) {
        this.modelDetail = modelDetail;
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

    public ArrayList<Vehicle> getData() {
        return data;
    }

    public void setData(ArrayList<Vehicle> data) {
        this.data = data;
    }


}
