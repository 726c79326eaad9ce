/*
 * Holds the customer record Gson reads from JSON, each @SerializedName key filling the field below
 * it; all values stay strings and, with no setters, come only from deserialization. Serializable
 * lets it be passed whole as an Intent or Bundle extra.
 */
package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The logged-in customer. Its keys are the Prefrences keys it is kept under.
 */
public class User implements Serializable {

    /**
     * The id and the unique id below are separate keys; the tests read the unique one back from
     * preferences and pass it as the customer to API calls.
     */
    @SerializedName("cus_id")
    @Expose
    private String cusId;
    @SerializedName("cus_name")
    @Expose
    private String cusName;
    @SerializedName("cus_mobile")
    @Expose
    private String cusMobile;
    @SerializedName("cus_email")
    @Expose
    private String cusEmail;
    @SerializedName("cus_unique_id")
    @Expose
    private String cusUniqueId;
    @SerializedName("cus_spon_id")
    @Expose
    private String cusSponId;
    @SerializedName("cus_status")
    @Expose
    private String cusStatus;
    @SerializedName("cus_city")
    @Expose
    private String cusCity;
    @SerializedName("cus_photo")
    @Expose
    private String cusPhoto;

    public String getCusId() {
        return cusId;
    }

    public String getCusName() {
        return cusName;
    }

    public String getCusMobile() {
        return cusMobile;
    }

    public String getCusEmail() {
        return cusEmail;
    }

    public String getCusUniqueId() {
        return cusUniqueId;
    }

    public String getCusSponId() {
        return cusSponId;
    }

    public String getCusStatus() {
        return cusStatus;
    }

    public String getCusCity() {
        return cusCity;
    }

    public String getCusPhoto() {
        return cusPhoto;
    }
}
