/*
 * Toggles the soft keyboard with a forced-show flag, using the input method service of the held
 * fragment's activity, each time it is run.
 */
package com.payu.ui.view.fragments;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public final class ShowKeyboardTask implements Runnable {
    public final a fragment;

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, so the lookup yields null and the run does nothing
        // instead of throwing.
        InputMethodManager imm = (InputMethodManager) (activity != null ? activity.getSystemService(Context.INPUT_METHOD_SERVICE) : null);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public ShowKeyboardTask(final a fragment) {
        this.fragment = fragment;
    }
}
