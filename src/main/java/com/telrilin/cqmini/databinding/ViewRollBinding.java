/*
 * Binds the view_roll layout, whose children are an ImageView, a RangeSeekBar from the jaygoo
 * widget library and two TextViews under a ConstraintLayout root. inflate builds the tree, bind
 * finds all four children by ID, and the private constructor stores them; a missing ID makes bind
 * throw.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;
import com.telrilin.cqmini.R;

@SuppressWarnings("unused")
public final class ViewRollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgExample;

  /**
   * The view with this ID must be a RangeSeekBar or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView tvBottomDegree;

  @NonNull
  public final TextView tvTopDegree;

  private ViewRollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgExample,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull TextView tvBottomDegree,
      @NonNull TextView tvTopDegree) {
    this.rootView = rootView;
    this.imgExample = imgExample;
    this.rangeSeekBar = rangeSeekBar;
    this.tvBottomDegree = tvBottomDegree;
    this.tvTopDegree = tvTopDegree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.view_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run imgExample, rangeSeekBar, tvBottomDegree, tvTopDegree, and the first null breaks
    // out with id still set to it; a missing rangeSeekBar is reported even when tvTopDegree is
    // also absent.
    missingId: {
      id = R.id.imgExample;
      ImageView imgExample = ViewBindings.findChildViewById(rootView, id);
      if (imgExample == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.tvBottomDegree;
      TextView tvBottomDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDegree == null) {
        break missingId;
      }

      id = R.id.tvTopDegree;
      TextView tvTopDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDegree == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast comes last.
      return new ViewRollBinding((ConstraintLayout) rootView, imgExample, rangeSeekBar,
          tvBottomDegree, tvTopDegree);
    }
    // Converts the failed numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
