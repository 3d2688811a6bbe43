/*
 * Declares the data-binding holder for the spinner player row, keeping its single name TextView.
 * Each overload that does not take a component fills in DataBindingUtil's default component and
 * forwards to the deprecated Object-typed overload. That overload asks ViewDataBinding to inflate
 * or bind the row layout. The instance returned comes from the data binding library, because the
 * class is abstract.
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

public abstract class LayoutSpinnerPlayerRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and this class
   * keeps only tvName.
   */
  protected LayoutSpinnerPlayerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutSpinnerPlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSpinnerPlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, here root and attachToRoot go to inflateInternal unchanged,
    // so the library decides the attaching.
    return ViewDataBinding.<LayoutSpinnerPlayerRowBinding>inflateInternal(inflater, R.layout.layout_spinner_player_row, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpinnerPlayerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSpinnerPlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the row gets no layout parameters from a container.
    return ViewDataBinding.<LayoutSpinnerPlayerRowBinding>inflateInternal(inflater, R.layout.layout_spinner_player_row, null, false, component);
  }

  public static LayoutSpinnerPlayerRowBinding bind(@NonNull View view) {
    // The default component is whatever was last set on DataBindingUtil and may be null; the
    // component parameter accepts null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSpinnerPlayerRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns its base type, so the result is cast to this class.
    return (LayoutSpinnerPlayerRowBinding)bind(component, view, R.layout.layout_spinner_player_row);
  }
}
