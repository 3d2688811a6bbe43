/*
 * Holds typed references to the views of the test database table layout under a constraint layout
 * root. The views are two save buttons, a divider, a horizontal scroll view, a linear container, a
 * recycler view table, a toggle button and three text labels. Instances come only from bind,
 * called directly or through inflate. bind returns only after all ten child views are found; the
 * first one missing ends the search with an exception naming its ID.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentTestDbTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnSaveNewValues;

  /**
   * Typed only as View, so any view carrying this ID is accepted, whatever its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvTable;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView tvTargets;

  @NonNull
  public final TextView tvTargetsByMachine;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so objects exist only after bind has confirmed every view below.
   */
  private FragmentTestDbTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull AppCompatButton btnSaveNewValues,
      @NonNull View divider, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvTable,
      @NonNull ToggleButton toggleButton, @NonNull TextView tvTargets,
      @NonNull TextView tvTargetsByMachine, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSaveNewValues = btnSaveNewValues;
    this.divider = divider;
    this.horizontalScrollView = horizontalScrollView;
    this.llContainer = llContainer;
    this.rvTable = rvTable;
    this.toggleButton = toggleButton;
    this.tvTargets = tvTargets;
    this.tvTargetsByMachine = tvTargetsByMachine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from its XML until the caller
   * adds it to a container.
   */
  @NonNull
  public static FragmentTestDbTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDbTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching is left to the next step. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_db_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestDbTableBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out here, and id still holds the ID that was being
    // searched for.
    missingId: {
      id = R.id.btnSave;
      // The found view is cast to the declared type on assignment. A view that has this ID but a
      // different class throws ClassCastException instead of taking the missing-ID path.
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveNewValues;
      AppCompatButton btnSaveNewValues = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNewValues == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rvTable;
      RecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
      if (rvTable == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvTargets;
      TextView tvTargets = ViewBindings.findChildViewById(rootView, id);
      if (tvTargets == null) {
        break missingId;
      }

      id = R.id.tvTargetsByMachine;
      TextView tvTargetsByMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetsByMachine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed.
      return new FragmentTestDbTableBinding((ConstraintLayout) rootView, btnSave, btnSaveNewValues,
          divider, horizontalScrollView, llContainer, rvTable, toggleButton, tvTargets,
          tvTargetsByMachine, tvTitle);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
