/*
 * Holds typed references to the views of the fragment_fi_stand_menu_setup layout, so callers can
 * reach its spinners, buttons, text fields and layouts without repeated id lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or call bind
 * directly on a view tree that was already inflated. bind resolves each id under the root and
 * stops at the first one it cannot find, throwing with that id's resource name. Otherwise it
 * passes every found view to the private constructor, so a returned instance never holds a null
 * field. The view with id fi_stand_menu_header is kept as its own nested binding rather than as a
 * raw view.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding keeps the view objects found at bind time and does not follow later
 * replacement of views in the tree.
 */
public final class FragmentFiStandMenuSetupBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as LinearLayout because bind casts the root to that type;
   * getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner EditTextPresentation1;

  @NonNull
  public final Spinner EditTextPresentation2;

  @NonNull
  public final LinearLayout LinearEditTextPresentation1;

  @NonNull
  public final LinearLayout LinearEditTextPresentation2;

  @NonNull
  public final Button Next;

  @NonNull
  public final Button Previous;

  @NonNull
  public final RadioButton ReportPair;

  @NonNull
  public final TextView TextViewPresentation1;

  @NonNull
  public final TextView TextViewPresentation2;

  @NonNull
  public final TextView TextViewTarget1;

  @NonNull
  public final TextView TextViewTarget2;

  @NonNull
  public final TextView TextViewTargetCount;

  @NonNull
  public final Button closeTargets;

  @NonNull
  public final CheckBox delayPresentation1;

  @NonNull
  public final CheckBox delayPresentation2;

  @NonNull
  public final TextView delayPresentationNote1;

  @NonNull
  public final TextView delayPresentationNote2;

  @NonNull
  public final EditText delayPresentationText1;

  @NonNull
  public final EditText delayPresentationText2;

  @NonNull
  public final LinearLayout delaySaying;

  /**
   * Nested binding built in bind from the view with id fi_stand_menu_header; the views inside that
   * header are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final FiStandMenuTableHeaderBinding fiStandMenuHeader;

  @NonNull
  public final LinearLayout lineardelayPresentation1;

  @NonNull
  public final LinearLayout lineardelayPresentation2;

  @NonNull
  public final ListView menuSetupListView;

  @NonNull
  public final ImageButton minusRoundsMenu;

  @NonNull
  public final ImageButton minusStands;

  @NonNull
  public final ImageButton minusTargets;

  @NonNull
  public final ImageButton plusRoundsMenu;

  @NonNull
  public final ImageButton plusStands;

  @NonNull
  public final ImageButton plusTargets;

  @NonNull
  public final ImageView prMenuMoveFire;

  @NonNull
  public final RelativeLayout relLayoutTextInfo;

  @NonNull
  public final RelativeLayout roundType;

  @NonNull
  public final TextView standsTextView;

  @NonNull
  public final EditText targetCount;

  @NonNull
  public final ConstraintLayout targetDetailCL;

  @NonNull
  public final LinearLayout targetDetails;

  @NonNull
  public final LinearLayout targetDetailsHeader;

  @NonNull
  public final RelativeLayout targetSet1;

  @NonNull
  public final RelativeLayout targetSet2;

  @NonNull
  public final RadioGroup targetThrowType;

  @NonNull
  public final EditText totalRoundsMenu;

  @NonNull
  public final EditText totalStands;

  @NonNull
  public final ScrollView trapContent;

  @NonNull
  public final RadioButton truePair;

  /**
   * Expects every view already resolved and non-null. The argument order must match the call at
   * the end of bind. Many neighbouring parameters share a type (TextView, EditText, ImageButton),
   * so swapping two of them would still compile but would point a field at the wrong view.
   */
  private FragmentFiStandMenuSetupBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner EditTextPresentation1, @NonNull Spinner EditTextPresentation2,
      @NonNull LinearLayout LinearEditTextPresentation1,
      @NonNull LinearLayout LinearEditTextPresentation2, @NonNull Button Next,
      @NonNull Button Previous, @NonNull RadioButton ReportPair,
      @NonNull TextView TextViewPresentation1, @NonNull TextView TextViewPresentation2,
      @NonNull TextView TextViewTarget1, @NonNull TextView TextViewTarget2,
      @NonNull TextView TextViewTargetCount, @NonNull Button closeTargets,
      @NonNull CheckBox delayPresentation1, @NonNull CheckBox delayPresentation2,
      @NonNull TextView delayPresentationNote1, @NonNull TextView delayPresentationNote2,
      @NonNull EditText delayPresentationText1, @NonNull EditText delayPresentationText2,
      @NonNull LinearLayout delaySaying, @NonNull FiStandMenuTableHeaderBinding fiStandMenuHeader,
      @NonNull LinearLayout lineardelayPresentation1,
      @NonNull LinearLayout lineardelayPresentation2, @NonNull ListView menuSetupListView,
      @NonNull ImageButton minusRoundsMenu, @NonNull ImageButton minusStands,
      @NonNull ImageButton minusTargets, @NonNull ImageButton plusRoundsMenu,
      @NonNull ImageButton plusStands, @NonNull ImageButton plusTargets,
      @NonNull ImageView prMenuMoveFire, @NonNull RelativeLayout relLayoutTextInfo,
      @NonNull RelativeLayout roundType, @NonNull TextView standsTextView,
      @NonNull EditText targetCount, @NonNull ConstraintLayout targetDetailCL,
      @NonNull LinearLayout targetDetails, @NonNull LinearLayout targetDetailsHeader,
      @NonNull RelativeLayout targetSet1, @NonNull RelativeLayout targetSet2,
      @NonNull RadioGroup targetThrowType, @NonNull EditText totalRoundsMenu,
      @NonNull EditText totalStands, @NonNull ScrollView trapContent,
      @NonNull RadioButton truePair) {
    this.rootView = rootView;
    this.EditTextPresentation1 = EditTextPresentation1;
    this.EditTextPresentation2 = EditTextPresentation2;
    this.LinearEditTextPresentation1 = LinearEditTextPresentation1;
    this.LinearEditTextPresentation2 = LinearEditTextPresentation2;
    this.Next = Next;
    this.Previous = Previous;
    this.ReportPair = ReportPair;
    this.TextViewPresentation1 = TextViewPresentation1;
    this.TextViewPresentation2 = TextViewPresentation2;
    this.TextViewTarget1 = TextViewTarget1;
    this.TextViewTarget2 = TextViewTarget2;
    this.TextViewTargetCount = TextViewTargetCount;
    this.closeTargets = closeTargets;
    this.delayPresentation1 = delayPresentation1;
    this.delayPresentation2 = delayPresentation2;
    this.delayPresentationNote1 = delayPresentationNote1;
    this.delayPresentationNote2 = delayPresentationNote2;
    this.delayPresentationText1 = delayPresentationText1;
    this.delayPresentationText2 = delayPresentationText2;
    this.delaySaying = delaySaying;
    this.fiStandMenuHeader = fiStandMenuHeader;
    this.lineardelayPresentation1 = lineardelayPresentation1;
    this.lineardelayPresentation2 = lineardelayPresentation2;
    this.menuSetupListView = menuSetupListView;
    this.minusRoundsMenu = minusRoundsMenu;
    this.minusStands = minusStands;
    this.minusTargets = minusTargets;
    this.plusRoundsMenu = plusRoundsMenu;
    this.plusStands = plusStands;
    this.plusTargets = plusTargets;
    this.prMenuMoveFire = prMenuMoveFire;
    this.relLayoutTextInfo = relLayoutTextInfo;
    this.roundType = roundType;
    this.standsTextView = standsTextView;
    this.targetCount = targetCount;
    this.targetDetailCL = targetDetailCL;
    this.targetDetails = targetDetails;
    this.targetDetailsHeader = targetDetailsHeader;
    this.targetSet1 = targetSet1;
    this.targetSet2 = targetSet2;
    this.targetThrowType = targetThrowType;
    this.totalRoundsMenu = totalRoundsMenu;
    this.totalStands = totalStands;
    this.trapContent = trapContent;
    this.truePair = truePair;
  }

  /**
   * Returns the same LinearLayout that bind received, so adding it to a container shows all views
   * referenced by this binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters for the root from, so the
   * root's layout attributes in the XML have no effect until it is added to a container that
   * supplies them.
   */
  @NonNull
  public static FragmentFiStandMenuSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater create layout parameters for the root from its XML
   * attributes, even when the root is not attached.
   */
  @NonNull
  public static FragmentFiStandMenuSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here because with true the inflater would return the parent instead
    // of the layout root, and bind needs the layout root; attachment, if requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_fi_stand_menu_setup, parent, false);
    if (attachToParent) {
      // This is the only place parent is dereferenced, so a null parent is accepted whenever
      // attachToParent is false but fails here when it is true.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is absent the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view inflated from this layout by any means. The root must be a LinearLayout
   * because it is cast to one in the constructor call; otherwise a ClassCastException follows
   * after all the lookups succeed.
   */
  @NonNull
  public static FragmentFiStandMenuSetupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    // The label missingId names this block and is separate from the String local of the same name
    // further down, because Java keeps labels and variables in different namespaces. Lookups run
    // in a fixed order and id is reassigned before each one, so after a break id holds the first
    // absent id in that order. For example, if both Next and truePair were absent, Next is
    // reported because its check runs first.
    missingId: {
      id = R.id.EditTextPresentation1;
      // findChildViewById searches only beneath rootView. Its generic result is cast to the type
      // of the variable it is assigned to, so a view of a different class carrying this id fails
      // with ClassCastException instead of breaking to missingId.
      Spinner EditTextPresentation1 = ViewBindings.findChildViewById(rootView, id);
      if (EditTextPresentation1 == null) {
        break missingId;
      }

      id = R.id.EditTextPresentation2;
      Spinner EditTextPresentation2 = ViewBindings.findChildViewById(rootView, id);
      if (EditTextPresentation2 == null) {
        break missingId;
      }

      id = R.id.LinearEditTextPresentation1;
      LinearLayout LinearEditTextPresentation1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearEditTextPresentation1 == null) {
        break missingId;
      }

      id = R.id.LinearEditTextPresentation2;
      LinearLayout LinearEditTextPresentation2 = ViewBindings.findChildViewById(rootView, id);
      if (LinearEditTextPresentation2 == null) {
        break missingId;
      }

      id = R.id.Next;
      Button Next = ViewBindings.findChildViewById(rootView, id);
      if (Next == null) {
        break missingId;
      }

      id = R.id.Previous;
      Button Previous = ViewBindings.findChildViewById(rootView, id);
      if (Previous == null) {
        break missingId;
      }

      id = R.id.ReportPair;
      RadioButton ReportPair = ViewBindings.findChildViewById(rootView, id);
      if (ReportPair == null) {
        break missingId;
      }

      id = R.id.TextViewPresentation1;
      TextView TextViewPresentation1 = ViewBindings.findChildViewById(rootView, id);
      if (TextViewPresentation1 == null) {
        break missingId;
      }

      id = R.id.TextViewPresentation2;
      TextView TextViewPresentation2 = ViewBindings.findChildViewById(rootView, id);
      if (TextViewPresentation2 == null) {
        break missingId;
      }

      id = R.id.TextViewTarget1;
      TextView TextViewTarget1 = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTarget1 == null) {
        break missingId;
      }

      id = R.id.TextViewTarget2;
      TextView TextViewTarget2 = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTarget2 == null) {
        break missingId;
      }

      id = R.id.TextViewTargetCount;
      TextView TextViewTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (TextViewTargetCount == null) {
        break missingId;
      }

      id = R.id.closeTargets;
      Button closeTargets = ViewBindings.findChildViewById(rootView, id);
      if (closeTargets == null) {
        break missingId;
      }

      id = R.id.delayPresentation1;
      CheckBox delayPresentation1 = ViewBindings.findChildViewById(rootView, id);
      if (delayPresentation1 == null) {
        break missingId;
      }

      id = R.id.delayPresentation2;
      CheckBox delayPresentation2 = ViewBindings.findChildViewById(rootView, id);
      if (delayPresentation2 == null) {
        break missingId;
      }

      id = R.id.delayPresentationNote1;
      TextView delayPresentationNote1 = ViewBindings.findChildViewById(rootView, id);
      if (delayPresentationNote1 == null) {
        break missingId;
      }

      id = R.id.delayPresentationNote2;
      TextView delayPresentationNote2 = ViewBindings.findChildViewById(rootView, id);
      if (delayPresentationNote2 == null) {
        break missingId;
      }

      id = R.id.delayPresentationText1;
      EditText delayPresentationText1 = ViewBindings.findChildViewById(rootView, id);
      if (delayPresentationText1 == null) {
        break missingId;
      }

      id = R.id.delayPresentationText2;
      EditText delayPresentationText2 = ViewBindings.findChildViewById(rootView, id);
      if (delayPresentationText2 == null) {
        break missingId;
      }

      id = R.id.delaySaying;
      LinearLayout delaySaying = ViewBindings.findChildViewById(rootView, id);
      if (delaySaying == null) {
        break missingId;
      }

      id = R.id.fi_stand_menu_header;
      // Taken as a plain View because it is handed whole to FiStandMenuTableHeaderBinding.bind
      // rather than stored directly.
      View fi_stand_menu_header = ViewBindings.findChildViewById(rootView, id);
      if (fi_stand_menu_header == null) {
        break missingId;
      }
      // Any exception thrown by this call is not caught here and passes straight out of this
      // method, so it skips the missingId report below.
      FiStandMenuTableHeaderBinding fiStandMenuHeader =
          FiStandMenuTableHeaderBinding.bind(fi_stand_menu_header);

      id = R.id.lineardelayPresentation1;
      LinearLayout lineardelayPresentation1 = ViewBindings.findChildViewById(rootView, id);
      if (lineardelayPresentation1 == null) {
        break missingId;
      }

      id = R.id.lineardelayPresentation2;
      LinearLayout lineardelayPresentation2 = ViewBindings.findChildViewById(rootView, id);
      if (lineardelayPresentation2 == null) {
        break missingId;
      }

      id = R.id.menuSetupListView;
      ListView menuSetupListView = ViewBindings.findChildViewById(rootView, id);
      if (menuSetupListView == null) {
        break missingId;
      }

      id = R.id.minusRoundsMenu;
      ImageButton minusRoundsMenu = ViewBindings.findChildViewById(rootView, id);
      if (minusRoundsMenu == null) {
        break missingId;
      }

      id = R.id.minusStands;
      ImageButton minusStands = ViewBindings.findChildViewById(rootView, id);
      if (minusStands == null) {
        break missingId;
      }

      id = R.id.minusTargets;
      ImageButton minusTargets = ViewBindings.findChildViewById(rootView, id);
      if (minusTargets == null) {
        break missingId;
      }

      id = R.id.plusRoundsMenu;
      ImageButton plusRoundsMenu = ViewBindings.findChildViewById(rootView, id);
      if (plusRoundsMenu == null) {
        break missingId;
      }

      id = R.id.plusStands;
      ImageButton plusStands = ViewBindings.findChildViewById(rootView, id);
      if (plusStands == null) {
        break missingId;
      }

      id = R.id.plusTargets;
      ImageButton plusTargets = ViewBindings.findChildViewById(rootView, id);
      if (plusTargets == null) {
        break missingId;
      }

      // The resource id keeps its underscores while the field drops them, so a text search for the
      // field name will not find this id.
      id = R.id.pr_Menu_MoveFire;
      ImageView prMenuMoveFire = ViewBindings.findChildViewById(rootView, id);
      if (prMenuMoveFire == null) {
        break missingId;
      }

      id = R.id.relLayoutTextInfo;
      RelativeLayout relLayoutTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (relLayoutTextInfo == null) {
        break missingId;
      }

      id = R.id.roundType;
      RelativeLayout roundType = ViewBindings.findChildViewById(rootView, id);
      if (roundType == null) {
        break missingId;
      }

      id = R.id.standsTextView;
      TextView standsTextView = ViewBindings.findChildViewById(rootView, id);
      if (standsTextView == null) {
        break missingId;
      }

      id = R.id.targetCount;
      EditText targetCount = ViewBindings.findChildViewById(rootView, id);
      if (targetCount == null) {
        break missingId;
      }

      id = R.id.targetDetailCL;
      ConstraintLayout targetDetailCL = ViewBindings.findChildViewById(rootView, id);
      if (targetDetailCL == null) {
        break missingId;
      }

      id = R.id.targetDetails;
      LinearLayout targetDetails = ViewBindings.findChildViewById(rootView, id);
      if (targetDetails == null) {
        break missingId;
      }

      id = R.id.targetDetailsHeader;
      LinearLayout targetDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (targetDetailsHeader == null) {
        break missingId;
      }

      id = R.id.targetSet1;
      RelativeLayout targetSet1 = ViewBindings.findChildViewById(rootView, id);
      if (targetSet1 == null) {
        break missingId;
      }

      id = R.id.targetSet2;
      RelativeLayout targetSet2 = ViewBindings.findChildViewById(rootView, id);
      if (targetSet2 == null) {
        break missingId;
      }

      id = R.id.targetThrowType;
      RadioGroup targetThrowType = ViewBindings.findChildViewById(rootView, id);
      if (targetThrowType == null) {
        break missingId;
      }

      id = R.id.totalRoundsMenu;
      EditText totalRoundsMenu = ViewBindings.findChildViewById(rootView, id);
      if (totalRoundsMenu == null) {
        break missingId;
      }

      id = R.id.totalStands;
      EditText totalStands = ViewBindings.findChildViewById(rootView, id);
      if (totalStands == null) {
        break missingId;
      }

      id = R.id.trapContent;
      ScrollView trapContent = ViewBindings.findChildViewById(rootView, id);
      if (trapContent == null) {
        break missingId;
      }

      id = R.id.truePair;
      RadioButton truePair = ViewBindings.findChildViewById(rootView, id);
      if (truePair == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast of rootView is the one step here
      // that has no null test guarding it.
      return new FragmentFiStandMenuSetupBinding((LinearLayout) rootView, EditTextPresentation1,
          EditTextPresentation2, LinearEditTextPresentation1, LinearEditTextPresentation2, Next,
          Previous, ReportPair, TextViewPresentation1, TextViewPresentation2, TextViewTarget1,
          TextViewTarget2, TextViewTargetCount, closeTargets, delayPresentation1, delayPresentation2,
          delayPresentationNote1, delayPresentationNote2, delayPresentationText1,
          delayPresentationText2, delaySaying, fiStandMenuHeader, lineardelayPresentation1,
          lineardelayPresentation2, menuSetupListView, minusRoundsMenu, minusStands, minusTargets,
          plusRoundsMenu, plusStands, plusTargets, prMenuMoveFire, relLayoutTextInfo, roundType,
          standsTextView, targetCount, targetDetailCL, targetDetails, targetDetailsHeader,
          targetSet1, targetSet2, targetThrowType, totalRoundsMenu, totalStands, trapContent,
          truePair);
    }
    // Reached only through a break, with id holding the first absent id. getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
