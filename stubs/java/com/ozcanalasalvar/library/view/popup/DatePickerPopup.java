// Stand-in for ozcanalasalvar's date picker: the app only names this type in a field.
package com.ozcanalasalvar.library.view.popup;

public class DatePickerPopup {
}
