/*
 * Shows a customer's service bookings in a list, with a search box and two radio buttons that
 * switch between promotional and regular bookings. initView wires the views, reads the customer id
 * from preferences and starts the first load. Each of the three loaders sends a Retrofit call
 * through the shared PendingRequests and shows a progress dialog until the answer comes. On a
 * non-empty result a loader stores the list in bookingDetailModels and hands it to setVehicalList.
 * filter searches that stored list without changing it, so every search starts again from the last
 * loaded result, and onDestroyView cancels whatever is still pending.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.MyApp;
import com.syretec.doctorgarage.R;
import com.syretec.doctorgarage.adapters.BookingListAdapter;
import com.syretec.doctorgarage.apiCallBacks.BookingCallBacks;
import com.syretec.doctorgarage.model.BookingDetailModel;
import com.syretec.doctorgarage.utilities.PendingRequests;
import com.syretec.doctorgarage.utilities.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRFragment extends Fragment {


    /**
     * Replaced by a new adapter on every load and on every search that finds at least one item.
     */
    BookingListAdapter bookingListAdapter;
    ImageView ivBack;
    TextView tvTitle, tvNoData;
    EditText etsearch;

    RecyclerView rvService;
    /**
     * The last loaded result: filter reads it, and the three loaders replace it.
     */
    ArrayList<BookingDetailModel> bookingDetailModels = new ArrayList<>();
    /**
     * Customer id read from preferences in initView and passed to all three requests.
     */
    String cusId = "";
    /**
     * Every request goes in here together with its dialog, so onDestroyView can cancel them all in
     * one call.
     */
    private final PendingRequests requests = new PendingRequests();

    RadioButton promo, amc;
    RadioGroup group;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr, container, false);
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
        amc = view.findViewById(R.id.amc);
        etsearch = view.findViewById(R.id.etsearch);
        promo = view.findViewById(R.id.promo);
        group = view.findViewById(R.id.group);
        rvService = view.findViewById(R.id.rvService);
        ivBack = view.findViewById(R.id.ivBack);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.service_booking_list));
        ivBack.setVisibility(View.GONE);
        tvNoData = view.findViewById(R.id.tvNoData);
        // Read before getBookingList, which sends this id in its request.
        cusId = Utils.getPrefData("cus_unique_id", getContext());

        // The first request is enqueued as soon as the views are found, before the search and
        // radio listeners below are attached.
        getBookingList(cusId);


        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.equals("")) {
                    // Every edit filters again from the full loaded list, so deleting characters
                    // widens the results back out.
                    filter(s.toString());

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each tap sends a new request with its own dialog, so tapping again while one is pending
        // starts a second request.
        promo.setOnClickListener(v -> {
            getPromos(cusId);
        });


        // The regular tab calls the API's getBookingList, not the getBookingListApi endpoint that
        // the first load uses.
        amc.setOnClickListener(v -> getBookings(cusId));
    }

    /**
     * Matching is a case-insensitive substring test on vehicle or book type; for example, "CAR"
     * keeps an item whose vehicle is "Red Car". The adapter branch is reached only when
     * bookingDetailModels has items, and only a load through setVehicalList puts items there, so
     * the layout manager is already set when it runs.
     */
    private void filter(String charText) {
        ArrayList<BookingDetailModel> filteredlist = new ArrayList<>();
        // running a for loop to compare elements.
        for (int i = 0; i < bookingDetailModels.size(); i++) {
            // checking if the entered string matched with any item of our recycler view.
            if (bookingDetailModels.get(i).getVehicle().toLowerCase().contains(charText.toLowerCase())
                    || bookingDetailModels.get(i).getBookType().toLowerCase().contains(charText.toLowerCase())) {
                filteredlist.add(bookingDetailModels.get(i));
            }
        }
        // No match hides the list and shows the no-data text, leaving the old adapter attached;
        // the next search that matches installs a fresh adapter.
        if (filteredlist.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            rvService.setVisibility(View.VISIBLE);
            bookingListAdapter = new BookingListAdapter(getContext(), filteredlist, false, "booking");
            rvService.setAdapter(bookingListAdapter);
            bookingListAdapter.notifyDataSetChanged();

        } else {
            tvNoData.setVisibility(View.VISIBLE);
            rvService.setVisibility(View.GONE);
        }
    }



    /**
     * Loads promotional bookings into the shared list. An empty result empties it and shows the
     * no-data text.
     */
    private void getPromos(String cusId) {
        // The dialog is handed to requests.add along with the call, so cancelling the request can
        // also close it.
        Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();

        // Status handling: a 500 shows the server-error text, a 200 goes on to the body, and any
        // other code shows a generic error. The dialog is dismissed first in every case.
        requests.add(MyApp.getInstance().getMyApi().getBookedPromos(cusId), dialog).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(@NotNull Call<BookingCallBacks> call, @NotNull Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 200) {
                    // A 200 with no body closes the dialog and shows nothing else.
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            if (response.body().getPromotionalOfferbookings() != null && response.body().getPromotionalOfferbookings().size() > 0) {
                                bookingDetailModels = new ArrayList<>();
                                // The response's list object itself becomes the shared list, and
                                // setVehicalList gives the adapter that same object.
                                bookingDetailModels = response.body().getPromotionalOfferbookings();
                                setVehicalList(bookingDetailModels, true);
                                Log.d("onResponse", "onResponse: " + bookingDetailModels.size());
                            } else {
                                bookingDetailModels = new ArrayList<>();
                                tvNoData.setVisibility(View.VISIBLE);
                                rvService.setVisibility(View.GONE);
                            }

                        } else {
                            // A false status shows the server's own message; the "" +
                            // concatenation prints a null message as the text "null".
                            Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NotNull Call<BookingCallBacks> call, Throwable t) {
                // Network or parse failures show a message, except for a request this view dropped.
                dialog.dismiss();
                if (!call.isCanceled())
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }


    /**
     * Follows the same flow as getPromos, but reads getBookingDetails and passes isPromo false, so
     * the adapter is built in its non-promo mode.
     */
    private void getBookings(String cusId) {
        Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();

        requests.add(MyApp.getInstance().getMyApi().getBookingList(cusId), dialog).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(@NotNull Call<BookingCallBacks> call, @NotNull Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            if (response.body().getBookingDetails() != null && response.body().getBookingDetails().size() > 0) {
                                bookingDetailModels = new ArrayList<>();
                                bookingDetailModels = response.body().getBookingDetails();
                                setVehicalList(bookingDetailModels, false);
                                Log.d("onResponse", "onResponse: " + bookingDetailModels.size());
                            } else {
                                // Clearing the shared list means a later search cannot turn up
                                // bookings from the previous load.
                                bookingDetailModels = new ArrayList<>();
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
            public void onFailure(@NotNull Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                // As in getPromos, a call cancelled by onDestroyView ends here without a toast.
                if (!call.isCanceled())
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Runs once from initView as the first load.
     */
    private void getBookingList(String cusId) {
        Dialog dialog = ProgressDialog.show(getContext(), "", getString(R.string.please_wait));
        dialog.show();

        requests.add(MyApp.getInstance().getMyApi().getBookingListApi(cusId, ""), dialog).enqueue(new Callback<BookingCallBacks>() {
            @Override
            public void onResponse(@NotNull Call<BookingCallBacks> call, @NotNull Response<BookingCallBacks> response) {
                dialog.dismiss();
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getString(R.string.internal_servr_error), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            if (response.body().getBookingDetails() != null && response.body().getBookingDetails().size() > 0) {
                                bookingDetailModels = new ArrayList<>();
                                bookingDetailModels = response.body().getBookingDetails();
                                // These visibility changes repeat the ones setVehicalList makes at
                                // its start.
                                tvNoData.setVisibility(View.GONE);
                                rvService.setVisibility(View.VISIBLE);
                                setVehicalList(bookingDetailModels, false);

                                Log.d("onResponse", "onResponse: " + bookingDetailModels.size());
                            } else {
                                // Unlike the other two loaders, an empty result leaves
                                // bookingDetailModels as it was, so search still runs over
                                // whatever an earlier load stored.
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
            public void onFailure(@NotNull Call<BookingCallBacks> call, Throwable t) {
                dialog.dismiss();
                // A request dropped when the view goes away shows no message, only the log line.
                if (!call.isCanceled())
                    Toast.makeText(getContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                Log.d("onFailure", "onFailure: " + t.getLocalizedMessage());
            }
        });
    }


    /**
     * Shows the list in place of the no-data text and replaces the adapter on every load. The
     * layout manager is also set again here, because this is the only place it is assigned before
     * the first list appears.
     */
    private void setVehicalList(ArrayList<BookingDetailModel> bookingDetailModels, boolean isPromo) {
        tvNoData.setVisibility(View.GONE);
        rvService.setVisibility(View.VISIBLE);
        rvService.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that changes in adapter contents don't alter its own size, so it can
        // skip a full relayout on item changes.
        rvService.setHasFixedSize(true);
        bookingListAdapter = new BookingListAdapter(getContext(), bookingDetailModels, isPromo, "booking");
        // Setting a new adapter makes RecyclerView bind from scratch, so no notifyDataSetChanged
        // call is needed here.
        rvService.setAdapter(bookingListAdapter);
    }
}
