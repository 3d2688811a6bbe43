/*
 * Binds the views of the control-zone fragment layout to typed public final fields, so callers
 * reach each child without looking it up themselves. Callers normally start at one of the two
 * inflate methods, which inflate the layout and hand its root to bind. bind can also be called
 * directly on a view that was inflated elsewhere. bind looks up the required child ids one at a
 * time in a fixed order and stops at the first one that is absent, throwing an exception that
 * names that id's resource. Only when all twenty-six children are found does it build an instance,
 * and its references are never reassigned afterwards.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;
import com.telrilin.cqmini.view.setup_setting.SetupSettingView;

/**
 * Holds only view references and keeps no other state, so an instance is valid for as long as the
 * view tree it was built from.
 */
public final class FragmentControlZoneBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the exact view passed to bind, cast to
     * LinearLayout, so the layout's top element has to be a LinearLayout or bind fails with a
     * ClassCastException rather than the missing-view exception.
     */
    private final LinearLayout rootView;
    /**
     * Like every public field here, it is assigned once in the constructor. Because the
     * constructor is reached only after a successful lookup, the field is never null.
     */
    public final TextView endValueTitle;
    public final TextView fieldSetupModalTitle;
    public final LinearLayout llEndSettings;
    public final LinearLayout llPercentageBar;
    public final LinearLayout llStartSettings;
    public final Button modalClose;
    public final Button modalDone;
    public final TextView moveOnlyZoneTextView;
    /**
     * The six AppCompatButton fields form two groups of three, one group for the start side and
     * one for the end side, each with Both, Fire and Move variants matching the layout ids they
     * come from.
     */
    public final AppCompatButton prEndBoth;
    public final AppCompatButton prEndFire;
    public final AppCompatButton prEndMove;
    public final AppCompatButton prStartBoth;
    public final AppCompatButton prStartFire;
    public final AppCompatButton prStartMove;
    public final RelativeLayout rlEndRightSection;
    public final RelativeLayout rlStartRightSection;
    public final TextView startValueTitle;
    /**
     * The nine SetupSettingView fields are the percentage view plus four start/end pairs for roll,
     * rotate, spring and tilt.
     */
    public final SetupSettingView svPercentage;
    public final SetupSettingView svRollEnd;
    public final SetupSettingView svRollStart;
    public final SetupSettingView svRotateEnd;
    public final SetupSettingView svRotateStart;
    public final SetupSettingView svSpringEnd;
    public final SetupSettingView svSpringStart;
    public final SetupSettingView svTiltEnd;
    public final SetupSettingView svTiltStart;

    /**
     * Private, so instances come only from bind. Its arguments are in the same order as the
     * fields, which lets bind pass its locals straight through in one call.
     */
    private FragmentControlZoneBinding(LinearLayout rootView, TextView endValueTitle, TextView fieldSetupModalTitle, LinearLayout llEndSettings, LinearLayout llPercentageBar, LinearLayout llStartSettings, Button modalClose, Button modalDone, TextView moveOnlyZoneTextView, AppCompatButton prEndBoth, AppCompatButton prEndFire, AppCompatButton prEndMove, AppCompatButton prStartBoth, AppCompatButton prStartFire, AppCompatButton prStartMove, RelativeLayout rlEndRightSection, RelativeLayout rlStartRightSection, TextView startValueTitle, SetupSettingView svPercentage, SetupSettingView svRollEnd, SetupSettingView svRollStart, SetupSettingView svRotateEnd, SetupSettingView svRotateStart, SetupSettingView svSpringEnd, SetupSettingView svSpringStart, SetupSettingView svTiltEnd, SetupSettingView svTiltStart) {
        this.rootView = rootView;
        this.endValueTitle = endValueTitle;
        this.fieldSetupModalTitle = fieldSetupModalTitle;
        this.llEndSettings = llEndSettings;
        this.llPercentageBar = llPercentageBar;
        this.llStartSettings = llStartSettings;
        this.modalClose = modalClose;
        this.modalDone = modalDone;
        this.moveOnlyZoneTextView = moveOnlyZoneTextView;
        this.prEndBoth = prEndBoth;
        this.prEndFire = prEndFire;
        this.prEndMove = prEndMove;
        this.prStartBoth = prStartBoth;
        this.prStartFire = prStartFire;
        this.prStartMove = prStartMove;
        this.rlEndRightSection = rlEndRightSection;
        this.rlStartRightSection = rlStartRightSection;
        this.startValueTitle = startValueTitle;
        this.svPercentage = svPercentage;
        this.svRollEnd = svRollEnd;
        this.svRollStart = svRollStart;
        this.svRotateEnd = svRotateEnd;
        this.svRotateStart = svRotateStart;
        this.svSpringEnd = svSpringEnd;
        this.svSpringStart = svSpringStart;
        this.svTiltEnd = svTiltEnd;
        this.svTiltStart = svTiltStart;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers get the concrete
     * root type without a cast.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attaching. Without a parent, LayoutInflater has no
     * container from which to build LayoutParams for the root, so the root's layout_* attributes
     * from the XML are not applied until the view is added somewhere.
     */
    public static FragmentControlZoneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the addView call below would
     * otherwise throw a NullPointerException. A non-null parent with attachToParent false still
     * lets the inflater build LayoutParams for the root without adding it.
     */
    public static FragmentControlZoneBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach.
        // LayoutInflater then returns the layout's own root instead of the parent, and that root
        // is what bind needs. Attaching is done separately just below.
        View root = layoutInflater.inflate(R.layout.fragment_control_zone, parent, false);
        if (attachToParent) {
            // Adds the root only after inflation has finished. The later bind call searches from
            // the root itself, so this ordering does not change which children are found.
            parent.addView(root);
        }
        // Inflating has produced every child of the layout, so bind is expected to succeed here. A
        // missing child would mean the layout and this class disagree on ids.
        return bind(root);
    }

    /**
     * Resolves the required children beneath view with ViewBindings.findChildViewById, one level
     * of nesting per id. Each null check guards the next lookup, so control reaches the
     * constructor only when every id was found. Any failed check falls through all the closing
     * braces to the throw at the end.
     */
    public static FragmentControlZoneBinding bind(View view) {
        // A single id variable is reassigned before each lookup, so it always holds the id
        // currently being searched. For example, if endValueTitle is found but
        // fieldSetupModalTitle is not, id still equals R.id.fieldSetupModalTitle when the throw
        // runs and the message names that resource.
        int id = R.id.endValueTitle;
        // Each result is cast to the field's declared type. A view that exists but is of another
        // class causes a ClassCastException here, not the missing-view exception.
        TextView endValueTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (endValueTitle != null) {
            id = R.id.fieldSetupModalTitle;
            TextView fieldSetupModalTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (fieldSetupModalTitle != null) {
                id = R.id.llEndSettings;
                LinearLayout llEndSettings = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llEndSettings != null) {
                    id = R.id.llPercentageBar;
                    LinearLayout llPercentageBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (llPercentageBar != null) {
                        id = R.id.llStartSettings;
                        LinearLayout llStartSettings = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llStartSettings != null) {
                            id = R.id.modalClose;
                            Button modalClose = (Button) ViewBindings.findChildViewById(view, id);
                            if (modalClose != null) {
                                id = R.id.modalDone;
                                Button modalDone = (Button) ViewBindings.findChildViewById(view, id);
                                if (modalDone != null) {
                                    id = R.id.moveOnlyZoneTextView;
                                    TextView moveOnlyZoneTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (moveOnlyZoneTextView != null) {
                                        // The layout ids for these buttons use underscores, such
                                        // as pr_end_Both, while the fields use camelCase names,
                                        // such as prEndBoth. Renaming an id in the layout requires
                                        // changing both the R.id reference and this lookup.
                                        id = R.id.pr_end_Both;
                                        AppCompatButton prEndBoth = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                        if (prEndBoth != null) {
                                            id = R.id.pr_end_Fire;
                                            AppCompatButton prEndFire = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                            if (prEndFire != null) {
                                                id = R.id.pr_end_Move;
                                                AppCompatButton prEndMove = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                                if (prEndMove != null) {
                                                    id = R.id.pr_start_Both;
                                                    AppCompatButton prStartBoth = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                                    if (prStartBoth != null) {
                                                        id = R.id.pr_start_Fire;
                                                        AppCompatButton prStartFire = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                                        if (prStartFire != null) {
                                                            id = R.id.pr_start_Move;
                                                            AppCompatButton prStartMove = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                                                            if (prStartMove != null) {
                                                                // The two RelativeLayout sections are looked up end
                                                                // first, then start. This order only decides which
                                                                // id is reported when both are missing.
                                                                id = R.id.rl_end_right_section;
                                                                RelativeLayout rlEndRightSection = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                if (rlEndRightSection != null) {
                                                                    id = R.id.rl_start_right_section;
                                                                    RelativeLayout rlStartRightSection = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (rlStartRightSection != null) {
                                                                        id = R.id.startValueTitle;
                                                                        TextView startValueTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (startValueTitle != null) {
                                                                            // The SetupSettingView lookups come last in the
                                                                            // chain, so a missing one is reported only after all
                                                                            // earlier ids have been found.
                                                                            id = R.id.svPercentage;
                                                                            SetupSettingView svPercentage = (SetupSettingView) ViewBindings.findChildViewById(view, id);
                                                                            if (svPercentage != null) {
                                                                                id = R.id.svRollEnd;
                                                                                SetupSettingView svRollEnd = (SetupSettingView) ViewBindings.findChildViewById(view, id);
                                                                                if (svRollEnd != null) {
                                                                                    id = R.id.svRollStart;
                                                                                    SetupSettingView svRollStart = (SetupSettingView) ViewBindings.findChildViewById(view, id);
                                                                                    if (svRollStart != null) {
                                                                                        id = R.id.svRotateEnd;
                                                                                        SetupSettingView svRotateEnd = (SetupSettingView) ViewBindings.findChildViewById(view, id);
                                                                                        if (svRotateEnd != null) {
                                                                                            id = R.id.svRotateStart;
                                                                                            SetupSettingView svRotateStart = (SetupSettingView) ViewBindings.findChildViewById(view, id);
                                                                                            if (svRotateStart != null) {
                                                                                                id = R.id.svSpringEnd;
                                                                                                SetupSettingView svSpringEnd = (SetupSettingView) ViewBindings.findChildViewById(view, id);
                                                                                                if (svSpringEnd != null) {
                                                                                                    id = R.id.svSpringStart;
                                                                                                    SetupSettingView svSpringStart = (SetupSettingView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (svSpringStart != null) {
                                                                                                        id = R.id.svTiltEnd;
                                                                                                        SetupSettingView svTiltEnd = (SetupSettingView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (svTiltEnd != null) {
                                                                                                            id = R.id.svTiltStart;
                                                                                                            SetupSettingView svTiltStart = (SetupSettingView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (svTiltStart != null) {
                                                                                                                // Reached only when all twenty-six lookups returned
                                                                                                                // non-null. The root cast happens here, after the
                                                                                                                // children have been checked, so a wrong root type
                                                                                                                // is detected last.
                                                                                                                return new FragmentControlZoneBinding((LinearLayout) view, endValueTitle, fieldSetupModalTitle, llEndSettings, llPercentageBar, llStartSettings, modalClose, modalDone, moveOnlyZoneTextView, prEndBoth, prEndFire, prEndMove, prStartBoth, prStartFire, prStartMove, rlEndRightSection, rlStartRightSection, startValueTitle, svPercentage, svRollEnd, svRollStart, svRotateEnd, svRotateStart, svSpringEnd, svSpringStart, svTiltEnd, svTiltStart);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first missing id in lookup order, even if several are absent.
        // getResourceName turns the integer id into its package:type/entry name through the view's
        // resources, so the message gives a readable name instead of a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
