/*
 * Binds the fragment_mini_bunker_game_selection layout. inflate builds the view tree; bind
 * resolves each required child by id and wraps the included header row in
 * ItemMiniBunkerGameHeaderBinding. The instance is built only once every lookup has returned a
 * view. It gives direct access to the text input, the create button, the SwipeMenuListView and
 * their labels. A missing view makes bind throw with the resource name of the first absent id.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.R;

public final class FragmentMiniBunkerGameSelectionBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind casts the root it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateGame;

  @NonNull
  public final FrameLayout containerGameSetup;

  @NonNull
  public final AppCompatEditText etGameName;

  /**
   * A nested binding, not a view; the header row's own views are reached through its fields.
   */
  @NonNull
  public final ItemMiniBunkerGameHeaderBinding layoutGamesHeader;

  /**
   * bind only finds this list and sets nothing on it, so no adapter or swipe menu is present until
   * the caller attaches one.
   */
  @NonNull
  public final SwipeMenuListView lvGames;

  @NonNull
  public final AppCompatTextView tvDescriptionAvailableGames;

  @NonNull
  public final AppCompatTextView tvLabelAvailableGames;

  @NonNull
  public final AppCompatTextView tvLabelCreateNewGame;

  /**
   * Private, so bind is the only way to build an instance, and it hands over only references it
   * has checked for null.
   */
  private FragmentMiniBunkerGameSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateGame, @NonNull FrameLayout containerGameSetup,
      @NonNull AppCompatEditText etGameName,
      @NonNull ItemMiniBunkerGameHeaderBinding layoutGamesHeader, @NonNull SwipeMenuListView lvGames,
      @NonNull AppCompatTextView tvDescriptionAvailableGames,
      @NonNull AppCompatTextView tvLabelAvailableGames,
      @NonNull AppCompatTextView tvLabelCreateNewGame) {
    this.rootView = rootView;
    this.btnCreateGame = btnCreateGame;
    this.containerGameSetup = containerGameSetup;
    this.etGameName = etGameName;
    this.layoutGamesHeader = layoutGamesHeader;
    this.lvGames = lvGames;
    this.tvDescriptionAvailableGames = tvDescriptionAvailableGames;
    this.tvLabelAvailableGames = tvLabelAvailableGames;
    this.tvLabelCreateNewGame = tvLabelCreateNewGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniBunkerGameSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniBunkerGameSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached below instead, so bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mini_bunker_game_selection, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniBunkerGameSelectionBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // Eight lookups run in this order and stop at the first null. If several views are absent,
    // only the earliest is named: btnCreateGame is reported before etGameName.
    missingId: {
      id = R.id.btnCreateGame;
      AppCompatButton btnCreateGame = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGame == null) {
        break missingId;
      }

      id = R.id.containerGameSetup;
      FrameLayout containerGameSetup = ViewBindings.findChildViewById(rootView, id);
      if (containerGameSetup == null) {
        break missingId;
      }

      id = R.id.etGameName;
      AppCompatEditText etGameName = ViewBindings.findChildViewById(rootView, id);
      if (etGameName == null) {
        break missingId;
      }

      id = R.id.layoutGamesHeader;
      View layoutGamesHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutGamesHeader == null) {
        break missingId;
      }
      // Wrapped immediately, so a view missing inside the header layout throws from
      // ItemMiniBunkerGameHeaderBinding.bind before lvGames or the labels are checked.
      ItemMiniBunkerGameHeaderBinding binding_layoutGamesHeader = ItemMiniBunkerGameHeaderBinding.bind(layoutGamesHeader);

      id = R.id.lvGames;
      SwipeMenuListView lvGames = ViewBindings.findChildViewById(rootView, id);
      if (lvGames == null) {
        break missingId;
      }

      id = R.id.tvDescriptionAvailableGames;
      AppCompatTextView tvDescriptionAvailableGames = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAvailableGames == null) {
        break missingId;
      }

      id = R.id.tvLabelAvailableGames;
      AppCompatTextView tvLabelAvailableGames = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAvailableGames == null) {
        break missingId;
      }

      id = R.id.tvLabelCreateNewGame;
      AppCompatTextView tvLabelCreateNewGame = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCreateNewGame == null) {
        break missingId;
      }

      // The root cast runs last; a root of another class throws ClassCastException only after all
      // eight lookups succeed.
      return new FragmentMiniBunkerGameSelectionBinding((ConstraintLayout) rootView, btnCreateGame,
          containerGameSetup, etGameName, binding_layoutGamesHeader, lvGames,
          tvDescriptionAvailableGames, tvLabelAvailableGames, tvLabelCreateNewGame);
    }
    // The message carries the full resource name, for example com.telrilin.cqmini:id/lvGames when
    // the list lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
