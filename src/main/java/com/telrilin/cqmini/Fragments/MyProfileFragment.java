/*
 * Shows the signed-in user's stored profile and lets them change their password. onCreateView
 * loads the user details from the JSON kept by SharedService into the static Globals.userDetails
 * and fills the read-only fields. The change-password button goes through onClick to
 * changePassword, which runs validate and then sends a Volley GET request. Both response callbacks
 * clear the password inputs, dismiss the progress dialog and re-enable the button. On success they
 * also save the new password to the JSON in SharedService and to the local database through
 * DBGamesHelper.
 */
package com.telrilin.cqmini.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.telrilin.cqmini.DataModels.UserDetailsDatamodel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.RequestHelper;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.service.SharedService;

public class MyProfileFragment  extends Fragment implements View.OnClickListener {

    private final boolean METHOD_TRACE_DEBUGGING = false;
    private MainActivity mainActivity;
    public Globals mGlobals;
    public View view;
    public Fragment currentFragment;
    private FragmentTransaction transaction;
    public RequestHelper requestHelper;
    public SharedService sharedService;
    private DBGamesHelper dbHelper;

    private TextView _firstNameText;
    private TextView _lastNameText;
    private TextView _emailText;
    private TextView _phoneNumberText;

    private TextView _currentPasswordText;
    private TextView _newPasswordText;
    private TextView _confirmNewPasswordText;
    private Button _changePasswordButton;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be a MainActivity or this cast throws; onCreateView and the request
        // callbacks all reach the activity through this field.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((TextView) mainActivity.findViewById(R.id.actionbar_title)).setText(R.string.screen_MyProfile);
        dbHelper = new DBGamesHelper(getActivity());
        mGlobals = new Globals(mainActivity);
        requestHelper = new RequestHelper();
        sharedService = new SharedService(mainActivity);
        Gson gson = new Gson();
        // The parsed object replaces the shared static Globals.userDetails, so the success
        // callback later edits and re-serialises this same instance.
        Globals.userDetails = gson.fromJson(sharedService.getUserDetails(), UserDetailsDatamodel.class);
        view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        _firstNameText = (TextView) view.findViewById(R.id.firstName);
        _lastNameText = (TextView) view.findViewById(R.id.lastName);
        _emailText = (TextView) view.findViewById(R.id.Email);
        _phoneNumberText = (TextView) view.findViewById(R.id.PhoneNumber);

        _currentPasswordText = (TextView) view.findViewById(R.id.input_currentpassword);
        _newPasswordText = (TextView) view.findViewById(R.id.input_newpassword);
        _confirmNewPasswordText = (TextView) view.findViewById(R.id.input_confirmnewpassword);
        _changePasswordButton = (Button) view.findViewById(R.id.changePassword);
        // The fragment is its own click listener, and onClick chooses the action by view id.
        _changePasswordButton.setOnClickListener(this);

        _firstNameText.setText(Globals.userDetails.getFirstName());
        _lastNameText.setText(Globals.userDetails.getLastName());
        _emailText.setText(Globals.userDetails.getEmail());
        _phoneNumberText.setText(Globals.userDetails.getPhoneNumber());
        return view;
    }

    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The containers are refreshed only once the activity's views exist, which is after
        // onCreateView has returned.
        mainActivity.mGlobals.updateContainersUI();
    }

    @Override
    public void onClick(View v) {

        hideKeyboard(v);      // hides the soft keyboard

        // Any click hides the keyboard first, but only the change-password button starts a
        // request.
        if (v.getId() == R.id.changePassword) {
            changePassword();
        }
    }

    private void hideKeyboard(View v) {
        // The clicked view's window token tells the input method which window to hide the keyboard
        // from; a flag of 0 means no extra conditions.
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Stops with a toast when validation fails, so a request is only sent when all three password
     * fields are non-empty and the two new values match.
     */
    public void changePassword() {
        if (!validate()) {
            Toast.makeText(mainActivity, "Please, correct the errors", Toast.LENGTH_LONG).show();
            return;
        }

        // The button stays disabled until one of the two Volley callbacks re-enables it, which
        // blocks a second request while one is pending.
        _changePasswordButton.setEnabled(false);

        final ProgressDialog progressDialog = new ProgressDialog(mainActivity);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Changing Password...");
        progressDialog.show();

        // read before the fields get cleared in the response callback
        final String newPassword = _confirmNewPasswordText.getText().toString();

        // The confirm field can stand in for the new password here because validate has already
        // checked that it equals the new-password field.
        String url = requestHelper.changePasswordURL(Globals.userDetails.getEmail(), _currentPasswordText.getText().toString(), _confirmNewPasswordText.getText().toString());

        // A new request queue is created on every call instead of sharing one queue across calls.
        RequestQueue requestQueue = Volley.newRequestQueue(mainActivity);
        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        clearFieldValues();
                        // The in-memory user is updated first, then written back as JSON and to
                        // the local database, so all three copies hold the same password.
                        Globals.userDetails.setPassword(newPassword);
                        Gson gson = new Gson();
                        String value = gson.toJson(Globals.userDetails);
                        sharedService.setUserDetails(value);
                        dbHelper.changePasswordToLocalDatabase(Globals.userDetails.getEmail(),newPassword);
                        progressDialog.dismiss();
                        _changePasswordButton.setEnabled(true);
                        Toast.makeText(mainActivity, response, Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The inputs are cleared on failure too, so the user must type all three
                        // passwords again to retry.
                        clearFieldValues();
                        progressDialog.dismiss();
                        _changePasswordButton.setEnabled(true);
                        // Shows the server's response body when there is one; otherwise, for
                        // example on a timeout, it shows the exception's own text.
                        Toast.makeText(mainActivity, error.networkResponse != null ? new String(error.networkResponse.data) : error.toString(), Toast.LENGTH_LONG).show();
                    }
                });
        // HTTPTIMEOUT is passed as the initial timeout in milliseconds, with Volley's default
        // retry count and backoff multiplier.
        int socketTimeout = mGlobals.HTTPTIMEOUT;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        requestQueue.add(request);
    }

    private void clearFieldValues() {
        _currentPasswordText.setText("");
        _newPasswordText.setText("");
        _confirmNewPasswordText.setText("");
    }

    public void onChangePasswordSuccess() {
        _changePasswordButton.setEnabled(true);
    }

    public void onChangePasswordFailed() {
        _changePasswordButton.setEnabled(true);
    }

    /**
     * Checks every field with no early return, so each field's error is set or cleared in one
     * pass. For example, new "abc" with confirm "abd" flags only the confirm field.
     */
    public boolean validate() {
        boolean valid = true;

        final String currentPassword = _currentPasswordText.getText().toString();
        final String newPassword = _newPasswordText.getText().toString();
        final String confirmNewPassword = _confirmNewPasswordText.getText().toString();

        if (currentPassword.isEmpty()) {
            _currentPasswordText.setError("Current Password cannot be Empty");
            valid = false;
        } else {
            _currentPasswordText.setError(null);
        }

        if (newPassword.isEmpty()) {
            _newPasswordText.setError("New Password cannot be Empty");
            valid = false;
        } else {
            _newPasswordText.setError(null);
        }

        // An empty confirm field fails even when the new password is also empty, so both fields
        // then show errors.
        if (confirmNewPassword.isEmpty() || !(newPassword.equals(confirmNewPassword))) {
            _confirmNewPasswordText.setError("Password and confirm Passoword should be same.");
            valid = false;
        } else {
            _confirmNewPasswordText.setError(null);
        }

        return valid;
    }
}
