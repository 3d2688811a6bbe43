/*
 * Binds the views of the fragment_my_profile layout to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order and builds an instance only once
 * all eight are found. A missing child stops binding with a NullPointerException naming that id,
 * so a layout edit that drops or renames one of these views fails at bind time rather than later.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentMyProfileBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to FrameLayout, and getRoot returns it; if the layout
     * root is any other type, bind throws ClassCastException at the point where it constructs the
     * binding.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView Email;

    @NonNull
    public final TextView PhoneNumber;

    @NonNull
    public final Button changePassword;

    @NonNull
    public final TextView firstName;

    @NonNull
    public final EditText inputConfirmnewpassword;

    @NonNull
    public final EditText inputCurrentpassword;

    @NonNull
    public final EditText inputNewpassword;

    @NonNull
    public final TextView lastName;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, and bind
     * passes only views it has already checked are non-null.
     */
    private FragmentMyProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView Email,
                                     @NonNull TextView PhoneNumber, @NonNull Button changePassword,
                                     @NonNull TextView firstName, @NonNull EditText inputConfirmnewpassword,
                                     @NonNull EditText inputCurrentpassword, @NonNull EditText inputNewpassword,
                                     @NonNull TextView lastName) {
        this.rootView = rootView;
        this.Email = Email;
        this.PhoneNumber = PhoneNumber;
        this.changePassword = changePassword;
        this.firstName = firstName;
        this.inputConfirmnewpassword = inputConfirmnewpassword;
        this.inputCurrentpassword = inputCurrentpassword;
        this.inputNewpassword = inputNewpassword;
        this.lastName = lastName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the inflater has no container from which to
        // derive the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root that
        // bind needs; the parent is still passed so the inflater can build layout params that suit
        // it.
        View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id in id before searching, so a break leaves id naming the first
        // view that could not be found; views after that one are never checked.
        missingId: {
            id = R.id.Email;
            TextView Email = ViewBindings.findChildViewById(rootView, id);
            if (Email == null) {
                break missingId;
            }

            id = R.id.PhoneNumber;
            TextView PhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (PhoneNumber == null) {
                break missingId;
            }

            id = R.id.changePassword;
            Button changePassword = ViewBindings.findChildViewById(rootView, id);
            if (changePassword == null) {
                break missingId;
            }

            id = R.id.firstName;
            TextView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.input_confirmnewpassword;
            EditText inputConfirmnewpassword = ViewBindings.findChildViewById(rootView, id);
            if (inputConfirmnewpassword == null) {
                break missingId;
            }

            id = R.id.input_currentpassword;
            EditText inputCurrentpassword = ViewBindings.findChildViewById(rootView, id);
            if (inputCurrentpassword == null) {
                break missingId;
            }

            id = R.id.input_newpassword;
            EditText inputNewpassword = ViewBindings.findChildViewById(rootView, id);
            if (inputNewpassword == null) {
                break missingId;
            }

            id = R.id.lastName;
            TextView lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            // This line is reached only when all eight lookups succeeded, and the root is cast
            // only here, after the child checks.
            return new FragmentMyProfileBinding((FrameLayout) rootView, Email, PhoneNumber,
                    changePassword, firstName, inputConfirmnewpassword, inputCurrentpassword,
                    inputNewpassword, lastName);
        }
        // Resolves the numeric id to its full package:type/entry resource name only on failure; if
        // PhoneNumber were missing, for example, the message would end with that entry's name
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
