/*
 * Wraps the item_no_bird layout in typed fields. inflate produces the LinearLayout root, and bind
 * resolves the image and score-text children and uses the root itself as the noBirdBtn field. Any
 * missing child aborts binding with an exception naming its ID.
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

public final class ItemNoBirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout noBirdBtn;

  @NonNull
  public final TextView tvMaxScore;

  private ItemNoBirdBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout noBirdBtn, @NonNull TextView tvMaxScore) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.noBirdBtn = noBirdBtn;
    this.tvMaxScore = tvMaxScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoBirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoBirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_bird, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoBirdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // noBirdBtn needs no lookup because it is the root, so it and getRoot() are the same
      // LinearLayout. id is left unchanged because this step cannot report a missing view; a
      // non-LinearLayout root throws ClassCastException instead.
      LinearLayout noBirdBtn = (LinearLayout) rootView;

      id = R.id.tvMaxScore;
      TextView tvMaxScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxScore == null) {
        break missingId;
      }

      return new ItemNoBirdBinding((LinearLayout) rootView, imageView, noBirdBtn, tvMaxScore);
    }
    // Only reached by a break. getResourceName turns the numeric ID into a name in
    // package:id/entry form, such as ending in id/tvMaxScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
