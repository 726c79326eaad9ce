package com.syretec.doctorgarage.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One banner of the home and booking sliders: the URL of its image.
 */
public class SliderData implements Serializable {

    @SerializedName("banner_image")
    @Expose
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
