/*
 * Wraps one inflated grid so callers get typed, non-null handles to each of its cells without
 * doing their own lookups. inflate builds the view tree from its layout resource and passes it to
 * bind. bind looks up every required child by id in a fixed order and, if all are found, hands
 * them to the private constructor; the first absent child ends binding with a NullPointerException
 * naming its resource. The child ids follow a cell_row_column pattern: row 0 holds seven text
 * views, rows 1 and 3 a title text plus six spinners, row 2 a title plus twelve spinners, and row
 * 4 a title plus six image buttons.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * The constructor is private, so instances come only from bind, and every public field of a
 * returned object is non-null.
 */
public final class LayoutFistTableBinding implements ViewBinding {
  /**
   * The root that bind received; getRoot returns it, and fistAutoPlayGridlayout holds the same
   * object, so the two refer to one view.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * cell00 to cell06 are the seven text views of row 0, found by ids cell_0_0 through cell_0_6;
   * unlike the rows below, this row has no title cell.
   */
  @NonNull
  public final TextView cell00;

  @NonNull
  public final TextView cell01;

  @NonNull
  public final TextView cell02;

  @NonNull
  public final TextView cell03;

  @NonNull
  public final TextView cell04;

  @NonNull
  public final TextView cell05;

  @NonNull
  public final TextView cell06;

  /**
   * Column-0 title of row 1; the spinners cell11 to cell16 that follow fill columns 1 to 6 of the
   * same row.
   */
  @NonNull
  public final TextView cell10SingleTitle;

  @NonNull
  public final AppCompatSpinner cell11;

  @NonNull
  public final AppCompatSpinner cell12;

  @NonNull
  public final AppCompatSpinner cell13;

  @NonNull
  public final AppCompatSpinner cell14;

  @NonNull
  public final AppCompatSpinner cell15;

  @NonNull
  public final AppCompatSpinner cell16;

  /**
   * Column-0 title of row 2, the widest row, which is followed by twelve spinners in columns 1 to
   * 12.
   */
  @NonNull
  public final TextView cell20ReportTitle;

  @NonNull
  public final AppCompatSpinner cell21;

  /**
   * cell210, cell211 and cell212 are columns 10, 11 and 12 of row 2, bound from cell_2_10 to
   * cell_2_12, not a row 21; the field name joins row 2 with a two-digit column.
   */
  @NonNull
  public final AppCompatSpinner cell210;

  @NonNull
  public final AppCompatSpinner cell211;

  @NonNull
  public final AppCompatSpinner cell212;

  @NonNull
  public final AppCompatSpinner cell22;

  @NonNull
  public final AppCompatSpinner cell23;

  @NonNull
  public final AppCompatSpinner cell24;

  @NonNull
  public final AppCompatSpinner cell25;

  @NonNull
  public final AppCompatSpinner cell26;

  @NonNull
  public final AppCompatSpinner cell27;

  @NonNull
  public final AppCompatSpinner cell28;

  @NonNull
  public final AppCompatSpinner cell29;

  /**
   * Column-0 title of row 3, followed by the six spinners cell31 to cell36.
   */
  @NonNull
  public final TextView cell30TruepairTitle;

  @NonNull
  public final AppCompatSpinner cell31;

  @NonNull
  public final AppCompatSpinner cell32;

  @NonNull
  public final AppCompatSpinner cell33;

  @NonNull
  public final AppCompatSpinner cell34;

  @NonNull
  public final AppCompatSpinner cell35;

  @NonNull
  public final AppCompatSpinner cell36;

  /**
   * Column-0 title of row 4; the cells of this row, cell41 to cell46, are image buttons rather
   * than spinners.
   */
  @NonNull
  public final TextView cell40ShootersTitle;

  @NonNull
  public final ImageButton cell41;

  @NonNull
  public final ImageButton cell42;

  @NonNull
  public final ImageButton cell43;

  @NonNull
  public final ImageButton cell44;

  @NonNull
  public final ImageButton cell45;

  @NonNull
  public final ImageButton cell46;

