/*
 * Binds fi_stand_game_sets_header_listview, a ConstraintLayout holding six text views for a game
 * name and counts of clays, machines, presentations, sets and stands. Both inflate overloads
 * inflate the layout detached and pass the root to bind. bind resolves the six ids in alphabetical
 * field order and throws on the first one missing. The holder it builds exposes only those
 * references and the root.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FiStandGameSetsHeaderListviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TextView.setText(int) treats an int as a string resource id, so these counts must be converted
   * to text before they are set.
   */
  @NonNull
  public final TextView txtClaysCount;

  @NonNull
  public final TextView txtGameName;

  @NonNull
  public final TextView txtMachineCount;

  @NonNull
  public final TextView txtPresentationCount;

  @NonNull
  public final TextView txtSetsCount;

  @NonNull
  public final TextView txtStandsCount;

  private FiStandGameSetsHeaderListviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtClaysCount, @NonNull TextView txtGameName,
      @NonNull TextView txtMachineCount, @NonNull TextView txtPresentationCount,
      @NonNull TextView txtSetsCount, @NonNull TextView txtStandsCount) {
    this.rootView = rootView;
    this.txtClaysCount = txtClaysCount;
    this.txtGameName = txtGameName;
    this.txtMachineCount = txtMachineCount;
    this.txtPresentationCount = txtPresentationCount;
    this.txtSetsCount = txtSetsCount;
    this.txtStandsCount = txtStandsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiStandGameSetsHeaderListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiStandGameSetsHeaderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that root is the inflated header itself; parent, if given, only supplies
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fi_stand_game_sets_header_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiStandGameSetsHeaderListviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment to id comes before each lookup so that a break reports exactly the view
      // being searched for, e.g. R.id.txt_ClaysCount if the first lookup fails.
      id = R.id.txt_ClaysCount;
      TextView txtClaysCount = ViewBindings.findChildViewById(rootView, id);
      if (txtClaysCount == null) {
        break missingId;
      }

      id = R.id.txt_GameName;
      TextView txtGameName = ViewBindings.findChildViewById(rootView, id);
      if (txtGameName == null) {
        break missingId;
      }

      id = R.id.txt_MachineCount;
      TextView txtMachineCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMachineCount == null) {
        break missingId;
      }

      id = R.id.txt_PresentationCount;
      TextView txtPresentationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentationCount == null) {
        break missingId;
      }

      id = R.id.txt_SetsCount;
      TextView txtSetsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSetsCount == null) {
        break missingId;
      }

      id = R.id.txt_StandsCount;
      TextView txtStandsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtStandsCount == null) {
        break missingId;
      }

      // Casting rootView assumes the header's root is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all six lookups succeed.
      return new FiStandGameSetsHeaderListviewBinding((ConstraintLayout) rootView, txtClaysCount,
          txtGameName, txtMachineCount, txtPresentationCount, txtSetsCount, txtStandsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
