/*
 * Robolectric checks that the manifest launches the login screen, and that the home screen swaps
 * its fragment container through four tabs and leaves for the vehicle list from its vehicles
 * button.
 */
package com.syretec.doctorgarage;

import static com.syretec.doctorgarage.Screens.click;
import static com.syretec.doctorgarage.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.syretec.doctorgarage.activity.HomeActivity;
import com.syretec.doctorgarage.activity.LoginActivity;
import com.syretec.doctorgarage.activity.VehicleListActivity;
import com.syretec.doctorgarage.fragments.CartFragment;
import com.syretec.doctorgarage.fragments.HomeFragment;
import com.syretec.doctorgarage.fragments.LocationFragment;
import com.syretec.doctorgarage.fragments.QRFragment;
import com.syretec.doctorgarage.utilities.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theManifestsLauncherIsTheLoginScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher activity; with none, launch is null
        // and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, which
        // isShown needs.
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(login.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void homeOpensItsFourTabsAndMyVehicles() {
        // A customer unique id is stored before Home is built, so one is present when its screens
        // start.
        Utils.setPrefData("cus_unique_id", "NOBODY", RuntimeEnvironment.getApplication());
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTab(home, HomeFragment.class);
        Class<?>[] tabs = {LocationFragment.class, CartFragment.class, QRFragment.class};
        // buttons[i] must open tabs[i]; the loop runs over tabs.length, so the two arrays must
        // stay the same length.
        int[] buttons = {R.id.btnLocation, R.id.btnCart, R.id.btnBooking};
        for (int i = 0; i < tabs.length; i++) {
            click(Screens.root(home), buttons[i]);
            assertTab(home, tabs[i]);
        }
        click(Screens.root(home), R.id.btnVehicles);
        next(VehicleListActivity.class);
    }

    /**
     * The fragment must be exactly of the given class, not a subclass, and its view and every
     * ancestor must be visible.
     */
    private static void assertTab(FragmentActivity home, Class<?> tab) {
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        assertEquals(tab, shown.getClass());
        assertTrue(shown.getView().isShown());
    }
}
