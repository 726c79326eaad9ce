/*
 * Holds string constants for customer, location and photo keys, plus one integer limit, with no
 * state or behaviour.
 */
package com.syretec.doctorgarage.utilities;

public class Prefrences {

    /**
     * Key strings are case-sensitive, so the code that writes a value and the code that reads it
     * must use the same constant.
     */
    public static final String CUS_ID = "cus_id";
    public static final String CUS_NAME = "cus_name";
    public static final String CUS_MOBILE = "cus_mobile";
    public static final String CUS_EMAIL = "cus_email";
    public static final String CUS_UNIQUE_ID = "cus_unique_id";
    public static final String CUS_SPON_ID = "cus_spon_id";
    public static final String CUS_STATUS = "cus_status";
    public static final String CUS_CITY = "cus_city";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String CUS_PHOTO = "cus_photo";

    public static final int IMAGE_LIMIT = 20000000;

}
