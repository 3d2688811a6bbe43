/*
 * Declares the data-binding type for players_name_list_item, a row whose views include four
 * TextViews, a divider View, a FrameLayout, an ImageView and the LinearLayout llContainer.
 * PlayersNameListItemBindingImpl supplies these through the protected constructor, taking each one
 * from the array filled while scanning the inflated tree. Static inflate and bind overloads create
 * or attach a binding through ViewDataBinding using the layout id; the forms without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilin.cqmini.R;

public abstract class PlayersNameListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRemoveContainer;

  @NonNull
  public final ImageView imgTrashCan;

  /**
   * In PlayersNameListItemBindingImpl this comes from slot 0 of the mapped array, the slot that no
   * view id is assigned to.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvOfGamePlayed;

  /**
   * Parameter order fixes which mapped view lands in which field; PlayersNameListItemBindingImpl
   * passes its array slots in exactly this order.
   */
  protected PlayersNameListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRemoveContainer, ImageView imgTrashCan, LinearLayout llContainer,
      View secondDividerView, TextView tvAction, TextView tvFirstName, TextView tvLastName,
      TextView tvOfGamePlayed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRemoveContainer = flRemoveContainer;
    this.imgTrashCan = imgTrashCan;
    this.llContainer = llContainer;
    this.secondDividerView = secondDividerView;
    this.tvAction = tvAction;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvOfGamePlayed = tvOfGamePlayed;
  }

  @NonNull
  public static PlayersNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayersNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayersNameListItemBinding>inflateInternal(inflater, R.layout.players_name_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayersNameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayersNameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent and no attach; the row's root is reached through
    // getRoot().
    return ViewDataBinding.<PlayersNameListItemBinding>inflateInternal(inflater, R.layout.players_name_list_item, null, false, component);
  }

  public static PlayersNameListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayersNameListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id from view and casts the general ViewDataBinding
    // result to this type.
    return (PlayersNameListItemBinding)bind(component, view, R.layout.players_name_list_item);
  }
}
