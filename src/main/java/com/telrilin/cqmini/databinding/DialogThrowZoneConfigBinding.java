/*
 * Declares the data-binding holder for the dialog_throw_zone_config layout, with final references
 * to a border view, a close button, a title text, a TabLayout and a ViewPager2. Its static entry
 * points either inflate that layout or bind a view that is already inflated. Every overload ends
 * in one of two library calls: inflateInternal for fresh inflation, or ViewDataBinding.bind for
 * existing views. The overloads without a component pass DataBindingUtil's default component. The
 * class is abstract, so instances come only from the data binding library through those calls.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telrilin.cqmini.R;

public abstract class DialogThrowZoneConfigBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatButton btnClose;

  /**
   * The tab strip and the pager are separate references; nothing here links them, so tab selection
   * and page changes are not kept in step by this class.
   */
  @NonNull
  public final TabLayout tlConfigTabs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpConfigTabs;

  protected DialogThrowZoneConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, AppCompatButton btnClose, TabLayout tlConfigTabs, TextView tvTitle,
      ViewPager2 vpConfigTabs) {
    // The first three arguments go unchanged to ViewDataBinding; this constructor only adds the
    // five view references, which stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.btnClose = btnClose;
    this.tlConfigTabs = tlConfigTabs;
    this.tvTitle = tvTitle;
    this.vpConfigTabs = vpConfigTabs;
  }

  @NonNull
  public static DialogThrowZoneConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogThrowZoneConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThrowZoneConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_throw_zone_config through the data binding library; when
    // attachToRoot is false, root only supplies layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<DialogThrowZoneConfigBinding>inflateInternal(inflater, R.layout.dialog_throw_zone_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogThrowZoneConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and no parent-derived
    // layout params; the caller must attach it, for example as a dialog's content view.
    return ViewDataBinding.<DialogThrowZoneConfigBinding>inflateInternal(inflater, R.layout.dialog_throw_zone_config, null, false, component);
  }

  public static DialogThrowZoneConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogThrowZoneConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated dialog_throw_zone_config layout, whose
    // registered binding is this type.
    return (DialogThrowZoneConfigBinding)bind(component, view, R.layout.dialog_throw_zone_config);
  }
}
