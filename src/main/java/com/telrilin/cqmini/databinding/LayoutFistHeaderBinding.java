/*
 * Binds a header layout with a LinearLayout root and eleven children: six LinearLayout containers,
 * three spinners, an image button and a check box. The containers are named for the menu title,
 * the shooter count, the stand count, the save button and the skip-single-round option, along with
 * fistHeaderContainer. inflate creates the hierarchy and hands it to bind, or callers may call
 * bind directly on a view they already have. bind resolves all eleven children by id, in
 * declaration order, before it builds the instance. The first missing one stops the process with a
 * NullPointerException that carries its resource name.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class LayoutFistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fistHeaderContainer is looked up as a child of the root, so it is a separate view from the
   * root LinearLayout returned by getRoot().
   */
  @NonNull
  public final LinearLayout fistHeaderContainer;

  @NonNull
  public final LinearLayout menuTitleContainer;

  /**
   * Despite its name, menuTitleText is an AppCompatSpinner, not a text view. It needs an adapter
   * and selection handling rather than setText.
   */
  @NonNull
  public final AppCompatSpinner menuTitleText;

  @NonNull
  public final LinearLayout numShootersContainer;

  /**
   * numShootersSpinner and numStandsSpinner are plain Spinner instances, while menuTitleText is
   * the AppCompat variant. A field's declared type must match the view in the layout, because
   * findChildViewById returns it unchecked as that type.
   */
  @NonNull
  public final Spinner numShootersSpinner;

  @NonNull
  public final LinearLayout numStandsContainer;

  @NonNull
  public final Spinner numStandsSpinner;

  @NonNull
  public final ImageButton saveMenuBtn;

  @NonNull
  public final LinearLayout saveMenuBtnContainer;

  /**
   * skipSingleRound is a CheckBox. Its checked state lives in the view, and this binding reads
   * nothing from it.
   */
  @NonNull
  public final CheckBox skipSingleRound;

  @NonNull
  public final LinearLayout skipSingleRoundContainer;

  private LayoutFistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fistHeaderContainer, @NonNull LinearLayout menuTitleContainer,
      @NonNull AppCompatSpinner menuTitleText, @NonNull LinearLayout numShootersContainer,
      @NonNull Spinner numShootersSpinner, @NonNull LinearLayout numStandsContainer,
      @NonNull Spinner numStandsSpinner, @NonNull ImageButton saveMenuBtn,
      @NonNull LinearLayout saveMenuBtnContainer, @NonNull CheckBox skipSingleRound,
      @NonNull LinearLayout skipSingleRoundContainer) {
    this.rootView = rootView;
    this.fistHeaderContainer = fistHeaderContainer;
    this.menuTitleContainer = menuTitleContainer;
    this.menuTitleText = menuTitleText;
    this.numShootersContainer = numShootersContainer;
    this.numShootersSpinner = numShootersSpinner;
    this.numStandsContainer = numStandsContainer;
    this.numStandsSpinner = numStandsSpinner;
    this.saveMenuBtn = saveMenuBtn;
    this.saveMenuBtnContainer = saveMenuBtnContainer;
    this.skipSingleRound = skipSingleRound;
    this.skipSingleRoundContainer = skipSingleRoundContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller decides where getRoot() goes, such
    // as a list row, a dialog or a container added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false, so the attachToParent flag is honoured only by the
    // addView call that follows. A true flag with a null parent makes that call throw.
    View root = inflater.inflate(R.layout.layout_fist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFistHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one error path. A break jumps straight to
    // the code after the block, and the id last assigned identifies the view that was absent.
    missingId: {
      id = R.id.fistHeaderContainer;
      LinearLayout fistHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (fistHeaderContainer == null) {
        break missingId;
      }

      id = R.id.menuTitleContainer;
      LinearLayout menuTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleContainer == null) {
        break missingId;
      }

      id = R.id.menuTitleText;
      // The lookup returns whatever view carries this id, cast to AppCompatSpinner. A layout that
      // places a plain Spinner or another type under this id would fail with ClassCastException
      // here rather than through the null check.
      AppCompatSpinner menuTitleText = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleText == null) {
        break missingId;
      }

      id = R.id.numShootersContainer;
      LinearLayout numShootersContainer = ViewBindings.findChildViewById(rootView, id);
      if (numShootersContainer == null) {
        break missingId;
      }

      id = R.id.numShootersSpinner;
      Spinner numShootersSpinner = ViewBindings.findChildViewById(rootView, id);
      if (numShootersSpinner == null) {
        break missingId;
      }

      id = R.id.numStandsContainer;
      LinearLayout numStandsContainer = ViewBindings.findChildViewById(rootView, id);
      if (numStandsContainer == null) {
        break missingId;
      }

      id = R.id.numStandsSpinner;
      Spinner numStandsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (numStandsSpinner == null) {
        break missingId;
      }

      id = R.id.saveMenuBtn;
      ImageButton saveMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveMenuBtn == null) {
        break missingId;
      }

      id = R.id.saveMenuBtnContainer;
      LinearLayout saveMenuBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveMenuBtnContainer == null) {
        break missingId;
      }

      id = R.id.skipSingleRound;
      CheckBox skipSingleRound = ViewBindings.findChildViewById(rootView, id);
      if (skipSingleRound == null) {
        break missingId;
      }

      id = R.id.skipSingleRoundContainer;
      LinearLayout skipSingleRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (skipSingleRoundContainer == null) {
        break missingId;
      }

      // All eleven children are non-null when execution reaches this line. The arguments follow
      // the constructor's parameter order, so reordering fields requires changing both places
      // together.
      return new LayoutFistHeaderBinding((LinearLayout) rootView, fistHeaderContainer,
          menuTitleContainer, menuTitleText, numShootersContainer, numShootersSpinner,
          numStandsContainer, numStandsSpinner, saveMenuBtn, saveMenuBtnContainer, skipSingleRound,
          skipSingleRoundContainer);
    }
    // Only the first missing id in lookup order is reported. For example, if saveMenuBtn and
    // skipSingleRound are both absent, the message names saveMenuBtn, and skipSingleRound is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
