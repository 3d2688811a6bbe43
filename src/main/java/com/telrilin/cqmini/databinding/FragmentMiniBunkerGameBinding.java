/*
 * Holds typed references to the views of the fragment_mini_bunker_game layout, so callers reach
 * each view without doing their own lookups. Both inflate overloads end in bind. bind looks up
 * every required view by id beneath the root and wraps four included sub-layouts in their own
 * binding classes. Only after all of that does it call the private constructor, so an instance
 * exists only when every lookup has succeeded. If an id is absent, bind stops at that view and
 * throws, naming the view's resource.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.mini_bunker.MiniBunkerEndGameStateView;
import com.telrilin.cqmini.view.mini_bunker.MiniBunkerGameScoreView;
import com.telrilin.cqmini.view.mini_bunker.MiniBunkerPlayersView;

public final class FragmentMiniBunkerGameBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; bind casts the passed root to this type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMachineClayCount;

  @NonNull
  public final ConstraintLayout clActivePlayer;

  @NonNull
  public final LinearLayout clMachinesInfo;

  @NonNull
  public final View dividerActivePlayer;

  @NonNull
  public final View dividerMachineInfo;

  @NonNull
  public final MiniBunkerEndGameStateView endGameStateView;

  /**
   * This field holds a nested binding rather than a view, as do header, layoutLoadingMessage and
   * throwResultButtons. bind wraps each included layout's root in its binding class, so the views
   * inside it are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutGameButtonsBinding gameButtons;

  @NonNull
  public final MiniBunkerGameScoreView gameScoreView;

  @NonNull
  public final LayoutFiStandSubheaderBinding header;

  @NonNull
  public final AppCompatImageView ivActivePlayer;

  @NonNull
  public final LayoutMessageWithProgressBinding layoutLoadingMessage;

  @NonNull
  public final MiniBunkerPlayersView playersView;

  @NonNull
  public final LayoutThrowResultButtonsBinding throwResultButtons;

  @NonNull
  public final AppCompatTextView tvActivePlayer;

  @NonNull
  public final AppCompatTextView tvMachineName;

  private FragmentMiniBunkerGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMachineClayCount, @NonNull ConstraintLayout clActivePlayer,
      @NonNull LinearLayout clMachinesInfo, @NonNull View dividerActivePlayer,
      @NonNull View dividerMachineInfo, @NonNull MiniBunkerEndGameStateView endGameStateView,
      @NonNull LayoutGameButtonsBinding gameButtons, @NonNull MiniBunkerGameScoreView gameScoreView,
      @NonNull LayoutFiStandSubheaderBinding header, @NonNull AppCompatImageView ivActivePlayer,
      @NonNull LayoutMessageWithProgressBinding layoutLoadingMessage,
      @NonNull MiniBunkerPlayersView playersView,
      @NonNull LayoutThrowResultButtonsBinding throwResultButtons,
      @NonNull AppCompatTextView tvActivePlayer, @NonNull AppCompatTextView tvMachineName) {
    this.rootView = rootView;
    this.btnMachineClayCount = btnMachineClayCount;
    this.clActivePlayer = clActivePlayer;
    this.clMachinesInfo = clMachinesInfo;
    this.dividerActivePlayer = dividerActivePlayer;
    this.dividerMachineInfo = dividerMachineInfo;
    this.endGameStateView = endGameStateView;
    this.gameButtons = gameButtons;
    this.gameScoreView = gameScoreView;
    this.header = header;
    this.ivActivePlayer = ivActivePlayer;
    this.layoutLoadingMessage = layoutLoadingMessage;
    this.playersView = playersView;
    this.throwResultButtons = throwResultButtons;
    this.tvActivePlayer = tvActivePlayer;
    this.tvMachineName = tvMachineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root receives no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static FragmentMiniBunkerGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniBunkerGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToParent false lets the inflater build layout params for the root
    // from that parent while keeping it detached. The attach is done separately below so that
    // inflate returns the layout's own root, not the parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_mini_bunker_game, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniBunkerGameBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, and the checks run in this fixed order, so only the
    // first absent view is ever reported. For example, if both tvActivePlayer and tvMachineName
    // are missing, the error names tvActivePlayer.
    missingId: {
      id = R.id.btnMachineClayCount;
      // findChildViewById searches each child of rootView and its subtree, but not rootView
      // itself. It returns null when rootView is not a ViewGroup or no child holds the id.
      // Assigning to a typed local casts the result, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      AppCompatButton btnMachineClayCount = ViewBindings.findChildViewById(rootView, id);
      if (btnMachineClayCount == null) {
        break missingId;
      }

      id = R.id.clActivePlayer;
      ConstraintLayout clActivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (clActivePlayer == null) {
        break missingId;
      }

      id = R.id.clMachinesInfo;
      LinearLayout clMachinesInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMachinesInfo == null) {
        break missingId;
      }

      id = R.id.dividerActivePlayer;
      View dividerActivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (dividerActivePlayer == null) {
        break missingId;
      }

      id = R.id.dividerMachineInfo;
      View dividerMachineInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerMachineInfo == null) {
        break missingId;
      }

      id = R.id.endGameStateView;
      MiniBunkerEndGameStateView endGameStateView = ViewBindings.findChildViewById(rootView, id);
      if (endGameStateView == null) {
        break missingId;
      }

      id = R.id.gameButtons;
      View gameButtons = ViewBindings.findChildViewById(rootView, id);
      if (gameButtons == null) {
        break missingId;
      }
      // Wrapped straight away, so a view missing inside the included layout makes
      // LayoutGameButtonsBinding.bind throw before any later id here is checked.
      LayoutGameButtonsBinding binding_gameButtons = LayoutGameButtonsBinding.bind(gameButtons);

      id = R.id.gameScoreView;
      MiniBunkerGameScoreView gameScoreView = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutFiStandSubheaderBinding binding_header = LayoutFiStandSubheaderBinding.bind(header);

      id = R.id.ivActivePlayer;
      AppCompatImageView ivActivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivActivePlayer == null) {
        break missingId;
      }

      id = R.id.layoutLoadingMessage;
      View layoutLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingMessage == null) {
        break missingId;
      }
      // Same pattern as gameButtons: a failure inside the loading-message layout surfaces from its
      // own bind, ahead of the playersView lookup.
      LayoutMessageWithProgressBinding binding_layoutLoadingMessage = LayoutMessageWithProgressBinding.bind(layoutLoadingMessage);

      id = R.id.playersView;
      MiniBunkerPlayersView playersView = ViewBindings.findChildViewById(rootView, id);
      if (playersView == null) {
        break missingId;
      }

      id = R.id.throwResultButtons;
      View throwResultButtons = ViewBindings.findChildViewById(rootView, id);
      if (throwResultButtons == null) {
        break missingId;
      }
      LayoutThrowResultButtonsBinding binding_throwResultButtons = LayoutThrowResultButtonsBinding.bind(throwResultButtons);

      id = R.id.tvActivePlayer;
      AppCompatTextView tvActivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePlayer == null) {
        break missingId;
      }

      id = R.id.tvMachineName;
      AppCompatTextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed; a root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new FragmentMiniBunkerGameBinding((ConstraintLayout) rootView, btnMachineClayCount,
          clActivePlayer, clMachinesInfo, dividerActivePlayer, dividerMachineInfo, endGameStateView,
          binding_gameButtons, gameScoreView, binding_header, ivActivePlayer,
          binding_layoutLoadingMessage, playersView, binding_throwResultButtons, tvActivePlayer,
          tvMachineName);
    }
    // getResourceName turns the failing int id into its full package:type/entry form for the
    // message, for example com.telrilin.cqmini:id/tvMachineName when that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
