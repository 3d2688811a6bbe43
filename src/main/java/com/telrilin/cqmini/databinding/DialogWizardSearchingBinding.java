/*
 * Holds the LinearLayout root of dialog_wizard_searching and its loading text view; instances are
 * made only in bind, which both inflate overloads call after inflating.
 */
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
 *  Contains a reference to the root view of the layout and a reference to the loading spinner dialog text view.
 */
public final class DialogWizardSearchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingSpinnerDialogText;

  private DialogWizardSearchingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingSpinnerDialogText) {
    this.rootView = rootView;
    this.loadingSpinnerDialogText = loadingSpinnerDialogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWizardSearchingBinding inflate(LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params from a parent; the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  public static DialogWizardSearchingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is always false, so inflate returns the new root rather than parent; the manual
    // addView below provides attaching when requested.
    View root = inflater.inflate(R.layout.dialog_wizard_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWizardSearchingBinding bind(View rootView) {
    int id;
    missingId:
    {
      id = R.id.loadingSpinnerDialogText;
      TextView loadingSpinnerDialogText = ViewBindings.findChildViewById(rootView, id);
      // break leaves the labelled block with id still holding R.id.loadingSpinnerDialogText, so
      // the exception below reports that view.
      if (loadingSpinnerDialogText == null) {
        break missingId;
      }
      return new DialogWizardSearchingBinding((LinearLayout) rootView, loadingSpinnerDialogText);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
