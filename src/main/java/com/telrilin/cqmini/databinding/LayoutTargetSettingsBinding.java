/*
 * Binds the target settings panel: a ConstraintLayout root holding a title, a guideline, and a
 * repeat row made of a label and a text input. inflate creates the hierarchy and passes the root
 * to bind. bind fetches the five children in a fixed order and constructs the binding only when
 * all are present. The fields are public and final, so callers reach the views directly, for
 * example reading the repeat count text from etRepeat.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telrilin.cqmini.R;

public final class LayoutTargetSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etRepeat;

  /**
   * The guideline is bound like any other child, so its absence from the layout also fails bind.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Container for the repeat row; tvRepeat and etRepeat are found by searching the whole tree from
   * the root, not only inside this container.
   */
  @NonNull
  public final LinearLayoutCompat llRepeat;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTargetSettingsTitle;

  private LayoutTargetSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etRepeat, @NonNull Guideline guideline,
      @NonNull LinearLayoutCompat llRepeat, @NonNull TextView tvRepeat,
      @NonNull TextView tvTargetSettingsTitle) {
    this.rootView = rootView;
    this.etRepeat = etRepeat;
    this.guideline = guideline;
    this.llRepeat = llRepeat;
    this.tvRepeat = tvRepeat;
    this.tvTargetSettingsTitle = tvTargetSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTargetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTargetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the panel root itself. Attaching, when asked
    // for, happens below.
    View root = inflater.inflate(R.layout.layout_target_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTargetSettingsBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it identifies the view that was not
    // found. With the order etRepeat, guideline, llRepeat, tvRepeat, tvTargetSettingsTitle, a
    // layout missing both the guideline and the title reports only the guideline.
    int id;
    missingId: {
      id = R.id.etRepeat;
      TextInputEditText etRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etRepeat == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llRepeat;
      LinearLayoutCompat llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvTargetSettingsTitle;
      TextView tvTargetSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSettingsTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException here.
      return new LayoutTargetSettingsBinding((ConstraintLayout) rootView, etRepeat, guideline,
          llRepeat, tvRepeat, tvTargetSettingsTitle);
    }
    // The resource name, for example com.telrilin.cqmini:id/etRepeat, is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
