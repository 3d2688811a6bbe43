/*
 * Runs the account flows through the drawer against AppStart.api, whose stored passwords the tests
 * read back with passwordOf. shown, open and type are package-level helpers, while clickForToast
 * and signUp are public so tests in other packages can sign in or read a toast. Each test launches
 * a fresh activity in launch and stops the api in stop. The signed-in user is checked both in the
 * drawer title and in SharedService's saved details.
 */
package com.telrilin.cqmini.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.InputType;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.AppStart;
import com.telrilin.cqmini.Fragments.connect.ConnectFragment;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.service.SharedService;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign up, sign in, reset password, the profile with change password, and sign out, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Set fresh by launch before every test.
     */
    private MainActivity activity;

    @Before
    public void launch() throws IOException {
        activity = AppStart.launch();
    }

    @After
    public void stop() {
        AppStart.api.stop();
    }

    /**
     * The fragment now in fragment_container, or null if none is there.
     */
    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Runs the drawer item's action as if it were tapped, then idles, so the fragment it opens is
     * shown before the caller continues.
     */
    static void open(MainActivity activity, int item) {
        activity.mMenu.NAV_VIEW.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(MainActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Clicks and waits for the toast the click leads to. */
    public static String clickForToast(MainActivity activity, int view) {
        // Counting before the click keeps an earlier toast from being taken as this click's reply;
        // the wait ends once the count rises and returns the newest toast's text.
        int before = ShadowToast.shownToastCount();
        activity.findViewById(view).performClick();
        return AppStart.await(() -> ShadowToast.shownToastCount() > before ? String.valueOf(ShadowToast.getTextOfLatestToast()) : null);
    }

    /** Signs up Ann Lee through the drawer's sign-in item; the app returns to the Connect screen signed in. */
    public static void signUp(MainActivity activity, String email, String password) {
        // Fills every field, with a fixed name and phone, and waits until the Connect screen is
        // shown and resumed; callers rely on being signed in once this returns.
        open(activity, R.id.nav_login);
        activity.findViewById(R.id.link_signup).performClick();
        type(activity, R.id.input_first_name, "Ann");
        type(activity, R.id.input_last_name, "Lee");
        type(activity, R.id.input_email, email);
        type(activity, R.id.input_phoneNumber, "555 0100");
        type(activity, R.id.input_password, password);
        type(activity, R.id.input_confirmpassword, password);
        activity.findViewById(R.id.btn_signup).performClick();
        AppStart.await(() -> shown(activity) instanceof ConnectFragment && shown(activity).isResumed() ? true : null);
    }

    private String signInTitle() {
        return activity.mMenu.NAV_VIEW.getMenu().findItem(R.id.nav_login).getTitle().toString();
    }

    @Test
    public void signUpSignsInUntilSignOut() {
        open(activity, R.id.nav_login);
        activity.findViewById(R.id.link_signup).performClick();
        // The two passwords differ, so the sign-up stays on LoginFragment with an error on the
        // confirm field, and the test then goes back to the sign-in form.
        type(activity, R.id.input_password, "secret1");
        type(activity, R.id.input_confirmpassword, "secret2");
        activity.findViewById(R.id.btn_signup).performClick();
        assertTrue(shown(activity) instanceof LoginFragment);
        assertTrue(((EditText) activity.findViewById(R.id.input_confirmpassword)).getError() != null);
        activity.findViewById(R.id.link_login).performClick();

        signUp(activity, "ann@example.com", "secret1");
        assertEquals("secret1", AppStart.api.passwordOf("ann@example.com"));
        Menu drawer = activity.mMenu.NAV_VIEW.getMenu();
        // The drawer's sign-in item shows the signed-in user as "last, first".
        assertEquals("Lee, Ann", signInTitle());
        assertTrue(drawer.findItem(R.id.nav_logout).isVisible());
        assertTrue(new SharedService(activity).getUserDetails().contains("ann@example.com"));

        open(activity, R.id.nav_logout);
        assertFalse(drawer.findItem(R.id.nav_logout).isVisible());
        assertEquals(activity.getString(R.string.screen_signin), signInTitle());
        // Signing out leaves an empty string in SharedService, and the drawer's logout item is
        // hidden again.
        assertEquals("", new SharedService(activity).getUserDetails());
        // Cloud sync refuses while no one is signed in.
        assertEquals("Please login to proceed with sync with cloud.", clickForToast(activity, R.id.CloudSyncData));
        open(activity, R.id.nav_login);
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    @Test
    public void signInRefusesAWrongPasswordAndResetGivesANewOne() {
        signUp(activity, "ann@example.com", "secret1");
        open(activity, R.id.nav_logout);
        open(activity, R.id.nav_login);
        type(activity, R.id.input_email, "ann@example.com");
        type(activity, R.id.input_password, "wrong");
        assertEquals("Invalid email or password", clickForToast(activity, R.id.btn_login));
        assertTrue(shown(activity) instanceof LoginFragment);

        // Forgot password uses the address still typed in input_email; the api then holds a new
        // password, which the test reads back and signs in with.
        assertEquals("A new password has been sent to ann@example.com", clickForToast(activity, R.id.link_forgotPassword));
        String password = AppStart.api.passwordOf("ann@example.com");
        assertNotEquals("secret1", password);

        type(activity, R.id.input_password, password);
        activity.findViewById(R.id.btn_login).performClick();
        AppStart.await(() -> shown(activity) instanceof ConnectFragment ? true : null);
        assertEquals("Lee, Ann", signInTitle());

        // offline, the device signs in with the new password it kept from that sign-in
        open(activity, R.id.nav_logout);
        open(activity, R.id.nav_login);
        // A null active network makes the device offline. No wait is needed here because the
        // sign-in is checked against the details the device kept, not through the api.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        type(activity, R.id.input_email, "ann@example.com");
        type(activity, R.id.input_password, password);
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("Lee, Ann", signInTitle());
    }

    @Test
    public void profileShowsTheUserAndChangesThePassword() {
        signUp(activity, "ann@example.com", "secret1");
        // While signed in, the same drawer item opens the profile rather than the sign-in form.
        open(activity, R.id.nav_login);
        assertTrue(shown(activity) instanceof MyProfileFragment);
        assertEquals("Ann Lee ann@example.com 555 0100", ((TextView) activity.findViewById(R.id.firstName)).getText() + " "
                + ((TextView) activity.findViewById(R.id.lastName)).getText() + " " + ((TextView) activity.findViewById(R.id.Email)).getText()
                + " " + ((TextView) activity.findViewById(R.id.PhoneNumber)).getText());

        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, ((EditText) activity.findViewById(R.id.input_currentpassword)).getInputType());
        type(activity, R.id.input_currentpassword, "wrong");
        type(activity, R.id.input_newpassword, "secret2");
        type(activity, R.id.input_confirmnewpassword, "secret2");
        // A wrong current password is refused and the api's password stays as it was.
        assertEquals("The current password is not correct", clickForToast(activity, R.id.changePassword));
        assertEquals("secret1", AppStart.api.passwordOf("ann@example.com"));

        type(activity, R.id.input_currentpassword, "secret1");
        type(activity, R.id.input_newpassword, "secret2");
        type(activity, R.id.input_confirmnewpassword, "secret2");
        assertEquals("Password changed", clickForToast(activity, R.id.changePassword));
        assertEquals("secret2", AppStart.api.passwordOf("ann@example.com"));
        // A correct change updates both the api and the saved details on the device.
        assertTrue(new SharedService(activity).getUserDetails().contains("\"Password\":\"secret2\""));
    }
}
