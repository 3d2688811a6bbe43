/*
 * Binds a sub-header layout with a LinearLayout root and six named children: a save button, a
 * title text, a back image, a back text, a ConstraintLayout named quit, and another text. The two
 * inflate overloads create the view hierarchy, and bind turns any matching hierarchy into an
 * instance. bind checks each child in a fixed order and stops at the first one that is missing,
 * throwing instead of returning a partly filled binding. Field names such as FiStandSubHeaderSave
 * and ImgViewBack keep the capitalisation of their view ids, because each field and its lookup id
 * share the same name.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class LayoutFiStandSubheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields keep the exact spelling and case of their ids, so FiStandSubHeaderSave and
   * FiStandsubHeaderTitle differ in the case of one letter. Renaming one here without renaming its
   * id in the layout would break the matching R.id lookup in bind.
   */
  @NonNull
  public final Button FiStandSubHeaderSave;

  @NonNull
  public final TextView FiStandsubHeaderTitle;

  @NonNull
  public final ImageView ImgViewBack;

  @NonNull
  public final TextView TextViewBack;

  /**
   * quit is a ConstraintLayout container rather than a button, so click handling or child lookups
   * are done on the container itself.
   */
  @NonNull
  public final ConstraintLayout quit;

  @NonNull
  public final TextView textView;

  private LayoutFiStandSubheaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button FiStandSubHeaderSave, @NonNull TextView FiStandsubHeaderTitle,
      @NonNull ImageView ImgViewBack, @NonNull TextView TextViewBack,
      @NonNull ConstraintLayout quit, @NonNull TextView textView) {
    this.rootView = rootView;
    this.FiStandSubHeaderSave = FiStandSubHeaderSave;
    this.FiStandsubHeaderTitle = FiStandsubHeaderTitle;
    this.ImgViewBack = ImgViewBack;
    this.TextViewBack = TextViewBack;
    this.quit = quit;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiStandSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which leaves the new root detached; getRoot() then returns a
    // view that has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiStandSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating unattached lets the root take layout params suited to
    // that container. The optional addView then attaches it, and that call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_fi_stand_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiStandSubheaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in the shared id variable before looking it up, so after any break
    // the throw can report which view was absent.
    missingId: {
      id = R.id.FiStandSubHeaderSave;
      Button FiStandSubHeaderSave = ViewBindings.findChildViewById(rootView, id);
      if (FiStandSubHeaderSave == null) {
        break missingId;
      }

      id = R.id.FiStandsubHeaderTitle;
      TextView FiStandsubHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (FiStandsubHeaderTitle == null) {
        break missingId;
      }

      id = R.id.ImgViewBack;
      ImageView ImgViewBack = ViewBindings.findChildViewById(rootView, id);
      if (ImgViewBack == null) {
        break missingId;
      }

      id = R.id.TextViewBack;
      TextView TextViewBack = ViewBindings.findChildViewById(rootView, id);
      if (TextViewBack == null) {
        break missingId;
      }

      id = R.id.quit;
      ConstraintLayout quit = ViewBindings.findChildViewById(rootView, id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast assumes a LinearLayout,
      // and another root type would fail with ClassCastException.
      return new LayoutFiStandSubheaderBinding((LinearLayout) rootView, FiStandSubHeaderSave,
          FiStandsubHeaderTitle, ImgViewBack, TextViewBack, quit, textView);
    }
    // If several views are missing, only the first one in lookup order is named. For example, with
    // both ImgViewBack and quit absent, the message names ImgViewBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
