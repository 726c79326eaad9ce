/*
 * Robolectric tests of customer flows through the screens, each against the backend the Screens
 * helpers drive. Each test logs in a fresh customer with customer(), creates vehicles, AMC offers,
 * bookings or promotions with direct API calls, then works the screens and checks both what they
 * show and what the server then holds through api(). A shadow on PayUCheckoutPro.open records the
 * listener the app passes and still runs the real checkout, so a test can later deliver a payment
 * result itself. Rows are read only after waiting for the asynchronous answers that fill them.
 */
package com.syretec.doctorgarage;

import static com.syretec.doctorgarage.Screens.await;
import static com.syretec.doctorgarage.Screens.click;
import static com.syretec.doctorgarage.Screens.next;
import static com.syretec.doctorgarage.Screens.root;
import static com.syretec.doctorgarage.Screens.shows;
import static com.syretec.doctorgarage.Screens.text;
import static com.syretec.doctorgarage.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.syretec.doctorgarage.activity.AccidentalSupportActivity;
import com.syretec.doctorgarage.activity.AllGarageAccidentalActivity;
import com.syretec.doctorgarage.activity.CartDetailActivity;
import com.syretec.doctorgarage.activity.GarageListActivity;
import com.syretec.doctorgarage.activity.HomeActivity;
import com.syretec.doctorgarage.activity.PNDOfferListAvtivity;
import com.syretec.doctorgarage.activity.PickUPAndDropActivity;
import com.syretec.doctorgarage.activity.ServiceBookActivity;
import com.syretec.doctorgarage.model.BookingDetailModel;
import com.syretec.doctorgarage.model.CartList;
import com.syretec.doctorgarage.utilities.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

