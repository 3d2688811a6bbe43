/*
 * Wraps the view tree of the fragment_lsheader layout so callers reach its spinner, custom text
 * field, image buttons, text views and containers through typed fields instead of repeated id
 * lookups. Either inflate method builds the tree and hands its root to bind. bind finds each
 * required view below that root and casts it to the field's type. Once every view is found, bind
 * passes them all to the private constructor. If any lookup returns null, bind stops there and
 * throws with that id's resource name, so a returned instance never holds a null field.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.edittext.EditTextCustom;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so callers
 * get instances through inflate or bind.
 */
public final class FragmentLsheaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as fragmentLsheaderContainer,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner diffDropDown2;

  @NonNull
  public final LinearLayout diffDropDownContainer2;

  /**
   * Not found by id: bind takes it from the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout fragmentLsheaderContainer;

  @NonNull
  public final TextView gameAuthorAndDate2;

  @NonNull
  public final LinearLayout gameNameContainer2;

  @NonNull
  public final EditTextCustom gameNameField2;

  @NonNull
  public final ImageButton loadBtn2;

  @NonNull
  public final LinearLayout loadFullBtn2;

  @NonNull
  public final TextView loadGameText2;

  @NonNull
  public final ImageButton newBtn2;

  @NonNull
  public final LinearLayout newFullBtn2;

  @NonNull
  public final TextView newGameText2;

  @NonNull
  public final LinearLayout nextGameBtnContainer2;

  @NonNull
  public final LinearLayout prevGameBtnContainer2;

  @NonNull
  public final ImageButton saveBtn2;

  @NonNull
  public final LinearLayout saveFullBtn2;

  @NonNull
  public final TextView saveGameText2;

  /**
   * Stores the views exactly as bind resolved them and checks nothing itself, so the non-null
   * guarantee rests entirely on bind.
   */
  private FragmentLsheaderBinding(@NonNull LinearLayout rootView, @NonNull Spinner diffDropDown2,
      @NonNull LinearLayout diffDropDownContainer2, @NonNull LinearLayout fragmentLsheaderContainer,
      @NonNull TextView gameAuthorAndDate2, @NonNull LinearLayout gameNameContainer2,
      @NonNull EditTextCustom gameNameField2, @NonNull ImageButton loadBtn2,
      @NonNull LinearLayout loadFullBtn2, @NonNull TextView loadGameText2,
      @NonNull ImageButton newBtn2, @NonNull LinearLayout newFullBtn2,
      @NonNull TextView newGameText2, @NonNull LinearLayout nextGameBtnContainer2,
      @NonNull LinearLayout prevGameBtnContainer2, @NonNull ImageButton saveBtn2,
      @NonNull LinearLayout saveFullBtn2, @NonNull TextView saveGameText2) {
    this.rootView = rootView;
    this.diffDropDown2 = diffDropDown2;
    this.diffDropDownContainer2 = diffDropDownContainer2;
    this.fragmentLsheaderContainer = fragmentLsheaderContainer;
    this.gameAuthorAndDate2 = gameAuthorAndDate2;
    this.gameNameContainer2 = gameNameContainer2;
    this.gameNameField2 = gameNameField2;
    this.loadBtn2 = loadBtn2;
    this.loadFullBtn2 = loadFullBtn2;
    this.loadGameText2 = loadGameText2;
    this.newBtn2 = newBtn2;
    this.newFullBtn2 = newFullBtn2;
    this.newGameText2 = newGameText2;
    this.nextGameBtnContainer2 = nextGameBtnContainer2;
    this.prevGameBtnContainer2 = prevGameBtnContainer2;
    this.saveBtn2 = saveBtn2;
    this.saveFullBtn2 = saveFullBtn2;
    this.saveGameText2 = saveGameText2;
  }

  /**
   * Typed as LinearLayout because bind casts the root to that type before building the instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root comes back unattached and the caller must add getRoot()
   * to a view hierarchy itself.
   */
  @NonNull
  public static FragmentLsheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters to the inflated root; attachToParent true
   * with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentLsheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater would otherwise return parent
    // instead of the layout's own root, and bind must receive and cast that root; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_lsheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere from this layout. It throws ClassCastException when
   * the root or a found view has the wrong type, and NullPointerException naming the first absent
   * id.
   */
  @NonNull
  public static FragmentLsheaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id whose lookup failed.
    int id;
    // A failed lookup leaves this block by break and skips the return; leaving the block is the
    // only way to reach the throw below.
    missingId: {
      id = R.id.diffDropDown2;
      // The generic result is cast to Spinner on assignment, so a different widget type under this
      // id raises ClassCastException here instead of producing null.
      Spinner diffDropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (diffDropDown2 == null) {
        break missingId;
      }

      id = R.id.diffDropDownContainer2;
      LinearLayout diffDropDownContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (diffDropDownContainer2 == null) {
        break missingId;
      }

      // The root itself is this container, so no id is set and nothing can be missing; the cast
      // throws if the layout's root is not a LinearLayout.
      LinearLayout fragmentLsheaderContainer = (LinearLayout) rootView;

      id = R.id.game_author_and_date2;
      TextView gameAuthorAndDate2 = ViewBindings.findChildViewById(rootView, id);
      if (gameAuthorAndDate2 == null) {
        break missingId;
      }

      id = R.id.gameNameContainer2;
      LinearLayout gameNameContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (gameNameContainer2 == null) {
        break missingId;
      }

      id = R.id.game_name_field2;
      EditTextCustom gameNameField2 = ViewBindings.findChildViewById(rootView, id);
      if (gameNameField2 == null) {
        break missingId;
      }

      id = R.id.loadBtn2;
      ImageButton loadBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (loadBtn2 == null) {
        break missingId;
      }

      id = R.id.loadFullBtn2;
      LinearLayout loadFullBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (loadFullBtn2 == null) {
        break missingId;
      }

      id = R.id.loadGameText2;
      TextView loadGameText2 = ViewBindings.findChildViewById(rootView, id);
      if (loadGameText2 == null) {
        break missingId;
      }

      id = R.id.newBtn2;
      ImageButton newBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (newBtn2 == null) {
        break missingId;
      }

      id = R.id.newFullBtn2;
      LinearLayout newFullBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (newFullBtn2 == null) {
        break missingId;
      }

      id = R.id.newGameText2;
      TextView newGameText2 = ViewBindings.findChildViewById(rootView, id);
      if (newGameText2 == null) {
        break missingId;
      }

      id = R.id.nextGameBtnContainer2;
      LinearLayout nextGameBtnContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (nextGameBtnContainer2 == null) {
        break missingId;
      }

      id = R.id.prevGameBtnContainer2;
      LinearLayout prevGameBtnContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (prevGameBtnContainer2 == null) {
        break missingId;
      }

      id = R.id.saveBtn2;
      ImageButton saveBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn2 == null) {
        break missingId;
      }

      id = R.id.saveFullBtn2;
      LinearLayout saveFullBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (saveFullBtn2 == null) {
        break missingId;
      }

      id = R.id.saveGameText2;
      TextView saveGameText2 = ViewBindings.findChildViewById(rootView, id);
      if (saveGameText2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; rootView is cast again for the private root field,
      // giving two references to one view.
      return new FragmentLsheaderBinding((LinearLayout) rootView, diffDropDown2,
          diffDropDownContainer2, fragmentLsheaderContainer, gameAuthorAndDate2,
          gameNameContainer2, gameNameField2, loadBtn2, loadFullBtn2, loadGameText2, newBtn2,
          newFullBtn2, newGameText2, nextGameBtnContainer2, prevGameBtnContainer2, saveBtn2,
          saveFullBtn2, saveGameText2);
    }
    // Example: if loadBtn2 is absent, every earlier lookup passes, id is R.id.loadBtn2 at the
    // break, and getResourceName turns it into a name of the form package:id/loadBtn2 for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