  /**
   * Not found by id: bind sets it to rootView cast to GridLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final GridLayout fistAutoPlayGridlayout;

  /**
   * Only stores the references it receives and does no checks of its own; it relies on bind having
   * rejected any missing view before the call.
   */
  private LayoutFistTableBinding(@NonNull GridLayout rootView, @NonNull TextView cell00,
      @NonNull TextView cell01, @NonNull TextView cell02, @NonNull TextView cell03,
      @NonNull TextView cell04, @NonNull TextView cell05, @NonNull TextView cell06,
      @NonNull TextView cell10SingleTitle, @NonNull AppCompatSpinner cell11,
      @NonNull AppCompatSpinner cell12, @NonNull AppCompatSpinner cell13,
      @NonNull AppCompatSpinner cell14, @NonNull AppCompatSpinner cell15,
      @NonNull AppCompatSpinner cell16, @NonNull TextView cell20ReportTitle,
      @NonNull AppCompatSpinner cell21, @NonNull AppCompatSpinner cell210,
      @NonNull AppCompatSpinner cell211, @NonNull AppCompatSpinner cell212,
      @NonNull AppCompatSpinner cell22, @NonNull AppCompatSpinner cell23,
      @NonNull AppCompatSpinner cell24, @NonNull AppCompatSpinner cell25,
      @NonNull AppCompatSpinner cell26, @NonNull AppCompatSpinner cell27,
      @NonNull AppCompatSpinner cell28, @NonNull AppCompatSpinner cell29,
      @NonNull TextView cell30TruepairTitle, @NonNull AppCompatSpinner cell31,
      @NonNull AppCompatSpinner cell32, @NonNull AppCompatSpinner cell33,
      @NonNull AppCompatSpinner cell34, @NonNull AppCompatSpinner cell35,
      @NonNull AppCompatSpinner cell36, @NonNull TextView cell40ShootersTitle,
      @NonNull ImageButton cell41, @NonNull ImageButton cell42, @NonNull ImageButton cell43,
      @NonNull ImageButton cell44, @NonNull ImageButton cell45, @NonNull ImageButton cell46,
      @NonNull GridLayout fistAutoPlayGridlayout) {
    this.rootView = rootView;
    this.cell00 = cell00;
    this.cell01 = cell01;
    this.cell02 = cell02;
    this.cell03 = cell03;
    this.cell04 = cell04;
    this.cell05 = cell05;
    this.cell06 = cell06;
    this.cell10SingleTitle = cell10SingleTitle;
    this.cell11 = cell11;
    this.cell12 = cell12;
    this.cell13 = cell13;
    this.cell14 = cell14;
    this.cell15 = cell15;
    this.cell16 = cell16;
    this.cell20ReportTitle = cell20ReportTitle;
    this.cell21 = cell21;
    this.cell210 = cell210;
    this.cell211 = cell211;
    this.cell212 = cell212;
    this.cell22 = cell22;
    this.cell23 = cell23;
    this.cell24 = cell24;
    this.cell25 = cell25;
    this.cell26 = cell26;
    this.cell27 = cell27;
    this.cell28 = cell28;
    this.cell29 = cell29;
    this.cell30TruepairTitle = cell30TruepairTitle;
    this.cell31 = cell31;
    this.cell32 = cell32;
    this.cell33 = cell33;
    this.cell34 = cell34;
    this.cell35 = cell35;
    this.cell36 = cell36;
    this.cell40ShootersTitle = cell40ShootersTitle;
    this.cell41 = cell41;
    this.cell42 = cell42;
    this.cell43 = cell43;
    this.cell44 = cell44;
    this.cell45 = cell45;
    this.cell46 = cell46;
    this.fistAutoPlayGridlayout = fistAutoPlayGridlayout;
  }

  /**
   * Returns the GridLayout that bind received, typed as GridLayout rather than plain View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the result is a detached tree that gets no
   * layout params from a parent; the caller must add getRoot to a container to show it.
   */
  @NonNull
  public static LayoutFistTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static LayoutFistTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so parent here only supplies layout params for the root;
    // attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.layout_fist_table, parent, false);
    // Attaching before bind means the root is already inside parent even if bind then throws for a
    // missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required id is absent under rootView, and
   * ClassCastException at the casts if every child is found but rootView is not a GridLayout.
   */
  @NonNull
  public static LayoutFistTableBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and returns null, not an exception,
      // when the id is absent; each null check below turns that into a break.
      id = R.id.cell_0_0;
      TextView cell00 = ViewBindings.findChildViewById(rootView, id);
      if (cell00 == null) {
        break missingId;
      }

