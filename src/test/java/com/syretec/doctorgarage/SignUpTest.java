/*
 * Covers signing up and logging in against the backend from Screens: the mobile number, the texted
 * code, the register form, then login to Home; a wrong password; a stored customer id the backend
 * does not know; and the errors for a bad number, name, passwords or code. Screens are either
 * built directly or reached through next, which checks that the expected activity was started.
 * sentCode reads the code that the phone sign-in path logs under "SMS". No test here uses
 * Screens.loggedIn; each uses its own fixed mobile number.
 */
package com.syretec.doctorgarage;

import static com.syretec.doctorgarage.Screens.await;
import static com.syretec.doctorgarage.Screens.click;
import static com.syretec.doctorgarage.Screens.next;
import static com.syretec.doctorgarage.Screens.root;
import static com.syretec.doctorgarage.Screens.sentCode;
import static com.syretec.doctorgarage.Screens.text;
import static com.syretec.doctorgarage.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.syretec.doctorgarage.activity.HomeActivity;
import com.syretec.doctorgarage.activity.LoginActivity;
import com.syretec.doctorgarage.activity.MobileActivity;
import com.syretec.doctorgarage.activity.OtpVerificationActivity;
import com.syretec.doctorgarage.activity.RegisterActivity;
import com.syretec.doctorgarage.utilities.Prefrences;
import com.syretec.doctorgarage.utilities.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * The application context, whose preferences hold the logged-in customer's data.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aNewUserSignsUpWithTheTextedCodeThenLogsIn() throws Exception {
        Screens.backend();
        View login = root(Robolectric.buildActivity(LoginActivity.class).setup().get());
        click(login, R.id.txtSignup);
        View mobile = root(next(MobileActivity.class));
        type(mobile, R.id.etMobileNumber, "9400000001");
        click(mobile, R.id.btnregister);

        View otp = root(next(OtpVerificationActivity.class));
        // The number is shown with the +91 prefix added to the ten digits typed.
        assertEquals("+919400000001", text(otp, R.id.txtnumber));
        type(otp, R.id.pinView, sentCode("+919400000001"));
        click(otp, R.id.btnVerify);

        View register = root(next(RegisterActivity.class));
        // The register form receives the number back without the prefix.
        assertEquals("9400000001", text(register, R.id.etMobile));
        Spinner city = register.findViewById(R.id.spCity);
        // Submitting needs the city list, which comes from the backend with three entries.
        await("cities", () -> city.getCount() == 3);
        type(register, R.id.etUname, "Ravi Kumar");
        type(register, R.id.etPassword, "ravi1");
        type(register, R.id.etCpass, "ravi1");
        click(register, R.id.btnSubmit);

        login = root(next(LoginActivity.class));
        type(login, R.id.etMobile, "9400000001");
        type(login, R.id.etPassword, "ravi1");
        click(login, R.id.btnLogin);
        View home = root(next(HomeActivity.class));

        // The id is read from the backend by logging in again through the API, then compared with
        // the one the login screen stored.
        String id = MyApp.getInstance().getMyApi().apiLogin("9400000001", "ravi1").execute().body().getData().getCusUniqueId();
        assertEquals(id, Utils.getPrefData(Prefrences.CUS_UNIQUE_ID, context));
        // the promotional offers are answered for a known customer only (an unknown id: "logout")
        RecyclerView promos = home.findViewById(R.id.rvPromo);
        await("promotional offers", () -> promos.getAdapter() != null);
        // Only a known customer gets promotional offers, so one item here confirms the stored id
        // was accepted.
        assertEquals(1, promos.getAdapter().getItemCount());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        Screens.backend();
        // Signed up through the API with another password, so the login screen's password is
        // wrong.
        assertTrue(MyApp.getInstance().getMyApi().apiSignUp("", "Meena", "102", "", "9400000002", "right")
                .execute().body().getStatus());
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(root(screen), R.id.etMobile, "9400000002");
        type(root(screen), R.id.etPassword, "wrong");
        click(root(screen), R.id.btnLogin);
        // The toast arrives with the backend's answer, so the test waits for it before checking
        // its text.
        await("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Nothing is stored for the customer after a refused login.
        assertEquals("", Utils.getPrefData(Prefrences.CUS_UNIQUE_ID, context));
    }

    @Test
    public void aLogoutAnswerForgetsTheCustomerAndReturnsToLogin() {
        Screens.backend();
        // An id the backend does not know, saved as if a customer were logged in.
        Utils.setPrefData(Prefrences.CUS_UNIQUE_ID, "DG9999", context);
        Utils.setPrefData(Prefrences.CUS_NAME, "Gone", context);
        // The login screen goes straight to Home because an id is stored; Home's request then gets
        // "logout", which clears the data and starts Login.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Activity home = next(HomeActivity.class);
        next(LoginActivity.class);
        // Home is finishing, so Back cannot return to it.
        assertTrue(home.isFinishing());
        assertEquals("", Utils.getPrefData(Prefrences.CUS_UNIQUE_ID, context));
        assertEquals("", Utils.getPrefData(Prefrences.CUS_NAME, context));
    }

    @Test
    public void anEmptyOrShortMobileNumberIsRefused() {
        // No backend is started; both refusals must come from the screen itself, with no next
        // screen.
        View mobile = root(Robolectric.buildActivity(MobileActivity.class).setup().get());
        click(mobile, R.id.btnregister);
        assertEquals("please enter valid number", error(mobile, R.id.etMobileNumber));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Two digits are refused with the same error as an empty field.
        type(mobile, R.id.etMobileNumber, "12");
        click(mobile, R.id.btnregister);
        assertEquals("please enter valid number", error(mobile, R.id.etMobileNumber));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registerNeedsANameAndMatchingPasswords() {
        Screens.backend();
        // The number arrives with its prefix, as the code screen passes it on.
        Intent intent = new Intent().putExtra("phonenumber", "+919400000003");
        View register = root(Robolectric.buildActivity(RegisterActivity.class, intent).setup().get());
        Spinner city = register.findViewById(R.id.spCity);
        await("cities", () -> city.getCount() == 3);
        type(register, R.id.etPassword, "one");
        type(register, R.id.etCpass, "two");
        click(register, R.id.btnSubmit);
        // The name is checked before the passwords, so with both wrong only the name shows an
        // error.
        assertEquals("Fill the fields", error(register, R.id.etUname));

        type(register, R.id.etUname, "Sunil");
        click(register, R.id.btnSubmit);
        assertEquals("Password not match", error(register, R.id.etCpass));
        // A password mismatch is an error on the confirm field, with no toast and no next screen.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCodeMustBeSixDigitsAndTheOneSent() {
        Intent intent = new Intent().putExtra("phonenumber", "+919400000004");
        View otp = root(Robolectric.buildActivity(OtpVerificationActivity.class, intent).setup().get());
        // The code is sent when the screen is created, since nothing is clicked before it is read.
        String code = sentCode("+919400000004");
        // Five digits give an "Enter code" error on the field without checking the code.
        type(otp, R.id.pinView, code.substring(0, 5));
        click(otp, R.id.btnVerify);
        assertEquals("Enter code", error(otp, R.id.pinView));
        assertNull(ShadowToast.getTextOfLatestToast());

        // A six-digit code that cannot be the one sent, so it is rejected with a toast and no next
        // screen.
        type(otp, R.id.pinView, code.equals("000000") ? "111111" : "000000");
        click(otp, R.id.btnVerify);
        assertEquals("The verification code is wrong.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String error(View root, int id) {
        CharSequence error = ((EditText) root.findViewById(id)).getError();
        // null when the field has no error set, so callers can compare with assertNull or
        // assertEquals.
        return error == null ? null : error.toString();
    }
}
