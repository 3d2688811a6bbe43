/*
 * Connects the views of the fragment_sign_up layout, whose root is a ScrollView, to typed fields.
 * inflate builds the tree and calls bind, and bind finds the eight required children by id. If any
 * of them is absent, bind throws an exception naming the first one missing, so a returned binding
 * never holds a null field.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final EditText inputConfirmpassword;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final EditText inputLastName;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPhoneNumber;

  @NonNull
  public final TextView linkLogin;

  /**
   * Reached only from bind; the parameter order must match the argument order there, since six
   * parameters are EditText and a swap would still compile.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnSignup,
      @NonNull EditText inputConfirmpassword, @NonNull EditText inputEmail,
      @NonNull EditText inputFirstName, @NonNull EditText inputLastName,
      @NonNull EditText inputPassword, @NonNull EditText inputPhoneNumber,
      @NonNull TextView linkLogin) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.inputConfirmpassword = inputConfirmpassword;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPassword = inputPassword;
    this.inputPhoneNumber = inputPhoneNumber;
    this.linkLogin = linkLogin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching is done separately below so
    // that the inflated ScrollView, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup exits this block with id still holding the missing resource, and the checks
    // run in the order below.
    missingId: {
      id = R.id.btn_signup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.input_confirmpassword;
      EditText inputConfirmpassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmpassword == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      EditText inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      EditText inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_phoneNumber;
      EditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.link_login;
      TextView linkLogin = ViewBindings.findChildViewById(rootView, id);
      if (linkLogin == null) {
        break missingId;
      }

      return new FragmentSignUpBinding((ScrollView) rootView, btnSignup, inputConfirmpassword,
          inputEmail, inputFirstName, inputLastName, inputPassword, inputPhoneNumber, linkLogin);
    }
    // For example, a layout without link_login produces a message ending in
    // "com.telrilin.cqmini:id/link_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
