/*
 * Binds the item_presentation_setup row layout: four image buttons, a spinner and four text views
 * inside a ConstraintLayout root. Both inflate overloads end in bind, which looks up each child by
 * ID in a fixed order and throws with the first missing one's name. The root is exposed twice,
 * through getRoot() and as presentationListviewRow, and both refer to the same ConstraintLayout.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ItemPresentationSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBoth;

  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final AppCompatImageButton btnFire;

  @NonNull
  public final AppCompatImageButton btnMove;

  /**
   * Same object as rootView. bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout presentationListviewRow;

  @NonNull
  public final Spinner spinnerMachine;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvRoll;

  @NonNull
  public final AppCompatTextView tvRotate;

  @NonNull
  public final AppCompatTextView tvTilt;

  /**
   * Private, so instances come only from bind, with every argument already resolved.
   */
  private ItemPresentationSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBoth, @NonNull AppCompatImageButton btnDelete,
      @NonNull AppCompatImageButton btnFire, @NonNull AppCompatImageButton btnMove,
      @NonNull ConstraintLayout presentationListviewRow, @NonNull Spinner spinnerMachine,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvRoll,
      @NonNull AppCompatTextView tvRotate, @NonNull AppCompatTextView tvTilt) {
    this.rootView = rootView;
    this.btnBoth = btnBoth;
    this.btnDelete = btnDelete;
    this.btnFire = btnFire;
    this.btnMove = btnMove;
    this.presentationListviewRow = presentationListviewRow;
    this.spinnerMachine = spinnerMachine;
    this.tvNumber = tvNumber;
    this.tvRoll = tvRoll;
    this.tvRotate = tvRotate;
    this.tvTilt = tvTilt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresentationSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresentationSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_presentation_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresentationSetupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks run in this order: btnBoth, btnDelete, btnFire, btnMove, spinnerMachine, tvNumber,
    // tvRoll, tvRotate, tvTilt. If several views are absent, the message names the earliest.
    missingId: {
      id = R.id.btnBoth;
      AppCompatImageButton btnBoth = ViewBindings.findChildViewById(rootView, id);
      if (btnBoth == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnFire;
      AppCompatImageButton btnFire = ViewBindings.findChildViewById(rootView, id);
      if (btnFire == null) {
        break missingId;
      }

      id = R.id.btnMove;
      AppCompatImageButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      // The row is the root view itself, not a child, so it is taken by a cast rather than through
      // findChildViewById, which looks among the children. It needs no missing check, but a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout presentationListviewRow = (ConstraintLayout) rootView;

      id = R.id.spinnerMachine;
      Spinner spinnerMachine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMachine == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRoll;
      AppCompatTextView tvRoll = ViewBindings.findChildViewById(rootView, id);
      if (tvRoll == null) {
        break missingId;
      }

      id = R.id.tvRotate;
      AppCompatTextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.tvTilt;
      AppCompatTextView tvTilt = ViewBindings.findChildViewById(rootView, id);
      if (tvTilt == null) {
        break missingId;
      }

      // rootView goes in twice: once as the root and once as presentationListviewRow.
      return new ItemPresentationSetupBinding((ConstraintLayout) rootView, btnBoth, btnDelete,
          btnFire, btnMove, presentationListviewRow, spinnerMachine, tvNumber, tvRoll, tvRotate,
          tvTilt);
    }
    // id still holds the ID whose lookup returned null, because each break follows directly after
    // that ID was assigned and tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
