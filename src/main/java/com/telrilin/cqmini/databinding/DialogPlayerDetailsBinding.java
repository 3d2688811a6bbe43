/*
 * Binds the dialog_player_details layout: a LinearLayout root with two Buttons, a check box, two
 * container LinearLayouts, two label TextViews, an EditText and two Spinners. inflate builds the
 * view tree and bind resolves the ten children by id in the declared order, returning a holder
 * whose public final fields give direct typed access. If any child is absent, bind stops at the
 * first gap and throws, so a layout edit that drops or renames an id fails as soon as the dialog
 * is bound rather than on first use.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class DialogPlayerDetailsBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final AppCompatCheckBox cbUseScore;

  /**
   * The container layouts are looked up like the spinners, so each must keep its id in the layout
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout linearspnPlayerLevel;

  @NonNull
  public final LinearLayout linearspnPlayerYardage;

  @NonNull
  public final TextView playerLevelText;

  /**
   * Typed as EditText; bind only stores the reference and reads no text from it.
   */
  @NonNull
  public final EditText playerName;

  @NonNull
  public final TextView playerNameText;

  @NonNull
  public final Spinner spnPlayerLevel;

  @NonNull
  public final Spinner spnPlayerYardage;

  /**
   * Private: only bind calls it, after every lookup has returned a non-null view.
   */
  private DialogPlayerDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull AppCompatCheckBox cbUseScore,
      @NonNull LinearLayout linearspnPlayerLevel, @NonNull LinearLayout linearspnPlayerYardage,
      @NonNull TextView playerLevelText, @NonNull EditText playerName,
      @NonNull TextView playerNameText, @NonNull Spinner spnPlayerLevel,
      @NonNull Spinner spnPlayerYardage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cbUseScore = cbUseScore;
    this.linearspnPlayerLevel = linearspnPlayerLevel;
    this.linearspnPlayerYardage = linearspnPlayerYardage;
    this.playerLevelText = playerLevelText;
    this.playerName = playerName;
    this.playerNameText = playerNameText;
    this.spnPlayerLevel = spnPlayerLevel;
    this.spnPlayerYardage = spnPlayerYardage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value the layout's own root; attaching is done by hand
    // below, and a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_player_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order and the first absent view wins; e.g. if playerName is missing,
      // the six lookups from btnCancel to playerLevelText pass, id becomes R.id.playerName, and
      // the error names it even if both spinners are missing as well.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbUseScore;
      // Must be an AppCompatCheckBox or a subclass; the generic findChildViewById return is
      // assigned without a check, so another view class under this id fails with
      // ClassCastException.
      AppCompatCheckBox cbUseScore = ViewBindings.findChildViewById(rootView, id);
      if (cbUseScore == null) {
        break missingId;
      }

      id = R.id.linearspnPlayerLevel;
      LinearLayout linearspnPlayerLevel = ViewBindings.findChildViewById(rootView, id);
      if (linearspnPlayerLevel == null) {
        break missingId;
      }

      id = R.id.linearspnPlayerYardage;
      LinearLayout linearspnPlayerYardage = ViewBindings.findChildViewById(rootView, id);
      if (linearspnPlayerYardage == null) {
        break missingId;
      }

      id = R.id.playerLevelText;
      TextView playerLevelText = ViewBindings.findChildViewById(rootView, id);
      if (playerLevelText == null) {
        break missingId;
      }

      id = R.id.playerName;
      EditText playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerNameText;
      TextView playerNameText = ViewBindings.findChildViewById(rootView, id);
      if (playerNameText == null) {
        break missingId;
      }

      id = R.id.spnPlayerLevel;
      Spinner spnPlayerLevel = ViewBindings.findChildViewById(rootView, id);
      if (spnPlayerLevel == null) {
        break missingId;
      }

      id = R.id.spnPlayerYardage;
      Spinner spnPlayerYardage = ViewBindings.findChildViewById(rootView, id);
      if (spnPlayerYardage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here.
      return new DialogPlayerDetailsBinding((LinearLayout) rootView, btnCancel, btnOk, cbUseScore,
          linearspnPlayerLevel, linearspnPlayerYardage, playerLevelText, playerName, playerNameText,
          spnPlayerLevel, spnPlayerYardage);
    }
    // Builds the message from the full resource name of the id set just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
