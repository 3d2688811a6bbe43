/*
 * Binds the fragment_commands layout, whose root LinearLayout holds one required GridView, to
 * typed fields. Both inflate overloads inflate the layout and finish in bind. bind looks up the
 * grid and, if it is absent, fails with a NullPointerException naming the ID. Otherwise it uses
 * the root as the container field.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentCommandsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView Gridview;

  @NonNull
  public final LinearLayout fragmentCommandsFragContainer;

  private FragmentCommandsBinding(@NonNull LinearLayout rootView, @NonNull GridView Gridview,
      @NonNull LinearLayout fragmentCommandsFragContainer) {
    this.rootView = rootView;
    this.Gridview = Gridview;
    this.fragmentCommandsFragContainer = fragmentCommandsFragContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommandsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path below can name the missing grid.
      id = R.id._gridview;
      GridView Gridview = ViewBindings.findChildViewById(rootView, id);
      if (Gridview == null) {
        break missingId;
      }

      // Same object as rootView. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout fragmentCommandsFragContainer = (LinearLayout) rootView;

      return new FragmentCommandsBinding((LinearLayout) rootView, Gridview,
          fragmentCommandsFragContainer);
    }
    // Reached only when the grid lookup breaks out, with id still holding its ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
