/*
 * Empty Serializable type with no fields, so instances carry no data.
 */
package com.syretec.doctorgarage.model;

import java.io.Serializable;

public class UserData implements Serializable {

}
