// Stand-in for PayU CheckoutPro: the checkout fragment that ShowKeyboardTask opens the keyboard for.
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

public class a extends Fragment {
}
