/*
 * Holds the views of the dialog_scoreboard layout: a ConstraintLayout root with a divider View,
 * two Guidelines, a RecyclerView and an AppCompatTextView title. The inflate overloads build the
 * tree and pass it to bind, which finds each of the five children by id and calls the private
 * constructor only when all are present. A caller gets either a fully bound object or a
 * NullPointerException naming the first child that could not be found; getRoot then supplies the
 * tree's root.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class DialogScoreboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final RecyclerView rvScoreboard;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogScoreboardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull Guideline guidelineEnd,
      @NonNull RecyclerView rvScoreboard, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.rvScoreboard = rvScoreboard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the inflated root as the return value while
    // still letting parent shape its layout params.
    View root = inflater.inflate(R.layout.dialog_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (divider, guideline, guidelineEnd, rvScoreboard, tvTitle) and
    // id is updated before each, so the reported id is the earliest missing one: if guideline and
    // tvTitle were both absent, the message names guideline.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.rvScoreboard;
      RecyclerView rvScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (rvScoreboard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all five
      // children were found.
      return new DialogScoreboardBinding((ConstraintLayout) rootView, divider, guideline,
          guidelineEnd, rvScoreboard, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
