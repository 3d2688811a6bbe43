/*
 * Binds the keyboard layout: eighteen buttons (digits 0 to 9 plus close, dash, delete, enter, max,
 * min, minus and plus) and one TextView, textviewValue. Unlike the other bindings, inflate needs a
 * parent, puts the inflated content straight into it and then binds the parent itself, so getRoot
 * returns the caller's container. bind resolves all nineteen children by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class KeyboardBinding implements ViewBinding {
  /**
   * Typed as a plain View, and bind stores whatever view it receives without a cast, so any
   * container type can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonDash;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonEnter;

  @NonNull
  public final Button buttonMax;

  @NonNull
  public final Button buttonMin;

  @NonNull
  public final Button buttonMinus;

  @NonNull
  public final Button buttonPlus;

  @NonNull
  public final TextView textviewValue;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private KeyboardBinding(@NonNull View rootView, @NonNull Button button0, @NonNull Button button1,
      @NonNull Button button2, @NonNull Button button3, @NonNull Button button4,
      @NonNull Button button5, @NonNull Button button6, @NonNull Button button7,
      @NonNull Button button8, @NonNull Button button9, @NonNull Button buttonClose,
      @NonNull Button buttonDash, @NonNull Button buttonDelete, @NonNull Button buttonEnter,
      @NonNull Button buttonMax, @NonNull Button buttonMin, @NonNull Button buttonMinus,
      @NonNull Button buttonPlus, @NonNull TextView textviewValue) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonClose = buttonClose;
    this.buttonDash = buttonDash;
    this.buttonDelete = buttonDelete;
    this.buttonEnter = buttonEnter;
    this.buttonMax = buttonMax;
    this.buttonMin = buttonMin;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.textviewValue = textviewValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this test makes a null parent fail at once with the
    // message parent instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so its return value is not
    // kept.
    inflater.inflate(R.layout.keyboard, parent);
    // Binding parent rather than the inflated content means the lookups search everything parent
    // holds, not only the keyboard's own views.
    return bind(parent);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break id is the first id not found. If button_0 to button_9 all exist but button_Close
    // does not, id is R.id.button_Close and the error names that entry. The ids keep underscores,
    // such as button_Close, while the fields drop them, as in buttonClose.
    missingId: {
      id = R.id.button_0;
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_Close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_dash;
      Button buttonDash = ViewBindings.findChildViewById(rootView, id);
      if (buttonDash == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_enter;
      Button buttonEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnter == null) {
        break missingId;
      }

      id = R.id.button_max;
      Button buttonMax = ViewBindings.findChildViewById(rootView, id);
      if (buttonMax == null) {
        break missingId;
      }

      id = R.id.button_min;
      Button buttonMin = ViewBindings.findChildViewById(rootView, id);
      if (buttonMin == null) {
        break missingId;
      }

      id = R.id.button_minus;
      Button buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.button_plus;
      Button buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.textview_Value;
      TextView textviewValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewValue == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View.
      return new KeyboardBinding(rootView, button0, button1, button2, button3, button4, button5,
          button6, button7, button8, button9, buttonClose, buttonDash, buttonDelete, buttonEnter,
          buttonMax, buttonMin, buttonMinus, buttonPlus, textviewValue);
    }
    // Reached only through a break, so id here is the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
