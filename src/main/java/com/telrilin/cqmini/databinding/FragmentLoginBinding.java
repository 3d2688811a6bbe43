/*
 * Holds typed references to the login form views of the fragment_login layout, rooted in a
 * ScrollView. The inflate overloads produce the root view and pass it to bind, which checks six
 * ids in order. bind either stores all six views through the private constructor or throws with
 * the first missing id.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names drop the underscores of the resource ids: btn_login becomes btnLogin and
   * switch_RememberMe becomes switchRememberMe, so search the layout by the id, not the field
   * name.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView linkForgotPassword;

  @NonNull
  public final TextView linkSignup;

  /**
   * Typed as the platform Switch, so a SwitchCompat placed under this id fails the lookup with a
   * ClassCastException.
   */
  @NonNull
  public final Switch switchRememberMe;

  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnLogin,
      @NonNull EditText inputEmail, @NonNull EditText inputPassword,
      @NonNull TextView linkForgotPassword, @NonNull TextView linkSignup,
      @NonNull Switch switchRememberMe) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.linkForgotPassword = linkForgotPassword;
    this.linkSignup = linkSignup;
    this.switchRememberMe = switchRememberMe;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the returned view is the layout's root; a parent given
    // here only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    // The first of the six ids that is not found is reported; for example, if input_email is
    // missing, input_password is never checked.
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.link_forgotPassword;
      TextView linkForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (linkForgotPassword == null) {
        break missingId;
      }

      id = R.id.link_signup;
      TextView linkSignup = ViewBindings.findChildViewById(rootView, id);
      if (linkSignup == null) {
        break missingId;
      }

      id = R.id.switch_RememberMe;
      Switch switchRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (switchRememberMe == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws after all six lookups succeed.
      return new FragmentLoginBinding((ScrollView) rootView, btnLogin, inputEmail, inputPassword,
          linkForgotPassword, linkSignup, switchRememberMe);
    }
    // Resolves the remembered id to its full resource name, such as package:id/link_signup, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
