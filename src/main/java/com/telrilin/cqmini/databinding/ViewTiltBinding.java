/*
 * Binds the tilt layout, a ConstraintLayout with a vertical guideline, a vertical range seek bar
 * from the jaygoo widget library and top and bottom degree labels. inflate inflates the layout
 * without attaching, optionally adds it to the parent, then calls bind. bind resolves the four
 * children by id in field order and throws NullPointerException naming the first one it cannot
 * find.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.VerticalRangeSeekBar;
import com.telrilin.cqmini.R;

public final class ViewTiltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVertical;

  /**
   * Typed as the library's VerticalRangeSeekBar, so the view with this id in the layout must be
   * that class or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final VerticalRangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView tvBottomDegree;

  @NonNull
  public final TextView tvTopDegree;

  private ViewTiltBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVertical, @NonNull VerticalRangeSeekBar rangeSeekBar,
      @NonNull TextView tvBottomDegree, @NonNull TextView tvTopDegree) {
    this.rootView = rootView;
    this.guidelineVertical = guidelineVertical;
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
  public static ViewTiltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTiltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, so bind always
    // sees the tilt root; attaching happens below when requested.
    View root = inflater.inflate(R.layout.view_tilt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTiltBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the return with id still set to the lookup that failed.
    // For example, if rangeSeekBar is missing, guidelineVertical has already been found and the
    // message names rangeSeekBar.
    missingId: {
      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      VerticalRangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only when all four views were found; the root must be a ConstraintLayout, or this
      // cast throws.
      return new ViewTiltBinding((ConstraintLayout) rootView, guidelineVertical, rangeSeekBar,
          tvBottomDegree, tvTopDegree);
    }
    // Converts the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
