/*
 * Holds typed references to the views of the fragment_positional_control layout so callers can
 * reach them without repeated id lookups. Either inflate method inflates the layout and passes its
 * root to bind. bind finds each required child by id, reuses the root as a LinearLayout and passes
 * everything to the private constructor. Callers may also call bind directly on a tree they
 * inflated themselves. Every field is final and set once, so a binding stays tied to the tree it
 * was built from, and a fresh inflation needs a fresh binding.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * Instances come only from bind, because the constructor is private. The roll, rotate and tilt
 * groups each expose six views: a down button, an EditText selector, an up button, a title, a
 * selector container and a middle container.
 */
public final class FragmentPositionalControlBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allPosSelectorContainer;

  @NonNull
  public final LinearLayout fragmentPositionalControlContainer;

  @NonNull
  public final ImageButton rolPosDownBtn;

  @NonNull
  public final EditText rolPosSelector;

  @NonNull
  public final ImageButton rolPosUpBtn;

  @NonNull
  public final LinearLayout rollPosSelectorContainer;

  @NonNull
  public final LinearLayout rollPosSelectorMiddleContainer;

  @NonNull
  public final TextView rollPosTitle;

  @NonNull
  public final ImageButton rotPosDownBtn;

  @NonNull
  public final EditText rotPosSelector;

  @NonNull
  public final TextView rotPosTitle;

  @NonNull
  public final ImageButton rotPosUpBtn;

  @NonNull
  public final LinearLayout rotatePosSelectorContainer;

  @NonNull
  public final LinearLayout rotatePosSelectorMiddleContainer;

  @NonNull
  public final ImageButton tilPosDownBtn;

  @NonNull
  public final EditText tilPosSelector;

  @NonNull
  public final ImageButton tilPosUpBtn;

  @NonNull
  public final LinearLayout tiltPosSelectorContainer;

  @NonNull
  public final LinearLayout tiltPosSelectorMiddleContainer;

  @NonNull
  public final TextView tiltPosTitle;

  private FragmentPositionalControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allPosSelectorContainer,
      @NonNull LinearLayout fragmentPositionalControlContainer, @NonNull ImageButton rolPosDownBtn,
      @NonNull EditText rolPosSelector, @NonNull ImageButton rolPosUpBtn,
      @NonNull LinearLayout rollPosSelectorContainer,
      @NonNull LinearLayout rollPosSelectorMiddleContainer, @NonNull TextView rollPosTitle,
      @NonNull ImageButton rotPosDownBtn, @NonNull EditText rotPosSelector,
      @NonNull TextView rotPosTitle, @NonNull ImageButton rotPosUpBtn,
      @NonNull LinearLayout rotatePosSelectorContainer,
      @NonNull LinearLayout rotatePosSelectorMiddleContainer, @NonNull ImageButton tilPosDownBtn,
      @NonNull EditText tilPosSelector, @NonNull ImageButton tilPosUpBtn,
      @NonNull LinearLayout tiltPosSelectorContainer,
      @NonNull LinearLayout tiltPosSelectorMiddleContainer, @NonNull TextView tiltPosTitle) {
    this.rootView = rootView;
    this.allPosSelectorContainer = allPosSelectorContainer;
    this.fragmentPositionalControlContainer = fragmentPositionalControlContainer;
    this.rolPosDownBtn = rolPosDownBtn;
    this.rolPosSelector = rolPosSelector;
    this.rolPosUpBtn = rolPosUpBtn;
    this.rollPosSelectorContainer = rollPosSelectorContainer;
    this.rollPosSelectorMiddleContainer = rollPosSelectorMiddleContainer;
    this.rollPosTitle = rollPosTitle;
    this.rotPosDownBtn = rotPosDownBtn;
    this.rotPosSelector = rotPosSelector;
    this.rotPosTitle = rotPosTitle;
    this.rotPosUpBtn = rotPosUpBtn;
    this.rotatePosSelectorContainer = rotatePosSelectorContainer;
    this.rotatePosSelectorMiddleContainer = rotatePosSelectorMiddleContainer;
    this.tilPosDownBtn = tilPosDownBtn;
    this.tilPosSelector = tilPosSelector;
    this.tilPosUpBtn = tilPosUpBtn;
    this.tiltPosSelectorContainer = tiltPosSelectorContainer;
    this.tiltPosSelectorMiddleContainer = tiltPosSelectorMiddleContainer;
    this.tiltPosTitle = tiltPosTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentPositionalControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionalControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by the explicit addView below, after inflation and before bind. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_positional_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout that holds all nineteen looked-up children. The
   * root itself is not searched for an id.
   */
  @NonNull
  public static FragmentPositionalControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups stop at the first miss, so only one absent view is ever reported even if several are
    // gone. Views checked after that miss are never looked at.
    missingId: {
      id = R.id.allPosSelectorContainer;
      LinearLayout allPosSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (allPosSelectorContainer == null) {
        break missingId;
      }

      // If the root is some other view type, this cast throws ClassCastException rather than the
      // missing-view error. Because it runs after the first lookup, a missing
      // allPosSelectorContainer is still reported first.
      LinearLayout fragmentPositionalControlContainer = (LinearLayout) rootView;

      id = R.id.rolPosDownBtn;
      ImageButton rolPosDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (rolPosDownBtn == null) {
        break missingId;
      }

      id = R.id.rolPosSelector;
      EditText rolPosSelector = ViewBindings.findChildViewById(rootView, id);
      if (rolPosSelector == null) {
        break missingId;
      }

      id = R.id.rolPosUpBtn;
      ImageButton rolPosUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (rolPosUpBtn == null) {
        break missingId;
      }

      id = R.id.rollPosSelectorContainer;
      LinearLayout rollPosSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (rollPosSelectorContainer == null) {
        break missingId;
      }

      id = R.id.rollPosSelectorMiddleContainer;
      LinearLayout rollPosSelectorMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rollPosSelectorMiddleContainer == null) {
        break missingId;
      }

      id = R.id.rollPosTitle;
      TextView rollPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (rollPosTitle == null) {
        break missingId;
      }

      id = R.id.rotPosDownBtn;
      ImageButton rotPosDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotPosDownBtn == null) {
        break missingId;
      }

      id = R.id.rotPosSelector;
      EditText rotPosSelector = ViewBindings.findChildViewById(rootView, id);
      if (rotPosSelector == null) {
        break missingId;
      }

      id = R.id.rotPosTitle;
      TextView rotPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (rotPosTitle == null) {
        break missingId;
      }

      id = R.id.rotPosUpBtn;
      ImageButton rotPosUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (rotPosUpBtn == null) {
        break missingId;
      }

      id = R.id.rotatePosSelectorContainer;
      LinearLayout rotatePosSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (rotatePosSelectorContainer == null) {
        break missingId;
      }

      id = R.id.rotatePosSelectorMiddleContainer;
      LinearLayout rotatePosSelectorMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rotatePosSelectorMiddleContainer == null) {
        break missingId;
      }

      id = R.id.tilPosDownBtn;
      ImageButton tilPosDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (tilPosDownBtn == null) {
        break missingId;
      }

      id = R.id.tilPosSelector;
      EditText tilPosSelector = ViewBindings.findChildViewById(rootView, id);
      if (tilPosSelector == null) {
        break missingId;
      }

      id = R.id.tilPosUpBtn;
      ImageButton tilPosUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (tilPosUpBtn == null) {
        break missingId;
      }

      id = R.id.tiltPosSelectorContainer;
      LinearLayout tiltPosSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (tiltPosSelectorContainer == null) {
        break missingId;
      }

      id = R.id.tiltPosSelectorMiddleContainer;
      LinearLayout tiltPosSelectorMiddleContainer = ViewBindings.findChildViewById(rootView, id);
      if (tiltPosSelectorMiddleContainer == null) {
        break missingId;
      }

      id = R.id.tiltPosTitle;
      TextView tiltPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tiltPosTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as
      // fragmentPositionalControlContainer, so both fields point to one view.
      return new FragmentPositionalControlBinding((LinearLayout) rootView, allPosSelectorContainer,
          fragmentPositionalControlContainer, rolPosDownBtn, rolPosSelector, rolPosUpBtn,
          rollPosSelectorContainer, rollPosSelectorMiddleContainer, rollPosTitle, rotPosDownBtn,
          rotPosSelector, rotPosTitle, rotPosUpBtn, rotatePosSelectorContainer,
          rotatePosSelectorMiddleContainer, tilPosDownBtn, tilPosSelector, tilPosUpBtn,
          tiltPosSelectorContainer, tiltPosSelectorMiddleContainer, tiltPosTitle);
    }
    // id still holds the lookup that failed. For example, if rolPosDownBtn and rolPosSelector are
    // found but rolPosUpBtn is not, id equals R.id.rolPosUpBtn here, and getResourceName returns
    // it in package:id/rolPosUpBtn form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
