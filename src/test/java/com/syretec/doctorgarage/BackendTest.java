/*
 * Robolectric drives one customer through the screens against the backend Screens.backend() sets
 * up: registering from a phone number extra, logging in with what was registered, then checking
 * the home screen's slider and lists against what the server sent.
 */
package com.syretec.doctorgarage;

import static com.syretec.doctorgarage.Screens.await;
import static com.syretec.doctorgarage.Screens.click;
import static com.syretec.doctorgarage.Screens.next;
import static com.syretec.doctorgarage.Screens.root;
import static com.syretec.doctorgarage.Screens.text;
import static com.syretec.doctorgarage.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.activity.HomeActivity;
import com.syretec.doctorgarage.activity.LoginActivity;
import com.syretec.doctorgarage.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Test
    public void aNewCustomerSignsUpLogsInAndSeesWhatTheServerSent() {
        Screens.backend();
        // The register screen fills the mobile field from this extra without its country code:
        // +919876500001 becomes 9876500001, as checked below.
        Intent intent = new Intent().putExtra("phonenumber", "+919876500001");
        View register = root(Robolectric.buildActivity(RegisterActivity.class, intent).setup().get());
        Spinner city = register.findViewById(R.id.spCity);
        // Cities arrive asynchronously; typing and submitting before the spinner holds all three
        // would race the answer.
        await("cities", () -> city.getCount() == 3);
        assertEquals("9876500001", text(register, R.id.etMobile));
        type(register, R.id.etUname, "Asha Rao");
        type(register, R.id.etPassword, "pa55");
        type(register, R.id.etCpass, "pa55");
        click(register, R.id.btnSubmit);

        View login = root(next(LoginActivity.class));
        type(login, R.id.etMobile, "9876500001");
        type(login, R.id.etPassword, "pa55");
        click(login, R.id.btnLogin);

        View home = root(next(HomeActivity.class));
        ViewGroup slider = home.findViewById(R.id.slider);
        RecyclerView promos = home.findViewById(R.id.rvPromo);
        RecyclerView offers = home.findViewById(R.id.rvAllOffers);
        // The adapters are set only once the answers arrive, so their item counts are read after
        // this wait.
        await("home's lists", () -> slider.getChildCount() == 1 && promos.getAdapter() != null && offers.getAdapter() != null);
        assertEquals(1, promos.getAdapter().getItemCount());
        assertEquals(2, offers.getAdapter().getItemCount());
        // A non-zero child count shows that rows were actually laid out, beyond what the adapter's
        // count says.
        assertFalse(offers.getChildCount() == 0);
    }
}
