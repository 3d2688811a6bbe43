/*
 * Declares the view handles for the item_player_selection data-binding layout as public final
 * fields: a checkbox, a delete button, two images, two linear layouts, two spinners, two titles
 * and three guidelines. The protected constructor stores them. The static inflate and bind
 * overloads choose the layout resource and binding component and delegate to ViewDataBinding,
 * which produces the concrete subclass. That subclass must hand the views to the constructor in
 * its declared parameter order.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilin.cqmini.R;

public abstract class ItemPlayerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbShowScore;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageView ivDragAndDrop;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llScoreContainer;

  @NonNull
  public final AppCompatSpinner spDifficulty;

  @NonNull
  public final AppCompatSpinner spFirstPlayer;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvScoreTitle;

  /**
   * Parameters run alphabetically by field name, not in layout order, so a subclass has to match
   * each view to its slot by name and type. _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ItemPlayerSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbShowScore, Guideline guidelineCenter, Guideline guidelineEnd,
      Guideline guidelineStart, ImageButton ibDelete, ImageView ivDragAndDrop, ImageView ivPlayer,
      LinearLayout linearLayout, LinearLayout llScoreContainer, AppCompatSpinner spDifficulty,
      AppCompatSpinner spFirstPlayer, TextView tvLevelTitle, TextView tvScoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShowScore = cbShowScore;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ibDelete = ibDelete;
    this.ivDragAndDrop = ivDragAndDrop;
    this.ivPlayer = ivPlayer;
    this.linearLayout = linearLayout;
    this.llScoreContainer = llScoreContainer;
    this.spDifficulty = spDifficulty;
    this.spFirstPlayer = spFirstPlayer;
    this.tvLevelTitle = tvLevelTitle;
    this.tvScoreTitle = tvScoreTitle;
  }

  @NonNull
  public static ItemPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, so root must not be null then. With false,
    // root only provides layout params.
    return ViewDataBinding.<ItemPlayerSelectionBinding>inflateInternal(inflater, R.layout.item_player_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the root view gets no layout params from a container.
    return ViewDataBinding.<ItemPlayerSelectionBinding>inflateInternal(inflater, R.layout.item_player_selection, null, false, component);
  }

  public static ItemPlayerSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlayerSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_player_selection. The layout ID is passed
    // so the lookup is made for that layout.
    return (ItemPlayerSelectionBinding)bind(component, view, R.layout.item_player_selection);
  }
}
