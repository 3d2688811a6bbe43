/*
 * Gives the field setup screen typed access to R.layout.fragment_field_setup. bind looks up each
 * required child by ID, wraps the included list header in its own binding, and throws naming the
 * first absent view. The inflate methods create the view tree and pass its root to bind. Instances
 * hold only these final references and are created only through bind.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telrilin.cqmini.R;

public final class FragmentFieldSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ContinueSetup;

  @NonNull
  public final EditText EditTextFieldSetupName;

  @NonNull
  public final FieldSetupHeaderListviewBinding fieldSetupHeaderInclude;

  /**
   * The same object as rootView. bind assigns the root itself here instead of looking it up, so
   * this field and getRoot always refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout fragmentFieldSetupSetsContainer;

  @NonNull
  public final SwipeMenuListView savedListView;

  private FragmentFieldSetupBinding(@NonNull LinearLayout rootView, @NonNull Button ContinueSetup,
      @NonNull EditText EditTextFieldSetupName,
      @NonNull FieldSetupHeaderListviewBinding fieldSetupHeaderInclude,
      @NonNull LinearLayout fragmentFieldSetupSetsContainer,
      @NonNull SwipeMenuListView savedListView) {
    this.rootView = rootView;
    this.ContinueSetup = ContinueSetup;
    this.EditTextFieldSetupName = EditTextFieldSetupName;
    this.fieldSetupHeaderInclude = fieldSetupHeaderInclude;
    this.fragmentFieldSetupSetsContainer = fragmentFieldSetupSetsContainer;
    this.savedListView = savedListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFieldSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFieldSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind receives the inflated root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_field_setup, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFieldSetupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource ID.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.ContinueSetup;
      Button ContinueSetup = ViewBindings.findChildViewById(rootView, id);
      if (ContinueSetup == null) {
        break missingId;
      }

      id = R.id.EditTextFieldSetupName;
      EditText EditTextFieldSetupName = ViewBindings.findChildViewById(rootView, id);
      if (EditTextFieldSetupName == null) {
        break missingId;
      }

      id = R.id.field_setup_header_include;
      View fieldSetupHeaderInclude = ViewBindings.findChildViewById(rootView, id);
      if (fieldSetupHeaderInclude == null) {
        break missingId;
      }
      FieldSetupHeaderListviewBinding binding_fieldSetupHeaderInclude = FieldSetupHeaderListviewBinding.bind(fieldSetupHeaderInclude);

      // No lookup and no null check: the root is cast directly. A root that is not a LinearLayout
      // fails here with ClassCastException, before savedListView is checked.
      LinearLayout fragmentFieldSetupSetsContainer = (LinearLayout) rootView;

      id = R.id.savedListView;
      SwipeMenuListView savedListView = ViewBindings.findChildViewById(rootView, id);
      if (savedListView == null) {
        break missingId;
      }

      return new FragmentFieldSetupBinding((LinearLayout) rootView, ContinueSetup,
          EditTextFieldSetupName, binding_fieldSetupHeaderInclude, fragmentFieldSetupSetsContainer,
          savedListView);
    }
    // Example: with ContinueSetup, EditTextFieldSetupName and the header present but savedListView
    // absent, id holds R.id.savedListView when the block exits, and the message ends with that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
