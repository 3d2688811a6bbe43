/*
 * Binds the fragment_buttons layout: a LinearLayout root holding an inner container and four
 * button groups (go, nudge, stop, throw). Each group is a RelativeLayout container, an ImageButton
 * and a TextView label. inflate creates the view tree and hands the root to bind, which looks up
 * all thirteen children by id in a fixed order. The binding is built only when every child is
 * found, and it holds nothing beyond these final references.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentButtonsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to LinearLayout, so a layout whose root is another
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, unlike fragmentButtonsContainer.
   */
  @NonNull
  public final LinearLayout allButtonsContainer;

  /**
   * Same object as rootView, set in bind by a cast with no lookup.
   */
  @NonNull
  public final LinearLayout fragmentButtonsContainer;

  @NonNull
  public final ImageButton goButton;

  @NonNull
  public final RelativeLayout goButtonContainer;

  @NonNull
  public final TextView goButtonLabel;

  @NonNull
  public final ImageButton nudgeButton;

  @NonNull
  public final RelativeLayout nudgeButtonContainer;

  @NonNull
  public final TextView nudgeButtonLabel;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final RelativeLayout stopButtonContainer;

  @NonNull
  public final TextView stopButtonLabel;

  @NonNull
  public final ImageButton throwButton;

  @NonNull
  public final RelativeLayout throwButtonContainer;

  @NonNull
  public final TextView throwButtonLabel;

  /**
   * Private, and bind is its only caller. Each argument has either passed a null check or, for the
   * root and its alias, comes from the cast.
   */
  private FragmentButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allButtonsContainer, @NonNull LinearLayout fragmentButtonsContainer,
      @NonNull ImageButton goButton, @NonNull RelativeLayout goButtonContainer,
      @NonNull TextView goButtonLabel, @NonNull ImageButton nudgeButton,
      @NonNull RelativeLayout nudgeButtonContainer, @NonNull TextView nudgeButtonLabel,
      @NonNull ImageButton stopButton, @NonNull RelativeLayout stopButtonContainer,
      @NonNull TextView stopButtonLabel, @NonNull ImageButton throwButton,
      @NonNull RelativeLayout throwButtonContainer, @NonNull TextView throwButtonLabel) {
    this.rootView = rootView;
    this.allButtonsContainer = allButtonsContainer;
    this.fragmentButtonsContainer = fragmentButtonsContainer;
    this.goButton = goButton;
    this.goButtonContainer = goButtonContainer;
    this.goButtonLabel = goButtonLabel;
    this.nudgeButton = nudgeButton;
    this.nudgeButtonContainer = nudgeButtonContainer;
    this.nudgeButtonLabel = nudgeButtonLabel;
    this.stopButton = stopButton;
    this.stopButtonContainer = stopButtonContainer;
    this.stopButtonLabel = stopButtonLabel;
    this.throwButton = throwButton;
    this.throwButtonContainer = throwButtonContainer;
    this.throwButtonLabel = throwButtonLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the root is added with addView, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup sets id first and breaks out on null, so the error names the first missing
    // child. Example: if goButton and goButtonContainer exist but goButtonLabel does not, id is
    // R.id.goButtonLabel when the block exits, and the nudge, stop and throw views are never
    // searched.
    missingId: {
      id = R.id.allButtonsContainer;
      LinearLayout allButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (allButtonsContainer == null) {
        break missingId;
      }

      // The root fills this field, so no id is set here. The next failure still reports the
      // goButton id or a later one.
      LinearLayout fragmentButtonsContainer = (LinearLayout) rootView;

      id = R.id.goButton;
      ImageButton goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.goButtonContainer;
      RelativeLayout goButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (goButtonContainer == null) {
        break missingId;
      }

      id = R.id.goButtonLabel;
      TextView goButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (goButtonLabel == null) {
        break missingId;
      }

      // Nudge group: its button, its container, then its label, in the same order as the go group.
      id = R.id.nudgeButton;
      ImageButton nudgeButton = ViewBindings.findChildViewById(rootView, id);
      if (nudgeButton == null) {
        break missingId;
      }

      id = R.id.nudgeButtonContainer;
      RelativeLayout nudgeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nudgeButtonContainer == null) {
        break missingId;
      }

      id = R.id.nudgeButtonLabel;
      TextView nudgeButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (nudgeButtonLabel == null) {
        break missingId;
      }

      // Stop group, looked up only after all go and nudge views were found.
      id = R.id.stopButton;
      ImageButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.stopButtonContainer;
      RelativeLayout stopButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopButtonContainer == null) {
        break missingId;
      }

      id = R.id.stopButtonLabel;
      TextView stopButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopButtonLabel == null) {
        break missingId;
      }

      // Throw group. Its label is the last required view, after which the binding is complete.
      id = R.id.throwButton;
      ImageButton throwButton = ViewBindings.findChildViewById(rootView, id);
      if (throwButton == null) {
        break missingId;
      }

      id = R.id.throwButtonContainer;
      RelativeLayout throwButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (throwButtonContainer == null) {
        break missingId;
      }

      id = R.id.throwButtonLabel;
      TextView throwButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (throwButtonLabel == null) {
        break missingId;
      }

      return new FragmentButtonsBinding((LinearLayout) rootView, allButtonsContainer,
          fragmentButtonsContainer, goButton, goButtonContainer, goButtonLabel, nudgeButton,
          nudgeButtonContainer, nudgeButtonLabel, stopButton, stopButtonContainer, stopButtonLabel,
          throwButton, throwButtonContainer, throwButtonLabel);
    }
    // Converts the failing id to its resource name. The NullPointerException means no binding is
    // returned for a partial layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
