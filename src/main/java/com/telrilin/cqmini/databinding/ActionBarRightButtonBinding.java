/*
 * Binds the action_bar_right_button layout: a Toolbar root holding a title text, a help image
 * button and a description text, each exposed as a final field. Either inflate overload builds the
 * tree and passes it to bind. bind resolves the children by id in a fixed order and stops at the
 * first one that is missing, reporting that id by its resource name.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ActionBarRightButtonBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageButton helpMenuButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvButtonDescription;

  private ActionBarRightButtonBinding(@NonNull Toolbar rootView, @NonNull TextView actionbarTitle,
      @NonNull ImageButton helpMenuButton, @NonNull Toolbar toolbar,
      @NonNull TextView tvButtonDescription) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.helpMenuButton = helpMenuButton;
    this.toolbar = toolbar;
    this.tvButtonDescription = tvButtonDescription;
  }

  @NonNull
  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarRightButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built against parent but not attached here, so addView below runs only on
    // request and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.action_bar_right_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarRightButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id it failed
    // on. Only a run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.help_menu_button;
      ImageButton helpMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (helpMenuButton == null) {
        break missingId;
      }

      // The root itself serves as the toolbar field, so toolbar and getRoot() return the same
      // object and no lookup is made for it.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvButtonDescription;
      TextView tvButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDescription == null) {
        break missingId;
      }

      return new ActionBarRightButtonBinding((Toolbar) rootView, actionbarTitle, helpMenuButton,
          toolbar, tvButtonDescription);
    }
    // For example, if help_menu_button is absent, id still holds R.id.help_menu_button, and the
    // message ends with its full name, such as com.telrilin.cqmini:id/help_menu_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
