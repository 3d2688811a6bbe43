/*
 * Binds the setup-setting row, a LinearLayout holding minus and plus buttons, an editable value
 * field and a title, to typed fields. inflate inflates the layout and passes its root to bind.
 * bind finds the four children by id in field order and throws with the name of the first missing
 * id if any lookup returns null.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class ViewSetupSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnMinus;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final TextView tvTitle;

  private ViewSetupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnMinus, @NonNull ImageButton btnPlus,
      @NonNull AppCompatEditText etValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.etValue = etValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSetupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSetupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind receives the layout root whether or not the row
    // is attached; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_setup_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSetupSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so the code after this labeled block can report which view was
    // absent; for example, if btnPlus is missing, the message names btnPlus and etValue is never
    // searched.
    missingId: {
      id = R.id.btnMinus;
      AppCompatImageButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageButton btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.etValue;
      AppCompatEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewSetupSettingBinding((LinearLayout) rootView, btnMinus, btnPlus, etValue,
          tvTitle);
    }
    // Builds the message from the resource name of the last id tried, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
