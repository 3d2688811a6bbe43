/*
 * One fragment swaps two bound forms, login and sign-up, inside a FrameLayout it builds itself, so
 * switching forms never goes through the fragment manager. Every action first validates its
 * fields, then either sends a Volley request through send or, for offline sign in, reads a
 * matching user row from the local database. Every successful path ends in onSignedIn, which
 * writes the user to the database, the preferences and Globals, updates the drawer and replaces
 * this fragment with the Connect fragment. Failures only mark fields or show a toast.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrilin.cqmini.DataModels.CloudResultInfoModel;
import com.telrilin.cqmini.DataModels.UserDetailsDatamodel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.RequestHelper;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.databinding.FragmentLoginBinding;
import com.telrilin.cqmini.databinding.FragmentSignUpBinding;
import com.telrilin.cqmini.service.SharedService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign in, sign up and forgotten password, shown from the drawer while no user is stored. The
 * account server answers with a "ResultInfo" (MessageType "S" on success, Message) and, on sign in
 * and sign up, the user's "UserDetails". Without a network, sign in checks the users saved on this
 * device. The signed-in user is kept as UserDetails JSON in the preferences, where MainActivity
 * reads it.
 */
public class LoginFragment extends Fragment {
    private MainActivity mainActivity;
    private RequestHelper requestHelper;
    private SharedService sharedService;
    /**
     * Local store used for offline sign in, for password updates and for saving the signed-in
     * user.
     */
    private DBGamesHelper dbHelper;
    /**
     * The fragment's own view, in which the two forms take turns.
     */
    private FrameLayout root;
    private FragmentLoginBinding loginBinding;
    private FragmentSignUpBinding signUpBinding;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException under any other activity; the code below relies on
        // mainActivity's globals, views and fragment manager.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requestHelper = new RequestHelper();
        sharedService = new SharedService(mainActivity);
        dbHelper = new DBGamesHelper(getActivity());
        // Both forms are inflated once with root as the layout parent but left detached. showForm
        // attaches one at a time, so text typed into a form is still there after switching back to
        // it.
        root = new FrameLayout(mainActivity);
        loginBinding = FragmentLoginBinding.inflate(inflater, root, false);
        signUpBinding = FragmentSignUpBinding.inflate(inflater, root, false);
        loginBinding.btnLogin.setOnClickListener(v -> signIn());
        loginBinding.linkForgotPassword.setOnClickListener(v -> resetPassword());
        loginBinding.linkSignup.setOnClickListener(v -> showForm(signUpBinding.getRoot()));
        signUpBinding.btnSignup.setOnClickListener(v -> signUp());
        signUpBinding.linkLogin.setOnClickListener(v -> showForm(loginBinding.getRoot()));
        // The login form is shown first.
        showForm(loginBinding.getRoot());
        return root;
    }

    private void showForm(View form) {
        root.removeAllViews();
        root.addView(form);
    }

    private void signIn() {
        // The single & evaluates both checks, so both empty fields get their error mark at once;
        // && would stop after the first empty one.
        boolean valid = isFilled(loginBinding.inputEmail) & isFilled(loginBinding.inputPassword);
        if (!valid) {
            return;
        }
        String email = loginBinding.inputEmail.getText().toString().trim();
        // The email is trimmed but the password is not, so leading and trailing spaces count as
        // part of the password.
        String password = loginBinding.inputPassword.getText().toString();
        boolean rememberMe = loginBinding.switchRememberMe.isChecked();
        if (mainActivity.mGlobals.isNetworkAvailable(mainActivity)) {
            send(requestHelper.getAuthenticateUserURL(email, password, rememberMe), null, password);
            return;
        }
        // Offline fallback: an empty cursor means no stored user matches this email and password.
        Cursor cursor = dbHelper.validateUser(email, password, rememberMe);
        if (cursor.moveToFirst()) {
            JsonObject user = new JsonObject();
            // Builds the same JSON keys the server's UserDetails uses, so Gson yields the same
            // model whichever path signed the user in.
            user.addProperty("Email", cursor.getString(cursor.getColumnIndex("Email")));
            user.addProperty("FirstName", cursor.getString(cursor.getColumnIndex("FirstName")));
            user.addProperty("LastName", cursor.getString(cursor.getColumnIndex("LastName")));
            user.addProperty("PhoneNumber", cursor.getString(cursor.getColumnIndex("PhoneNumber")));
            user.addProperty("Password", cursor.getString(cursor.getColumnIndex("Password")));
            user.addProperty("RememberMe", rememberMe);
            // UpdatedWhen is taken from the row's cloud update time, so the next download asks
            // only for changes since this user last synced.
            user.addProperty("UpdatedWhen", cursor.getString(cursor.getColumnIndex("CloudUpdatedDateTime")));
            onSignedIn(new Gson().fromJson(user, UserDetailsDatamodel.class));
        } else {
            toast("Invalid email or password");
        }
        // Closed on both branches; by now onSignedIn has copied everything it needs into the
        // model.
        cursor.close();
    }

    private void signUp() {
        // The single & again marks every empty field in one pass.
        boolean valid = isFilled(signUpBinding.inputFirstName) & isFilled(signUpBinding.inputLastName)
                & isFilled(signUpBinding.inputPhoneNumber) & isFilled(signUpBinding.inputEmail)
                & isFilled(signUpBinding.inputPassword);
        String email = signUpBinding.inputEmail.getText().toString().trim();
        String password = signUpBinding.inputPassword.getText().toString();
        // The format is checked only when something was typed, because an empty email already has
        // its error from isFilled and this check would overwrite it.
        if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            signUpBinding.inputEmail.setError("Enter a valid email address");
            valid = false;
        }
        // Compared exactly and untrimmed; two empty fields match here and are caught by isFilled
        // instead.
        if (!password.equals(signUpBinding.inputConfirmpassword.getText().toString())) {
            signUpBinding.inputConfirmpassword.setError("Password and confirm Passoword should be same.");
            valid = false;
        }
        if (!valid) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("Email", email);
            body.put("FirstName", signUpBinding.inputFirstName.getText().toString().trim());
            body.put("LastName", signUpBinding.inputLastName.getText().toString().trim());
            body.put("PhoneNumber", signUpBinding.inputPhoneNumber.getText().toString().trim());
            body.put("Password", password);
            // A new account is always sent with RememberMe false.
            body.put("RememberMe", false);
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, and neither can occur with
            // these values.
            throw new IllegalStateException(e);
        }
        // With a body, send makes a POST; the typed password goes separately so the returned user
        // keeps it.
        send(requestHelper.signUpUserURL(), body, password);
    }

    private void resetPassword() {
        if (isFilled(loginBinding.inputEmail)) {
            // Only the email must be filled; the password field is ignored and null is passed for
            // it.
            send(requestHelper.resetPasswordURL(loginBinding.inputEmail.getText().toString().trim()), null, null);
        }
    }

    /**
     * GET when there is no body, else POST. A reply with "UserDetails" signs that user in with the
     * password that was typed; any other reply only shows its message.
     */
    private void send(String url, JSONObject body, String password) {
        JsonObjectRequest request = new JsonObjectRequest(url, body, response -> {
            // Volley's org.json object is re-parsed into Gson's tree so that Gson can map its
            // parts into the models.
            JsonObject reply = JsonParser.parseString(response.toString()).getAsJsonObject();
            Gson gson = new Gson();
            CloudResultInfoModel result = gson.fromJson(reply.get("ResultInfo"), CloudResultInfoModel.class);
            // Both conditions are required, so a success reply without UserDetails, such as a
            // reset reply, falls to the else branch and only shows Message.
            if ("S".equals(result.getMessageType()) && reply.has("UserDetails")) {
                UserDetailsDatamodel user = gson.fromJson(reply.get("UserDetails"), UserDetailsDatamodel.class);
                // The reply's user takes the typed password, so the preferences JSON and the local
                // row hold what the user entered.
                user.setPassword(password);
                // Keeps the local row's password in step with the server, so a later offline sign
                // in accepts the same password.
                dbHelper.changePasswordToLocalDatabase(user.getEmail(), password);
                onSignedIn(user);
            } else {
                toast(result.getMessage());
            }
        }, error -> toast("The account server could not be reached"));
        // The timeout comes from Globals, while Volley's default retry count and backoff still
        // apply, so a timed-out request is retried once.
        request.setRetryPolicy(new DefaultRetryPolicy(mainActivity.mGlobals.HTTPTIMEOUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created for every call, and each queue starts its own worker
        // threads.
        Volley.newRequestQueue(mainActivity).add(request);
    }

    /**
     * Saves the user on this device, gives it the games that have no user yet, stores it as the
     * signed-in user, shows its name in the drawer and returns to the Connect screen.
     */
    private void onSignedIn(UserDetailsDatamodel user) {
        // Saved locally first, so the next offline sign in can match this email and password.
        dbHelper.insertUserDetails(user);
        dbHelper.updateUserIDForExistingGames(user);
        // The in-memory copy; the copy in the preferences is the one that survives a restart.
        Globals.userDetails = user;
        sharedService.setUserDetails(new Gson().toJson(user));
        NavigationView navigationView = mainActivity.findViewById(R.id.nav_view);
        // The login item is reused to show the user's name as LastName, FirstName.
        navigationView.getMenu().findItem(R.id.nav_login).setTitle(user.getLastName() + ", " + user.getFirstName());
        navigationView.getMenu().findItem(R.id.nav_logout).setVisible(true);
        ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText("");
        // Set before the replace, which takes it as the new fragment; the tag connect_fragment
        // lets other code find that fragment.
        mainActivity.currentFragment = mainActivity.FRAGMENT_CONNECT;
        FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, mainActivity.currentFragment, "connect_fragment");
        // The back stack entry means Back returns to this login screen.
        transaction.addToBackStack(null);
        transaction.commit();
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 0;
    }

    private boolean isFilled(EditText field) {
        // Whitespace-only input counts as empty.
        if (field.getText().toString().trim().isEmpty()) {
            field.setError("This field cannot be empty");
            return false;
        }
        // Clears any earlier error mark once the field has text.
        field.setError(null);
        return true;
    }

    private void toast(String message) {
        Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show();
    }
}
