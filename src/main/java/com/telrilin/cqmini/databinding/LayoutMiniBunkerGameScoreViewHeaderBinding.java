/*
 * Binds the score view header layout: a ConstraintLayout with six AppCompatTextView cells numbered
 * 0 to 5. bind finds each cell by ID in ascending order and builds the binding only once all six
 * are present; a missing cell aborts with an exception naming it. Besides its own inflate methods,
 * the score view binding also uses it as a nested binding. There it receives the header container
 * view found inside the score view instead of a freshly inflated root.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class LayoutMiniBunkerGameScoreViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemHeader0;

  @NonNull
  public final AppCompatTextView tvItemHeader1;

  @NonNull
  public final AppCompatTextView tvItemHeader2;

  @NonNull
  public final AppCompatTextView tvItemHeader3;

  @NonNull
  public final AppCompatTextView tvItemHeader4;

  @NonNull
  public final AppCompatTextView tvItemHeader5;

  /**
   * The fields are final and assigned once here, so a binding keeps pointing at the views found
   * during bind.
   */
  private LayoutMiniBunkerGameScoreViewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvItemHeader0, @NonNull AppCompatTextView tvItemHeader1,
      @NonNull AppCompatTextView tvItemHeader2, @NonNull AppCompatTextView tvItemHeader3,
      @NonNull AppCompatTextView tvItemHeader4, @NonNull AppCompatTextView tvItemHeader5) {
    this.rootView = rootView;
    this.tvItemHeader0 = tvItemHeader0;
    this.tvItemHeader1 = tvItemHeader1;
    this.tvItemHeader2 = tvItemHeader2;
    this.tvItemHeader3 = tvItemHeader3;
    this.tvItemHeader4 = tvItemHeader4;
    this.tvItemHeader5 = tvItemHeader5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniBunkerGameScoreViewHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniBunkerGameScoreViewHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches on request and needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.layout_mini_bunker_game_score_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniBunkerGameScoreViewHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if tvItemHeader0 to 3 exist but tvItemHeader4 does not, the block exits with id
    // equal to R.id.tvItemHeader4, and tvItemHeader5 is never looked up.
    missingId: {
      id = R.id.tvItemHeader0;
      AppCompatTextView tvItemHeader0 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHeader0 == null) {
        break missingId;
      }

      id = R.id.tvItemHeader1;
      AppCompatTextView tvItemHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHeader1 == null) {
        break missingId;
      }

      id = R.id.tvItemHeader2;
      AppCompatTextView tvItemHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHeader2 == null) {
        break missingId;
      }

      id = R.id.tvItemHeader3;
      AppCompatTextView tvItemHeader3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHeader3 == null) {
        break missingId;
      }

      id = R.id.tvItemHeader4;
      AppCompatTextView tvItemHeader4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHeader4 == null) {
        break missingId;
      }

      id = R.id.tvItemHeader5;
      AppCompatTextView tvItemHeader5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHeader5 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutMiniBunkerGameScoreViewHeaderBinding((ConstraintLayout) rootView,
          tvItemHeader0, tvItemHeader1, tvItemHeader2, tvItemHeader3, tvItemHeader4,
          tvItemHeader5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
