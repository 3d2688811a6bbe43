/*
 * Binds the dialog_clay_details layout: a LinearLayout root with cancel, OK and reset buttons and
 * an EditText for a clay count. inflate builds the tree and passes it to bind, which resolves the
 * four children by id in the order cancel, OK, count, reset. The first one missing ends binding
 * with a NullPointerException naming its resource.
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

import com.telrilin.cqmini.R;

public final class DialogClayDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * An EditText, so the count is entered as text, and any parsing or validation happens in
   * whatever code reads it.
   */
  @NonNull
  public final EditText clayCount;

  @NonNull
  public final Button resetClayCount;

  private DialogClayDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText clayCount, @NonNull Button resetClayCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.clayCount = clayCount;
    this.resetClayCount = resetClayCount;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment happens through the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_clay_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClayDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup updates id before searching, so a break out of this block leaves the failing id
    // ready for the error message.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.clayCount;
      EditText clayCount = ViewBindings.findChildViewById(rootView, id);
      if (clayCount == null) {
        break missingId;
      }

      // For example, a layout with every view except resetClayCount passes three lookups and fails
      // on this fourth one with R.id.resetClayCount.
      id = R.id.resetClayCount;
      Button resetClayCount = ViewBindings.findChildViewById(rootView, id);
      if (resetClayCount == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all four lookups have passed.
      return new DialogClayDetailsBinding((LinearLayout) rootView, btnCancel, btnOk, clayCount,
          resetClayCount);
    }
    // getResourceName renders the failing id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
