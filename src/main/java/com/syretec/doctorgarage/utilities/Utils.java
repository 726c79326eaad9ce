/*
 * Wraps one private SharedPreferences file, reading and writing only string values by key.
 */
package com.syretec.doctorgarage.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored strings under the Prefrences keys.
 */
public class Utils {

    /**
     * Every value lives in this file, so renaming it leaves all stored data behind.
     */
    private static final String PREF_NAME = "doctorgarage";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public static String getPrefData(String key, Context context) {
        return getPref(context).getString(key, "");
    }

    public static void setPrefData(String key, String value, Context context) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        getPref(context).edit().putString(key, value).apply();
    }

    /**
     * Forgets the logged-in customer. The stored position is kept.
     */
    public static void clearUserData(Context context) {
        String[] keys = {Prefrences.CUS_ID, Prefrences.CUS_NAME, Prefrences.CUS_MOBILE, Prefrences.CUS_EMAIL,
                Prefrences.CUS_UNIQUE_ID, Prefrences.CUS_SPON_ID, Prefrences.CUS_STATUS, Prefrences.CUS_CITY,
                Prefrences.CUS_PHOTO};
        // One editor gathers every removal so they are applied together; a customer key missing
        // from this array survives logout.
        SharedPreferences.Editor editor = getPref(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
