/*
 * Gives the presentation setup screen typed references to the views of
 * R.layout.fragment_fi_stand_presentation_setup, so it can reach them without repeated lookups.
 * Instances come only from bind. bind looks up each required view by ID, wraps the included header
 * in its own binding class, and throws when any view is absent. The two inflate methods first
 * build the view tree, then hand its root to bind. Callers then read the public fields and
 * getRoot; the object holds no other state.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.MyKeyboard;
import com.telrilin.cqmini.R;

public final class FragmentFiStandPresentationSetupBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It must be a ConstraintLayout, because bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPresentation;

  @NonNull
  public final Button btnSkillLevelSetup;

  @NonNull
  public final CheckBox checkBoxIsKeyboard;

  @NonNull
  public final LinearLayout containerControl;

  /**
   * Not a view but the binding of the included header layout.
   * FiStandPresentationListviewHeaderBinding.bind builds it from the view found under
   * fi_stand_presentation_header_include, and its own fields reach the header's children.
   */
  @NonNull
  public final FiStandPresentationListviewHeaderBinding fiStandPresentationHeaderInclude;

  @NonNull
  public final RelativeLayout header;

  /**
   * Custom MyKeyboard view. bind only checks that it is present and does not configure it.
   */
  @NonNull
  public final MyKeyboard keyboard;

  @NonNull
  public final FrameLayout llContainerTTTZone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPresentations;

  @NonNull
  public final Spinner spinnerSkillLevel;

  @NonNull
  public final TextView totalPresentationText;

  @NonNull
  public final TextView tvLabelLevel;

  @NonNull
  public final TextView tvPresentationsCount;

  private FragmentFiStandPresentationSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddPresentation, @NonNull Button btnSkillLevelSetup,
      @NonNull CheckBox checkBoxIsKeyboard, @NonNull LinearLayout containerControl,
      @NonNull FiStandPresentationListviewHeaderBinding fiStandPresentationHeaderInclude,
      @NonNull RelativeLayout header, @NonNull MyKeyboard keyboard,
      @NonNull FrameLayout llContainerTTTZone, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvPresentations, @NonNull Spinner spinnerSkillLevel,
      @NonNull TextView totalPresentationText, @NonNull TextView tvLabelLevel,
      @NonNull TextView tvPresentationsCount) {
    this.rootView = rootView;
    this.btnAddPresentation = btnAddPresentation;
    this.btnSkillLevelSetup = btnSkillLevelSetup;
    this.checkBoxIsKeyboard = checkBoxIsKeyboard;
    this.containerControl = containerControl;
    this.fiStandPresentationHeaderInclude = fiStandPresentationHeaderInclude;
    this.header = header;
    this.keyboard = keyboard;
    this.llContainerTTTZone = llContainerTTTZone;
    this.llContent = llContent;
    this.rvPresentations = rvPresentations;
    this.spinnerSkillLevel = spinnerSkillLevel;
    this.totalPresentationText = totalPresentationText;
    this.tvLabelLevel = tvLabelLevel;
    this.tvPresentationsCount = tvPresentationsCount;
  }

  /**
   * Returns the same object bind received as its root, typed as ConstraintLayout rather than the
   * plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiStandPresentationSetupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build layout
    // params against. Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiStandPresentationSetupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // new layout root, when it attaches. bind needs the layout root, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_fi_stand_presentation_setup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiStandPresentationSetupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    // Views are checked in a fixed order, and id always holds the ID currently being checked.
    // After a break it therefore names the first absent view, and later views are never examined.
    missingId: {
      id = R.id.btnAddPresentation;
      Button btnAddPresentation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPresentation == null) {
        break missingId;
      }

      id = R.id.btnSkillLevelSetup;
      Button btnSkillLevelSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSkillLevelSetup == null) {
        break missingId;
      }

      id = R.id.checkBoxIsKeyboard;
      CheckBox checkBoxIsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIsKeyboard == null) {
        break missingId;
      }

      id = R.id.containerControl;
      LinearLayout containerControl = ViewBindings.findChildViewById(rootView, id);
      if (containerControl == null) {
        break missingId;
      }

      id = R.id.fi_stand_presentation_header_include;
      View fiStandPresentationHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (fiStandPresentationHeaderInclude == null) {
        break missingId;
      }
      // The header is bound as soon as it is found. Its own bind can throw for a missing child
      // before the remaining views here are checked.
      FiStandPresentationListviewHeaderBinding binding_fiStandPresentationHeaderInclude = FiStandPresentationListviewHeaderBinding.bind(fiStandPresentationHeaderInclude);

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.keyboard;
      MyKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.llContainerTTTZone;
      FrameLayout llContainerTTTZone = ViewBindings.findChildViewById(rootView, id);
      if (llContainerTTTZone == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvPresentations;
      RecyclerView rvPresentations = ViewBindings.findChildViewById(rootView, id);
      if (rvPresentations == null) {
        break missingId;
      }

      id = R.id.spinnerSkillLevel;
      Spinner spinnerSkillLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSkillLevel == null) {
        break missingId;
      }

      id = R.id.totalPresentationText;
      TextView totalPresentationText = ViewBindings.findChildViewById(rootView, id);
      if (totalPresentationText == null) {
        break missingId;
      }

      id = R.id.tvLabelLevel;
      TextView tvLabelLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLevel == null) {
        break missingId;
      }

      id = R.id.tvPresentationsCount;
      TextView tvPresentationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationsCount == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here with
      // ClassCastException, even though every lookup succeeded.
      return new FragmentFiStandPresentationSetupBinding((ConstraintLayout) rootView,
          btnAddPresentation, btnSkillLevelSetup, checkBoxIsKeyboard, containerControl,
          binding_fiStandPresentationHeaderInclude, header, keyboard, llContainerTTTZone, llContent,
          rvPresentations, spinnerSkillLevel, totalPresentationText, tvLabelLevel,
          tvPresentationsCount);
    }
    // Example: if btnAddPresentation is found but btnSkillLevelSetup is not, id is
    // R.id.btnSkillLevelSetup. getResourceName returns a name of the form
    // package:id/btnSkillLevelSetup, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
