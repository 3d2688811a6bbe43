/*
 * Binds the view_flurry_game_level_settings layout to typed fields so callers reach its widgets
 * without their own ID lookups. Either inflate overload builds the view tree from the layout
 * resource and hands it to bind. bind looks up 33 child views by ID and passes them, with the
 * root, to the private constructor, so instances come only from inflate or bind. By name suffix
 * the children form six sets, each a LinearLayout, a TextView, an EditText and a minus and plus
 * ImageButton, plus a CheckBox with its own TextView and a Guideline. If any lookup fails, bind
 * throws rather than returning a binding with an empty field.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * Suppresses unused-member warnings, since every public field is kept whether or not a caller
 * reads it.
 */
@SuppressWarnings("unused")
public final class ViewFlurryGameLevelSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so it cannot hold another view class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set once in the constructor from a lookup that bind has
   * checked for null, so none is null after bind returns.
   */
  @NonNull
  public final CheckBox cbEnableAllMachinesMoving;

  @NonNull
  public final EditText etLongestDelay;

  @NonNull
  public final EditText etMaxSimBirds;

  @NonNull
  public final EditText etMinRollDegree;

  @NonNull
  public final EditText etMinRotateDegree;

  @NonNull
  public final EditText etMinTiltDegree;

  @NonNull
  public final EditText etShortestDelay;

  /**
   * Guideline is a ConstraintLayout helper view; it is looked up like the other children, so the
   * layout must carry this ID or bind fails.
   */
  @NonNull
  public final Guideline guidelineSplit;

  @NonNull
  public final ImageButton ibMinusLongestDelay;

  @NonNull
  public final ImageButton ibMinusMaxSimBirds;

  @NonNull
  public final ImageButton ibMinusRollDegree;

  @NonNull
  public final ImageButton ibMinusRotateDegree;

  @NonNull
  public final ImageButton ibMinusShortestDelay;

  @NonNull
  public final ImageButton ibMinusTiltDegree;

  @NonNull
  public final ImageButton ibPlusLongestDelay;

  @NonNull
  public final ImageButton ibPlusMaxSimBirds;

  @NonNull
  public final ImageButton ibPlusRollDegree;

  @NonNull
  public final ImageButton ibPlusRotateDegree;

  @NonNull
  public final ImageButton ibPlusShortestDelay;

  @NonNull
  public final ImageButton ibPlusTiltDegree;

  @NonNull
  public final LinearLayout llLongestDelay;

  @NonNull
  public final LinearLayout llMaxSimBirds;

  @NonNull
  public final LinearLayout llMinRollDegree;

  @NonNull
  public final LinearLayout llMinRotateDegree;

  @NonNull
  public final LinearLayout llMinTiltDegree;

  @NonNull
  public final LinearLayout llShortestDelay;

  @NonNull
  public final TextView tvEnableAllMachinesMoving;

  @NonNull
  public final TextView tvLongestDelay;

  /**
   * Declared as AppCompatTextView, unlike the other labels, so the view with this ID must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvMaxSimBirds;

  @NonNull
  public final TextView tvMinRollDegree;

  @NonNull
  public final TextView tvMinRotateDegree;

  @NonNull
  public final TextView tvMinTiltDegree;

  @NonNull
  public final TextView tvShortestDelay;

  /**
   * Private, so bind is the only caller and has already checked each argument for null; the
   * argument order in that call must match this list exactly, because many adjacent parameters
   * share a type and a swap would still compile.
   */
  private ViewFlurryGameLevelSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbEnableAllMachinesMoving, @NonNull EditText etLongestDelay,
      @NonNull EditText etMaxSimBirds, @NonNull EditText etMinRollDegree,
      @NonNull EditText etMinRotateDegree, @NonNull EditText etMinTiltDegree,
      @NonNull EditText etShortestDelay, @NonNull Guideline guidelineSplit,
      @NonNull ImageButton ibMinusLongestDelay, @NonNull ImageButton ibMinusMaxSimBirds,
      @NonNull ImageButton ibMinusRollDegree, @NonNull ImageButton ibMinusRotateDegree,
      @NonNull ImageButton ibMinusShortestDelay, @NonNull ImageButton ibMinusTiltDegree,
      @NonNull ImageButton ibPlusLongestDelay, @NonNull ImageButton ibPlusMaxSimBirds,
      @NonNull ImageButton ibPlusRollDegree, @NonNull ImageButton ibPlusRotateDegree,
      @NonNull ImageButton ibPlusShortestDelay, @NonNull ImageButton ibPlusTiltDegree,
      @NonNull LinearLayout llLongestDelay, @NonNull LinearLayout llMaxSimBirds,
      @NonNull LinearLayout llMinRollDegree, @NonNull LinearLayout llMinRotateDegree,
      @NonNull LinearLayout llMinTiltDegree, @NonNull LinearLayout llShortestDelay,
      @NonNull TextView tvEnableAllMachinesMoving, @NonNull TextView tvLongestDelay,
      @NonNull AppCompatTextView tvMaxSimBirds, @NonNull TextView tvMinRollDegree,
      @NonNull TextView tvMinRotateDegree, @NonNull TextView tvMinTiltDegree,
      @NonNull TextView tvShortestDelay) {
    // Plain reference copies; no view is moved or changed, so the binding only points into the
    // tree bind received.
    this.rootView = rootView;
    this.cbEnableAllMachinesMoving = cbEnableAllMachinesMoving;
    this.etLongestDelay = etLongestDelay;
    this.etMaxSimBirds = etMaxSimBirds;
    this.etMinRollDegree = etMinRollDegree;
    this.etMinRotateDegree = etMinRotateDegree;
    this.etMinTiltDegree = etMinTiltDegree;
    this.etShortestDelay = etShortestDelay;
    this.guidelineSplit = guidelineSplit;
    this.ibMinusLongestDelay = ibMinusLongestDelay;
    this.ibMinusMaxSimBirds = ibMinusMaxSimBirds;
    this.ibMinusRollDegree = ibMinusRollDegree;
    this.ibMinusRotateDegree = ibMinusRotateDegree;
    this.ibMinusShortestDelay = ibMinusShortestDelay;
    this.ibMinusTiltDegree = ibMinusTiltDegree;
    this.ibPlusLongestDelay = ibPlusLongestDelay;
    this.ibPlusMaxSimBirds = ibPlusMaxSimBirds;
    this.ibPlusRollDegree = ibPlusRollDegree;
    this.ibPlusRotateDegree = ibPlusRotateDegree;
    this.ibPlusShortestDelay = ibPlusShortestDelay;
    this.ibPlusTiltDegree = ibPlusTiltDegree;
    this.llLongestDelay = llLongestDelay;
    this.llMaxSimBirds = llMaxSimBirds;
    this.llMinRollDegree = llMinRollDegree;
    this.llMinRotateDegree = llMinRotateDegree;
    this.llMinTiltDegree = llMinTiltDegree;
    this.llShortestDelay = llShortestDelay;
    this.tvEnableAllMachinesMoving = tvEnableAllMachinesMoving;
    this.tvLongestDelay = tvLongestDelay;
    this.tvMaxSimBirds = tvMaxSimBirds;
    this.tvMinRollDegree = tvMinRollDegree;
    this.tvMinRotateDegree = tvMinRotateDegree;
    this.tvMinTiltDegree = tvMinTiltDegree;
    this.tvShortestDelay = tvShortestDelay;
  }

  /**
   * Returns the ConstraintLayout bind received, which the caller adds to a parent itself when
   * attachToParent was false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no parent to build the root's LayoutParams from and
   * nothing is attached.
   */
  @NonNull
  public static ViewFlurryGameLevelSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ViewFlurryGameLevelSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root that suit parent
    // without attaching it during inflation.
    View root = inflater.inflate(R.layout.view_flurry_game_level_settings, parent, false);
    // The root is added as parent's last child, then bound exactly as in the unattached case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws for a missing ID the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout, freshly inflated or already on screen,
   * and finishes every lookup before constructing anything.
   */
  @NonNull
  public static ViewFlurryGameLevelSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after the block can report it; only a full set of successful lookups
    // reaches the return inside.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it names exactly the view that
      // was not found.
      id = R.id.cbEnableAllMachinesMoving;
      // The generic result is cast to the declared class on assignment, so a view of the wrong
      // class throws ClassCastException here instead of yielding null.
      CheckBox cbEnableAllMachinesMoving = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID was found under rootView; breaking skips all
      // remaining lookups.
      if (cbEnableAllMachinesMoving == null) {
        break missingId;
      }

      id = R.id.etLongestDelay;
      EditText etLongestDelay = ViewBindings.findChildViewById(rootView, id);
      if (etLongestDelay == null) {
        break missingId;
      }

      id = R.id.etMaxSimBirds;
      EditText etMaxSimBirds = ViewBindings.findChildViewById(rootView, id);
      if (etMaxSimBirds == null) {
        break missingId;
      }

      id = R.id.etMinRollDegree;
      EditText etMinRollDegree = ViewBindings.findChildViewById(rootView, id);
      if (etMinRollDegree == null) {
        break missingId;
      }

      id = R.id.etMinRotateDegree;
      EditText etMinRotateDegree = ViewBindings.findChildViewById(rootView, id);
      if (etMinRotateDegree == null) {
        break missingId;
      }

      id = R.id.etMinTiltDegree;
      EditText etMinTiltDegree = ViewBindings.findChildViewById(rootView, id);
      if (etMinTiltDegree == null) {
        break missingId;
      }

      id = R.id.etShortestDelay;
      EditText etShortestDelay = ViewBindings.findChildViewById(rootView, id);
      if (etShortestDelay == null) {
        break missingId;
      }

      // Lookups run in field order, so when several IDs are missing only the first is reported: if
      // both etLongestDelay and guidelineSplit are absent, the break at etLongestDelay fires first
      // and the exception names that ID.
      id = R.id.guidelineSplit;
      Guideline guidelineSplit = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSplit == null) {
        break missingId;
      }

      id = R.id.ibMinusLongestDelay;
      ImageButton ibMinusLongestDelay = ViewBindings.findChildViewById(rootView, id);
      if (ibMinusLongestDelay == null) {
        break missingId;
      }

      id = R.id.ibMinusMaxSimBirds;
      ImageButton ibMinusMaxSimBirds = ViewBindings.findChildViewById(rootView, id);
      if (ibMinusMaxSimBirds == null) {
        break missingId;
      }

      id = R.id.ibMinusRollDegree;
      ImageButton ibMinusRollDegree = ViewBindings.findChildViewById(rootView, id);
      if (ibMinusRollDegree == null) {
        break missingId;
      }

      id = R.id.ibMinusRotateDegree;
      ImageButton ibMinusRotateDegree = ViewBindings.findChildViewById(rootView, id);
      if (ibMinusRotateDegree == null) {
        break missingId;
      }

      id = R.id.ibMinusShortestDelay;
      ImageButton ibMinusShortestDelay = ViewBindings.findChildViewById(rootView, id);
      if (ibMinusShortestDelay == null) {
        break missingId;
      }

      id = R.id.ibMinusTiltDegree;
      ImageButton ibMinusTiltDegree = ViewBindings.findChildViewById(rootView, id);
      if (ibMinusTiltDegree == null) {
        break missingId;
      }

      id = R.id.ibPlusLongestDelay;
      ImageButton ibPlusLongestDelay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlusLongestDelay == null) {
        break missingId;
      }

      id = R.id.ibPlusMaxSimBirds;
      ImageButton ibPlusMaxSimBirds = ViewBindings.findChildViewById(rootView, id);
      if (ibPlusMaxSimBirds == null) {
        break missingId;
      }

      id = R.id.ibPlusRollDegree;
      ImageButton ibPlusRollDegree = ViewBindings.findChildViewById(rootView, id);
      if (ibPlusRollDegree == null) {
        break missingId;
      }

      id = R.id.ibPlusRotateDegree;
      ImageButton ibPlusRotateDegree = ViewBindings.findChildViewById(rootView, id);
      if (ibPlusRotateDegree == null) {
        break missingId;
      }

      id = R.id.ibPlusShortestDelay;
      ImageButton ibPlusShortestDelay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlusShortestDelay == null) {
        break missingId;
      }

      id = R.id.ibPlusTiltDegree;
      ImageButton ibPlusTiltDegree = ViewBindings.findChildViewById(rootView, id);
      if (ibPlusTiltDegree == null) {
        break missingId;
      }

      id = R.id.llLongestDelay;
      LinearLayout llLongestDelay = ViewBindings.findChildViewById(rootView, id);
      if (llLongestDelay == null) {
        break missingId;
      }

      id = R.id.llMaxSimBirds;
      LinearLayout llMaxSimBirds = ViewBindings.findChildViewById(rootView, id);
      if (llMaxSimBirds == null) {
        break missingId;
      }

      id = R.id.llMinRollDegree;
      LinearLayout llMinRollDegree = ViewBindings.findChildViewById(rootView, id);
      if (llMinRollDegree == null) {
        break missingId;
      }

      id = R.id.llMinRotateDegree;
      LinearLayout llMinRotateDegree = ViewBindings.findChildViewById(rootView, id);
      if (llMinRotateDegree == null) {
        break missingId;
      }

      id = R.id.llMinTiltDegree;
      LinearLayout llMinTiltDegree = ViewBindings.findChildViewById(rootView, id);
      if (llMinTiltDegree == null) {
        break missingId;
      }

      id = R.id.llShortestDelay;
      LinearLayout llShortestDelay = ViewBindings.findChildViewById(rootView, id);
      if (llShortestDelay == null) {
        break missingId;
      }

      id = R.id.tvEnableAllMachinesMoving;
      TextView tvEnableAllMachinesMoving = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableAllMachinesMoving == null) {
        break missingId;
      }

      id = R.id.tvLongestDelay;
      TextView tvLongestDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestDelay == null) {
        break missingId;
      }

      id = R.id.tvMaxSimBirds;
      AppCompatTextView tvMaxSimBirds = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSimBirds == null) {
        break missingId;
      }

      id = R.id.tvMinRollDegree;
      TextView tvMinRollDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvMinRollDegree == null) {
        break missingId;
      }

      id = R.id.tvMinRotateDegree;
      TextView tvMinRotateDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvMinRotateDegree == null) {
        break missingId;
      }

      id = R.id.tvMinTiltDegree;
      TextView tvMinTiltDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTiltDegree == null) {
        break missingId;
      }

      id = R.id.tvShortestDelay;
      TextView tvShortestDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvShortestDelay == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the root cast comes after them and throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ViewFlurryGameLevelSettingsBinding((ConstraintLayout) rootView,
          cbEnableAllMachinesMoving, etLongestDelay, etMaxSimBirds, etMinRollDegree,
          etMinRotateDegree, etMinTiltDegree, etShortestDelay, guidelineSplit, ibMinusLongestDelay,
          ibMinusMaxSimBirds, ibMinusRollDegree, ibMinusRotateDegree, ibMinusShortestDelay,
          ibMinusTiltDegree, ibPlusLongestDelay, ibPlusMaxSimBirds, ibPlusRollDegree,
          ibPlusRotateDegree, ibPlusShortestDelay, ibPlusTiltDegree, llLongestDelay, llMaxSimBirds,
          llMinRollDegree, llMinRotateDegree, llMinTiltDegree, llShortestDelay,
          tvEnableAllMachinesMoving, tvLongestDelay, tvMaxSimBirds, tvMinRollDegree,
          tvMinRotateDegree, tvMinTiltDegree, tvShortestDelay);
    }
    // Turns the numeric ID left in id into its resource name, in package:type/entry form, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, from bind directly or through either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
