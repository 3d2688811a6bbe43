/*
 * Wraps the views of the fragment_ttt layout in typed fields so callers reach them without their
 * own lookups. A caller either inflates the layout through one of the two inflate overloads, which
 * both end in bind, or passes an already inflated root to bind directly. bind resolves each child
 * by id and throws if any is absent. Because the constructor is private and bind is its only
 * caller, every field of a returned instance is non-null. The root view is exposed twice, through
 * getRoot and as fragmentTttContainer.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentTttBinding implements ViewBinding {
  /**
   * Same object as fragmentTttContainer, since bind passes the one root view for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentTttContainer;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RelativeLayout tttFieldContainer;

  @NonNull
  public final RelativeLayout tttFieldContainer2;

  @NonNull
  public final TextView tttFieldRolDegree;

  @NonNull
  public final TextView tttFieldRotDegree;

  @NonNull
  public final TextView tttFieldTilDegree;

  @NonNull
  public final LinearLayout tttValuesContainer;

  private FragmentTttBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentTttContainer, @NonNull ImageView imageView1,
      @NonNull RelativeLayout tttFieldContainer, @NonNull RelativeLayout tttFieldContainer2,
      @NonNull TextView tttFieldRolDegree, @NonNull TextView tttFieldRotDegree,
      @NonNull TextView tttFieldTilDegree, @NonNull LinearLayout tttValuesContainer) {
    this.rootView = rootView;
    this.fragmentTttContainer = fragmentTttContainer;
    this.imageView1 = imageView1;
    this.tttFieldContainer = tttFieldContainer;
    this.tttFieldContainer2 = tttFieldContainer2;
    this.tttFieldRolDegree = tttFieldRolDegree;
    this.tttFieldRotDegree = tttFieldRotDegree;
    this.tttFieldTilDegree = tttFieldTilDegree;
    this.tttValuesContainer = tttValuesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTttBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attach is
    // always false here. Attaching by hand below keeps the returned root equal to the layout's own
    // root rather than the parent. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ttt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTttBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The container is the root itself, which findChildViewById cannot return because it
      // searches only below the root. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout fragmentTttContainer = (LinearLayout) rootView;

      // Each id is stored before its lookup so that a break leaves id holding the view that was
      // missing. Lookups run in field order, so if both imageView1 and tttValuesContainer are
      // absent, imageView1 is the one reported.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.tttFieldContainer;
      RelativeLayout tttFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (tttFieldContainer == null) {
        break missingId;
      }

      id = R.id.tttFieldContainer2;
      RelativeLayout tttFieldContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (tttFieldContainer2 == null) {
        break missingId;
      }

      id = R.id.tttFieldRolDegree;
      TextView tttFieldRolDegree = ViewBindings.findChildViewById(rootView, id);
      if (tttFieldRolDegree == null) {
        break missingId;
      }

      id = R.id.tttFieldRotDegree;
      TextView tttFieldRotDegree = ViewBindings.findChildViewById(rootView, id);
      if (tttFieldRotDegree == null) {
        break missingId;
      }

      id = R.id.tttFieldTilDegree;
      TextView tttFieldTilDegree = ViewBindings.findChildViewById(rootView, id);
      if (tttFieldTilDegree == null) {
        break missingId;
      }

      id = R.id.ttt_values_container;
      LinearLayout tttValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tttValuesContainer == null) {
        break missingId;
      }

      return new FragmentTttBinding((LinearLayout) rootView, fragmentTttContainer, imageView1,
          tttFieldContainer, tttFieldContainer2, tttFieldRolDegree, tttFieldRotDegree,
          tttFieldTilDegree, tttValuesContainer);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
