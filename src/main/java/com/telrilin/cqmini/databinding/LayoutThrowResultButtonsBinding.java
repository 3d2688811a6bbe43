/*
 * Binds the throw result button bar: a LinearLayout root with a label, a failure button, and miss
 * and success image buttons. inflate creates the views without attaching them, adds them to the
 * parent when asked, and delegates to bind. bind resolves all four children before creating the
 * binding, so callers can set click listeners on any field without null checks.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class LayoutThrowResultButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain AppCompatButton, unlike btnMiss and btnSuccess, which are image buttons.
   */
  @NonNull
  public final AppCompatButton btnFailure;

  @NonNull
  public final AppCompatImageButton btnMiss;

  @NonNull
  public final AppCompatImageButton btnSuccess;

  @NonNull
  public final AppCompatTextView label;

  private LayoutThrowResultButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFailure, @NonNull AppCompatImageButton btnMiss,
      @NonNull AppCompatImageButton btnSuccess, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.btnFailure = btnFailure;
    this.btnMiss = btnMiss;
    this.btnSuccess = btnSuccess;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThrowResultButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThrowResultButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the value returned is the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_throw_result_buttons, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThrowResultButtonsBinding bind(@NonNull View rootView) {
    // The id of each lookup is stored first, so after a break out of the labelled block it names
    // the missing view. The lookup order is btnFailure, btnMiss, btnSuccess, label.
    int id;
    missingId: {
      id = R.id.btnFailure;
      AppCompatButton btnFailure = ViewBindings.findChildViewById(rootView, id);
      if (btnFailure == null) {
        break missingId;
      }

      id = R.id.btnMiss;
      AppCompatImageButton btnMiss = ViewBindings.findChildViewById(rootView, id);
      if (btnMiss == null) {
        break missingId;
      }

      id = R.id.btnSuccess;
      AppCompatImageButton btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Only reached when all four children were found. The root must be a LinearLayout for the
      // cast to succeed.
      return new LayoutThrowResultButtonsBinding((LinearLayout) rootView, btnFailure, btnMiss,
          btnSuccess, label);
    }
    // Converts the id to a readable name, such as com.telrilin.cqmini:id/label, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
