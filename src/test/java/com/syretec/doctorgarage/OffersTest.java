/*
 * Exercises the offer screens end to end under Robolectric against the backend that Screens
 * starts: opening an offer with its service stations, searching Home, pricing by the chosen
 * vehicle, paying online through PayU checkout or in cash confirmed by a texted code, and booking
 * a promotional offer on a date. Most tests begin with a new logged-in customer from
 * Screens.loggedIn, and some build a screen straight from an intent. Each test then moves from
 * screen to screen with next, using await and settled to wait for the backend's answers. One
 * static flag in the PayU shadow, cleared before each test, decides whether checkout opens for
 * real or reports success at once. Purchases are checked by asking the backend API for the
 * customer's offers directly.
 */
package com.syretec.doctorgarage;

import static com.syretec.doctorgarage.Screens.await;
import static com.syretec.doctorgarage.Screens.click;
import static com.syretec.doctorgarage.Screens.next;
import static com.syretec.doctorgarage.Screens.root;
import static com.syretec.doctorgarage.Screens.settled;
import static com.syretec.doctorgarage.Screens.shows;
import static com.syretec.doctorgarage.Screens.text;
import static com.syretec.doctorgarage.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.syretec.doctorgarage.activity.HomeActivity;
import com.syretec.doctorgarage.activity.OfferDetailActivity;
import com.syretec.doctorgarage.activity.OfferPurchaseActivity;
import com.syretec.doctorgarage.activity.OtpActivity;
import com.syretec.doctorgarage.activity.PNDOfferListAvtivity;
import com.syretec.doctorgarage.activity.PromoAllGarageActivity;
import com.syretec.doctorgarage.activity.PromoOfferDetailPage;
import com.syretec.doctorgarage.model.CartList;
import com.syretec.doctorgarage.utilities.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;

