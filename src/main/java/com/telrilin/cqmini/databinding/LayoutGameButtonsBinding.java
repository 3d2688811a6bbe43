/*
 * Binds a group of game controls: three image buttons, each sharing a name suffix (NoBird, Pull,
 * Skip) with a LinearLayout and a text view, all under a ConstraintLayout root. inflate builds the
 * tree from its layout resource and hands it to bind. bind checks nine ids in order, buttons
 * first, then layouts, then texts, and stops at the first one missing with a NullPointerException
 * naming it. Fields are final and set only by the private constructor, so a returned binding
 * always holds all nine views.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class LayoutGameButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnNoBird, btnPull and btnSkip are the three image buttons; each shares its suffix with an ll
   * field and a tv field below.
   */
  @NonNull
  public final AppCompatImageButton btnNoBird;

  @NonNull
  public final AppCompatImageButton btnPull;

  @NonNull
  public final AppCompatImageButton btnSkip;

  /**
   * The three LinearLayouts are bound separately from the buttons and texts, so whether a button
   * sits inside its layout is decided by the layout resource, not by this class.
   */
  @NonNull
  public final LinearLayout llNoBird;

  @NonNull
  public final LinearLayout llPull;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final AppCompatTextView tvNoBird;

  @NonNull
  public final AppCompatTextView tvPull;

  @NonNull
  public final AppCompatTextView tvSkip;

  private LayoutGameButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnNoBird, @NonNull AppCompatImageButton btnPull,
      @NonNull AppCompatImageButton btnSkip, @NonNull LinearLayout llNoBird,
      @NonNull LinearLayout llPull, @NonNull LinearLayout llSkip,
      @NonNull AppCompatTextView tvNoBird, @NonNull AppCompatTextView tvPull,
      @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.btnNoBird = btnNoBird;
    this.btnPull = btnPull;
    this.btnSkip = btnSkip;
    this.llNoBird = llNoBird;
    this.llPull = llPull;
    this.llSkip = llSkip;
    this.tvNoBird = tvNoBird;
    this.tvPull = tvPull;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only sets layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_game_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if btnSkip and tvPull are both absent, btnSkip
      // is checked first and is the one named.
      id = R.id.btnNoBird;
      AppCompatImageButton btnNoBird = ViewBindings.findChildViewById(rootView, id);
      if (btnNoBird == null) {
        break missingId;
      }

      id = R.id.btnPull;
      AppCompatImageButton btnPull = ViewBindings.findChildViewById(rootView, id);
      if (btnPull == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatImageButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.llNoBird;
      LinearLayout llNoBird = ViewBindings.findChildViewById(rootView, id);
      if (llNoBird == null) {
        break missingId;
      }

      id = R.id.llPull;
      LinearLayout llPull = ViewBindings.findChildViewById(rootView, id);
      if (llPull == null) {
        break missingId;
      }

      id = R.id.llSkip;
      LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.tvNoBird;
      AppCompatTextView tvNoBird = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBird == null) {
        break missingId;
      }

      id = R.id.tvPull;
      AppCompatTextView tvPull = ViewBindings.findChildViewById(rootView, id);
      if (tvPull == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only after all nine lookups pass; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutGameButtonsBinding((ConstraintLayout) rootView, btnNoBird, btnPull, btnSkip,
          llNoBird, llPull, llSkip, tvNoBird, tvPull, tvSkip);
    }
    // getResourceName expands the failed id to its package, type and entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
