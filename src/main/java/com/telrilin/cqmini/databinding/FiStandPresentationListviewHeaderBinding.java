/*
 * Holds typed references to the header layout's root ConstraintLayout and its nine TextViews, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree from
 * the header layout resource and pass its root to bind. bind resolves each child by ID in a fixed
 * order, then either builds the binding or throws if any child is absent. Every field is final and
 * set only in the private constructor, so the lookups happen once, in bind.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FiStandPresentationListviewHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView txtFire;

  @NonNull
  public final TextView txtMachineName;

  @NonNull
  public final TextView txtMove;

  @NonNull
  public final TextView txtMoveFire;

  @NonNull
  public final TextView txtPresentationNo;

  @NonNull
  public final TextView txtRoll;

  @NonNull
  public final TextView txtRotate;

  @NonNull
  public final TextView txtTilt;

  private FiStandPresentationListviewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull TextView txtFire, @NonNull TextView txtMachineName,
      @NonNull TextView txtMove, @NonNull TextView txtMoveFire, @NonNull TextView txtPresentationNo,
      @NonNull TextView txtRoll, @NonNull TextView txtRotate, @NonNull TextView txtTilt) {
    this.rootView = rootView;
    this.action = action;
    this.txtFire = txtFire;
    this.txtMachineName = txtMachineName;
    this.txtMove = txtMove;
    this.txtMoveFire = txtMoveFire;
    this.txtPresentationNo = txtPresentationNo;
    this.txtRoll = txtRoll;
    this.txtRotate = txtRotate;
    this.txtTilt = txtTilt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiStandPresentationListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not resolved against any container,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiStandPresentationListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is done
    // separately below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fi_stand_presentation_listview_header, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiStandPresentationListviewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being looked up, so breaking out leaves it naming the first
    // child that was not found. For example, if action and txt_Fire resolve but txt_MachineName
    // does not, the later lookups are skipped and the message names txt_MachineName.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.txt_Fire;
      TextView txtFire = ViewBindings.findChildViewById(rootView, id);
      if (txtFire == null) {
        break missingId;
      }

      id = R.id.txt_MachineName;
      TextView txtMachineName = ViewBindings.findChildViewById(rootView, id);
      if (txtMachineName == null) {
        break missingId;
      }

      id = R.id.txt_Move;
      TextView txtMove = ViewBindings.findChildViewById(rootView, id);
      if (txtMove == null) {
        break missingId;
      }

      id = R.id.txt_MoveFire;
      TextView txtMoveFire = ViewBindings.findChildViewById(rootView, id);
      if (txtMoveFire == null) {
        break missingId;
      }

      id = R.id.txt_presentationNo;
      TextView txtPresentationNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentationNo == null) {
        break missingId;
      }

      id = R.id.txt_Roll;
      TextView txtRoll = ViewBindings.findChildViewById(rootView, id);
      if (txtRoll == null) {
        break missingId;
      }

      id = R.id.txt_Rotate;
      TextView txtRotate = ViewBindings.findChildViewById(rootView, id);
      if (txtRotate == null) {
        break missingId;
      }

      id = R.id.txt_Tilt;
      TextView txtTilt = ViewBindings.findChildViewById(rootView, id);
      if (txtTilt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FiStandPresentationListviewHeaderBinding((ConstraintLayout) rootView, action,
          txtFire, txtMachineName, txtMove, txtMoveFire, txtPresentationNo, txtRoll, txtRotate,
          txtTilt);
    }
    // Turns the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
