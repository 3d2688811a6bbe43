/*
 * Declares the data-binding class for layout_add_new_player_button, exposing its LinearLayout
 * llContainer and TextView tvSelectTitle. Every inflate and bind overload ends in a
 * ViewDataBinding helper with this layout id. The overloads not marked deprecated pass
 * DataBindingUtil's default component, while the deprecated ones let the caller supply one.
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

public abstract class LayoutAddNewPlayerButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding; the two
   * views are stored as given.
   */
  protected LayoutAddNewPlayerButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContainer, TextView tvSelectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvSelectTitle = tvSelectTitle;
  }

  @NonNull
  public static LayoutAddNewPlayerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddNewPlayerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, this one has no addView step: inflation and attaching to
    // root are left to the ViewDataBinding helper.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_new_player_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddNewPlayerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddNewPlayerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is not attached and the caller must add its root
    // view to a container.
    return ViewDataBinding.<LayoutAddNewPlayerButtonBinding>inflateInternal(inflater, R.layout.layout_add_new_player_button, null, false, component);
  }

  public static LayoutAddNewPlayerButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddNewPlayerButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding bind builds the binding for this layout id. Unlike the inflate
    // overloads, the result here is not marked @NonNull.
    return (LayoutAddNewPlayerButtonBinding)bind(component, view, R.layout.layout_add_new_player_button);
  }
}
