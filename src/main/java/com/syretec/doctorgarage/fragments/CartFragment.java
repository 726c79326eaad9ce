/*
 * Shows the signed-in customer's offers as a searchable list, with a no-data message when there
 * are none. Each time the fragment resumes, onResume reads the stored customer id and getOffers
 * fetches the list. A successful, non-empty answer is kept in cartListArrayList and handed to
 * setCartArrayList, which sets up the RecyclerView. Typing in the search box runs filter over that
 * kept list and swaps in a new adapter holding the matches. Every request is registered in
 * requests together with its progress dialog, which onDestroyView relies on to cancel them all.
 */
package com.syretec.doctorgarage.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.adapters.CartAdapter;
import com.syretec.doctorgarage.apiCallBacks.LoginCallBack;
import com.syretec.doctorgarage.model.BookingDetailModel;
import com.syretec.doctorgarage.model.CartList;
import com.syretec.doctorgarage.utilities.PendingRequests;
import com.syretec.doctorgarage.utilities.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartFragment extends Fragment {

   CartAdapter cartAdapter ;
    RecyclerView rvService;
    RadioGroup group;
    ImageView ivBack;
    TextView tvTitle,tvNoData;
    EditText etsearch;
    /**
     * Full list from the last non-empty answer. filter always searches this list and never the
     * filtered one, so deleting characters from the query widens the results again.
     */
    ArrayList<CartList>cartListArrayList = new ArrayList<>();
    String cusId= "";
    private final PendingRequests requests = new PendingRequests();
    RadioButton amc,promo;
    ArrayList<BookingDetailModel> bookingDetailModels = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        initView(view);
        return view;
    }

    /**
     * A view that goes before its answers come (the tab changed, or the screen turned) drops its
     * requests and their dialogs; a new view asks again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requests.cancelAll();
    }

    private void initView(View view) {

        rvService = view.findViewById(R.id.rvService);
        Log.d("initView", "initView");
        amc = view.findViewById(R.id.amc);
        etsearch = view.findViewById(R.id.etSearch);
        promo = view.findViewById(R.id.promo);
        group = view.findViewById(R.id.group);

        ivBack = view.findViewById(R.id.ivBack);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvNoData = view.findViewById(R.id.tvNoData);
        tvTitle.setText(getString(R.string.my_amc));
        ivBack.setVisibility(View.GONE);

        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every change to the text; only null text is skipped.
                if (s != null && !s.equals("")) {

                                filter(s.toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    /**
     * Keeps items whose offer name or vehicle number contains the query, ignoring case. For
     * example, the query "ab12" matches the vehicle "KA01AB1234". An empty query matches every
     * item, since any string contains the empty string. When there are matches, the adapter is
     * replaced and the layout manager set earlier by setCartArrayList is kept. When nothing
     * matches, the list is hidden and tvNoData is shown.
     */
    private void filter(String s) {
        ArrayList<CartList> filteredList = new ArrayList<>();
        for (int i =0;i<cartListArrayList.size();i++){
            if (cartListArrayList.get(i).getOfferName().toLowerCase().contains(s.toLowerCase())||cartListArrayList.get(i).getCofVehicleNo().toLowerCase().contains(s.toLowerCase())){
                filteredList.add(cartListArrayList.get(i));
            }
        }

        if (filteredList.size()>0){
            tvNoData.setVisibility(View.GONE);
            rvService.setVisibility(View.VISIBLE);
            cartAdapter = new CartAdapter(getContext(),filteredList);
            rvService.setAdapter(cartAdapter);
            cartAdapter.notifyDataSetChanged();
        }else {
            tvNoData.setVisibility(View.VISIBLE);
            rvService.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the customer's offers and routes the reply by HTTP code. A 500 or any other non-200
     * code shows a toast. A 200 with status true fills or empties the list, and status false shows
     * the server's message. A 200 with a null body changes nothing, and a network failure only
     * logs and closes the dialog.
     */
    private void getOffers(String uniqueId){


        final Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();
        // The call is added with its dialog before enqueue, so onDestroyView can cancel both if
        // the view goes first.
        Call<LoginCallBack> call = requests.add(MyApp.getInstance().getMyApi().getOffer(uniqueId), dialog);
        call.enqueue(new Callback<LoginCallBack>() {
            @Override
            public void onResponse(Call<LoginCallBack> call, Response<LoginCallBack> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            if (response.body().getList() != null && response.body().getList().size() > 0) {
                                // The list is replaced only on a non-empty answer. An empty answer
                                // hides the list but leaves the previous items in place for
                                // filter.
                                cartListArrayList = response.body().getList();
                                tvNoData.setVisibility(View.GONE);
                                rvService.setVisibility(View.VISIBLE);
                                setCartArrayList(cartListArrayList);
                            }else {
                                tvNoData.setVisibility(View.VISIBLE);
                                rvService.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginCallBack> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Sets a vertical layout and a fresh adapter; filter later reuses this layout manager.
     */
    private void setCartArrayList(ArrayList<CartList> cartListArrayList) {
        rvService.setLayoutManager(new LinearLayoutManager(getContext()));
        rvService.setHasFixedSize(true);
        cartAdapter = new CartAdapter(getContext(),cartListArrayList);
        rvService.setAdapter(cartAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to this screen fetches the offers again with
        // the currently stored customer id.
        cusId = Utils.getPrefData("cus_unique_id",getContext());
        getOffers(cusId);
    }
}
