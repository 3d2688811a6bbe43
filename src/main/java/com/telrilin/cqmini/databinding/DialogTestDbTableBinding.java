/*
 * Holds the views of the dialog_test_db_table layout: a ConstraintLayout root containing a close
 * button, a divider, two TextViews, a TabLayout, a title and a ViewPager2. inflate creates the
 * tree and bind checks all seven children by id in a fixed order, building the object only when
 * every one is found. getRoot returns the ConstraintLayout at the top of that tree.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telrilin.cqmini.R;

public final class DialogTestDbTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TabLayout tlTableTabs;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpTableTabs;

  private DialogTestDbTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull View divider, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TabLayout tlTableTabs,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vpTableTabs) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.divider = divider;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tlTableTabs = tlTableTabs;
    this.tvTitle = tvTitle;
    this.vpTableTabs = vpTableTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestDbTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestDbTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params at inflation; the root is added to it afterwards
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_test_db_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestDbTableBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order btnClose, divider, textView2, textView3, tlTableTabs, tvTitle,
    // vpTableTabs, each storing its id first; the first null breaks out with that id, so a layout
    // lacking textView3 and vpTableTabs reports textView3.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tlTableTabs;
      TabLayout tlTableTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTableTabs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpTableTabs;
      ViewPager2 vpTableTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpTableTabs == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogTestDbTableBinding((ConstraintLayout) rootView, btnClose, divider, textView2,
          textView3, tlTableTabs, tvTitle, vpTableTabs);
    }
    // getResourceName gives the full name of the id left by the break, which becomes the text of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