/** My AMC, bookings, garages near me and pick-up and drop, through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BookingsTest.CapturingCheckout.class, instrumentedPackages = "com.payu.checkoutpro")
public class BookingsTest {

    /** Keeps the listener the app hands to the PayU stand-in, which still runs (and answers unpaid). */
    @Implements(PayUCheckoutPro.class)
    public static class CapturingCheckout {
        /**
         * The listener from the latest open call; null until a test has reached the checkout, so
         * tests read it only after the Pay now click.
         */
        static PayUCheckoutProListener listener;

        /**
         * Replaces open in the instrumented PayU package: it records the listener, then calls the
         * real method through the reflector.
         */
        @Implementation
        protected static void open(Activity a, PayUPaymentParams p, PayUCheckoutProConfig c, PayUCheckoutProListener l) {
            listener = l;
            reflector(Checkout.class).open(a, p, c, l);
        }
    }

    @ForType(PayUCheckoutPro.class)
    interface Checkout {
        @Static
        @Direct
        void open(Activity a, PayUPaymentParams p, PayUCheckoutProConfig c, PayUCheckoutProListener l);
    }

    /**
     * Static, so it keeps counting across tests while the class stays loaded; vehicle() and the
     * add-vehicle dialog both draw from it, which keeps each new number unique.
     */
    private static int vehicles;
    /**
     * Unique id of the customer the current test logged in, set by customer() and passed to every
     * API call.
     */
    private String cus;

    @Test
    public void myAmcListsSearchesAndPaysTheRestThenBooks() throws IOException {
        HomeActivity home = customer();
        // Two vehicles on offers 1 and 2, with 500 and 2199 already paid.
        String silver = amc("1", "500"), gold = amc("2", "2199");
        click(root(home), R.id.btnCart);
        RecyclerView list = home.findViewById(R.id.rvService);
        await("my AMC", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The first row owes 999; the detail screen below shows the same 999 for the vehicle with
        // 500 paid.
        assertEquals("999", text(row(list, 0), R.id.txrenainamount));
        // Search ignores case and matches the offer name, so GOLD keeps only the gold vehicle; the
        // lower-cased number below keeps only silver.
        type(root(home), R.id.etSearch, "GOLD");
        assertEquals(List.of(gold), cartVehicles(list));
        type(root(home), R.id.etSearch, silver.toLowerCase());
        assertEquals(List.of(silver), cartVehicles(list));
        // With no match, the no-data view shows and the list is hidden outright.
        type(root(home), R.id.etSearch, "Platinum");
        assertTrue(home.findViewById(R.id.tvNoData).isShown());
        assertEquals(View.GONE, list.getVisibility());

        // Filtering to silver puts its row at position 0 before View more.
        type(root(home), R.id.etSearch, silver);
        click(row(list, 0), R.id.tvViewMore);
        View detail = root(next(CartDetailActivity.class));
        assertEquals(": 500 Rs.", text(detail, R.id.txtAmountPaid));
        assertEquals("Pay now 999 Rs.", text(detail, R.id.tvBuy));
        click(detail, R.id.tvBuy);
        await("unpaid answer", () -> shows(detail, "Failed"));
        assertEquals("999", cart().get(0).getCofRemainAmt());

        // A hand-built success result: the PayU answer as a JSON string with status success, and
        // an empty merchant answer.
        HashMap<String, Object> paid = new HashMap<>();
        paid.put("payuResponse", "{\"status\":\"success\"}");
        paid.put("merchantResponse", "");
        // Inside Screens.offline the success only toasts Something went wrong and the button still
        // asks for 999, so the payment counts only once the server records it.
        Screens.offline(() -> {
            CapturingCheckout.listener.onPaymentSuccess(paid);
            await("the failure", () -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals("Pay now 999 Rs.", text(detail, R.id.tvBuy));
        // Delivered with the server up, the success turns the button to Book now, the paid field
        // shows 0 and the server owes nothing.
        CapturingCheckout.listener.onPaymentSuccess(paid);
        await("Book now", () -> text(detail, R.id.tvBuy).equals("Book now"));
        assertEquals(": 0 Rs.", text(detail, R.id.tvAmountPaid));
        assertEquals("0", cart().get(0).getCofRemainAmt());
        // Book now leads to the garage list, which holds three garages.
        click(detail, R.id.tvBuy);
        assertGarages(next(GarageListActivity.class), 3);
    }

    @Test
    public void bookNowOnACartRowBooksAtAGarageAndNeedsADate() throws IOException {
        HomeActivity home = customer();
        // One vehicle on offer 1 with 1499 paid.
        String vehicle = amc("1", "1499");
        click(root(home), R.id.btnCart);
        RecyclerView list = home.findViewById(R.id.rvService);
        await("my AMC", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(row(list, 0), R.id.tvbookNow);
        RecyclerView garages = assertGarages(next(GarageListActivity.class), 3);
        // The second garage is picked; the booking screen below shows its name.
        row(garages, 1).performClick();

        ServiceBookActivity book = next(ServiceBookActivity.class);
        View screen = root(book);
        ViewGroup slider = book.findViewById(R.id.slider);
        await("banners", () -> slider.getChildCount() == 1);
        assertEquals("Kothrud Bike Care", text(screen, R.id.txtcompanyname));
        // Submitting with no date only toasts; started() returning null proves that no screen
        // opened.
        click(screen, R.id.submit);
        assertEquals("Please pick a date", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        // Ticking the box reveals the address field typed next.
        click(screen, R.id.checkBox);
        assertTrue(screen.findViewById(R.id.etAddressRe).isShown());
        type(screen, R.id.etAddressRe, "12 Park Street");
        // DatePicker months start at 0, so 11 is December and the field reads 20/12/2026.
        pick(screen, 2026, 11, 20);
        assertEquals("20/12/2026", text(screen, R.id.tvRescheduleDateValue));
        click(screen, R.id.submit);
        next(HomeActivity.class);

        // The customer's one booking on the server carries the vehicle, service id 2, the picked
        // date, the address and the type SilverAMC.
        BookingDetailModel b = bookings().get(0);
        assertEquals(vehicle, b.getVehicle());
        assertEquals("2", b.getBookSId());
        assertEquals("20/12/2026", b.getBookDate());
        assertEquals("12 Park Street", b.getBookAddress());
        assertEquals("SilverAMC", b.getBookType());
    }

    @Test
    public void bookingsListReloadSearchAndReschedule() throws IOException {
        HomeActivity home = customer();
        String amc = amc("1", "1499"), promo = vehicle();
        // One AMC booking and one promotion are created on the server directly, so the list starts
        // with two rows.
        assertTrue(api().addBooking(cus, "3", amc, "", "20/12/2026", "", "1", "SilverAMC", "insert").execute().body().getStatus());
        assertTrue(api().setPromo(cus, "1", promo, "1", "499", "22/12/2026", "", "insert").execute().body().getStatus());
        click(root(home), R.id.btnBooking);
        View tab = root(home);
        RecyclerView list = home.findViewById(R.id.rvService);
        await("bookings", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The promo filter leaves only the promotion's row; the AMC filter brings the AMC booking
        // back to row 0.
        click(tab, R.id.promo);
        await("promo bookings", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(": " + promo, text(row(list, 0), R.id.tvVehicalValue));
        click(tab, R.id.amc);
        await("AMC bookings", () -> text(row(list, 0), R.id.tvVehicalValue).equals(": " + amc));
        // Search ignores case and matches both the type and part of the number: for MH14BK1003,
        // substring(4) gives bk1003. The promotion's number finds nothing while the AMC filter is
        // on.
        type(tab, R.id.etsearch, "silver");
        assertEquals(1, list.getAdapter().getItemCount());
        type(tab, R.id.etsearch, amc.substring(4).toLowerCase());
        assertEquals(1, list.getAdapter().getItemCount());
        type(tab, R.id.etsearch, promo);
        assertTrue(home.findViewById(R.id.tvNoData).isShown());
        // Clearing the search restores the list, so row 0 exists to click.
        type(tab, R.id.etsearch, "");

        // An existing booking opens with its fields filled from the server and its submit button
        // hidden.
        row(list, 0).performClick();
        View screen = root(next(ServiceBookActivity.class));
        await("the booking", () -> text(screen, R.id.tvDateValue).equals("20/12/2026"));
        assertEquals(amc, text(screen, R.id.tvVehicalValue));
        assertEquals("Andheri Two Wheelers", text(screen, R.id.txtcompanyname));
        assertEquals(View.GONE, screen.findViewById(R.id.submit).getVisibility());
        click(screen, R.id.tvReschedule);
        // Month 0 is January, so the new date is 05/01/2027.
        pick(screen, 2027, 0, 5);
        // Renaming the vehicle on the server to its number plus X leaves no booking under the
        // number shown, so submit is refused with a toast and no screen opens; renaming it back
        // lets the same submit go through.
        String id = api().getVehicalDetail(amc).execute().body().getData().get(0).getCusVId();
        assertTrue(api().editVehical("edit", amc + "X", "1", id, "Honda Activa 6G", "", "").execute().body().getStatus());
        click(screen, R.id.submit);
        await("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("No booking of vehicle " + amc));
        assertNull(started());
        assertTrue(api().editVehical("edit", amc, "1", id, "Honda Activa 6G", "", "").execute().body().getStatus());
        click(screen, R.id.submit);
        next(HomeActivity.class);
        assertEquals("05/01/2027", bookings().get(0).getBookDate());
    }

    @Test
    public void aTabLeftBeforeItsAnswersDropsItsRequestsAndTheirDialogs() throws IOException {
        HomeActivity home = customer();
        // The five clicks run while this test holds Screens.SERVER, and waiting() then counts one
        // request: each tab left before its answer dropped its own.
        synchronized (Screens.SERVER) {
            for (int tab : new int[]{R.id.btnBooking, R.id.btnLocation, R.id.btnCart, R.id.btnHome, R.id.btnBooking}) click(root(home), tab);
            // Only the bookings tab now shown still waits.
            assertEquals(1, Screens.waiting());
        }
        // Once the lock is released and the answers settle, the new customer's empty bookings show
        // the no-data view.
        Screens.settled();
        assertTrue(home.findViewById(R.id.tvNoData).isShown());
    }

    @Test
    public void aPromotionalBookingsNewDateStaysInsideTheOfferWindow() throws Exception {
        HomeActivity home = customer();
        String promo = vehicle();
        // A promotion on offer 2 for a new vehicle is the customer's only booking.
        assertTrue(api().setPromo(cus, "1", promo, "2", "499", "22/12/2026", "", "insert").execute().body().getStatus());
        click(root(home), R.id.btnBooking);
        RecyclerView list = home.findViewById(R.id.rvService);
        await("bookings", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        View screen = root(next(ServiceBookActivity.class));
        await("the booking", () -> text(screen, R.id.tvPickUpValue).equals("promotional"));
        click(screen, R.id.tvReschedule);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Robolectric's clock starts in 1970, before the offer: the first day offered is its start.
        assertEquals(day.parse("2026-12-01").getTime(), picker(screen).getMinDate());
        assertEquals(day.parse("2027-01-31").getTime(), picker(screen).getMaxDate());
        // Moves Robolectric's clock to the host's time: the earliest day then follows today, while
        // the latest stays the offer's end.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        assertEquals(day.parse(LocalDate.now().toString()).getTime(), picker(screen).getMinDate());
        assertEquals(day.parse("2027-01-31").getTime(), picker(screen).getMaxDate());
    }

    /**
     * Opens the date dialog afresh on each call, so its limits reflect the clock at that moment.
     */
    private static DatePicker picker(View screen) {
        click(screen, R.id.tvRescheduleDateValue);
        return ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
    }

    @Test
    public void garagesNearTheDeviceWithDistancesCallAndMap() throws IOException {
        HomeActivity home = customer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the location tab shows the Location is off dialog, which is
        // found among the shown dialogs by its title.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        click(root(home), R.id.btnLocation);
        AlertDialog settings = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && "Location is off".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
                .findFirst().get();
        // Its positive button opens the system location settings; idle runs the posted start
        // first.
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, started().getAction());

        // With GPS on and a last known fix, the tab stores the latitude to two decimals, 18.52
        // from 18.5204, and lists garages with distances to one decimal.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(root(home), R.id.btnLocation);
        assertEquals("18.52", Utils.getPrefData("latitude", home));
        List<String> near = garages(home.findViewById(R.id.rvLocation));
        assertEquals("Shivaji Nagar Motors Distance: 1.8 km", near.get(0));
        assertEquals("Andheri Two Wheelers Distance: 125.8 km", near.get(2));

        // The breakdown card and the accidental screen's insurance renewal and claim settlement
        // buttons each open the same three garages in the same order.
        click(root(home), R.id.btnHome);
        click(root(home), R.id.cardbreakdown);
        assertEquals(near, garages(next(AllGarageAccidentalActivity.class).findViewById(R.id.rvLocation)));
        click(root(home), R.id.cardaccidental);
        View support = root(next(AccidentalSupportActivity.class));
        click(support, R.id.btninsurancerenewel);
        assertEquals(near, garages(next(AllGarageAccidentalActivity.class).findViewById(R.id.rvLocation)));
        click(support, R.id.btnclaimsettlement);
        AllGarageAccidentalActivity all = next(AllGarageAccidentalActivity.class);
        RecyclerView list = all.findViewById(R.id.rvLocation);
        assertEquals(near, garages(list));

        // Without CALL_PHONE, tapping the number requests the permission and starts no call; once
        // the permission is granted, it dials the garage's number.
        click(row(list, 0), R.id.txtcompanynumber);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(all).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, started().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row(list, 0), R.id.txtcompanynumber);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9822000001", call.getDataString());
        // Tapping the location opens a map VIEW intent with an empty start address and the
        // garage's coordinates as its destination.
        click(row(list, 0), R.id.txtcompanylocation);
        Intent map = started();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?saddr=&daddr=18.5308,73.8475", map.getDataString());
    }

    @Test
    public void pickUpAndDropBooksByOfferAndAddsAVehicle() throws IOException {
        HomeActivity home = customer();
        // One vehicle on offer 1, one with no offer.
        String withOffer = amc("1", "500"), without = vehicle();
        click(root(home), R.id.pickupanddrop);
        PickUPAndDropActivity pnd = next(PickUPAndDropActivity.class);
        RecyclerView list = pnd.findViewById(R.id.rvBookOffer);
        await("my vehicles", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(withOffer, text(row(list, 0), R.id.vehical));
        assertEquals("Silver AMC", text(row(list, 0), R.id.offername));
        // Booking a vehicle with an offer goes to the garage list, passing the offer name as type;
        // a vehicle without one goes to the offer list, passing its number.
        click(row(list, 0), R.id.book);
        GarageListActivity garages = next(GarageListActivity.class);
        assertEquals("Silver AMC", garages.getIntent().getStringExtra("type"));
        assertGarages(garages, 3);
        assertEquals(without, text(row(list, 1), R.id.vehical));
        click(row(list, 1), R.id.book);
        assertEquals(without, next(PNDOfferListAvtivity.class).getIntent().getStringExtra("vehical"));

        click(root(pnd), R.id.addVehiacl);
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        Spinner models = dialog.findViewById(R.id.spinnerModel);
        // Models load asynchronously into the dialog's spinner, four entries once they arrive.
        await("vehicle models", () -> models.getCount() == 4);
        // The number is split across four fields: with the counter at 5, KA05BK7005 is typed as
        // KA, 05, BK and substring(6), 7005.
        String number = "KA05BK" + (7000 + ++vehicles);
        type(dialog, R.id.etFirst, "KA");
        type(dialog, R.id.etSecond, "05");
        type(dialog, R.id.etThird, "BK");
        type(dialog, R.id.etFourth, number.substring(6));
        click(dialog, R.id.submit_quote);
        // The new vehicle is appended as the third row.
        await("the new vehicle", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(number, text(row(list, 2), R.id.vehical));
    }

    // ---- helpers ----

    /** A new customer logged in through the login screen. */
    private HomeActivity customer() throws IOException {
        // The customer's unique id is read back from preferences for the API calls that follow.
        HomeActivity home = Screens.loggedIn();
        cus = Utils.getPrefData("cus_unique_id", home);
        return home;
    }

    /** A new type-1 vehicle of the customer. */
    private String vehicle() throws IOException {
        // The counter is pre-incremented, so the first number is MH14BK1001; the status assert
        // fails setup as soon as the server refuses.
        String number = "MH14BK" + (1000 + ++vehicles);
        assertTrue(api().addVehical(cus, number, "1", "Honda Activa 6G", "", "").execute().body().getStatus());
        return number;
    }

    /** A new vehicle holding the AMC offer, with this much paid. */
    private String amc(String offer, String paid) throws IOException {
        String number = vehicle();
        // Attaches the offer to the vehicle with paid as the amount already paid, which sets what
        // the cart shows as still owed.
        assertTrue(api().getOfferDetail(cus, offer, number, "", "", paid).execute().body().getStatus());
        return number;
    }

    private List<CartList> cart() throws IOException {
        return api().getOffer(cus).execute().body().getList();
    }

    private List<BookingDetailModel> bookings() throws IOException {
        return api().getBookingListApi(cus, "").execute().body().getBookingDetails();
    }

    /**
     * Pops the next started intent from the queue, or null when there is none; each call consumes
     * one.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static API api() {
        return MyApp.getInstance().getMyApi();
    }

    /** Picks a day in the date dialog the date field opens. */
    private static void pick(View screen, int year, int month, int day) {
        // updateDate followed by the positive button sets the day as a user would; idle runs what
        // the app posts in response.
        click(screen, R.id.tvRescheduleDateValue);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView assertGarages(GarageListActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rvGarage);
        await("garages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Each garage row's name and distance. */
    private static List<String> garages(RecyclerView list) {
        // Assumes exactly three garages, as every list in these tests holds.
        await("garages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        String[] rows = new String[3];
        for (int i = 0; i < 3; i++) rows[i] = text(row(list, i), R.id.txtcompanyname) + " " + text(row(list, i), R.id.txtDistance);
        return List.of(rows);
    }

    private static List<String> cartVehicles(RecyclerView list) {
        String[] rows = new String[list.getAdapter().getItemCount()];
        // Drops the row text's first two characters, leaving the bare vehicle number compared
        // above.
        for (int i = 0; i < rows.length; i++) rows[i] = text(row(list, i), R.id.txtvehicalNo).substring(2);
        return List.of(rows);
    }

    private static View row(RecyclerView list, int i) {
        // RecyclerView binds only rows near the screen, so this scrolls first and waits for the
        // holder to be bound before returning its view.
        list.scrollToPosition(i);
        await("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
