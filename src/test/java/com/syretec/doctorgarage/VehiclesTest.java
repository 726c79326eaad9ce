/*
 * Robolectric tests that drive the vehicle screens as a user would: from a logged-in home screen
 * into the vehicle list, through the add and edit dialog and each row's buttons, and on to the
 * detail screen with its purchases, service history and invoice download. Views are found by id
 * under root(...) or a dialog's decor view, and each step that needs an answer from the local
 * backend waits with await on the views or the latest toast. The backend's vehicles are shared by
 * all tests in the JVM, so each test uses its own numbers or frees one first. The last test checks
 * ShowKeyboardTask on a bare FragmentActivity.
 */
package com.syretec.doctorgarage;

import static com.syretec.doctorgarage.Screens.await;
import static com.syretec.doctorgarage.Screens.click;
import static com.syretec.doctorgarage.Screens.next;
import static com.syretec.doctorgarage.Screens.root;
import static com.syretec.doctorgarage.Screens.text;
import static com.syretec.doctorgarage.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.view.fragments.ShowKeyboardTask;
import com.payu.ui.view.fragments.a;
import com.syretec.doctorgarage.activity.CartDetailActivity;
import com.syretec.doctorgarage.activity.VehicleDetailActivity;
import com.syretec.doctorgarage.activity.VehicleListActivity;
import com.syretec.doctorgarage.adapters.HistoryAdapter;
import com.syretec.doctorgarage.model.HistoryDetail;
import com.syretec.doctorgarage.utilities.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {

    @Test
    public void myVehiclesListsTypeAndModelAndAddsAVehicleFromTheDialog() throws IOException {
        VehicleListActivity list = vehicles();
        RecyclerView rows = root(list).findViewById(R.id.rvVehicle);
        assertEquals(0, rows.getAdapter().getItemCount());
        View dialog = openAdd(list);
        // The app refuses a two-digit last box with this toast, and the same open dialog is filled
        // again for the second try.
        fill(dialog, "MH", "14", "VT", "12", 0, 0);
        click(dialog, R.id.submit_quote);
        assertEquals("Please enter valid vehical number.", ShadowToast.getTextOfLatestToast());
        fill(dialog, "MH", "14", "VT", "1234", 1, 1);
        type(dialog, R.id.etEngineNo, "EN77");
        click(dialog, R.id.submit_quote);
        // The item count alone is not enough: text() reads a laid-out child, so the wait also
        // needs the row's view to exist.
        await("the list reloaded", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        // These are the type and model names for spinner positions 1 and 1. The toast repeats the
        // backend's answer for MH + 14 + VT + 1234 = MH14VT1234.
        assertEquals(": 150 - 220 cc", text(rows.getChildAt(0), R.id.txtoffername));
        assertEquals(": Bajaj Pulsar 150", text(rows.getChildAt(0), R.id.txtvehicalNo));
        assertEquals("Vehicle MH14VT1234 added", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDialogRefusesAnEmptyNumberAndOneAlreadyRegistered() throws IOException {
        VehicleListActivity list = vehicles();
        add(list, "MH", "14", "VT", "2001");
        View dialog = openAdd(list);
        // With all four boxes empty, the app answers with a toast and leaves the dialog showing.
        click(dialog, R.id.submit_quote);
        assertEquals("Please enter vehical number.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        fill(dialog, "MH", "14", "VT", "2001", 0, 0);
        click(dialog, R.id.submit_quote);
        // This message comes from the backend, which refuses a number that any customer already
        // has, so the list keeps its one vehicle.
        await("the refusal", () -> "Vehicle MH14VT2001 is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((RecyclerView) root(list).findViewById(R.id.rvVehicle)).getAdapter().getItemCount());
    }

    @Test
    public void aVehicleIsEditedAndDeletedFromItsRow() throws IOException {
        VehicleListActivity list = vehicles();
        // rvVehical lists the bare numbers with edit and delete buttons; rvVehicle, read later,
        // lists each vehicle's type and model.
        RecyclerView numbers = root(list).findViewById(R.id.rvVehical);
        add(list, "MH", "14", "VT", "3001");
        await("the number row", () -> numbers.getChildCount() == 1);
        assertEquals("MH14VT3001", text(numbers.getChildAt(0), R.id.vnumber));
        numbers.getChildAt(0).findViewById(R.id.edit).performClick();
        View dialog = dialog();
        // The edit dialog opens on the type the vehicle was added with, which is position 1 from
        // add().
        assertEquals(1, ((Spinner) dialog.findViewById(R.id.spinner)).getSelectedItemPosition());
        fill(dialog, "MH", "14", "VT", "3002", 3, 2);
        click(dialog, R.id.submit_quote);
        // The count stays at one through an edit, so only the row's new text shows that the change
        // arrived.
        await("the edited row", () -> numbers.getChildCount() == 1 && text(numbers.getChildAt(0), R.id.vnumber).equals("MH14VT3002"));
        RecyclerView rows = root(list).findViewById(R.id.rvVehicle);
        // Positions 3 and 2 give these names, and the detail row follows the edit as the number
        // row does.
        assertEquals(": 350 cc", text(rows.getChildAt(0), R.id.txtoffername));
        assertEquals(": Royal Enfield Classic 350", text(rows.getChildAt(0), R.id.txtvehicalNo));
        numbers.getChildAt(0).findViewById(R.id.delete).performClick();
        await("the emptied list", () -> numbers.getAdapter().getItemCount() == 0 && rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void viewMoreShowsTheVehicleItsPurchasesAndServiceHistory() throws IOException {
        VehicleDetailActivity detail = detailOfTheServicedVehicle();
        View screen = root(detail);
        assertEquals("MH12AB1234", text(screen, R.id.txtservicename));
        assertEquals("150 - 220 cc", text(screen, R.id.tvVehicleType));
        assertEquals("Bajaj Pulsar 150", text(screen, R.id.txtminamount));
        assertEquals("EN12345", text(screen, R.id.tvEngineNo));
        assertEquals("CH67890", text(screen, R.id.tvChasisNo));
        RecyclerView history = screen.findViewById(R.id.rvServiceDetail);
        assertEquals(": Shivaji Nagar Motors", text(history.getChildAt(0), R.id.tvGarageNameValue));
        // Each pair is a header icon and the list it folds. Two clicks must hide the list and show
        // it again, leaving both lists visible for the steps below.
        int[][] toggles = {{R.id.ivPromo, R.id.rvPromotional}, {R.id.ivServiceDetail, R.id.rvServiceDetail}};
        for (int[] t : toggles) {
            click(screen, t[0]);
            assertEquals(View.GONE, screen.findViewById(t[1]).getVisibility());
            click(screen, t[0]);
            assertEquals(View.VISIBLE, screen.findViewById(t[1]).getVisibility());
        }
        RecyclerView purchases = screen.findViewById(R.id.rvPromotional);
        assertEquals(": Silver AMC", text(purchases.getChildAt(0), R.id.tvPackageNameValue));
        click(purchases.getChildAt(0), R.id.tvViewDetail);
        assertEquals(": MH12AB1234", text(root(next(CartDetailActivity.class)), R.id.txtvehicalNo));

        // Turned or closed before the backend answers: the request goes with the screen and its dialog.
        synchronized (Screens.SERVER) {
            // This reuses the shown screen's intent, so the new copy asks for the same vehicle
            // while the lock is held.
            ActivityController<VehicleDetailActivity> turned = Robolectric.buildActivity(VehicleDetailActivity.class, detail.getIntent()).setup();
            assertEquals(1, Screens.waiting());
            // There is one open request after setup and none once the activity is destroyed. pause
            // and stop come first, in Android's lifecycle order.
            turned.pause().stop().destroy();
            assertEquals(0, Screens.waiting());
        }
    }

    @Test
    public void downloadInvoiceSavesThePdfOnceStorageIsAllowedAndSaysWhenItFails() throws IOException {
        VehicleDetailActivity detail = detailOfTheServicedVehicle();
        RecyclerView history = root(detail).findViewById(R.id.rvServiceDetail);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Invoices/invoice1.pdf");
        click(history.getChildAt(0), R.id.tvDownloadInvoice);
        // Without the permission, the first click only asks for WRITE_EXTERNAL_STORAGE and saves
        // nothing.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(saved.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(history.getChildAt(0), R.id.tvDownloadInvoice);
        await("the download", () -> "Download successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file is compared byte for byte with the file the backend serves under files/.
        // Both paths are relative, so the test runs from the project root, where the backend's
        // default stubs/server also resolves.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/invoice1.pdf").toPath()), Files.readAllBytes(saved.toPath()));

        HistoryDetail missing = new HistoryDetail();
        // The backend has no files/none.pdf, so that path falls through to its unknown-path answer
        // with code 404, and the app must report Download failed.
        missing.setPdf(detail.getString(R.string.base_url) + "files/none.pdf");
        history.setAdapter(new HistoryAdapter(detail, new ArrayList<>(java.util.List.of(missing))));
        await("the new row", () -> history.getChildCount() == 1);
        click(history.getChildAt(0), R.id.tvDownloadInvoice);
        await("the failure", () -> "Download failed.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showKeyboardTaskTogglesTheKeyboardOnlyForAnAttachedFragment() {
        // commitNow attaches the fragment before any task runs, and the tag is only a name for the
        // transaction.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a attached = new a();
        host.getSupportFragmentManager().beginTransaction().add(attached, "payu").commitNow();
        InputMethodManager imm = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A fragment never added to an activity leaves the keyboard hidden.
        new ShowKeyboardTask(new a()).run();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // On the attached fragment each run flips the keyboard: it is shown after the first run
        // and hidden again after the second.
        new ShowKeyboardTask(attached).run();
        assertTrue(shadowOf(imm).isSoftInputVisible());
        new ShowKeyboardTask(attached).run();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /** A new customer's My vehicles screen, opened from home, its (empty) list loaded. */
    private static VehicleListActivity vehicles() throws IOException {
        click(root(Screens.loggedIn()), R.id.btnVehicles);
        VehicleListActivity list = next(VehicleListActivity.class);
        RecyclerView rows = root(list).findViewById(R.id.rvVehicle);
        // rows has no adapter until the screen sets one, so this wait keeps callers from calling
        // getItemCount() on null.
        await("the vehicle list", () -> rows.getAdapter() != null);
        return list;
    }

    /** MH12AB1234 (the one with service history) with an AMC, opened through View more. */
    private static VehicleDetailActivity detailOfTheServicedVehicle() throws IOException {
        API api = MyApp.getInstance().getMyApi();
        // The backend refuses a number any customer already holds, so the number is freed first.
        // The answer is not checked, so a number that is not there does not stop the test.
        api.deleteVehical("delete", "MH12AB1234").execute(); // another test may hold it
        VehicleListActivity list = vehicles();
        View dialog = openAdd(list);
        fill(dialog, "MH", "12", "AB", "1234", 1, 1);
        type(dialog, R.id.etEngineNo, "EN12345");
        type(dialog, R.id.etChasisNo, "CH67890");
        click(dialog, R.id.submit_quote);
        RecyclerView rows = root(list).findViewById(R.id.rvVehicle);
        await("the vehicle", () -> rows.getChildCount() == 1);
        String cus = Utils.getPrefData("cus_unique_id", list);
        assertTrue(api.getOfferDetail(cus, "1", "MH12AB1234", "1999", "", "500").execute().body().getStatus());
        click(rows.getChildAt(0), R.id.tvViewMore);
        VehicleDetailActivity detail = next(VehicleDetailActivity.class);
        RecyclerView history = root(detail).findViewById(R.id.rvServiceDetail);
        RecyclerView purchases = root(detail).findViewById(R.id.rvPromotional);
        // Both lists need one laid-out row, the purchase and the service line, before callers read
        // their children.
        await("the vehicle's lists", () -> history.getChildCount() == 1 && purchases.getChildCount() == 1);
        return detail;
    }

    private static View openAdd(Activity list) {
        click(root(list), R.id.ivAdd);
        return dialog();
    }

    /** The add/edit dialog, its model spinner filled from the backend. */
    private static View dialog() {
        // Add and edit both open an AlertDialog, so the latest one shown is the one just opened.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        Spinner models = shown.findViewById(R.id.spinnerModel);
        // The models count as loaded once the spinner holds four entries. The decor view lets the
        // helpers find any view in the dialog's window by id.
        await("the models", () -> models.getCount() == 4);
        return shown.getWindow().getDecorView();
    }

    private static void add(Activity list, String... boxes) {
        View dialog = openAdd(list);
        // The wait is for exactly one vehicle, so add() only works on a list that has none yet.
        fill(dialog, boxes[0], boxes[1], boxes[2], boxes[3], 1, 1);
        click(dialog, R.id.submit_quote);
        await("the vehicle", () -> ((RecyclerView) root(list).findViewById(R.id.rvVehicle)).getAdapter().getItemCount() == 1);
    }

    private static void fill(View dialog, String first, String second, String third, String fourth, int vehicleType, int model) {
        type(dialog, R.id.etFirst, first);
        type(dialog, R.id.etSecond, second);
        type(dialog, R.id.etThird, third);
        type(dialog, R.id.etFourth, fourth);
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(vehicleType);
        ((Spinner) dialog.findViewById(R.id.spinnerModel)).setSelection(model);
        // This runs whatever the spinners' selection changes posted to the main thread, so the
        // dialog has taken them before the caller submits.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
