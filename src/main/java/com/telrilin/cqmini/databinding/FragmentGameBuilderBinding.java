/*
 * Holds typed references to the views of the fragment_game_builder layout, whose root is a
 * LinearLayout. Callers obtain an instance by inflating through inflate, which delegates to bind,
 * or by passing an already-inflated root straight to bind. bind casts the root, finds each of the
 * other required views by id in a fixed order, and passes them all to the private constructor. If
 * any lookup finds nothing, no instance is created and a NullPointerException names the missing
 * id. Fields are final and public, so they always point into the tree the binding was made from.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentGameBuilderBinding implements ViewBinding {
  /**
   * Same object as fragmentTttgbContainer; both come from the one root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the layout root itself, not to a child, which is why bind takes it by casting rather
   * than by lookup.
   */
  @NonNull
  public final LinearLayout fragmentTttgbContainer;

  /**
   * Found by id below the root; like every field except fragmentTttgbContainer, it is a descendant
   * of rootView and never rootView itself.
   */
  @NonNull
  public final LinearLayout gameCreatorContainer;

  @NonNull
  public final LinearLayout gameCreatorControlsContainer;

  @NonNull
  public final SeekBar gameCreatorSlider;

  @NonNull
  public final LinearLayout gameStatsContainer;

  @NonNull
  public final TextView gameTitleTextView;

  @NonNull
  public final LinearLayout gcCurrentClayTimeContainer;

  @NonNull
  public final TextView gcCurrentClayTimeTime;

  @NonNull
  public final LinearLayout gcDetailsContainer;

  @NonNull
  public final ImageButton gcDifficultyBtn;

  @NonNull
  public final ImageButton gcLoadBtn;

  @NonNull
  public final ImageButton gcNewBtn;

  @NonNull
  public final ImageButton gcNextBtn;

  @NonNull
  public final ImageButton gcPauseBtn;

  @NonNull
  public final ImageButton gcPlayBtn;

  @NonNull
  public final ImageButton gcPreviousBtn;

  @NonNull
  public final ImageButton gcRecordBtn;

  @NonNull
  public final ImageButton gcSaveBtn;

  @NonNull
  public final ImageButton gcStopBtn;

  @NonNull
  public final LinearLayout gcTotalRunTimeContainer;

  @NonNull
  public final TextView gcTotalRunTimeTime;

  @NonNull
  public final LinearLayout idk;

  @NonNull
  public final TextView idkTime;

  @NonNull
  public final RelativeLayout tttgbFieldContainer;

  @NonNull
  public final RelativeLayout tttgbFieldContainer2;

  @NonNull
  public final TextView tttgbFieldRolDegree;

  @NonNull
  public final TextView tttgbFieldRotDegree;

  @NonNull
  public final TextView tttgbFieldTilDegree;

  /**
   * Bound from the resource id tttgb_values_container; the field name is the camel-case form, so
   * layout files and error messages use the underscored name.
   */
  @NonNull
  public final LinearLayout tttgbValuesContainer;

  /**
   * Receives the root twice, once as rootView and once as fragmentTttgbContainer; only bind calls
   * it, after every other argument was checked non-null.
   */
  private FragmentGameBuilderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentTttgbContainer, @NonNull LinearLayout gameCreatorContainer,
      @NonNull LinearLayout gameCreatorControlsContainer, @NonNull SeekBar gameCreatorSlider,
      @NonNull LinearLayout gameStatsContainer, @NonNull TextView gameTitleTextView,
      @NonNull LinearLayout gcCurrentClayTimeContainer, @NonNull TextView gcCurrentClayTimeTime,
      @NonNull LinearLayout gcDetailsContainer, @NonNull ImageButton gcDifficultyBtn,
      @NonNull ImageButton gcLoadBtn, @NonNull ImageButton gcNewBtn, @NonNull ImageButton gcNextBtn,
      @NonNull ImageButton gcPauseBtn, @NonNull ImageButton gcPlayBtn,
      @NonNull ImageButton gcPreviousBtn, @NonNull ImageButton gcRecordBtn,
      @NonNull ImageButton gcSaveBtn, @NonNull ImageButton gcStopBtn,
      @NonNull LinearLayout gcTotalRunTimeContainer, @NonNull TextView gcTotalRunTimeTime,
      @NonNull LinearLayout idk, @NonNull TextView idkTime,
      @NonNull RelativeLayout tttgbFieldContainer, @NonNull RelativeLayout tttgbFieldContainer2,
      @NonNull TextView tttgbFieldRolDegree, @NonNull TextView tttgbFieldRotDegree,
      @NonNull TextView tttgbFieldTilDegree, @NonNull LinearLayout tttgbValuesContainer) {
    this.rootView = rootView;
    this.fragmentTttgbContainer = fragmentTttgbContainer;
    this.gameCreatorContainer = gameCreatorContainer;
    this.gameCreatorControlsContainer = gameCreatorControlsContainer;
    this.gameCreatorSlider = gameCreatorSlider;
    this.gameStatsContainer = gameStatsContainer;
    this.gameTitleTextView = gameTitleTextView;
    this.gcCurrentClayTimeContainer = gcCurrentClayTimeContainer;
    this.gcCurrentClayTimeTime = gcCurrentClayTimeTime;
    this.gcDetailsContainer = gcDetailsContainer;
    this.gcDifficultyBtn = gcDifficultyBtn;
    this.gcLoadBtn = gcLoadBtn;
    this.gcNewBtn = gcNewBtn;
    this.gcNextBtn = gcNextBtn;
    this.gcPauseBtn = gcPauseBtn;
    this.gcPlayBtn = gcPlayBtn;
    this.gcPreviousBtn = gcPreviousBtn;
    this.gcRecordBtn = gcRecordBtn;
    this.gcSaveBtn = gcSaveBtn;
    this.gcStopBtn = gcStopBtn;
    this.gcTotalRunTimeContainer = gcTotalRunTimeContainer;
    this.gcTotalRunTimeTime = gcTotalRunTimeTime;
    this.idk = idk;
    this.idkTime = idkTime;
    this.tttgbFieldContainer = tttgbFieldContainer;
    this.tttgbFieldContainer2 = tttgbFieldContainer2;
    this.tttgbFieldRolDegree = tttgbFieldRolDegree;
    this.tttgbFieldRotDegree = tttgbFieldRotDegree;
    this.tttgbFieldTilDegree = tttgbFieldTilDegree;
    this.tttgbValuesContainer = tttgbValuesContainer;
  }

  /**
   * Returns the LinearLayout type so callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to be resolved against, and
    // the root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand when asked; parent is still given so the inflater
    // can build layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_game_builder, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing all the ids below, whether inflated
   * here or by the caller.
   */
  @NonNull
  public static FragmentGameBuilderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the id of the lookup that failed.
    missingId: {
      // The root cannot be found through findChildViewById, which looks only below the given view,
      // so it is taken by casting; a root of another type throws ClassCastException here, before
      // any id is checked.
      LinearLayout fragmentTttgbContainer = (LinearLayout) rootView;

      // Each id is assigned before its lookup so the error path can name it; the order of these
      // blocks decides which id is reported when several are missing, with gameCreatorContainer
      // checked first.
      id = R.id.gameCreatorContainer;
      // The search covers the whole subtree under rootView, so a view nested at any depth below
      // the root is found.
      LinearLayout gameCreatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameCreatorContainer == null) {
        break missingId;
      }

      id = R.id.gameCreatorControlsContainer;
      LinearLayout gameCreatorControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameCreatorControlsContainer == null) {
        break missingId;
      }

      id = R.id.gameCreatorSlider;
      SeekBar gameCreatorSlider = ViewBindings.findChildViewById(rootView, id);
      if (gameCreatorSlider == null) {
        break missingId;
      }

      id = R.id.gameStatsContainer;
      LinearLayout gameStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameStatsContainer == null) {
        break missingId;
      }

      id = R.id.gameTitleTextView;
      TextView gameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTextView == null) {
        break missingId;
      }

      id = R.id.gcCurrentClayTimeContainer;
      LinearLayout gcCurrentClayTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gcCurrentClayTimeContainer == null) {
        break missingId;
      }

      id = R.id.gcCurrentClayTimeTime;
      TextView gcCurrentClayTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (gcCurrentClayTimeTime == null) {
        break missingId;
      }

      id = R.id.gcDetailsContainer;
      LinearLayout gcDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gcDetailsContainer == null) {
        break missingId;
      }

      id = R.id.gcDifficultyBtn;
      ImageButton gcDifficultyBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcDifficultyBtn == null) {
        break missingId;
      }

      id = R.id.gcLoadBtn;
      ImageButton gcLoadBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadBtn == null) {
        break missingId;
      }

      id = R.id.gcNewBtn;
      ImageButton gcNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcNewBtn == null) {
        break missingId;
      }

      id = R.id.gcNextBtn;
      ImageButton gcNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcNextBtn == null) {
        break missingId;
      }

      id = R.id.gcPauseBtn;
      ImageButton gcPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcPauseBtn == null) {
        break missingId;
      }

      id = R.id.gcPlayBtn;
      ImageButton gcPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcPlayBtn == null) {
        break missingId;
      }

      id = R.id.gcPreviousBtn;
      ImageButton gcPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcPreviousBtn == null) {
        break missingId;
      }

      id = R.id.gcRecordBtn;
      ImageButton gcRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcRecordBtn == null) {
        break missingId;
      }

      id = R.id.gcSaveBtn;
      ImageButton gcSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcSaveBtn == null) {
        break missingId;
      }

      id = R.id.gcStopBtn;
      ImageButton gcStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (gcStopBtn == null) {
        break missingId;
      }

      id = R.id.gcTotalRunTimeContainer;
      LinearLayout gcTotalRunTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gcTotalRunTimeContainer == null) {
        break missingId;
      }

      id = R.id.gcTotalRunTimeTime;
      TextView gcTotalRunTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (gcTotalRunTimeTime == null) {
        break missingId;
      }

      id = R.id.idk;
      LinearLayout idk = ViewBindings.findChildViewById(rootView, id);
      if (idk == null) {
        break missingId;
      }

      id = R.id.idkTime;
      TextView idkTime = ViewBindings.findChildViewById(rootView, id);
      if (idkTime == null) {
        break missingId;
      }

      id = R.id.tttgbFieldContainer;
      RelativeLayout tttgbFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (tttgbFieldContainer == null) {
        break missingId;
      }

      id = R.id.tttgbFieldContainer2;
      RelativeLayout tttgbFieldContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (tttgbFieldContainer2 == null) {
        break missingId;
      }

      id = R.id.tttgbFieldRolDegree;
      TextView tttgbFieldRolDegree = ViewBindings.findChildViewById(rootView, id);
      if (tttgbFieldRolDegree == null) {
        break missingId;
      }

      id = R.id.tttgbFieldRotDegree;
      TextView tttgbFieldRotDegree = ViewBindings.findChildViewById(rootView, id);
      if (tttgbFieldRotDegree == null) {
        break missingId;
      }

      id = R.id.tttgbFieldTilDegree;
      TextView tttgbFieldTilDegree = ViewBindings.findChildViewById(rootView, id);
      if (tttgbFieldTilDegree == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; a missing view here is
      // reported as package:id/tttgb_values_container.
      id = R.id.tttgb_values_container;
      LinearLayout tttgbValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tttgbValuesContainer == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as fragmentTttgbContainer, so
      // getRoot() and that field return the same object.
      return new FragmentGameBuilderBinding((LinearLayout) rootView, fragmentTttgbContainer,
          gameCreatorContainer, gameCreatorControlsContainer, gameCreatorSlider, gameStatsContainer,
          gameTitleTextView, gcCurrentClayTimeContainer, gcCurrentClayTimeTime, gcDetailsContainer,
          gcDifficultyBtn, gcLoadBtn, gcNewBtn, gcNextBtn, gcPauseBtn, gcPlayBtn, gcPreviousBtn,
          gcRecordBtn, gcSaveBtn, gcStopBtn, gcTotalRunTimeContainer, gcTotalRunTimeTime, idk,
          idkTime, tttgbFieldContainer, tttgbFieldContainer2, tttgbFieldRolDegree,
          tttgbFieldRotDegree, tttgbFieldTilDegree, tttgbValuesContainer);
    }
    // getResourceName yields a package:type/entry string; for example, a missing gcStopBtn gives a
    // message ending in :id/gcStopBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
