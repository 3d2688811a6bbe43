/*
 * Wraps the end-of-game layout, whose ConstraintLayout root holds a go button, two radio buttons,
 * a radio group and a play-again text, and exposes each of these as a typed field. Both inflate
 * overloads funnel into bind, so a freshly inflated layout and an existing view pass the same
 * checks. bind resolves the five children one at a time, in the order the fields are declared. It
 * creates the binding only after every lookup succeeds, so no instance ever holds a null field.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class LayoutEndGameStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are assigned once, in the private constructor, and cannot be
   * reassigned. The constructor is reachable only from bind, after each view has been checked for
   * null.
   */
  @NonNull
  public final AppCompatButton btnGo;

  @NonNull
  public final RadioButton rbPlayerSelection;

  @NonNull
  public final RadioButton rbSamePresentations;

  @NonNull
  public final RadioGroup rgEndGameSelector;

  @NonNull
  public final AppCompatTextView tvPlayAgain;

  private LayoutEndGameStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGo, @NonNull RadioButton rbPlayerSelection,
      @NonNull RadioButton rbSamePresentations, @NonNull RadioGroup rgEndGameSelector,
      @NonNull AppCompatTextView tvPlayAgain) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.rbPlayerSelection = rbPlayerSelection;
    this.rbSamePresentations = rbSamePresentations;
    this.rgEndGameSelector = rgEndGameSelector;
    this.tvPlayAgain = tvPlayAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEndGameStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEndGameStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so adding the view to the parent happens in
    // exactly one place, the addView call below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_end_game_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEndGameStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves the labeled block through break, skipping the return and falling
    // through to the throw below it.
    missingId: {
      id = R.id.btnGo;
      AppCompatButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.rbPlayerSelection;
      RadioButton rbPlayerSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayerSelection == null) {
        break missingId;
      }

      id = R.id.rbSamePresentations;
      RadioButton rbSamePresentations = ViewBindings.findChildViewById(rootView, id);
      if (rbSamePresentations == null) {
        break missingId;
      }

      id = R.id.rgEndGameSelector;
      RadioGroup rgEndGameSelector = ViewBindings.findChildViewById(rootView, id);
      if (rgEndGameSelector == null) {
        break missingId;
      }

      id = R.id.tvPlayAgain;
      AppCompatTextView tvPlayAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAgain == null) {
        break missingId;
      }

      // Every one of the five lookups succeeded at this point, so all constructor arguments are
      // non-null. The root must be a ConstraintLayout for the cast to work.
      return new LayoutEndGameStateBinding((ConstraintLayout) rootView, btnGo, rbPlayerSelection,
          rbSamePresentations, rgEndGameSelector, tvPlayAgain);
    }
    // The message carries the full resource name of the first id, in lookup order, that is
    // missing. If both radio buttons are absent, only rbPlayerSelection is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
