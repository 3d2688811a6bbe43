/*
 * Binds one row of the score view: a ConstraintLayout with a header text cell and five item text
 * cells. bind locates the header cell first, then items 1 through 5. It constructs the binding
 * only after all six are found, otherwise throwing with the first missing ID. inflate creates the
 * layout, optionally attaches it to a parent and passes its root to bind.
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

public final class LayoutMiniBunkerGameScoreViewRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Leading cell of the row, looked up before any item cell.
   */
  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvItem1;

  @NonNull
  public final AppCompatTextView tvItem2;

  @NonNull
  public final AppCompatTextView tvItem3;

  @NonNull
  public final AppCompatTextView tvItem4;

  @NonNull
  public final AppCompatTextView tvItem5;

  private LayoutMiniBunkerGameScoreViewRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvItem1,
      @NonNull AppCompatTextView tvItem2, @NonNull AppCompatTextView tvItem3,
      @NonNull AppCompatTextView tvItem4, @NonNull AppCompatTextView tvItem5) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItem3 = tvItem3;
    this.tvItem4 = tvItem4;
    this.tvItem5 = tvItem5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniBunkerGameScoreViewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniBunkerGameScoreViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters. Attaching happens on the
    // next lines, where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_mini_bunker_game_score_view_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniBunkerGameScoreViewRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If tvHeader is absent the block exits at once, so the message names tvHeader even when
      // item cells are missing too.
      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      AppCompatTextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      AppCompatTextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItem3;
      AppCompatTextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tvItem4;
      AppCompatTextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem4 == null) {
        break missingId;
      }

      id = R.id.tvItem5;
      AppCompatTextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutMiniBunkerGameScoreViewRowBinding((ConstraintLayout) rootView, tvHeader,
          tvItem1, tvItem2, tvItem3, tvItem4, tvItem5);
    }
    // The message ends with the resource name resolved from the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
