/*
 * Holds one customer-vehicle record that Gson fills from JSON, with each field bound to its exact
 * key by @SerializedName. The record carries five String fields and a nested offer_list. Gson
 * builds that list by reading the field's generic type and creating one Offer for each array
 * element. The accessors do no checking or copying: a setter stores the reference it is given, and
 * a getter returns it unchanged.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingDetail{
	@SerializedName("cus_v_id")
	@Expose
	private String cusVId;
	@SerializedName("customer_id")
	@Expose
	private String customerId;
	@SerializedName("customer_vehicle")
	@Expose
	private String customerVehicle;
	@SerializedName("customer_vehicle_type_id")
	@Expose
	private String customerVehicleTypeId;
	@SerializedName("customer_vehicle_type_name")
	@Expose
	private String customerVehicleTypeName;
	/**
	 * The explicit null initializer means that when offer_list is absent from the JSON,
	 * getOfferList returns null rather than an empty list, so callers must check before iterating.
	 */
	@SerializedName("offer_list")
	@Expose
	private List<Offer> offerList = null;

	public String getCusVId() {
		return cusVId;
	}

	public void setCusVId(String cusVId) {
		this.cusVId = cusVId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerVehicle() {
		return customerVehicle;
	}

	public void setCustomerVehicle(String customerVehicle) {
		this.customerVehicle = customerVehicle;
	}

	public String getCustomerVehicleTypeId() {
		return customerVehicleTypeId;
	}

	public void setCustomerVehicleTypeId(String customerVehicleTypeId) {
		this.customerVehicleTypeId = customerVehicleTypeId;
	}

	public String getCustomerVehicleTypeName() {
		return customerVehicleTypeName;
	}

	public void setCustomerVehicleTypeName(String customerVehicleTypeName) {
		this.customerVehicleTypeName = customerVehicleTypeName;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this object's
	 * contents.
	 */
	public List<Offer> getOfferList() {
		return offerList;
	}

	public void setOfferList(List<Offer> offerList) {
		this.offerList = offerList;
	}
}
