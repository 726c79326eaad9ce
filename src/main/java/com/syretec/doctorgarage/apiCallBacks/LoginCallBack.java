/*
 * Gson shape for a reply: status and message come with it, and the login call reads the User in
 * data while the garage list reads the service array. Fields a reply omits stay null, which is why
 * callers check status and null-check lists before using them.
 */
package com.syretec.doctorgarage.apiCallBacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syretec.doctorgarage.model.CartList;
import com.syretec.doctorgarage.model.Service;
import com.syretec.doctorgarage.model.User;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginCallBack implements Serializable {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private User data;
    @SerializedName("city")
    @Expose
    private ArrayList<City> city = null;
    @SerializedName("service")
    @Expose
    private ArrayList<Service> service = null;
    @SerializedName("list")
    @Expose
    private ArrayList<CartList> list = null;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public User getData() {
        return data;
    }

    public ArrayList<City> getCity() {
        return city;
    }

    public ArrayList<Service> getService() {
        return service;
    }

    public ArrayList<CartList> getList() {
        return list;
    }

    /**
     * Both ci_id and ci_name are kept as the strings sent, with the id not parsed as a number.
     */
    public static class City implements Serializable {
        @SerializedName("ci_id")
        @Expose
        private String id;
        @SerializedName("ci_name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
