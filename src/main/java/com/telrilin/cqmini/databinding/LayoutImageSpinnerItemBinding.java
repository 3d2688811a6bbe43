/*
 * Holds typed references to the image and text views of an inflated spinner item layout whose root
 * is a LinearLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both routes end in bind, which looks up each child by ID
 * and fails fast if one is absent.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class LayoutImageSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spinnerItemImage;

  @NonNull
  public final TextView spinnerItemText;

  /**
   * Private, so instances come only from bind, after both child views have been found.
   */
  private LayoutImageSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView spinnerItemImage, @NonNull TextView spinnerItemText) {
    this.rootView = rootView;
    this.spinnerItemImage = spinnerItemImage;
    this.spinnerItemText = spinnerItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is left to
    // the next step. When attachToParent is true, the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_image_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageSpinnerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.spinnerItemImage;
      ImageView spinnerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemImage == null) {
        break missingId;
      }

      id = R.id.spinnerItemText;
      TextView spinnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new LayoutImageSpinnerItemBinding((LinearLayout) rootView, spinnerItemImage,
          spinnerItemText);
    }
    // If only spinnerItemText is missing, id still holds R.id.spinnerItemText, so the message
    // names that entry and not the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
