package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * The DialogWizardDiscoveringBinding class is responsible for binding the dialog's views to the layout file.
 * It contains a reference to the root view of the layout, as well as any views that need to be manipulated
 * or updated.
 */
public final class DialogWizardDiscoveringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingSpinnerDialogText;

  /**
   * Private, so instances come only from bind, which has already checked both views exist.
   */
  private DialogWizardDiscoveringBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingSpinnerDialogText) {
    this.rootView = rootView;
    this.loadingSpinnerDialogText = loadingSpinnerDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is left detached; the caller decides where it goes.
   */
  public static DialogWizardDiscoveringBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the view is added to parent only when attachToParent is
   * true, and parent must then be non-null.
   */
  public static DialogWizardDiscoveringBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attachToRoot is false lets its layout params apply without adding the
    // view yet.
    View root = inflater.inflate(R.layout.dialog_wizard_discovering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the dialog's views to the layout file.
   *
   * @param rootView The root view of the layout file.
   * @return An instance of the DialogWizardDiscoveringBinding class.
   */
  public static DialogWizardDiscoveringBinding bind(View rootView) {
    // Holds the id being looked up so the error path after the block can name it.
    int id;
    missingId:
    {
      id = R.id.loadingSpinnerDialogText;
      TextView loadingSpinnerDialogText = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerDialogText == null) {
        // A missing child breaks out before construction, so no partly built binding can exist.
        break missingId;
      }
      return new DialogWizardDiscoveringBinding((LinearLayout) rootView, loadingSpinnerDialogText);
    }
    // Resolves the numeric id to its resource name only on failure, keeping the success path
    // cheap.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
