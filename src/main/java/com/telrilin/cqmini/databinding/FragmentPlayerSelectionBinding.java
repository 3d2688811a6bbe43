/*
 * Declares the typed view fields of the player-selection screen layout on top of the data-binding
 * runtime, and leaves the lookups and rebinding to a concrete subclass such as
 * FragmentPlayerSelectionBindingImpl. Every inflate and bind overload routes to ViewDataBinding
 * helpers keyed by R.layout.fragment_player_selection. The overloads without a component argument
 * supply DataBindingUtil's default component. The protected constructor receives views the
 * subclass has already located and stores each one once.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.R;

/**
 * Abstract, so only a subclass that supplies the view lookups and rebinding logic can be
 * instantiated; callers hold this type and use its final fields.
 */
public abstract class FragmentPlayerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPlay;

  @NonNull
  public final AppCompatButton btnSetup;

  @NonNull
  public final CheckBox cbReset;

  @NonNull
  public final ConstraintLayout clResetContainer;

  @NonNull
  public final FrameLayout flProgressContainer;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgInformation;

  @NonNull
  public final LinearLayout llAddPlayerContainer;

  /**
   * Holds a binding of an included sub-layout; the subclass builds it from the included view
   * rather than storing a plain View.
   */
  @NonNull
  public final ItemGameInProgressBinding progressView;

  @NonNull
  public final RecyclerView rvPlayerSelectionItems;

  @NonNull
  public final TextView tvAddNewPlayer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGameOptionTitle;

  @NonNull
  public final TextView tvIsCompetition;

  @NonNull
  public final TextView tvIsHomePosition;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * shown passes 0; the view arguments are stored as given, without null checks.
   */
  protected FragmentPlayerSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnPlay, AppCompatButton btnSetup, CheckBox cbReset,
      ConstraintLayout clResetContainer, FrameLayout flProgressContainer, Guideline guidelineCenter,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView imgInformation,
      LinearLayout llAddPlayerContainer, ItemGameInProgressBinding progressView,
      RecyclerView rvPlayerSelectionItems, TextView tvAddNewPlayer, TextView tvDesc,
      TextView tvGameOptionTitle, TextView tvIsCompetition, TextView tvIsHomePosition,
      TextView tvLevelTitle, TextView tvScoreTitle, TextView tvSelectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPlay = btnPlay;
    this.btnSetup = btnSetup;
    this.cbReset = cbReset;
    this.clResetContainer = clResetContainer;
    this.flProgressContainer = flProgressContainer;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgInformation = imgInformation;
    this.llAddPlayerContainer = llAddPlayerContainer;
    this.progressView = progressView;
    this.rvPlayerSelectionItems = rvPlayerSelectionItems;
    this.tvAddNewPlayer = tvAddNewPlayer;
    this.tvDesc = tvDesc;
    this.tvGameOptionTitle = tvGameOptionTitle;
    this.tvIsCompetition = tvIsCompetition;
    this.tvIsHomePosition = tvIsHomePosition;
    this.tvLevelTitle = tvLevelTitle;
    this.tvScoreTitle = tvScoreTitle;
    this.tvSelectTitle = tvSelectTitle;
  }

  @NonNull
  public static FragmentPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component currently registered with DataBindingUtil as the default, which is null
    // when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching only when attachToRoot is true,
    // and binds the result; the explicit type argument fixes the return type.
    return ViewDataBinding.<FragmentPlayerSelectionBinding>inflateInternal(inflater, R.layout.fragment_player_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the layout's own root is the view that gets
    // bound.
    return ViewDataBinding.<FragmentPlayerSelectionBinding>inflateInternal(inflater, R.layout.fragment_player_selection, null, false, component);
  }

  public static FragmentPlayerSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout's ID; the result is cast, so the
    // binding returned for that view must belong to this layout.
    return (FragmentPlayerSelectionBinding)bind(component, view, R.layout.fragment_player_selection);
  }
}
