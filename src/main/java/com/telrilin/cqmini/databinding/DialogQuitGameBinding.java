/*
 * Binds the dialog_quit_game layout: a ConstraintLayout root with four AppCompatTextViews for the
 * title, the description and the yes and no views. inflate creates the tree and bind looks up the
 * four children by id in the order tvDescription, tvNo, tvTitle, tvYes, returning a holder with
 * public final references or throwing at the first one absent. The holder attaches no listeners to
 * any view and only stores references.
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

public final class DialogQuitGameBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * A text view like the others; bind requires it to exist but sets nothing on it.
   */
  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * Private: only bind creates instances, once all four views are found.
   */
  private DialogQuitGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvNo,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; attaching happens below only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_quit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order, not the field order of the layout; e.g. if tvTitle and tvYes
      // are both missing, tvDescription and tvNo pass, id becomes R.id.tvTitle, and the error
      // names only tvTitle.
      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNo;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or ClassCastException is thrown here.
      return new DialogQuitGameBinding((ConstraintLayout) rootView, tvDescription, tvNo, tvTitle,
          tvYes);
    }
    // Resolves the id recorded before the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a null out of the @NonNull fields, so a layout that lost one of these
    // ids fails at bind rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