      id = R.id.cell_0_1;
      TextView cell01 = ViewBindings.findChildViewById(rootView, id);
      if (cell01 == null) {
        break missingId;
      }

      id = R.id.cell_0_2;
      TextView cell02 = ViewBindings.findChildViewById(rootView, id);
      if (cell02 == null) {
        break missingId;
      }

      id = R.id.cell_0_3;
      TextView cell03 = ViewBindings.findChildViewById(rootView, id);
      if (cell03 == null) {
        break missingId;
      }

      id = R.id.cell_0_4;
      TextView cell04 = ViewBindings.findChildViewById(rootView, id);
      if (cell04 == null) {
        break missingId;
      }

      id = R.id.cell_0_5;
      TextView cell05 = ViewBindings.findChildViewById(rootView, id);
      if (cell05 == null) {
        break missingId;
      }

      id = R.id.cell_0_6;
      TextView cell06 = ViewBindings.findChildViewById(rootView, id);
      if (cell06 == null) {
        break missingId;
      }

      id = R.id.cell_1_0_single_title;
      TextView cell10SingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (cell10SingleTitle == null) {
        break missingId;
      }

      id = R.id.cell_1_1;
      AppCompatSpinner cell11 = ViewBindings.findChildViewById(rootView, id);
      if (cell11 == null) {
        break missingId;
      }

      id = R.id.cell_1_2;
      AppCompatSpinner cell12 = ViewBindings.findChildViewById(rootView, id);
      if (cell12 == null) {
        break missingId;
      }

      id = R.id.cell_1_3;
      AppCompatSpinner cell13 = ViewBindings.findChildViewById(rootView, id);
      if (cell13 == null) {
        break missingId;
      }

      id = R.id.cell_1_4;
      AppCompatSpinner cell14 = ViewBindings.findChildViewById(rootView, id);
      if (cell14 == null) {
        break missingId;
      }

      id = R.id.cell_1_5;
      AppCompatSpinner cell15 = ViewBindings.findChildViewById(rootView, id);
      if (cell15 == null) {
        break missingId;
      }

      id = R.id.cell_1_6;
      AppCompatSpinner cell16 = ViewBindings.findChildViewById(rootView, id);
      if (cell16 == null) {
        break missingId;
      }

      id = R.id.cell_2_0_report_title;
      TextView cell20ReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (cell20ReportTitle == null) {
        break missingId;
      }

      id = R.id.cell_2_1;
      AppCompatSpinner cell21 = ViewBindings.findChildViewById(rootView, id);
      if (cell21 == null) {
        break missingId;
      }

      // Row 2 is looked up in string order of its id names: cell_2_1, then cell_2_10 to cell_2_12,
      // then cell_2_2 to cell_2_9. If both cell_2_2 and cell_2_10 are missing, the error therefore
      // names cell_2_10, the first to fail in this order.
      id = R.id.cell_2_10;
      AppCompatSpinner cell210 = ViewBindings.findChildViewById(rootView, id);
      if (cell210 == null) {
        break missingId;
      }

      id = R.id.cell_2_11;
      AppCompatSpinner cell211 = ViewBindings.findChildViewById(rootView, id);
      if (cell211 == null) {
        break missingId;
      }

      id = R.id.cell_2_12;
      AppCompatSpinner cell212 = ViewBindings.findChildViewById(rootView, id);
      if (cell212 == null) {
        break missingId;
      }

      id = R.id.cell_2_2;
      AppCompatSpinner cell22 = ViewBindings.findChildViewById(rootView, id);
      if (cell22 == null) {
        break missingId;
      }

      id = R.id.cell_2_3;
      AppCompatSpinner cell23 = ViewBindings.findChildViewById(rootView, id);
      if (cell23 == null) {
        break missingId;
      }

      id = R.id.cell_2_4;
      AppCompatSpinner cell24 = ViewBindings.findChildViewById(rootView, id);
      if (cell24 == null) {
        break missingId;
      }

      id = R.id.cell_2_5;
      AppCompatSpinner cell25 = ViewBindings.findChildViewById(rootView, id);
      if (cell25 == null) {
        break missingId;
      }

