/*
 * Binds the machine_list layout: a LinearLayout root with a Button, a RelativeLayout and a
 * TextView that bind resolves by id, in that order, into final fields. The root itself is also
 * exposed as linearParent. The first id not found stops the lookups and is reported by resource
 * name in a NullPointerException.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class MachineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMachineClayCount;

  /**
   * Same object as getRoot(); bind assigns the root cast to LinearLayout, not a looked-up child.
   */
  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final TextView txtMachineName;

  private MachineListBinding(@NonNull LinearLayout rootView, @NonNull Button btnMachineClayCount,
      @NonNull LinearLayout linearParent, @NonNull RelativeLayout relLayout,
      @NonNull TextView txtMachineName) {
    this.rootView = rootView;
    this.btnMachineClayCount = btnMachineClayCount;
    this.linearParent = linearParent;
    this.relLayout = relLayout;
    this.txtMachineName = txtMachineName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MachineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is this layout's root, which bind must
    // receive. Attaching happens afterwards, only when requested.
    View root = inflater.inflate(R.layout.machine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnMachineClayCount;
      Button btnMachineClayCount = ViewBindings.findChildViewById(rootView, id);
      if (btnMachineClayCount == null) {
        break missingId;
      }

      // This is taken between the button and rel_layout lookups and needs no null check, since it
      // is the non-null rootView argument.
      LinearLayout linearParent = (LinearLayout) rootView;

      id = R.id.rel_layout;
      RelativeLayout relLayout = ViewBindings.findChildViewById(rootView, id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.txtMachineName;
      TextView txtMachineName = ViewBindings.findChildViewById(rootView, id);
      if (txtMachineName == null) {
        break missingId;
      }

      return new MachineListBinding((LinearLayout) rootView, btnMachineClayCount, linearParent,
          relLayout, txtMachineName);
    }
    // id holds whichever lookup failed. For example, if the button was found but rel_layout is
    // absent, id equals R.id.rel_layout and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
