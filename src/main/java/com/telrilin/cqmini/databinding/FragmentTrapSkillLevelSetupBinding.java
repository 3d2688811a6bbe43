/*
 * Connects an inflated layout to typed fields so callers can reach its views without doing their
 * own id lookups. Either inflate overload inflates the layout resource, attaches it to the parent
 * by hand if asked, and passes the layout's own root to bind. bind looks up each required view by
 * id in a fixed order and stops at the first one that is absent, throwing an exception that
 * carries that view's resource name. When every lookup succeeds, the private constructor stores
 * the references in public final fields and getRoot returns the top LinearLayout. Instances hold
 * no other state, and the views belong to the hierarchy that was passed in.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * Objects are created only by bind, because the constructor is private, and bind checks every
 * reference first. So once an instance exists, none of its fields is null and each points into the
 * same hierarchy as rootView.
 */
public final class FragmentTrapSkillLevelSetupBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  private final LinearLayout rootView;

  /**
   * The first view that bind checks, so a layout that does not match at all fails with this id in
   * the message.
   */
  public final RadioButton defaultConfig;

  /**
   * Eleven minus image buttons start here. Their name suffixes (MMD, RollEnd, RollMMD, RollStart,
   * RotateEnd, RotateStart, SpringEnd, SpringStart, TiltEnd, TiltMMD, TiltStart) match the eleven
   * plus buttons, txt labels and txtV edit fields that follow. This class only holds the
   * references; any link between them is made by the calling code.
   */
  public final ImageButton minusMMD;

  public final ImageButton minusRollEnd;

  public final ImageButton minusRollMMD;

  public final ImageButton minusRollStart;

  public final ImageButton minusRotateEnd;

  public final ImageButton minusRotateStart;

  public final ImageButton minusSpringEnd;

  public final ImageButton minusSpringStart;

  public final ImageButton minusTiltEnd;

  public final ImageButton minusTiltMMD;

  public final ImageButton minusTiltStart;

  /**
   * Eleven plus image buttons, one for each minus suffix above, looked up right after the minus
   * set.
   */
  public final ImageButton plusMMD;

  public final ImageButton plusRollEnd;

  public final ImageButton plusRollMMD;

  public final ImageButton plusRollStart;

  public final ImageButton plusRotateEnd;

  public final ImageButton plusRotateStart;

  public final ImageButton plusSpringEnd;

  public final ImageButton plusSpringStart;

  public final ImageButton plusTiltEnd;

  public final ImageButton plusTiltMMD;

  public final ImageButton plusTiltStart;

  /**
   * The field name is the camel-case form of the layout id rl_start_left_section. Renaming the id
   * in the XML changes this field name and every caller that uses it.
   */
  public final RelativeLayout rlStartLeftSection;

  public final RelativeLayout rlStartRightSection;

  /**
   * The RadioGroup and the five skilllevel buttons are looked up separately under rootView. bind
   * does not check that the buttons are children of this group, only that each one exists
   * somewhere below the root.
   */
  public final RadioGroup skillLevelRG;

  public final RadioButton skilllevel1;

  public final RadioButton skilllevel2;

  public final RadioButton skilllevel3;

  public final RadioButton skilllevel4;

  public final RadioButton skilllevel5;

  /**
   * Two plain Buttons whose ids begin with trapSetupModal; together with the title TextView they
   * are the only views besides the sections and radio controls that have no numeric-edit
   * counterpart.
   */
  public final Button trapSetupModalClose;

  public final Button trapSetupModalDone;

  public final TextView trapSetupModalTitle;

  /**
   * Eleven TextView labels. Their layout ids mix letter case (txt_MMD, txt_rollEnd, txt_RollMMD,
   * txt_TiltMMD), and the field names here make the casing uniform, so any id lookup elsewhere
   * must use the exact XML spelling.
   */
  public final TextView txtMMD;

  public final TextView txtRollEnd;

  public final TextView txtRollMMD;

  public final TextView txtRollStart;

  public final TextView txtRotateEnd;

  public final TextView txtRotateStart;

  public final TextView txtSpringEnd;

  public final TextView txtSpringStart;

  public final TextView txtTiltEnd;

  public final TextView txtTiltMMD;

  public final TextView txtTiltStart;

  /**
   * Eleven EditText fields with the txt_v_ prefix in the layout. Each holds editable text, so any
   * numeric reading or checking of its contents happens outside this class.
   */
  public final EditText txtVMMD;

  public final EditText txtVRollEnd;

  public final EditText txtVRollMMD;

  public final EditText txtVRollStart;

  public final EditText txtVRotateEnd;

  public final EditText txtVRotateStart;

  public final EditText txtVSpringEnd;

  public final EditText txtVSpringStart;

  public final EditText txtVTiltEnd;

  public final EditText txtVTiltMMD;

  public final EditText txtVTiltStart;

  /**
   * The call in bind must pass the arguments in exactly this order. Many neighbouring parameters
   * share a type, such as twenty-two ImageButtons in a row, so swapping two of them still compiles
   * but stores the wrong view in a field.
   */
  private FragmentTrapSkillLevelSetupBinding(LinearLayout rootView, RadioButton defaultConfig,
      ImageButton minusMMD, ImageButton minusRollEnd, ImageButton minusRollMMD,
      ImageButton minusRollStart, ImageButton minusRotateEnd, ImageButton minusRotateStart,
      ImageButton minusSpringEnd, ImageButton minusSpringStart, ImageButton minusTiltEnd,
      ImageButton minusTiltMMD, ImageButton minusTiltStart, ImageButton plusMMD,
      ImageButton plusRollEnd, ImageButton plusRollMMD, ImageButton plusRollStart,
      ImageButton plusRotateEnd, ImageButton plusRotateStart, ImageButton plusSpringEnd,
      ImageButton plusSpringStart, ImageButton plusTiltEnd, ImageButton plusTiltMMD,
      ImageButton plusTiltStart, RelativeLayout rlStartLeftSection,
      RelativeLayout rlStartRightSection, RadioGroup skillLevelRG, RadioButton skilllevel1,
      RadioButton skilllevel2, RadioButton skilllevel3, RadioButton skilllevel4,
      RadioButton skilllevel5, Button trapSetupModalClose, Button trapSetupModalDone,
      TextView trapSetupModalTitle, TextView txtMMD, TextView txtRollEnd, TextView txtRollMMD,
      TextView txtRollStart, TextView txtRotateEnd, TextView txtRotateStart, TextView txtSpringEnd,
      TextView txtSpringStart, TextView txtTiltEnd, TextView txtTiltMMD, TextView txtTiltStart,
      EditText txtVMMD, EditText txtVRollEnd, EditText txtVRollMMD, EditText txtVRollStart,
      EditText txtVRotateEnd, EditText txtVRotateStart, EditText txtVSpringEnd,
      EditText txtVSpringStart, EditText txtVTiltEnd, EditText txtVTiltMMD, EditText txtVTiltStart) {
    this.rootView = rootView;
    this.defaultConfig = defaultConfig;
    this.minusMMD = minusMMD;
    this.minusRollEnd = minusRollEnd;
    this.minusRollMMD = minusRollMMD;
    this.minusRollStart = minusRollStart;
    this.minusRotateEnd = minusRotateEnd;
    this.minusRotateStart = minusRotateStart;
    this.minusSpringEnd = minusSpringEnd;
    this.minusSpringStart = minusSpringStart;
    this.minusTiltEnd = minusTiltEnd;
    this.minusTiltMMD = minusTiltMMD;
    this.minusTiltStart = minusTiltStart;
    this.plusMMD = plusMMD;
    this.plusRollEnd = plusRollEnd;
    this.plusRollMMD = plusRollMMD;
    this.plusRollStart = plusRollStart;
    this.plusRotateEnd = plusRotateEnd;
    this.plusRotateStart = plusRotateStart;
    this.plusSpringEnd = plusSpringEnd;
    this.plusSpringStart = plusSpringStart;
    this.plusTiltEnd = plusTiltEnd;
    this.plusTiltMMD = plusTiltMMD;
    this.plusTiltStart = plusTiltStart;
    this.rlStartLeftSection = rlStartLeftSection;
    this.rlStartRightSection = rlStartRightSection;
    this.skillLevelRG = skillLevelRG;
    this.skilllevel1 = skilllevel1;
    this.skilllevel2 = skilllevel2;
    this.skilllevel3 = skilllevel3;
    this.skilllevel4 = skilllevel4;
    this.skilllevel5 = skilllevel5;
    this.trapSetupModalClose = trapSetupModalClose;
    this.trapSetupModalDone = trapSetupModalDone;
    this.trapSetupModalTitle = trapSetupModalTitle;
    this.txtMMD = txtMMD;
    this.txtRollEnd = txtRollEnd;
    this.txtRollMMD = txtRollMMD;
    this.txtRollStart = txtRollStart;
    this.txtRotateEnd = txtRotateEnd;
    this.txtRotateStart = txtRotateStart;
    this.txtSpringEnd = txtSpringEnd;
    this.txtSpringStart = txtSpringStart;
    this.txtTiltEnd = txtTiltEnd;
    this.txtTiltMMD = txtTiltMMD;
    this.txtTiltStart = txtTiltStart;
    this.txtVMMD = txtVMMD;
    this.txtVRollEnd = txtVRollEnd;
    this.txtVRollMMD = txtVRollMMD;
    this.txtVRollStart = txtVRollStart;
    this.txtVRotateEnd = txtVRotateEnd;
    this.txtVRotateStart = txtVRotateStart;
    this.txtVSpringEnd = txtVSpringEnd;
    this.txtVSpringStart = txtVSpringStart;
    this.txtVTiltEnd = txtVTiltEnd;
    this.txtVTiltMMD = txtVTiltMMD;
    this.txtVTiltStart = txtVTiltStart;
  }

  /**
   * Returns the same LinearLayout every time. It is what a caller puts on screen, and it is the
   * parent of everything the other fields refer to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means LayoutInflater cannot build layout parameters for the root, so the
   * layout_ attributes on the XML root element are ignored. The caller must then add the returned
   * root to a container itself.
   */
  @NonNull
  public static FragmentTrapSkillLevelSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrapSkillLevelSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. That keeps the value passed to bind equal to the LinearLayout in both cases. The
    // parent is still passed so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.fragment_trap_skill_level_setup, parent, false);
    // A true flag requires a non-null parent; parent.addView with a null parent throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the half-checked root stays attached to
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that has every required id below it.
   * ViewBindings.findChildViewById searches the children of a ViewGroup and their descendants, not
   * rootView itself. If rootView is not a ViewGroup, the first lookup already returns null and
   * bind throws with the defaultConfig id.
   */
  @NonNull
  public static FragmentTrapSkillLevelSetupBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found. The code after the labeled block uses it to build the error message.
    int id;
    // The labeled block works as a single exit for failure. Any break skips the remaining lookups
    // and the return, and jumps to the throw below. Normal completion never reaches that code,
    // because the block ends in a return.
    missingId: {
      // The lookups run in the same order as the constructor parameters. If several views are
      // missing, the exception names only the first one checked; for example, missing both
      // defaultConfig and txtVTiltStart reports defaultConfig.
      id = R.id.defaultConfig;
      RadioButton defaultConfig = ViewBindings.findChildViewById(rootView, id);
      if (defaultConfig == null) {
        break missingId;
      }

      id = R.id.minusMMD;
      ImageButton minusMMD = ViewBindings.findChildViewById(rootView, id);
      if (minusMMD == null) {
        break missingId;
      }

      id = R.id.minusRollEnd;
      ImageButton minusRollEnd = ViewBindings.findChildViewById(rootView, id);
      if (minusRollEnd == null) {
        break missingId;
      }

      id = R.id.minusRollMMD;
      ImageButton minusRollMMD = ViewBindings.findChildViewById(rootView, id);
      if (minusRollMMD == null) {
        break missingId;
      }

      id = R.id.minusRollStart;
      ImageButton minusRollStart = ViewBindings.findChildViewById(rootView, id);
      if (minusRollStart == null) {
        break missingId;
      }

      id = R.id.minusRotateEnd;
      ImageButton minusRotateEnd = ViewBindings.findChildViewById(rootView, id);
      if (minusRotateEnd == null) {
        break missingId;
      }

      id = R.id.minusRotateStart;
      ImageButton minusRotateStart = ViewBindings.findChildViewById(rootView, id);
      if (minusRotateStart == null) {
        break missingId;
      }

      id = R.id.minusSpringEnd;
      ImageButton minusSpringEnd = ViewBindings.findChildViewById(rootView, id);
      if (minusSpringEnd == null) {
        break missingId;
      }

      id = R.id.minusSpringStart;
      ImageButton minusSpringStart = ViewBindings.findChildViewById(rootView, id);
      if (minusSpringStart == null) {
        break missingId;
      }

      id = R.id.minusTiltEnd;
      ImageButton minusTiltEnd = ViewBindings.findChildViewById(rootView, id);
      if (minusTiltEnd == null) {
        break missingId;
      }

      id = R.id.minusTiltMMD;
      ImageButton minusTiltMMD = ViewBindings.findChildViewById(rootView, id);
      if (minusTiltMMD == null) {
        break missingId;
      }

      id = R.id.minusTiltStart;
      ImageButton minusTiltStart = ViewBindings.findChildViewById(rootView, id);
      if (minusTiltStart == null) {
        break missingId;
      }

      id = R.id.plusMMD;
      ImageButton plusMMD = ViewBindings.findChildViewById(rootView, id);
      if (plusMMD == null) {
        break missingId;
      }

      id = R.id.plusRollEnd;
      ImageButton plusRollEnd = ViewBindings.findChildViewById(rootView, id);
      if (plusRollEnd == null) {
        break missingId;
      }

      id = R.id.plusRollMMD;
      ImageButton plusRollMMD = ViewBindings.findChildViewById(rootView, id);
      if (plusRollMMD == null) {
        break missingId;
      }

      id = R.id.plusRollStart;
      ImageButton plusRollStart = ViewBindings.findChildViewById(rootView, id);
      if (plusRollStart == null) {
        break missingId;
      }

      id = R.id.plusRotateEnd;
      ImageButton plusRotateEnd = ViewBindings.findChildViewById(rootView, id);
      if (plusRotateEnd == null) {
        break missingId;
      }

      id = R.id.plusRotateStart;
      ImageButton plusRotateStart = ViewBindings.findChildViewById(rootView, id);
      if (plusRotateStart == null) {
        break missingId;
      }

      id = R.id.plusSpringEnd;
      ImageButton plusSpringEnd = ViewBindings.findChildViewById(rootView, id);
      if (plusSpringEnd == null) {
        break missingId;
      }

      id = R.id.plusSpringStart;
      ImageButton plusSpringStart = ViewBindings.findChildViewById(rootView, id);
      if (plusSpringStart == null) {
        break missingId;
      }

      id = R.id.plusTiltEnd;
      ImageButton plusTiltEnd = ViewBindings.findChildViewById(rootView, id);
      if (plusTiltEnd == null) {
        break missingId;
      }

      id = R.id.plusTiltMMD;
      ImageButton plusTiltMMD = ViewBindings.findChildViewById(rootView, id);
      if (plusTiltMMD == null) {
        break missingId;
      }

      id = R.id.plusTiltStart;
      ImageButton plusTiltStart = ViewBindings.findChildViewById(rootView, id);
      if (plusTiltStart == null) {
        break missingId;
      }

      // The id uses snake case while the field uses camel case. The lookup has to use the R.id
      // name exactly as it is written in the XML.
      id = R.id.rl_start_left_section;
      RelativeLayout rlStartLeftSection = ViewBindings.findChildViewById(rootView, id);
      if (rlStartLeftSection == null) {
        break missingId;
      }

      id = R.id.rl_start_right_section;
      RelativeLayout rlStartRightSection = ViewBindings.findChildViewById(rootView, id);
      if (rlStartRightSection == null) {
        break missingId;
      }

      // The RadioGroup is found the same way as the other views; finding it does not limit where
      // the skilllevel buttons below are searched.
      id = R.id.skillLevelRG;
      RadioGroup skillLevelRG = ViewBindings.findChildViewById(rootView, id);
      if (skillLevelRG == null) {
        break missingId;
      }

      id = R.id.skilllevel1;
      RadioButton skilllevel1 = ViewBindings.findChildViewById(rootView, id);
      if (skilllevel1 == null) {
        break missingId;
      }

      id = R.id.skilllevel2;
      RadioButton skilllevel2 = ViewBindings.findChildViewById(rootView, id);
      if (skilllevel2 == null) {
        break missingId;
      }

      id = R.id.skilllevel3;
      RadioButton skilllevel3 = ViewBindings.findChildViewById(rootView, id);
      if (skilllevel3 == null) {
        break missingId;
      }

      id = R.id.skilllevel4;
      RadioButton skilllevel4 = ViewBindings.findChildViewById(rootView, id);
      if (skilllevel4 == null) {
        break missingId;
      }

      id = R.id.skilllevel5;
      RadioButton skilllevel5 = ViewBindings.findChildViewById(rootView, id);
      if (skilllevel5 == null) {
        break missingId;
      }

      id = R.id.trapSetupModalClose;
      Button trapSetupModalClose = ViewBindings.findChildViewById(rootView, id);
      if (trapSetupModalClose == null) {
        break missingId;
      }

      id = R.id.trapSetupModalDone;
      Button trapSetupModalDone = ViewBindings.findChildViewById(rootView, id);
      if (trapSetupModalDone == null) {
        break missingId;
      }

      id = R.id.trapSetupModalTitle;
      TextView trapSetupModalTitle = ViewBindings.findChildViewById(rootView, id);
      if (trapSetupModalTitle == null) {
        break missingId;
      }

      // From here the ids use the txt_ prefix with mixed case after it. A wrong case in the XML
      // gives a different R.id name and breaks this line at compile time, not at run time.
      id = R.id.txt_MMD;
      TextView txtMMD = ViewBindings.findChildViewById(rootView, id);
      if (txtMMD == null) {
        break missingId;
      }

      id = R.id.txt_rollEnd;
      TextView txtRollEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtRollEnd == null) {
        break missingId;
      }

      id = R.id.txt_RollMMD;
      TextView txtRollMMD = ViewBindings.findChildViewById(rootView, id);
      if (txtRollMMD == null) {
        break missingId;
      }

      id = R.id.txt_rollStart;
      TextView txtRollStart = ViewBindings.findChildViewById(rootView, id);
      if (txtRollStart == null) {
        break missingId;
      }

      id = R.id.txt_rotateEnd;
      TextView txtRotateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtRotateEnd == null) {
        break missingId;
      }

      id = R.id.txt_rotateStart;
      TextView txtRotateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtRotateStart == null) {
        break missingId;
      }

      id = R.id.txt_springEnd;
      TextView txtSpringEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtSpringEnd == null) {
        break missingId;
      }

      id = R.id.txt_springStart;
      TextView txtSpringStart = ViewBindings.findChildViewById(rootView, id);
      if (txtSpringStart == null) {
        break missingId;
      }

      id = R.id.txt_tiltEnd;
      TextView txtTiltEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtTiltEnd == null) {
        break missingId;
      }

      id = R.id.txt_TiltMMD;
      TextView txtTiltMMD = ViewBindings.findChildViewById(rootView, id);
      if (txtTiltMMD == null) {
        break missingId;
      }

      id = R.id.txt_tiltStart;
      TextView txtTiltStart = ViewBindings.findChildViewById(rootView, id);
      if (txtTiltStart == null) {
        break missingId;
      }

      // The txt_v_ ids are the editable fields; their casing matches the txt_ labels one for one,
      // for example txt_v_RollMMD beside txt_RollMMD.
      id = R.id.txt_v_MMD;
      EditText txtVMMD = ViewBindings.findChildViewById(rootView, id);
      if (txtVMMD == null) {
        break missingId;
      }

      id = R.id.txt_v_rollEnd;
      EditText txtVRollEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtVRollEnd == null) {
        break missingId;
      }

      id = R.id.txt_v_RollMMD;
      EditText txtVRollMMD = ViewBindings.findChildViewById(rootView, id);
      if (txtVRollMMD == null) {
        break missingId;
      }

      id = R.id.txt_v_rollStart;
      EditText txtVRollStart = ViewBindings.findChildViewById(rootView, id);
      if (txtVRollStart == null) {
        break missingId;
      }

      id = R.id.txt_v_rotateEnd;
      EditText txtVRotateEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtVRotateEnd == null) {
        break missingId;
      }

      id = R.id.txt_v_rotateStart;
      EditText txtVRotateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtVRotateStart == null) {
        break missingId;
      }

      id = R.id.txt_v_springEnd;
      EditText txtVSpringEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtVSpringEnd == null) {
        break missingId;
      }

      id = R.id.txt_v_springStart;
      EditText txtVSpringStart = ViewBindings.findChildViewById(rootView, id);
      if (txtVSpringStart == null) {
        break missingId;
      }

      id = R.id.txt_v_tiltEnd;
      EditText txtVTiltEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtVTiltEnd == null) {
        break missingId;
      }

      id = R.id.txt_v_TiltMMD;
      EditText txtVTiltMMD = ViewBindings.findChildViewById(rootView, id);
      if (txtVTiltMMD == null) {
        break missingId;
      }

      id = R.id.txt_v_tiltStart;
      EditText txtVTiltStart = ViewBindings.findChildViewById(rootView, id);
      if (txtVTiltStart == null) {
        break missingId;
      }

      // The cast happens only after all the lookups have succeeded. A root that is some other
      // ViewGroup type holding every id passes all the checks and then fails here with a
      // ClassCastException, not the missing-view exception.
      return new FragmentTrapSkillLevelSetupBinding((LinearLayout) rootView, defaultConfig,
          minusMMD, minusRollEnd, minusRollMMD, minusRollStart, minusRotateEnd, minusRotateStart,
          minusSpringEnd, minusSpringStart, minusTiltEnd, minusTiltMMD, minusTiltStart, plusMMD,
          plusRollEnd, plusRollMMD, plusRollStart, plusRotateEnd, plusRotateStart, plusSpringEnd,
          plusSpringStart, plusTiltEnd, plusTiltMMD, plusTiltStart, rlStartLeftSection,
          rlStartRightSection, skillLevelRG, skilllevel1, skilllevel2, skilllevel3, skilllevel4,
          skilllevel5, trapSetupModalClose, trapSetupModalDone, trapSetupModalTitle, txtMMD,
          txtRollEnd, txtRollMMD, txtRollStart, txtRotateEnd, txtRotateStart, txtSpringEnd,
          txtSpringStart, txtTiltEnd, txtTiltMMD, txtTiltStart, txtVMMD, txtVRollEnd, txtVRollMMD,
          txtVRollStart, txtVRotateEnd, txtVRotateStart, txtVSpringEnd, txtVSpringStart, txtVTiltEnd,
          txtVTiltMMD, txtVTiltStart);
    }
    // Converts the integer id into its full resource name in the package:type/entry form. For
    // example, a missing txt_v_tiltEnd gives a message ending in ":id/txt_v_tiltEnd", which points
    // straight at the XML entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a resource or state exception, so
    // a caller that wants to recover from a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
