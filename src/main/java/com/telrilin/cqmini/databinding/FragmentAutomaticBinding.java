/*
 * Binds the fragment_automatic layout to typed view fields. inflate builds the view tree and hands
 * its root to bind. bind finds each of fourteen child views by id and passes them, with the root,
 * to the private constructor. The root is a LinearLayout and fills both rootView and
 * fragmentPositionalControlContainer. If any lookup returns null, bind throws a
 * NullPointerException naming the missing id rather than returning a partial binding, so every
 * public field of a returned instance is non-null.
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

import com.telrilin.cqmini.R;

public final class FragmentAutomaticBinding implements ViewBinding {
  /**
   * Same object as fragmentPositionalControlContainer; getRoot returns it so callers can place or
   * show the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root view rather than by an id lookup, so it refers to the same
   * LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout fragmentPositionalControlContainer;

  @NonNull
  public final ImageButton intClaysDownBtn;

  @NonNull
  public final EditText intClaysSelector;

  @NonNull
  public final LinearLayout intClaysSelectorContainer;

  @NonNull
  public final TextView intClaysSelectorInstText;

  @NonNull
  public final LinearLayout intClaysSelectorMiddleContainer;

  @NonNull
  public final TextView intClaysSelectorTitleText;

  @NonNull
  public final ImageButton intClaysUpBtn;

  @NonNull
  public final ImageButton numClaysDownBtn;

  @NonNull
  public final EditText numClaysSelector;

  @NonNull
  public final LinearLayout numClaysSelectorContainer;

  @NonNull
  public final TextView numClaysSelectorInstText;

  @NonNull
  public final LinearLayout numClaysSelectorMiddleContainer;

  @NonNull
  public final TextView numClaysSelectorTitleText;

  @NonNull
  public final ImageButton numClaysUpBtn;

  /**
   * Private, so the only way in is bind, which calls it only after every lookup has succeeded; it
   * copies the references without checking them.
   */
  private FragmentAutomaticBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentPositionalControlContainer,
      @NonNull ImageButton intClaysDownBtn, @NonNull EditText intClaysSelector,
      @NonNull LinearLayout intClaysSelectorContainer, @NonNull TextView intClaysSelectorInstText,
      @NonNull LinearLayout intClaysSelectorMiddleContainer,
      @NonNull TextView intClaysSelectorTitleText, @NonNull ImageButton intClaysUpBtn,
      @NonNull ImageButton numClaysDownBtn, @NonNull EditText numClaysSelector,
      @NonNull LinearLayout numClaysSelectorContainer, @NonNull TextView numClaysSelectorInstText,
      @NonNull LinearLayout numClaysSelectorMiddleContainer,
      @NonNull TextView numClaysSelectorTitleText, @NonNull ImageButton numClaysUpBtn) {
    this.rootView = rootView;
    this.fragmentPositionalControlContainer = fragmentPositionalControlContainer;
    this.intClaysDownBtn = intClaysDownBtn;
    this.intClaysSelector = intClaysSelector;
    this.intClaysSelectorContainer = intClaysSelectorContainer;
    this.intClaysSelectorInstText = intClaysSelectorInstText;
    this.intClaysSelectorMiddleContainer = intClaysSelectorMiddleContainer;
    this.intClaysSelectorTitleText = intClaysSelectorTitleText;
    this.intClaysUpBtn = intClaysUpBtn;
    this.numClaysDownBtn = numClaysDownBtn;
    this.numClaysSelector = numClaysSelector;
    this.numClaysSelectorContainer = numClaysSelectorContainer;
    this.numClaysSelectorInstText = numClaysSelectorInstText;
    this.numClaysSelectorMiddleContainer = numClaysSelectorMiddleContainer;
    this.numClaysSelectorTitleText = numClaysSelectorTitleText;
    this.numClaysUpBtn = numClaysUpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root itself, so the returned
    // value is the layout's own root; attaching inside LayoutInflater would return the parent
    // instead. Passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_automatic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomaticBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when one fails, the break leaves it set to that id
    // for the error message below.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw, so the first missing id ends the search.
    missingId: {
      // Throws ClassCastException here if the layout root is not a LinearLayout, before any id is
      // looked up.
      LinearLayout fragmentPositionalControlContainer = (LinearLayout) rootView;

      id = R.id.intClaysDownBtn;
      // Searches rootView and all its descendants; findViewById returns null when no view in that
      // tree has the id, which leads to the break.
      ImageButton intClaysDownBtn = rootView.findViewById(id);
      if (intClaysDownBtn == null) {
        break missingId;
      }

      id = R.id.intClaysSelector;
      EditText intClaysSelector = rootView.findViewById(id);
      if (intClaysSelector == null) {
        break missingId;
      }

      id = R.id.intClaysSelectorContainer;
      LinearLayout intClaysSelectorContainer = rootView.findViewById(id);
      if (intClaysSelectorContainer == null) {
        break missingId;
      }

      id = R.id.intClaysSelectorInstText;
      TextView intClaysSelectorInstText = rootView.findViewById(id);
      if (intClaysSelectorInstText == null) {
        break missingId;
      }

      id = R.id.intClaysSelectorMiddleContainer;
      LinearLayout intClaysSelectorMiddleContainer = rootView.findViewById(id);
      if (intClaysSelectorMiddleContainer == null) {
        break missingId;
      }

      id = R.id.intClaysSelectorTitleText;
      TextView intClaysSelectorTitleText = rootView.findViewById(id);
      if (intClaysSelectorTitleText == null) {
        break missingId;
      }

      id = R.id.intClaysUpBtn;
      ImageButton intClaysUpBtn = rootView.findViewById(id);
      if (intClaysUpBtn == null) {
        break missingId;
      }

      id = R.id.numClaysDownBtn;
      ImageButton numClaysDownBtn = rootView.findViewById(id);
      if (numClaysDownBtn == null) {
        break missingId;
      }

      id = R.id.numClaysSelector;
      EditText numClaysSelector = rootView.findViewById(id);
      if (numClaysSelector == null) {
        break missingId;
      }

      id = R.id.numClaysSelectorContainer;
      LinearLayout numClaysSelectorContainer = rootView.findViewById(id);
      if (numClaysSelectorContainer == null) {
        break missingId;
      }

      id = R.id.numClaysSelectorInstText;
      TextView numClaysSelectorInstText = rootView.findViewById(id);
      if (numClaysSelectorInstText == null) {
        break missingId;
      }

      id = R.id.numClaysSelectorMiddleContainer;
      LinearLayout numClaysSelectorMiddleContainer = rootView.findViewById(id);
      if (numClaysSelectorMiddleContainer == null) {
        break missingId;
      }

      id = R.id.numClaysSelectorTitleText;
      TextView numClaysSelectorTitleText = rootView.findViewById(id);
      if (numClaysSelectorTitleText == null) {
        break missingId;
      }

      id = R.id.numClaysUpBtn;
      ImageButton numClaysUpBtn = rootView.findViewById(id);
      if (numClaysUpBtn == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views; the root is passed twice,
      // once as rootView and once as fragmentPositionalControlContainer.
      return new FragmentAutomaticBinding((LinearLayout) rootView,
          fragmentPositionalControlContainer, intClaysDownBtn, intClaysSelector,
          intClaysSelectorContainer, intClaysSelectorInstText, intClaysSelectorMiddleContainer,
          intClaysSelectorTitleText, intClaysUpBtn, numClaysDownBtn, numClaysSelector,
          numClaysSelectorContainer, numClaysSelectorInstText, numClaysSelectorMiddleContainer,
          numClaysSelectorTitleText, numClaysUpBtn);
    }
    // Turns the numeric id into its full resource name, of the form package:id/numClaysUpBtn when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
