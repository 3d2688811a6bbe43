/*
 * Collects typed references to the nineteen child views of the item_target_progress_setup layout,
 * so callers reach them as fields. These include a button, a check box, three edit fields, two
 * spinners, six containers and a ProgressView. inflate builds the view tree and passes the root to
 * bind. bind resolves each id in the order written and throws NullPointerException naming the
 * first one that is absent; otherwise it casts the root and calls the private constructor. Nothing
 * looks up the tree again, so the fields keep the views that were found at bind time.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.edittext.AdjustEditText;
import com.telrilin.cqmini.view.progress.ProgressView;

public final class ItemTargetProgressSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShowMore;

  @NonNull
  public final AppCompatCheckBox cbDelay;

  /**
   * Declared as AdjustEditText, as is etRepeat, while etDelayMs is a TextInputEditText. The casts
   * in bind require the layout to use these classes or subclasses of them for these ids.
   */
  @NonNull
  public final AdjustEditText etBirdsPetSet;

  @NonNull
  public final TextInputEditText etDelayMs;

  @NonNull
  public final AdjustEditText etRepeat;

  @NonNull
  public final LinearLayoutCompat llCellSettings;

  @NonNull
  public final LinearLayoutCompat llNumOfRepeats;

  @NonNull
  public final LinearLayoutCompat llNumOfTargets;

  /**
   * A plain LinearLayout, unlike the five LinearLayoutCompat containers. Its declared class must
   * match the layout, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llSpinnerContainer;

  @NonNull
  public final LinearLayoutCompat llTargetsContainer;

  @NonNull
  public final LinearLayoutCompat llType;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final AppCompatSpinner spPresentationType;

  @NonNull
  public final AppCompatSpinner spTargetType;

  @NonNull
  public final TextView tvMs;

  @NonNull
  public final TextView tvNumOfRepeats;

  @NonNull
  public final TextView tvNumOfTargets;

  @NonNull
  public final TextView tvTargetSettingsTitle;

  @NonNull
  public final TextView tvTargetSettingsType;

  /**
   * Private and called only from bind, with arguments in the same order as the lookups there; bind
   * has already checked each one for null.
   */
  private ItemTargetProgressSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShowMore, @NonNull AppCompatCheckBox cbDelay,
      @NonNull AdjustEditText etBirdsPetSet, @NonNull TextInputEditText etDelayMs,
      @NonNull AdjustEditText etRepeat, @NonNull LinearLayoutCompat llCellSettings,
      @NonNull LinearLayoutCompat llNumOfRepeats, @NonNull LinearLayoutCompat llNumOfTargets,
      @NonNull LinearLayout llSpinnerContainer, @NonNull LinearLayoutCompat llTargetsContainer,
      @NonNull LinearLayoutCompat llType, @NonNull ProgressView progress,
      @NonNull AppCompatSpinner spPresentationType, @NonNull AppCompatSpinner spTargetType,
      @NonNull TextView tvMs, @NonNull TextView tvNumOfRepeats, @NonNull TextView tvNumOfTargets,
      @NonNull TextView tvTargetSettingsTitle, @NonNull TextView tvTargetSettingsType) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.cbDelay = cbDelay;
    this.etBirdsPetSet = etBirdsPetSet;
    this.etDelayMs = etDelayMs;
    this.etRepeat = etRepeat;
    this.llCellSettings = llCellSettings;
    this.llNumOfRepeats = llNumOfRepeats;
    this.llNumOfTargets = llNumOfTargets;
    this.llSpinnerContainer = llSpinnerContainer;
    this.llTargetsContainer = llTargetsContainer;
    this.llType = llType;
    this.progress = progress;
    this.spPresentationType = spPresentationType;
    this.spTargetType = spTargetType;
    this.tvMs = tvMs;
    this.tvNumOfRepeats = tvNumOfRepeats;
    this.tvNumOfTargets = tvNumOfTargets;
    this.tvTargetSettingsTitle = tvTargetSettingsTitle;
    this.tvTargetSettingsType = tvTargetSettingsType;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout; the cast in bind is what
   * makes this hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetProgressSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetProgressSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches; a non-null parent contributes only
    // layout parameters, and addView attaches the root when asked. Asking to attach with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_target_progress_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetProgressSetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view it was
    // looking for. Example: if btnShowMore, cbDelay and etBirdsPetSet are found but etDelayMs is
    // not, control leaves the block with id equal to R.id.etDelayMs. No later lookups run, and the
    // exception below names etDelayMs. The String local below reuses the label's name, which Java
    // allows because labels and variables are in separate namespaces.
    missingId: {
      id = R.id.btnShowMore;
      AppCompatButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.cbDelay;
      AppCompatCheckBox cbDelay = ViewBindings.findChildViewById(rootView, id);
      if (cbDelay == null) {
        break missingId;
      }

      id = R.id.etBirdsPetSet;
      // The assignment casts the found view to AdjustEditText. A view with this id of another
      // class throws ClassCastException here, not the missing-view NullPointerException.
      AdjustEditText etBirdsPetSet = ViewBindings.findChildViewById(rootView, id);
      if (etBirdsPetSet == null) {
        break missingId;
      }

      id = R.id.etDelayMs;
      TextInputEditText etDelayMs = ViewBindings.findChildViewById(rootView, id);
      if (etDelayMs == null) {
        break missingId;
      }

      id = R.id.etRepeat;
      AdjustEditText etRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etRepeat == null) {
        break missingId;
      }

      id = R.id.llCellSettings;
      LinearLayoutCompat llCellSettings = ViewBindings.findChildViewById(rootView, id);
      if (llCellSettings == null) {
        break missingId;
      }

      id = R.id.llNumOfRepeats;
      LinearLayoutCompat llNumOfRepeats = ViewBindings.findChildViewById(rootView, id);
      if (llNumOfRepeats == null) {
        break missingId;
      }

      id = R.id.llNumOfTargets;
      LinearLayoutCompat llNumOfTargets = ViewBindings.findChildViewById(rootView, id);
      if (llNumOfTargets == null) {
        break missingId;
      }

      id = R.id.llSpinnerContainer;
      LinearLayout llSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.llTargetsContainer;
      LinearLayoutCompat llTargetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTargetsContainer == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayoutCompat llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.progress;
      // The layout must place a ProgressView, or a subclass of it, at this id for the cast on
      // assignment to succeed.
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spPresentationType;
      AppCompatSpinner spPresentationType = ViewBindings.findChildViewById(rootView, id);
      if (spPresentationType == null) {
        break missingId;
      }

      id = R.id.spTargetType;
      AppCompatSpinner spTargetType = ViewBindings.findChildViewById(rootView, id);
      if (spTargetType == null) {
        break missingId;
      }

      id = R.id.tvMs;
      TextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
        break missingId;
      }

      id = R.id.tvNumOfRepeats;
      TextView tvNumOfRepeats = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfRepeats == null) {
        break missingId;
      }

      id = R.id.tvNumOfTargets;
      TextView tvNumOfTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfTargets == null) {
        break missingId;
      }

      id = R.id.tvTargetSettingsTitle;
      TextView tvTargetSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tvTargetSettingsType;
      TextView tvTargetSettingsType = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetSettingsType == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a ConstraintLayout throws
      // ClassCastException even though all nineteen children were found.
      return new ItemTargetProgressSetupBinding((ConstraintLayout) rootView, btnShowMore, cbDelay,
          etBirdsPetSet, etDelayMs, etRepeat, llCellSettings, llNumOfRepeats, llNumOfTargets,
          llSpinnerContainer, llTargetsContainer, llType, progress, spPresentationType, spTargetType,
          tvMs, tvNumOfRepeats, tvNumOfTargets, tvTargetSettingsTitle, tvTargetSettingsType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "Missing required view with ID: com.telrilin.cqmini:id/etDelayMs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