      id = R.id.cell_2_6;
      AppCompatSpinner cell26 = ViewBindings.findChildViewById(rootView, id);
      if (cell26 == null) {
        break missingId;
      }

      id = R.id.cell_2_7;
      AppCompatSpinner cell27 = ViewBindings.findChildViewById(rootView, id);
      if (cell27 == null) {
        break missingId;
      }

      id = R.id.cell_2_8;
      AppCompatSpinner cell28 = ViewBindings.findChildViewById(rootView, id);
      if (cell28 == null) {
        break missingId;
      }

      id = R.id.cell_2_9;
      AppCompatSpinner cell29 = ViewBindings.findChildViewById(rootView, id);
      if (cell29 == null) {
        break missingId;
      }

      id = R.id.cell_3_0_truepair_title;
      TextView cell30TruepairTitle = ViewBindings.findChildViewById(rootView, id);
      if (cell30TruepairTitle == null) {
        break missingId;
      }

      id = R.id.cell_3_1;
      AppCompatSpinner cell31 = ViewBindings.findChildViewById(rootView, id);
      if (cell31 == null) {
        break missingId;
      }

      id = R.id.cell_3_2;
      AppCompatSpinner cell32 = ViewBindings.findChildViewById(rootView, id);
      if (cell32 == null) {
        break missingId;
      }

      id = R.id.cell_3_3;
      AppCompatSpinner cell33 = ViewBindings.findChildViewById(rootView, id);
      if (cell33 == null) {
        break missingId;
      }

      id = R.id.cell_3_4;
      AppCompatSpinner cell34 = ViewBindings.findChildViewById(rootView, id);
      if (cell34 == null) {
        break missingId;
      }

      id = R.id.cell_3_5;
      AppCompatSpinner cell35 = ViewBindings.findChildViewById(rootView, id);
      if (cell35 == null) {
        break missingId;
      }

      id = R.id.cell_3_6;
      AppCompatSpinner cell36 = ViewBindings.findChildViewById(rootView, id);
      if (cell36 == null) {
        break missingId;
      }

      id = R.id.cell_4_0_shooters_title;
      TextView cell40ShootersTitle = ViewBindings.findChildViewById(rootView, id);
      if (cell40ShootersTitle == null) {
        break missingId;
      }

      id = R.id.cell_4_1;
      ImageButton cell41 = ViewBindings.findChildViewById(rootView, id);
      if (cell41 == null) {
        break missingId;
      }

      id = R.id.cell_4_2;
      ImageButton cell42 = ViewBindings.findChildViewById(rootView, id);
      if (cell42 == null) {
        break missingId;
      }

      id = R.id.cell_4_3;
      ImageButton cell43 = ViewBindings.findChildViewById(rootView, id);
      if (cell43 == null) {
        break missingId;
      }

      id = R.id.cell_4_4;
      ImageButton cell44 = ViewBindings.findChildViewById(rootView, id);
      if (cell44 == null) {
        break missingId;
      }

      id = R.id.cell_4_5;
      ImageButton cell45 = ViewBindings.findChildViewById(rootView, id);
      if (cell45 == null) {
        break missingId;
      }

      id = R.id.cell_4_6;
      ImageButton cell46 = ViewBindings.findChildViewById(rootView, id);
      if (cell46 == null) {
        break missingId;
      }

      // The grid is rootView itself, so it is reused rather than looked up; the cast throws
      // ClassCastException if the root is some other view type.
      GridLayout fistAutoPlayGridlayout = (GridLayout) rootView;

      // Reached only after all 41 cell lookups passed, so every argument is non-null.
      return new LayoutFistTableBinding((GridLayout) rootView, cell00, cell01, cell02, cell03,
          cell04, cell05, cell06, cell10SingleTitle, cell11, cell12, cell13, cell14, cell15, cell16,
          cell20ReportTitle, cell21, cell210, cell211, cell212, cell22, cell23, cell24, cell25,
          cell26, cell27, cell28, cell29, cell30TruepairTitle, cell31, cell32, cell33, cell34,
          cell35, cell36, cell40ShootersTitle, cell41, cell42, cell43, cell44, cell45, cell46,
          fistAutoPlayGridlayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
