package com.syretec.doctorgarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syretec.doctorgarage.activity.HomeActivity;
import com.syretec.doctorgarage.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Drives the app's screens in tests: the backend stand-in, waiting for answers, the next screen.
 */
final class Screens {

    /**
     * The backend stand-in, one for the JVM: loaded by the system class loader, as each Robolectric
     * sandbox loads its own copy of the classes it runs. It answers one request at a time, holding
     * this class's lock, so a test that holds it keeps every answer back.
     */
    static final Class<?> SERVER;

    static {
        try {
            SERVER = ClassLoader.getSystemClassLoader().loadClass("backend.Server");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void backend() {
        ReflectionHelpers.callStaticMethod(SERVER, "start", ReflectionHelpers.ClassParameter.from(int.class, 8089));
    }

    /** Runs the step with the backend stopped, as with no network, then starts it again (its data kept). */
    static void offline(Runnable step) {
        ReflectionHelpers.<com.sun.net.httpserver.HttpServer>getStaticField(SERVER, "server").stop(0);
        ReflectionHelpers.setStaticField(SERVER, "server", null);
        try {
            step.run();
        } finally {
            backend();
        }
    }

    /** The progress dialogs showing: requests not yet answered. */
    static long waiting() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog && d.isShowing()).distinct().count();
    }

    /** Waits until no progress dialog of the screens is up: their requests have been answered. */
    static void settled() {
        await("the requests", () -> waiting() == 0);
    }

    /** Runs the main looper until the condition holds; the backend answers on other threads. */
    static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen the app starts next, created as Android would. */
    static <T extends Activity> T next(Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        await(type.getSimpleName(), () -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A new customer, signed up on the backend and logged in through the login screen. */
    static HomeActivity loggedIn() throws IOException {
        backend();
        // Counted for the whole JVM, as the backend is: a class with its own shadows has its own Screens.
        int customers = Integer.getInteger("test.customers", 0) + 1;
        System.setProperty("test.customers", String.valueOf(customers));
        String mobile = String.valueOf(9000000000L + customers);
        assertTrue(MyApp.getInstance().getMyApi().apiSignUp("", "Test Customer", "101", "", mobile, "secret")
                .execute().body().getStatus());
        View login = root(Robolectric.buildActivity(LoginActivity.class).setup().get());
        type(login, R.id.etMobile, mobile);
        type(login, R.id.etPassword, "secret");
        click(login, R.id.btnLogin);
        return next(HomeActivity.class);
    }

    /** The code the phone sign-in stand-in texted to the number, once its answer has come back. */
    static String sentCode(String number) {
        await("the code", () -> !ShadowLog.getLogsForTag("SMS").isEmpty());
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMS");
        Matcher message = Pattern.compile("To " + Pattern.quote(number) + ": your verification code is (\\d{6})")
                .matcher(sms.get(sms.size() - 1).msg);
        assertTrue(message.matches());
        return message.group(1);
    }

    /** Whether the view or one inside it shows exactly this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
