/*
 * Builds the home screen: a banner slider, a horizontal strip of promotional offers, a searchable
 * horizontal strip of all offers, and service cards that open other screens. When the view is
 * created, initView finds the views and init starts three independent requests, each with its own
 * progress dialog. These are banners (apiSliderData), then promotions (getPromoOffers), then all
 * offers (getAllOffers). Their answers can arrive in any order, and each fills only its own list
 * and view. The all-offers answer is also kept in offerArrayList, which the search box filters,
 * and every request is registered in requests so onDestroyView can cancel it.
 */
package com.syretec.doctorgarage.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.activity.AccidentalSupportActivity;
import com.syretec.doctorgarage.activity.AllGarageAccidentalActivity;
import com.syretec.doctorgarage.activity.LoginActivity;
import com.syretec.doctorgarage.activity.PNDOfferListAvtivity;
import com.syretec.doctorgarage.activity.PickUPAndDropActivity;
import com.syretec.doctorgarage.adapters.AllOfferAdapter;
import com.syretec.doctorgarage.adapters.PromotionalOfferAdapter;
import com.syretec.doctorgarage.adapters.SliderAdapter;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.model.Offer;
import com.syretec.doctorgarage.model.PromotionalOffer;
import com.syretec.doctorgarage.model.SliderData;
import com.syretec.doctorgarage.utilities.PendingRequests;
import com.syretec.doctorgarage.utilities.Utils;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
SliderView sliderView;
CardView cardbuyamc,cardrepairjob,carddoorstep,cardaccidental,pickupanddrop,cardbreakdown;
    String url1 = "http://autocare.example/images/a.jpg";
    String url2 = "http://autocare.example/images/b.jpg";
    String url3 = "http://autocare.example/images/c.jpg";
    ArrayList<SliderData> sliderDataArrayList = new ArrayList<>();
    RecyclerView rvPromo,rvAllOffers;
    ArrayList<PromotionalOffer> promotionalOfferArrayList = new ArrayList<>();
    /**
     * Last non-empty all-offers answer. The search filters this list, so each keystroke starts
     * again from the full set of offers.
     */
    ArrayList<Offer> offerArrayList = new ArrayList<>();
    EditText etsearch;
    AllOfferAdapter allOfferAdapter ;
    private final PendingRequests requests = new PendingRequests();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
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

    /**
     * Must finish before init, which attaches listeners to the cards and text field found here.
     */
    private void initView(View view) {
        sliderView = view.findViewById(R.id.slider);
        pickupanddrop = view.findViewById(R.id.pickupanddrop);
        etsearch = view.findViewById(R.id.etsearch);
        rvPromo = view.findViewById(R.id.rvPromo);
        rvAllOffers = view.findViewById(R.id.rvAllOffers);
        cardbuyamc = view.findViewById(R.id.cardbuyamc);
        cardrepairjob = view.findViewById(R.id.cardrepairjob);
        carddoorstep = view.findViewById(R.id.carddoorstep);
        cardaccidental = view.findViewById(R.id.cardaccidental);
        cardbreakdown = view.findViewById(R.id.cardbreakdown);
        init();
    }

    private void init() {
        // Fragment fields outlive the view, so a recreated view starts from an empty banner list
        // rather than the previous one.
        sliderDataArrayList.clear();

        apiSliderData();
        // Opens PickUPAndDropActivity with no extras, unlike the repair card below.
        pickupanddrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PickUPAndDropActivity.class));
            }
        });
        cardbuyamc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), PNDOfferListAvtivity.class);

                startActivity(i);

            }
        });
        cardrepairjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), PickUPAndDropActivity.class);
                // Same activity as the pickup-and-drop card, but with the "fetch" extra set to
                // "Repair Job"; that extra is the only difference between the two launches.
                i.putExtra("fetch","Repair Job");

                startActivity(i);

            }
        });
        carddoorstep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The doorstep card only shows a toast and opens nothing.
                Toast.makeText(getActivity(), "Comming Soon....", Toast.LENGTH_SHORT).show();

            }
        });

        cardaccidental.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 Intent i = new Intent(getActivity(), AccidentalSupportActivity.class);

                 startActivity(i);

            }
        });

        cardbreakdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), AllGarageAccidentalActivity.class);

                startActivity(i);

            }
        });
        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


              // The result list is rebuilt from offerArrayList on each change. Matching is by
              // offer name only and ignores case because both sides are upper-cased. For example,
              // typing "wash" keeps "Car Wash Offer" and drops "Engine Oil". An empty query keeps
              // every offer.
              ArrayList<Offer> filterdNames =  new ArrayList<>();

              // Reads the field itself, which already holds the changed text by the time
              // onTextChanged runs.
              String s = etsearch.getText().toString();
              for (int j = 0; j<offerArrayList.size();j++){
                  if (offerArrayList.get(j).getOfferName().toUpperCase().contains(s.toUpperCase())){
                      filterdNames.add(offerArrayList.get(j));


                  }
              }
                // The adapter is set even when nothing matches, so an empty result shows an empty
                // strip with no message. The horizontal layout manager set by setAllOfferArrayList
                // stays in place.
                allOfferAdapter = new AllOfferAdapter(getContext(),filterdNames);
                rvAllOffers.setAdapter(allOfferAdapter);


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // These two requests start after the listeners are attached. Together with the banner
        // request, that puts three progress dialogs on screen at once.
        getPromoOffers();
        getAllOffers();
    }

    /**
     * A 200 with status true and a non-empty banner list fills the slider; an empty list leaves
     * the slider as it is. Status false shows the server's message, while 500 and other non-200
     * codes show a toast. A null body does nothing, and a network failure only logs and closes the
     * dialog.
     */
    private void apiSliderData() {
        final Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();
        Call<BookingCallBacks> call = requests.add(MyApp.getInstance().getMyApi().getBanner(), dialog);
        call.enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code()==500){
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                }else  if (response.code()==200){
                    if (response.body()!=null){
                        if (response.body().getStatus()){
                            if (response.body().getBanner()!=null && response.body().getBanner().size()>0){

                                sliderDataArrayList = new ArrayList<>();
                                sliderDataArrayList = response.body().getBanner();
                                setSliderData(sliderDataArrayList);


                            }

                        }else {
                            Toast.makeText(getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: "+t.getLocalizedMessage());
            }
        });

    }

    /**
     * Slides advance left to right every 3 seconds. startAutoCycle begins the cycling right after
     * the adapter is attached.
     */
    private void setSliderData(ArrayList<SliderData> sliderDataArrayList) {

        final SliderAdapter adapter = new SliderAdapter(getActivity(), sliderDataArrayList);

        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
        sliderView.setSliderAdapter(adapter);
        sliderView.setScrollTimeInSec(3);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();

    }

    /**
     * Handles codes the same way as apiSliderData. A non-empty list is stored in offerArrayList
     * for the search and shown through setAllOfferArrayList. An empty list leaves both the stored
     * list and the strip unchanged.
     */
    private void getAllOffers() {

        final Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();
        Call<BookingCallBacks> call = requests.add(MyApp.getInstance().getMyApi().getAllOffers(), dialog);
        call.enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code()==500){
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                }else  if (response.code()==200){
                    if (response.body()!=null){
                        if (response.body().getStatus()){
                            if (response.body().getOffer()!=null && response.body().getOffer().size()>0){

                                offerArrayList = response.body().getOffer();

                                setAllOfferArrayList(offerArrayList);

                            }

                        }else {
                            Toast.makeText(getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: "+t.getLocalizedMessage());
            }
        });

    }

    /**
     * Sends the stored customer id. Unlike the other two requests, a status-false answer whose
     * message is "logout" in any letter case signs the user out: it clears user data, opens
     * LoginActivity and finishes every activity in the task through finishAffinity. Any other
     * false answer shows its message as a toast.
     */
    private void getPromoOffers() {


        final Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();
        Call<BookingCallBacks> call = requests.add(MyApp.getInstance().getMyApi().getPromos(Utils.getPrefData("cus_unique_id",getContext())), dialog);
        call.enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(Call<BookingCallBacks> call, Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code()==500){
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();
                }else  if (response.code()==200){
                    if (response.body()!=null){
                        if (response.body().getStatus()){
                            if (response.body().getPromotionalOffer()!=null && response.body().getPromotionalOffer().size()>0){

                                promotionalOfferArrayList = response.body().getPromotionalOffer();
                                setPromotionalArrayList(promotionalOfferArrayList);

                            }

                        }else {
                            if (response.body().getMessage().equalsIgnoreCase("logout")){

                                // Login is started before finishAffinity, so the login screen is
                                // what remains once the task's current activities close.
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                Utils.clearUserData(getContext());
                                startActivity(intent);
                                getActivity().finishAffinity();
                            }else {
                                Toast.makeText(getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                }else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                Log.d("onFailure", "onFailure: "+t.getLocalizedMessage());
            }
        });
    }

    /**
     * Promotions are shown horizontally. The adapter stays local because the search never touches
     * this strip.
     */
    private void setPromotionalArrayList(ArrayList<PromotionalOffer> promotionalArrayList) {

        rvPromo.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        rvPromo.setHasFixedSize(true);
        PromotionalOfferAdapter promotionalOfferAdapter = new PromotionalOfferAdapter(getContext(),promotionalArrayList);
        rvPromo.setAdapter(promotionalOfferAdapter);
    }

    /**
     * The adapter is kept in allOfferAdapter, which the search later replaces. The horizontal
     * layout manager set here is the one the search results reuse.
     */
    private void setAllOfferArrayList(ArrayList<Offer> offerArrayList) {

        rvAllOffers.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        rvAllOffers.setHasFixedSize(true);
        allOfferAdapter = new AllOfferAdapter(getContext(),offerArrayList);
        rvAllOffers.setAdapter(allOfferAdapter);
    }
}
