/*
 * Declares the data-binding type for players_name_list_header, exposing a divider View and four
 * TextViews as final fields set once through the protected constructor. Every public entry point
 * ends in one of two ViewDataBinding calls: inflateInternal for a new tree, or bind for an
 * existing view, both keyed by R.layout.players_name_list_header. Overloads lacking a component
 * forward DataBindingUtil.getDefaultComponent().
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrilin.cqmini.R;

public abstract class PlayersNameListHeaderBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so the layout may use any view class for this divider.
   */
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

  protected PlayersNameListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View secondDividerView, TextView tvAction, TextView tvFirstName,
      TextView tvLastName, TextView tvOfGamePlayed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondDividerView = secondDividerView;
    this.tvAction = tvAction;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvOfGamePlayed = tvOfGamePlayed;
  }

  @NonNull
  public static PlayersNameListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; that form is deprecated, and
    // this one is not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayersNameListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayersNameListHeaderBinding>inflateInternal(inflater, R.layout.players_name_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static PlayersNameListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayersNameListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null root and false, so the caller adds the returned
    // getRoot() to a parent when needed.
    return ViewDataBinding.<PlayersNameListHeaderBinding>inflateInternal(inflater, R.layout.players_name_list_header, null, false, component);
  }

  public static PlayersNameListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayersNameListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.players_name_list_header with the given component and
    // casts the result to this type.
    return (PlayersNameListHeaderBinding)bind(component, view, R.layout.players_name_list_header);
  }
}
