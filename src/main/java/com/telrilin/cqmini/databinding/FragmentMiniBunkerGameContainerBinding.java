/*
 * Wraps the fragment_mini_bunker_game_container layout, whose root is itself the only exposed
 * view. bind therefore does no child lookups and simply casts the passed root to FrameLayout. The
 * inflate overloads inflate the layout, attach it if asked, and hand the root to bind.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrilin.cqmini.R;

public final class FragmentMiniBunkerGameContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerMiniBunkerGame;

  private FragmentMiniBunkerGameContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerMiniBunkerGame) {
    // rootView and containerMiniBunkerGame end up holding the same FrameLayout object.
    this.rootView = rootView;
    this.containerMiniBunkerGame = containerMiniBunkerGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniBunkerGameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiniBunkerGameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps the returned view the layout root, which
    // bind needs because it treats that root as the container itself.
    View root = inflater.inflate(R.layout.fragment_mini_bunker_game_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniBunkerGameContainerBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check the casts below would let null through
    // and the binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout containerMiniBunkerGame = (FrameLayout) rootView;

    return new FragmentMiniBunkerGameContainerBinding((FrameLayout) rootView,
        containerMiniBunkerGame);
  }
}
