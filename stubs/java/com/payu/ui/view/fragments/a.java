// Stand-in for PayU CheckoutPro: the checkout fragment that ShowKeyboardTask opens the keyboard for.
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class a extends Fragment {
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
