/*
 * Declares the data-binding type for players_name_list_footer: a LinearLayout plus four TextViews
 * held as final fields that a concrete subclass fills through the protected constructor. Static
 * inflate overloads create the view tree through ViewDataBinding.inflateInternal, and bind
 * overloads attach to an existing view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take a component.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilin.cqmini.R;

public abstract class PlayersNameListFooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvOfGamePlayed;

  /**
   * _localFieldCount is handed to the base class as the number of observable local fields, and
   * _root is the layout's root view.
   */
  protected PlayersNameListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView tvAction, TextView tvFirstName, TextView tvLastName,
      TextView tvOfGamePlayed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvAction = tvAction;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvOfGamePlayed = tvOfGamePlayed;
  }

  @NonNull
  public static PlayersNameListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayersNameListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root using the attachToRoot flag and returns the
    // binding created for it, typed by the explicit generic argument.
    return ViewDataBinding.<PlayersNameListFooterBinding>inflateInternal(inflater, R.layout.players_name_list_footer, root, attachToRoot, component);
  }

  @NonNull
  public static PlayersNameListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayersNameListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree, whose root becomes the returned binding's
    // root.
    return ViewDataBinding.<PlayersNameListFooterBinding>inflateInternal(inflater, R.layout.players_name_list_footer, null, false, component);
  }

  public static PlayersNameListFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayersNameListFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for R.layout.players_name_list_footer from the given view and
    // component, then narrows the general ViewDataBinding result to this type.
    return (PlayersNameListFooterBinding)bind(component, view, R.layout.players_name_list_footer);
  }
}