/**
 * The shadow replaces PayUCheckoutPro.open for every test in the class, and instrumentedPackages
 * has Robolectric load the checkoutpro package through its sandbox so that the shadow can take
 * hold of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OffersTest.PayU.class, instrumentedPackages = "com.payu.checkoutpro")
public class OffersTest {

    /** Between the app and the PayU stand-in: when a test sets paid, the test answers the payment as paid. */
    @Implements(PayUCheckoutPro.class)
    public static class PayU {
        /**
         * Static, so the app's call into the shadow and the test read the same value; setUp clears
         * it, so a test that never sets it gets the real checkout path.
         */
        static boolean paid;

        @Implementation
        protected static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
                                   PayUCheckoutProListener listener) {
            // When unpaid, the call goes on to the real PayUCheckoutPro.open with the same four
            // arguments, so the app gets whatever that answers; the online test only expects the
            // screen to show "Failed" afterwards.
            if (!paid) {
                Shadow.directlyOn(PayUCheckoutPro.class, "open", from(Activity.class, activity),
                        from(PayUPaymentParams.class, params), from(PayUCheckoutProConfig.class, config),
                        from(PayUCheckoutProListener.class, listener));
                return;
            }
            HashMap<String, Object> answer = new HashMap<>();
            // The success answer repeats the amount the app asked for, so the app gets back the
            // online amount it worked out itself.
            answer.put("payuResponse", "{\"status\":\"success\",\"amount\":\"" + params.getAmount() + "\"}");
            answer.put("merchantResponse", "paid in the test");
            // The listener is called before open returns, on the thread that called open, so the
            // app handles the success before its click handler has finished.
            listener.onPaymentSuccess(answer);
        }
    }

    @Before
    public void setUp() {
        // Cleared before every test, because a static field can keep the true value set by an
        // earlier test.
        PayU.paid = false;
        // The device's clock shows today, as a phone's does (Robolectric's starts in 1970).
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
    }

    @Test
    public void anOfferOnHomeShowsItsDetailAndItsServiceStationsByDistance() throws IOException {
        // A customer with no vehicle, whose Home lists the offers from the backend.
        HomeActivity home = Screens.loggedIn();
        // The customer's position in Kothrud, Pune, kept where LocationFragment keeps it.
        Utils.setPrefData("latitude", "18.51", home);
        Utils.setPrefData("longitude", "73.81", home);
        // tap waits until row 0 is laid out before clicking it.
        tap(home.findViewById(R.id.rvAllOffers), 0);
        OfferDetailActivity detail = next(OfferDetailActivity.class);
        // The details arrive from the backend after the screen opens, so the test waits for the
        // name before reading any field.
        await("the offer", () -> text(root(detail), R.id.txtoffername).equals(": Silver AMC"));
        // The four cc bands of Silver AMC, read from four fixed views and joined by "|".
        assertEquals("100 - 125 cc|150 - 220 cc|220 - 350 cc|350 cc", texts(root(detail), R.id.sc_name_1, R.id.sc_name_2, R.id.sc_name_3, R.id.sc_name_4));
        assertEquals("₹1499|₹1999|₹2499|₹2999", texts(root(detail), R.id.sc_ofp_1, R.id.sc_ofp_2, R.id.sc_ofp_3, R.id.sc_ofp_4));
        RecyclerView services = detail.findViewById(R.id.rvOffer);
        assertEquals(2, services.getAdapter().getItemCount());

        // Opens the service-station sheet; it is taken as the first fragment in the manager, which
        // holds only while it is the screen's only fragment.
        click(root(detail), R.id.frameservicestation);
        Fragment sheet = detail.getSupportFragmentManager().getFragments().get(0);
        RecyclerView garages = sheet.getView().findViewById(R.id.rvOurServiceStation);
        // The adapter is only set once the answer arrives, so the check is null-safe, and waiting
        // for more than one row means at least two are laid out.
        await("the service stations", () -> garages.getAdapter() != null && garages.getChildCount() > 1);
        assertEquals(3, garages.getAdapter().getItemCount());
        // There are three stations, but rows reads only the rows laid out, so startsWith checks
        // the nearest two whether or not the third has been drawn.
        assertTrue(rows(garages, R.id.txtcompanyname).startsWith("Kothrud Bike Care|Shivaji Nagar Motors"));
        assertTrue(rows(garages, R.id.txtDistance).startsWith("Distance: 0.4 km|Distance: 4.6 km"));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Both permissions are granted first, so the clicks below start activities instead of
        // asking for permission.
        app.grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION);
        garages.getChildAt(0).findViewById(R.id.txtcompanynumber).performClick();
        Intent call = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822000002", call.getDataString());
        // The location link opens a map view with an empty start address and the nearest station's
        // coordinates as the destination.
        garages.getChildAt(0).findViewById(R.id.txtcompanylocation).performClick();
        Intent map = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?saddr=&daddr=18.5074,73.8077", map.getDataString());
    }

    @Test
    public void buyingOnlineFailsUnpaidAndAPaidAnswerRecordsThePurchase() throws IOException {
        // No vehicle types are given, so the customer starts with no vehicle.
        HomeActivity home = customerWith();
        String cus = Utils.getPrefData("cus_unique_id", home);
        OfferPurchaseActivity buy = buySilverAmc(home);
        View screen = root(buy);
        Spinner vehicles = buy.findViewById(R.id.vehicalSpinner);
        // With no vehicle yet, the offer's own price shows.
        assertEquals(": 1499", text(screen, R.id.txtserviceprice));
        assertEquals("1499", text(screen, R.id.txttotalprice));

        click(screen, R.id.addVehiacl);
        // The fourth part "12" is refused with a toast, and no vehicle is added.
        addVehicle("MH", "14", "X", "12", 2);
        assertEquals("Please enter valid vehical number.", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.addVehiacl);
        // The plate ends with the customer id minus its first two characters, so it is unique per
        // customer; "Y" keeps it apart from plate(), which uses letters from A upward.
        String plate = "MH14Y" + cus.substring(2);
        // Spinner position 2 is the "220 - 350 cc" type, whose price is 2499.
        addVehicle("MH", "14", "Y", cus.substring(2), 2);
        await("the added vehicle", () -> vehicles.getCount() == 1);
        // After the spinner fills, settled also waits out the request that reprices the offer for
        // the selected vehicle.
        settled();
        assertEquals(plate + " [220 - 350 cc]", vehicles.getSelectedItem());
        assertEquals(": 2499", text(screen, R.id.txtserviceprice));

        // With the flag still false, the real checkout answers; the screen must show "Failed" and
        // the backend must record no purchase.
        click(screen, R.id.online);
        click(screen, R.id.btnproceed);
        await("the stand-in's answer", () -> shows(screen, "Failed"));
        assertEquals(0, MyApp.getInstance().getMyApi().getOffer(cus).execute().body().getList().size());

        PayU.paid = true;
        click(screen, R.id.online);
        click(screen, R.id.btnproceed);
        // The congratulations dialog is recognised by its OK button, which appears once the paid
        // answer has been recorded.
        await("the congratulations", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tvOK) != null);
        List<CartList> bought = MyApp.getInstance().getMyApi().getOffer(cus).execute().body().getList();
        assertEquals(1, bought.size());
        assertEquals(plate, bought.get(0).getCofVehicleNo());
        // 500 is paid online, so the remainder is the vehicle's price minus it: 2499 − 500 = 1999.
        assertEquals("500", bought.get(0).getCofPaidAmt());
        assertEquals("1999", bought.get(0).getCofRemainAmt());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        // OK returns to Home.
        next(HomeActivity.class);
    }

    @Test
    public void aCashPurchaseIsConfirmedWithTheCodeSentToTheSalesman() throws IOException {
        // One vehicle of type "2", priced at 1999.
        HomeActivity home = customerWith("2");
        String cus = Utils.getPrefData("cus_unique_id", home);
        View screen = root(buySilverAmc(home));
        // No payment option is clicked, so this goes down the screen's default path, where an
        // empty salesman id is refused with an error on the field.
        click(screen, R.id.btnproceed);
        assertEquals("Please enter valid salesman id", ((EditText) screen.findViewById(R.id.etSalsemanId)).getError().toString());

        type(screen, R.id.etSalsemanId, "5001");
        click(screen, R.id.btnproceed);
        OtpActivity otp = next(OtpActivity.class);
        View sheet = otp.getSupportFragmentManager().findFragmentByTag("BottomOtpPaymentFragment").getView();
        assertEquals("+919811100001", text(sheet, R.id.txtnumber));
        // sentCode waits for the last code logged under "SMS" for this number.
        String code = Screens.sentCode("+919811100001");

        // A six-digit code that cannot be the one sent: 654321 if the sent code is 123456,
        // otherwise 123456.
        type(sheet, R.id.pinView, code.equals("123456") ? "654321" : "123456");
        click(sheet, R.id.btnregister);
        assertEquals("The verification code is wrong.", ShadowToast.getTextOfLatestToast());
        // The wrong code records nothing on the backend.
        assertEquals(0, MyApp.getInstance().getMyApi().getOffer(cus).execute().body().getList().size());

        type(sheet, R.id.pinView, code);
        click(sheet, R.id.btnregister);
        HomeActivity again = next(HomeActivity.class);
        assertEquals("Purchase Succesfully", ShadowToast.getTextOfLatestToast());
        List<CartList> bought = MyApp.getInstance().getMyApi().getOffer(cus).execute().body().getList();
        assertEquals(1, bought.size());
        assertEquals("500", bought.get(0).getCofPaidAmt());
        // Again 500 is paid, and the remainder is 1999 − 500 = 1499.
        assertEquals("1499", bought.get(0).getCofRemainAmt());

        // The same AMC again for the same vehicle: the backend refuses, and the sheet says so.
        screen = root(buySilverAmc(again));
        type(screen, R.id.etSalsemanId, "5001");
        click(screen, R.id.btnproceed);
        sheet = next(OtpActivity.class).getSupportFragmentManager().findFragmentByTag("BottomOtpPaymentFragment").getView();
        type(sheet, R.id.pinView, Screens.sentCode("+919811100001"));
        click(sheet, R.id.btnregister);
        // String.valueOf turns a missing toast into "null", so the wait never fails on a null
        // before the refusal arrives.
        await("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("already has Silver AMC"));
        // After the refusal no screen is started, so the customer stays on the code sheet.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPromotionalOfferIsBookedAtAGarageOnADateInsideItsWindow() throws IOException {
        // One vehicle of type "1", whose plate is plate(cus, 0).
        HomeActivity home = customerWith("1");
        String plate = plate(Utils.getPrefData("cus_unique_id", home), 0);
        tap(home.findViewById(R.id.rvPromo), 0);
        PromoOfferDetailPage detail = next(PromoOfferDetailPage.class);
        await("the offer", () -> text(root(detail), R.id.txtoffername).equals("Winter Check-up"));
        click(root(detail), R.id.frambuynow);
        PromoAllGarageActivity garages = next(PromoAllGarageActivity.class);
        RecyclerView list = garages.findViewById(R.id.rvPromoGarage);
        await("the offer's garages", () -> list.getChildCount() == 2);
        assertEquals("Shivaji Nagar Motors|Kothrud Bike Care", rows(list, R.id.txtcompanyname));
        tap(list, 0);
        OfferPurchaseActivity buy = next(OfferPurchaseActivity.class);
        View screen = root(buy);
        settled();
        // A promotional purchase does not show the cash option.
        assertFalse(screen.findViewById(R.id.cash).isShown());

        click(screen, R.id.btnproceed);
        assertEquals("Please select date.", ShadowToast.getTextOfLatestToast());
        DatePickerDialog picker = pickDate(screen);
        // The earliest date is today at local midnight; setUp set the device clock to the real
        // time, so both sides agree on today.
        assertEquals(millis(LocalDate.now()), picker.getDatePicker().getMinDate());
        assertEquals(millis(LocalDate.parse("2027-01-31")), picker.getDatePicker().getMaxDate());
        // DatePicker months count from zero, so 0 is January; the screen shows the date as
        // day/month/year with a one-based month and no padding.
        picker.updateDate(2027, 0, 10);
        // button1 is the dialog's positive button, which commits the picked date to the screen.
        click(picker.getWindow().getDecorView(), android.R.id.button1);
        assertEquals("10/1/2027", text(screen, R.id.tvSelectDate));

        assertFalse(screen.findViewById(R.id.etAddressRe).isShown());
        // Ticking pick-up and drop reveals the address field, and the booking's date later carries
        // "(Pick up and drop)".
        click(screen, R.id.checkBox);
        assertTrue(screen.findViewById(R.id.etAddressRe).isShown());
        type(screen, R.id.etAddressRe, "7 Baner Road, Pune");
        PayU.paid = true;
        click(screen, R.id.btnproceed);
        await("the congratulations", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tvOK) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();

        HomeActivity again = next(HomeActivity.class);
        // Opens the bookings tab and then its promotional list; settled lets the first list's
        // requests finish before switching.
        click(root(again), R.id.btnBooking);
        settled();
        click(root(again), R.id.promo);
        RecyclerView bookings = again.findViewById(R.id.rvService);
        await("the promotional bookings", () -> bookings.getChildCount() == 1);
        assertEquals(": Shivaji Nagar Motors", rows(bookings, R.id.tvGarageNameValue));
        assertEquals(": " + plate, rows(bookings, R.id.tvVehicalValue));
        assertEquals("10/1/2027 (Pick up and drop)", rows(bookings, R.id.tvDateValue));
    }

    @Test
    public void homesSearchNarrowsTheOffersByNameIgnoringCase() throws IOException {
        HomeActivity home = Screens.loggedIn();
        RecyclerView offers = home.findViewById(R.id.rvAllOffers);
        await("the offers", () -> offers.getChildCount() == 2);
        // "gOLD" matches only Gold AMC, so the match ignores case.
        type(root(home), R.id.etsearch, "gOLD");
        await("the search", () -> offers.getChildCount() == 1);
        assertEquals(": Gold AMC", rows(offers, R.id.txtoffername));
        type(root(home), R.id.etsearch, "amc");
        await("the search", () -> offers.getChildCount() == 2);
        type(root(home), R.id.etsearch, "Platinum");
        // No offer is called Platinum, so the adapter is checked for zero items.
        await("the search", () -> offers.getAdapter().getItemCount() == 0);
    }

    @Test
    public void thePriceFollowsTheChosenVehiclesType() throws IOException {
        // Four vehicles of types "1" to "4", each type priced in ascending order.
        HomeActivity home = customerWith("1", "2", "3", "4");
        OfferPurchaseActivity buy = buySilverAmc(home);
        Spinner vehicles = buy.findViewById(R.id.vehicalSpinner);
        String[] prices = {"1499", "1999", "2499", "2999"};
        // The loop counts down from 3 so that every setSelection changes the selection, because
        // selecting the position already chosen does not notify the spinner's listener; type i+1
        // is priced at prices[i].
        for (int i = 3; i >= 0; i--) {
            vehicles.setSelection(i);
            settled();
            assertEquals(": " + prices[i], text(root(buy), R.id.txtserviceprice));
            assertEquals(prices[i], text(root(buy), R.id.txttotalprice));
        }
    }

    @Test
    public void beforeAPromotionsWindowTheDatePickerStartsOnItsFirstDay() {
        // Only the backend is started, with no login; the purchase screen is built from extras as
        // a promotional offer.
        Screens.backend();
        // The window starts ten days ahead and lasts thirty days, so today lies before it.
        LocalDate start = LocalDate.now().plusDays(10), end = start.plusDays(30);
        Intent intent = new Intent().putExtra("from_promo", true).putExtra("of_id", "1").putExtra("s_id", "1")
                .putExtra("name", "Winter Check-up").putExtra("price", "499").putExtra("min_amount", "199")
                .putExtra("s_date", start.toString()).putExtra("e_date", end.toString());
        View screen = root(Robolectric.buildActivity(OfferPurchaseActivity.class, intent).setup().get());
        DatePickerDialog picker = pickDate(screen);
        // The earliest selectable date is the window's first day, not today.
        assertEquals(millis(start), picker.getDatePicker().getMinDate());
        assertEquals(millis(end), picker.getDatePicker().getMaxDate());
    }

    // ---- helpers ----

    /** A new customer on Home, with a vehicle of each given type added for setup. */
    private static HomeActivity customerWith(String... types) throws IOException {
        HomeActivity home = Screens.loggedIn();
        String cus = Utils.getPrefData("cus_unique_id", home);
        for (int i = 0; i < types.length; i++) {
            // Vehicles are added through the API rather than the dialog, each one's plate from
            // plate(cus, i), and every add must report status true.
            assertTrue(MyApp.getInstance().getMyApi().addVehical(cus, plate(cus, i), types[i], "Honda Activa 6G", "", "")
                    .execute().body().getStatus());
        }
        return home;
    }

    private static String plate(String cus, int i) {
        // Plate i uses letter 'A' + i, so 0 gives A and 3 gives D; this stays a letter only up to
        // i = 25.
        return "MH14" + (char) ('A' + i) + cus.substring(2);
    }

    /** Home's Buy AMC card, the offer list, Silver AMC, Buy now: the purchase screen, loaded. */
    private static OfferPurchaseActivity buySilverAmc(HomeActivity home) {
        click(root(home), R.id.cardbuyamc);
        tap(next(PNDOfferListAvtivity.class).findViewById(R.id.rvOffers), 0);
        OfferDetailActivity detail = next(OfferDetailActivity.class);
        await("the offer", () -> text(root(detail), R.id.txtoffername).equals(": Silver AMC"));
        click(root(detail), R.id.frambuynow);
        OfferPurchaseActivity buy = next(OfferPurchaseActivity.class);
        // settled waits for the purchase screen's own requests, such as its vehicles and price,
        // before the caller reads them.
        settled();
        return buy;
    }

    /** Fills the add-vehicle dialog: the number in its four parts and the type's position. */
    private static void addVehicle(String first, String second, String third, String fourth, int type) {
        // The dialog is the latest one shown, so the caller must have just clicked the add-vehicle
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        settled();
        ((EditText) dialog.findViewById(R.id.etFirst)).setText(first);
        ((EditText) dialog.findViewById(R.id.etSecond)).setText(second);
        ((EditText) dialog.findViewById(R.id.etThird)).setText(third);
        ((EditText) dialog.findViewById(R.id.etFourth)).setText(fourth);
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(type);
        // Waits for anything the type selection starts before the dialog is submitted.
        settled();
        dialog.findViewById(R.id.submit_quote).performClick();
        // Waits for the add request, so the caller sees its toast or the new vehicle.
        settled();
    }

    private static DatePickerDialog pickDate(View screen) {
        click(screen, R.id.tvSelectDate);
        // The cast holds only when the click on the date field opens a DatePickerDialog.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static long millis(LocalDate day) {
        // Local midnight of the day, the form compared with the picker's minimum and maximum
        // dates.
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static void tap(RecyclerView list, int position) {
        // performClick needs a laid-out row at that position, so this waits for one.
        await("the list", () -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
    }

    private static String texts(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        // The texts are joined by "|" with no separator before the first one.
        for (int id : ids) out.append(out.length() > 0 ? "|" : "").append(text(root, id));
        return out.toString();
    }

    /** The text of the view with this id in each row shown, joined by "|". */
    private static String rows(RecyclerView list, int id) {
        StringBuilder out = new StringBuilder();
        // Only the rows laid out are read, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) out.append(i > 0 ? "|" : "").append(text(list.getChildAt(i), id));
        return out.toString();
    }
}
