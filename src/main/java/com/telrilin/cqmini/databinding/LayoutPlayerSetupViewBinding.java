/*
 * Wraps the player setup row, a LinearLayout root holding a player image, a name text and two
 * spinners, and exposes those views as typed final fields. Both inflate overloads go through the
 * three-argument one, which inflates the layout and then passes its root to bind. Only bind calls
 * the private constructor, and it does so only after all four views have been found, so every
 * field of a returned binding is set.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class LayoutPlayerSetupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayer;

  @NonNull
  public final AppCompatSpinner spinnerScheme;

  @NonNull
  public final AppCompatSpinner spinnerYear;

  @NonNull
  public final AppCompatTextView tvPlayerName;

  private LayoutPlayerSetupViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlayer, @NonNull AppCompatSpinner spinnerScheme,
      @NonNull AppCompatSpinner spinnerYear, @NonNull AppCompatTextView tvPlayerName) {
    this.rootView = rootView;
    this.ivPlayer = ivPlayer;
    this.spinnerScheme = spinnerScheme;
    this.spinnerYear = spinnerYear;
    this.tvPlayerName = tvPlayerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerSetupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerSetupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while the parent can still supply
    // layout parameters. With true, inflate would return the parent instead of the inflated root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_player_setup_view, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here, so
      // callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerSetupViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the first view that was
    // not found. Views are checked in a fixed order, so when several are missing only the first is
    // reported.
    int id;
    missingId: {
      id = R.id.ivPlayer;
      AppCompatImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.spinnerScheme;
      AppCompatSpinner spinnerScheme = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScheme == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      AppCompatSpinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      AppCompatTextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new LayoutPlayerSetupViewBinding((LinearLayout) rootView, ivPlayer, spinnerScheme,
          spinnerYear, tvPlayerName);
    }
    // getResourceName turns the numeric id into the package:type/name form, for example
    // com.telrilin.cqmini:id/spinnerYear, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
