/*
 * Holds one JSON record decoded by Gson into thirteen String fields, each bound to the key named
 * in its @SerializedName; getters and setters only read and replace them, with no parsing or
 * checks. Values that look numeric, such as tax, additional_tax or cc, stay text, so a JSON number
 * 18 is stored as "18" and a missing key leaves null.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the id is computed from the class shape and any
 * field change stops older serialized instances from being read back.
 */
public class ModelDetail implements Serializable {

    @SerializedName("srno_model")
    @Expose
    private String srnoModel;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("product_class")
    @Expose
    private String productClass;
    /**
     * Tax values stay as text; any sum of tax and additional_tax must parse both first, and an
     * empty string, or null from a missing key, will fail that parse.
     */
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("additional_tax")
    @Expose
    private String additionalTax;
    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;
    @SerializedName("cc")
    @Expose
    private String cc;
    @SerializedName("fuel")
    @Expose
    private String fuel;
    @SerializedName("division")
    @Expose
    private String division;
    /**
     * garage_id is only stored; nothing here checks it against any other record.
     */
    @SerializedName("garage_id")
    @Expose
    private String garageId;
    @SerializedName("status")
    @Expose
    private String status;

    public String getSrnoModel() {
        return srnoModel;
    }

    public void setSrnoModel(String srnoModel) {
        this.srnoModel = srnoModel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getAdditionalTax() {
        return additionalTax;
    }

    public void setAdditionalTax(String additionalTax) {
        this.additionalTax = additionalTax;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getGarageId() {
        return garageId;
    }

    public void setGarageId(String garageId) {
        this.garageId = garageId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
