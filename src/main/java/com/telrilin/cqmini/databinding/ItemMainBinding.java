/*
 * Binds the item_main layout, a LinearLayout root holding image views, text views and a
 * RelativeLayout, to typed fields. Either inflate method inflates the layout without attaching it
 * through the inflater, then adds it to the parent when asked and passes the root to bind. bind
 * resolves each id below the root in a fixed order, takes linearParent as the root itself, and
 * throws an exception naming the first id it cannot find. The resulting object only stores these
 * references.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnOptionsMore;

  @NonNull
  public final TextView displayScore;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView level;

  /**
   * linearParent refers to the same LinearLayout as rootView, so changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final TextView slide;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView textRemove;

  /**
   * bind passes rootView twice, once as the private root and once as linearParent; the other
   * arguments are the views it found, in parameter order.
   */
  private ItemMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnOptionsMore,
      @NonNull TextView displayScore, @NonNull ImageView handle, @NonNull TextView level,
      @NonNull LinearLayout linearParent, @NonNull RelativeLayout relLayout, @NonNull TextView slide,
      @NonNull TextView text, @NonNull ImageView textRemove) {
    this.rootView = rootView;
    this.btnOptionsMore = btnOptionsMore;
    this.displayScore = displayScore;
    this.handle = handle;
    this.level = level;
    this.linearParent = linearParent;
    this.relLayout = relLayout;
    this.slide = slide;
    this.text = text;
    this.textRemove = textRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so that root is the item's LinearLayout and not the parent. When
   * attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so a missing btn_options_more, displayScore, handle or level
   * is reported before the root's type is checked by the cast below.
   */
  @NonNull
  public static ItemMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_options_more;
      ImageView btnOptionsMore = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionsMore == null) {
        break missingId;
      }

      id = R.id.displayScore;
      TextView displayScore = ViewBindings.findChildViewById(rootView, id);
      if (displayScore == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because the lookups search only below it. A root
      // that is not a LinearLayout fails here with ClassCastException before rel_layout is
      // searched.
      LinearLayout linearParent = (LinearLayout) rootView;

      id = R.id.rel_layout;
      RelativeLayout relLayout = ViewBindings.findChildViewById(rootView, id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.slide;
      TextView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textRemove;
      ImageView textRemove = ViewBindings.findChildViewById(rootView, id);
      if (textRemove == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same cast already succeeded when
      // linearParent was assigned.
      return new ItemMainBinding((LinearLayout) rootView, btnOptionsMore, displayScore, handle,
          level, linearParent, relLayout, slide, text, textRemove);
    }
    // Example: if every view up to text is found but textRemove is absent, id holds
    // R.id.textRemove and the message ends with ":id/textRemove".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
