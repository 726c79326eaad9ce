/*
 * Single callback delivering four strings: vehicalId, action, vehicalTypeId and vehicalNumber.
 */
package com.syretec.doctorgarage.interfaces;

public interface VehicalCLickListener {
    void onVehicalClick(String vehicalId, String action, String vehicalTypeId, String vehicalNumber);
}
