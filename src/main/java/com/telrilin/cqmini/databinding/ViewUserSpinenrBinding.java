/*
 * Declares the data-binding class for the user spinner layout, holding its container, arrow image,
 * recycler view and title as typed fields. It extends ViewDataBinding and is abstract. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal with the view_user_spinenr layout,
 * and both bind overloads funnel into ViewDataBinding.bind. When no component is given,
 * DataBindingUtil's default component is used.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.R;

public abstract class ViewUserSpinenrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the four views as given, without checking them, after handing the component, root and
   * local field count to ViewDataBinding.
   */
  protected ViewUserSpinenrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imgArrow, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgArrow = imgArrow;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewUserSpinenrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserSpinenrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings, attaching here is left to inflateInternal through attachToRoot
    // rather than done with addView.
    return ViewDataBinding.<ViewUserSpinenrBinding>inflateInternal(inflater, R.layout.view_user_spinenr, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserSpinenrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserSpinenrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is always detached, like the single-argument
    // inflate.
    return ViewDataBinding.<ViewUserSpinenrBinding>inflateInternal(inflater, R.layout.view_user_spinenr, null, false, component);
  }

  public static ViewUserSpinenrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserSpinenrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_user_spinenr, since ViewDataBinding.bind
    // chooses the binding from that layout id.
    return (ViewUserSpinenrBinding)bind(component, view, R.layout.view_user_spinenr);
  }
}
