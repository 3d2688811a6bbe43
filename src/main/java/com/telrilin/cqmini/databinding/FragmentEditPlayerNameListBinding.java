/*
 * Abstract data-binding class for the player-name list editing layout: it exposes eighteen child
 * views as final fields and offers static factories. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_edit_player_name_list, and the bind
 * overloads reach ViewDataBinding.bind. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass hands the views to the protected
 * constructor.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telrilin.cqmini.R;

public abstract class FragmentEditPlayerNameListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnClosePlayerNames;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clMainContainer;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final LinearLayout llNamesContainer;

  @NonNull
  public final LinearLayout llRadioButtonsContainer;

  @NonNull
  public final RadioButton rbPerson;

  @NonNull
  public final RadioButton rbTeam;

  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final View separator;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextView tvAddNewPlayer;

  @NonNull
  public final TextView tvEditPlayerList;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  /**
   * Protected so that only a subclass supplies the views; _localFieldCount is the number of
   * observable fields the parent tracks for this layout, and the subclass shown passes 0.
   */
  protected FragmentEditPlayerNameListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnClosePlayerNames,
      AppCompatButton btnSave, ConstraintLayout clMainContainer, TextInputEditText etFirstName,
      TextInputEditText etLastName, LinearLayout llNamesContainer,
      LinearLayout llRadioButtonsContainer, RadioButton rbPerson, RadioButton rbTeam,
      RecyclerView rvPlayers, View separator, TextInputLayout tilFirstName,
      TextInputLayout tilLastName, TextView tvAddNewPlayer, TextView tvEditPlayerList,
      TextView tvFirstName, TextView tvLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClosePlayerNames = btnClosePlayerNames;
    this.btnSave = btnSave;
    this.clMainContainer = clMainContainer;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.llNamesContainer = llNamesContainer;
    this.llRadioButtonsContainer = llRadioButtonsContainer;
    this.rbPerson = rbPerson;
    this.rbTeam = rbTeam;
    this.rvPlayers = rvPlayers;
    this.separator = separator;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tvAddNewPlayer = tvAddNewPlayer;
    this.tvEditPlayerList = tvEditPlayerList;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
  }

  @NonNull
  public static FragmentEditPlayerNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need not deal with the deprecated
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPlayerNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed as this class; root and
    // attachToRoot are passed through unchanged.
    return ViewDataBinding.<FragmentEditPlayerNameListBinding>inflateInternal(inflater, R.layout.fragment_edit_player_name_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPlayerNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step as the three-argument inflate, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditPlayerNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding the root
    // view.
    return ViewDataBinding.<FragmentEditPlayerNameListBinding>inflateInternal(inflater, R.layout.fragment_edit_player_name_list, null, false, component);
  }

  public static FragmentEditPlayerNameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditPlayerNameListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so that the parent class can build the binding for this layout; the
    // result is cast to this type, so view should be the root of that layout.
    return (FragmentEditPlayerNameListBinding)bind(component, view, R.layout.fragment_edit_player_name_list);
  }
}
