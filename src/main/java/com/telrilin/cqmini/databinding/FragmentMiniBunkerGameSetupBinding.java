/*
 * Binds the fragment_mini_bunker_game_setup layout and gives typed access to its controls. These
 * are a text field flanked by two image buttons, a Spinner, a MiniBunkerPlayersSetupView, two
 * action buttons, several labels and their container layouts, plus the subheader included through
 * LayoutFiStandSubheaderBinding. Both inflate overloads end in bind. bind resolves seventeen ids
 * in a fixed order, wraps the header, and builds the instance only if nothing was missing;
 * otherwise it throws, naming the first absent view.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.mini_bunker.MiniBunkerPlayersSetupView;

public final class FragmentMiniBunkerGameSetupBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; bind casts the passed root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only looks this up, together with btnIncrementTilt; nothing in this class ties either
   * button to the value in etTilt.
   */
  @NonNull
  public final AppCompatImageButton btnDecrementTilt;

  @NonNull
  public final AppCompatImageButton btnIncrementTilt;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final AppCompatButton btnResetScores;

  @NonNull
  public final ConstraintLayout clMachinesSetup;

  @NonNull
  public final ConstraintLayout clPlayersSetup;

  @NonNull
  public final AppCompatEditText etTilt;

  /**
   * The same subheader binding class that the game screen binding uses; the header's views are
   * reached through its fields, not directly here.
   */
  @NonNull
  public final LayoutFiStandSubheaderBinding header;

  @NonNull
  public final LinearLayout llActiveMachineSetup;

  @NonNull
  public final LinearLayout llTiltSetup;

  /**
   * A plain android.widget.Spinner rather than an AppCompat widget; the typed lookup in bind casts
   * to exactly this class.
   */
  @NonNull
  public final Spinner spinnerActiveMachine;

  /**
   * A custom view that bind only finds by id; any setup of its players is done through its own
   * methods.
   */
  @NonNull
  public final MiniBunkerPlayersSetupView svMiniBunkerPlayers;

  @NonNull
  public final AppCompatTextView tvLabelMachinesSetup;

  @NonNull
  public final AppCompatTextView tvLabelPlayersSelection;

  @NonNull
  public final AppCompatTextView tvLabelSelectMachine;

  @NonNull
  public final AppCompatTextView tvLabelSetTilt;

  @NonNull
  public final AppCompatTextView tvPlayersSelectionDescription;

  private FragmentMiniBunkerGameSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDecrementTilt,
      @NonNull AppCompatImageButton btnIncrementTilt, @NonNull AppCompatButton btnPlay,
      @NonNull AppCompatButton btnResetScores, @NonNull ConstraintLayout clMachinesSetup,
      @NonNull ConstraintLayout clPlayersSetup, @NonNull AppCompatEditText etTilt,
      @NonNull LayoutFiStandSubheaderBinding header,
      @NonNull LinearLayout llActiveMachineSetup, @NonNull LinearLayout llTiltSetup,
      @NonNull Spinner spinnerActiveMachine, @NonNull MiniBunkerPlayersSetupView svMiniBunkerPlayers,
      @NonNull AppCompatTextView tvLabelMachinesSetup,
      @NonNull AppCompatTextView tvLabelPlayersSelection,
      @NonNull AppCompatTextView tvLabelSelectMachine, @NonNull AppCompatTextView tvLabelSetTilt,
      @NonNull AppCompatTextView tvPlayersSelectionDescription) {
    this.rootView = rootView;
    this.btnDecrementTilt = btnDecrementTilt;
    this.btnIncrementTilt = btnIncrementTilt;
    this.btnPlay = btnPlay;
    this.btnResetScores = btnResetScores;
    this.clMachinesSetup = clMachinesSetup;
    this.clPlayersSetup = clPlayersSetup;
    this.etTilt = etTilt;
    this.header = header;
    this.llActiveMachineSetup = llActiveMachineSetup;
    this.llTiltSetup = llTiltSetup;
    this.spinnerActiveMachine = spinnerActiveMachine;
    this.svMiniBunkerPlayers = svMiniBunkerPlayers;
    this.tvLabelMachinesSetup = tvLabelMachinesSetup;
    this.tvLabelPlayersSelection = tvLabelPlayersSelection;
    this.tvLabelSelectMachine = tvLabelSelectMachine;
    this.tvLabelSetTilt = tvLabelSetTilt;
    this.tvPlayersSelectionDescription = tvPlayersSelectionDescription;
  }

  /**
   * Returns the root view itself, which callers use as the screen's content; bind stored it after
   * its cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniBunkerGameSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniBunkerGameSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false supplies the root's layout params while returning
    // the layout root itself, which bind needs for its child lookups.
    View root = inflater.inflate(R.layout.fragment_mini_bunker_game_setup, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniBunkerGameSetupBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // id is reset before each lookup, and the seventeen checks stop at the first null. If btnPlay
    // and etTilt are both absent, only btnPlay is named, because it is checked first.
    missingId: {
      id = R.id.btnDecrementTilt;
      AppCompatImageButton btnDecrementTilt = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrementTilt == null) {
        break missingId;
      }

      id = R.id.btnIncrementTilt;
      AppCompatImageButton btnIncrementTilt = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrementTilt == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppCompatButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnResetScores;
      AppCompatButton btnResetScores = ViewBindings.findChildViewById(rootView, id);
      if (btnResetScores == null) {
        break missingId;
      }

      id = R.id.clMachinesSetup;
      // findChildViewById searches the whole subtree of each child of the root. Views nested
      // inside containers such as this one, or llTiltSetup, are found no matter which container
      // holds them.
      ConstraintLayout clMachinesSetup = ViewBindings.findChildViewById(rootView, id);
      if (clMachinesSetup == null) {
        break missingId;
      }

      id = R.id.clPlayersSetup;
      ConstraintLayout clPlayersSetup = ViewBindings.findChildViewById(rootView, id);
      if (clPlayersSetup == null) {
        break missingId;
      }

      id = R.id.etTilt;
      // The typed local casts the found view, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      AppCompatEditText etTilt = ViewBindings.findChildViewById(rootView, id);
      if (etTilt == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapped at once, so a view missing inside the subheader throws from
      // LayoutFiStandSubheaderBinding.bind before llActiveMachineSetup and every later id are
      // checked.
      LayoutFiStandSubheaderBinding binding_header = LayoutFiStandSubheaderBinding.bind(header);

      id = R.id.llActiveMachineSetup;
      LinearLayout llActiveMachineSetup = ViewBindings.findChildViewById(rootView, id);
      if (llActiveMachineSetup == null) {
        break missingId;
      }

      id = R.id.llTiltSetup;
      LinearLayout llTiltSetup = ViewBindings.findChildViewById(rootView, id);
      if (llTiltSetup == null) {
        break missingId;
      }

      id = R.id.spinnerActiveMachine;
      Spinner spinnerActiveMachine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActiveMachine == null) {
        break missingId;
      }

      id = R.id.svMiniBunkerPlayers;
      MiniBunkerPlayersSetupView svMiniBunkerPlayers = ViewBindings.findChildViewById(rootView, id);
      if (svMiniBunkerPlayers == null) {
        break missingId;
      }

      id = R.id.tvLabelMachinesSetup;
      AppCompatTextView tvLabelMachinesSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMachinesSetup == null) {
        break missingId;
      }

      id = R.id.tvLabelPlayersSelection;
      AppCompatTextView tvLabelPlayersSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPlayersSelection == null) {
        break missingId;
      }

      id = R.id.tvLabelSelectMachine;
      AppCompatTextView tvLabelSelectMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelectMachine == null) {
        break missingId;
      }

      id = R.id.tvLabelSetTilt;
      AppCompatTextView tvLabelSetTilt = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSetTilt == null) {
        break missingId;
      }

      id = R.id.tvPlayersSelectionDescription;
      AppCompatTextView tvPlayersSelectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayersSelectionDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentMiniBunkerGameSetupBinding((ConstraintLayout) rootView, btnDecrementTilt,
          btnIncrementTilt, btnPlay, btnResetScores, clMachinesSetup, clPlayersSetup, etTilt,
          binding_header, llActiveMachineSetup, llTiltSetup, spinnerActiveMachine,
          svMiniBunkerPlayers, tvLabelMachinesSetup, tvLabelPlayersSelection, tvLabelSelectMachine,
          tvLabelSetTilt, tvPlayersSelectionDescription);
    }
    // The failing id becomes its full resource name for the message, for example
    // com.telrilin.cqmini:id/etTilt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
