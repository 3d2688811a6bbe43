/*
 * Binds the score view layout: a ConstraintLayout root holding a nested header layout and five
 * MiniBunkerGameScoreViewRow children. bind finds the header's container view and immediately
 * binds it through LayoutMiniBunkerGameScoreViewHeaderBinding.bind. It then looks up the five rows
 * in order, and the first absent view stops the lookup and becomes the error message. Both inflate
 * overloads funnel into bind, so a binding object exists only when every view was found.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.mini_bunker.MiniBunkerGameScoreViewRow;

public final class LayoutMiniBunkerGameScoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a raw view; the header's text views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutMiniBunkerGameScoreViewHeaderBinding layoutHeader;

  @NonNull
  public final MiniBunkerGameScoreViewRow rowView1;

  @NonNull
  public final MiniBunkerGameScoreViewRow rowView2;

  @NonNull
  public final MiniBunkerGameScoreViewRow rowView3;

  @NonNull
  public final MiniBunkerGameScoreViewRow rowView4;

  @NonNull
  public final MiniBunkerGameScoreViewRow rowView5;

  private LayoutMiniBunkerGameScoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMiniBunkerGameScoreViewHeaderBinding layoutHeader,
      @NonNull MiniBunkerGameScoreViewRow rowView1, @NonNull MiniBunkerGameScoreViewRow rowView2,
      @NonNull MiniBunkerGameScoreViewRow rowView3, @NonNull MiniBunkerGameScoreViewRow rowView4,
      @NonNull MiniBunkerGameScoreViewRow rowView5) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.rowView1 = rowView1;
    this.rowView2 = rowView2;
    this.rowView3 = rowView3;
    this.rowView4 = rowView4;
    this.rowView5 = rowView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMiniBunkerGameScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMiniBunkerGameScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the root is added below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_mini_bunker_game_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMiniBunkerGameScoreViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound before any row is checked. If the header lacks one of its own text
      // views, the nested bind throws naming that text view's ID, and the rows are never examined.
      LayoutMiniBunkerGameScoreViewHeaderBinding binding_layoutHeader = LayoutMiniBunkerGameScoreViewHeaderBinding.bind(layoutHeader);

      // Rows are checked from 1 to 5. With rows 2 and 4 both absent, the block breaks at rowView2
      // and only that ID is reported.
      id = R.id.rowView1;
      MiniBunkerGameScoreViewRow rowView1 = ViewBindings.findChildViewById(rootView, id);
      if (rowView1 == null) {
        break missingId;
      }

      id = R.id.rowView2;
      MiniBunkerGameScoreViewRow rowView2 = ViewBindings.findChildViewById(rootView, id);
      if (rowView2 == null) {
        break missingId;
      }

      id = R.id.rowView3;
      MiniBunkerGameScoreViewRow rowView3 = ViewBindings.findChildViewById(rootView, id);
      if (rowView3 == null) {
        break missingId;
      }

      id = R.id.rowView4;
      MiniBunkerGameScoreViewRow rowView4 = ViewBindings.findChildViewById(rootView, id);
      if (rowView4 == null) {
        break missingId;
      }

      id = R.id.rowView5;
      MiniBunkerGameScoreViewRow rowView5 = ViewBindings.findChildViewById(rootView, id);
      if (rowView5 == null) {
        break missingId;
      }

      return new LayoutMiniBunkerGameScoreViewBinding((ConstraintLayout) rootView,
          binding_layoutHeader, rowView1, rowView2, rowView3, rowView4, rowView5);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
