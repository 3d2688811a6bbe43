/*
 * Binds the views of R.layout.fragment_fi_st_auto_play to typed fields: the LinearLayout root,
 * seventeen child views found by id, and a nested LayoutFistHeaderBinding built from an included
 * header view. Both inflate overloads end in bind, which resolves each id in turn and throws a
 * NullPointerException naming the first one that is missing. The root object is stored twice:
 * privately as rootView for getRoot, and publicly as fragmentFistAutoplayContainer.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * The constructor is private and reached only through bind, so every public field is non-null once
 * a caller holds an instance.
 */
public final class FragmentFiStAutoPlayBinding implements ViewBinding {
    /**
     * The view that was passed to bind; it is also the object held in
     * fragmentFistAutoplayContainer.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView autoPlayMenuGridScrollview;

    @NonNull
    public final TextView currentOperationLabel;

    @NonNull
    public final LinearLayout currentOperationLabelContainer;

    @NonNull
    public final ImageView currentShooterSilhouette;

    @NonNull
    public final TextView currentStandLabel;

    @NonNull
    public final LinearLayout currentStandLabelContainer;

    /**
     * This field is a nested binding, not a View. The header's views are reached through it, and
     * it is built in bind from the included root.
     */
    @NonNull
    public final LayoutFistHeaderBinding fistHeaderInclude;

    /**
     * This is the same object as rootView. bind assigns it without a lookup, so it gives public
     * access to the root under a second name.
     */
    @NonNull
    public final LinearLayout fragmentFistAutoplayContainer;

    @NonNull
    public final LinearLayout menuCurrentDetailsContainer;

    @NonNull
    public final LinearLayout menuDetailsContainer;

    /**
     * Each of the three buttons comes with its own RelativeLayout container and TextView label as
     * separate fields. All three of each set must exist or bind throws.
     */
    @NonNull
    public final ImageButton noBirdBtn;

    @NonNull
    public final RelativeLayout noBirdBtnContainer;

    @NonNull
    public final TextView noBirdBtnLabel;

    @NonNull
    public final ImageButton pullBtn;

    @NonNull
    public final RelativeLayout pullBtnContainer;

    @NonNull
    public final TextView pullBtnLabel;

    @NonNull
    public final ImageButton skipBtn;

    @NonNull
    public final RelativeLayout skipBtnContainer;

    @NonNull
    public final TextView skipBtnLabel;

    /**
     * The constructor stores the values exactly as bind produced them and performs no checks, so
     * the non-null guarantees come from bind.
     */
    private FragmentFiStAutoPlayBinding(@NonNull LinearLayout rootView,
          @NonNull ScrollView autoPlayMenuGridScrollview, @NonNull TextView currentOperationLabel,
          @NonNull LinearLayout currentOperationLabelContainer,
          @NonNull ImageView currentShooterSilhouette, @NonNull TextView currentStandLabel,
          @NonNull LinearLayout currentStandLabelContainer,
          @NonNull LayoutFistHeaderBinding fistHeaderInclude,
          @NonNull LinearLayout fragmentFistAutoplayContainer,
          @NonNull LinearLayout menuCurrentDetailsContainer,
          @NonNull LinearLayout menuDetailsContainer, @NonNull ImageButton noBirdBtn,
          @NonNull RelativeLayout noBirdBtnContainer, @NonNull TextView noBirdBtnLabel,
          @NonNull ImageButton pullBtn, @NonNull RelativeLayout pullBtnContainer,
          @NonNull TextView pullBtnLabel, @NonNull ImageButton skipBtn,
          @NonNull RelativeLayout skipBtnContainer, @NonNull TextView skipBtnLabel) {
      this.rootView = rootView;
      this.autoPlayMenuGridScrollview = autoPlayMenuGridScrollview;
      this.currentOperationLabel = currentOperationLabel;
      this.currentOperationLabelContainer = currentOperationLabelContainer;
      this.currentShooterSilhouette = currentShooterSilhouette;
      this.currentStandLabel = currentStandLabel;
      this.currentStandLabelContainer = currentStandLabelContainer;
      this.fistHeaderInclude = fistHeaderInclude;
      this.fragmentFistAutoplayContainer = fragmentFistAutoplayContainer;
      this.menuCurrentDetailsContainer = menuCurrentDetailsContainer;
      this.menuDetailsContainer = menuDetailsContainer;
      this.noBirdBtn = noBirdBtn;
      this.noBirdBtnContainer = noBirdBtnContainer;
      this.noBirdBtnLabel = noBirdBtnLabel;
      this.pullBtn = pullBtn;
      this.pullBtnContainer = pullBtnContainer;
      this.pullBtnLabel = pullBtnLabel;
      this.skipBtn = skipBtn;
      this.skipBtnContainer = skipBtnContainer;
      this.skipBtnLabel = skipBtnLabel;
    }

    /**
     * Part of the ViewBinding contract; it returns the same root that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
    * Inflate a new instance of the layout for a fragment.
    * Call {@link #bind(View)} to create bindings for its existing content, without
    * inflating a new layout.
    *
    */
    @NonNull
    public static FragmentFiStAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the root gets no layout params from a container and is not attached.
      return inflate(inflater, null, false);
    }

    /**
    * Inflate and attach a new instance of the layout for a fragment into the
    * given container. Call {@link #bind(View)} to create bindings for its
    * existing content, without inflating a new layout.
    *
    * <p>The options <code>parent</code> and {@code attachToParent} should be used
    * if the inflated layout has a root element whose parameters &ndash; as
    * defined in the {@link LinearLayout.LayoutParams} &ndash;
    * are needed to properly set up the layout of the inflated view.
    *
    */
    @NonNull
    public static FragmentFiStAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is forced to false so that the inflater returns the inflated root rather
      // than the parent. parent still supplies the root's layout params.
      View root = inflater.inflate(R.layout.fragment_fi_st_auto_play, parent, false);
      // parent must be non-null when attaching, or addView throws a NullPointerException. Because
      // the view is attached before bind runs, it stays in parent if bind then throws.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Create root binding from existing root view.
     *
     * @throws NullPointerException when a required view is missing
     */
    @NonNull
    public static FragmentFiStAutoPlayBinding bind(@NonNull View rootView) {
      // Each lookup assigns id before it searches, so after a break id identifies the view that
      // was not found.
      int id;
      // Any missing view breaks out of this block to the throw after it, and only a complete set
      // of views reaches the return.
      missingId: {
        id = R.id.auto_play_menu_grid_scrollview;
        // findChildViewById returns null when the id is absent under rootView. Its result is cast
        // to the declared type, so a view of the wrong class throws a ClassCastException instead.
        ScrollView autoPlayMenuGridScrollview = ViewBindings.findChildViewById(rootView, id);
        if (autoPlayMenuGridScrollview == null) {
          break missingId;
        }

        id = R.id.currentOperationLabel;
        TextView currentOperationLabel = ViewBindings.findChildViewById(rootView, id);
        if (currentOperationLabel == null) {
          break missingId;
        }

        id = R.id.currentOperationLabelContainer;
        LinearLayout currentOperationLabelContainer = ViewBindings.findChildViewById(rootView, id);
        if (currentOperationLabelContainer == null) {
          break missingId;
        }

        id = R.id.currentShooterSilhouette;
        ImageView currentShooterSilhouette = ViewBindings.findChildViewById(rootView, id);
        if (currentShooterSilhouette == null) {
          break missingId;
        }

        id = R.id.currentStandLabel;
        TextView currentStandLabel = ViewBindings.findChildViewById(rootView, id);
        if (currentStandLabel == null) {
          break missingId;
        }

        id = R.id.currentStandLabelContainer;
        LinearLayout currentStandLabelContainer = ViewBindings.findChildViewById(rootView, id);
        if (currentStandLabelContainer == null) {
          break missingId;
        }

        // The include is fetched as a plain View because its class is whatever the included
        // layout's root is. This null check only proves that the include itself exists.
        id = R.id.fist_header_include;
        View fistHeaderInclude = ViewBindings.findChildViewById(rootView, id);
        if (fistHeaderInclude == null) {
          break missingId;
        }
        // Anything LayoutFistHeaderBinding.bind throws passes out of this method unchanged. id is
        // not updated for it, so the message below never covers the header's inner views.
        LayoutFistHeaderBinding binding_fistHeaderInclude = LayoutFistHeaderBinding.bind(fistHeaderInclude);

        // There is no lookup and no id assignment here: the root is cast directly, so it can never
        // be reported as missing. A root that is not a LinearLayout throws a ClassCastException at
        // this point, before the remaining lookups run.
        LinearLayout fragmentFistAutoplayContainer = (LinearLayout) rootView;

        id = R.id.menuCurrentDetailsContainer;
        LinearLayout menuCurrentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
        if (menuCurrentDetailsContainer == null) {
          break missingId;
        }

        id = R.id.menuDetailsContainer;
        LinearLayout menuDetailsContainer = ViewBindings.findChildViewById(rootView, id);
        if (menuDetailsContainer == null) {
          break missingId;
        }

        // Example: if noBirdBtn exists but noBirdBtnContainer does not, id is
        // R.id.noBirdBtnContainer at the break, and that is the name in the exception.
        id = R.id.noBirdBtn;
        ImageButton noBirdBtn = ViewBindings.findChildViewById(rootView, id);
        if (noBirdBtn == null) {
          break missingId;
        }

        id = R.id.noBirdBtnContainer;
        RelativeLayout noBirdBtnContainer = ViewBindings.findChildViewById(rootView, id);
        if (noBirdBtnContainer == null) {
          break missingId;
        }

        id = R.id.noBirdBtnLabel;
        TextView noBirdBtnLabel = ViewBindings.findChildViewById(rootView, id);
        if (noBirdBtnLabel == null) {
          break missingId;
        }

        id = R.id.pullBtn;
        ImageButton pullBtn = ViewBindings.findChildViewById(rootView, id);
        if (pullBtn == null) {
          break missingId;
        }

        id = R.id.pullBtnContainer;
        RelativeLayout pullBtnContainer = ViewBindings.findChildViewById(rootView, id);
        if (pullBtnContainer == null) {
          break missingId;
        }

        id = R.id.pullBtnLabel;
        TextView pullBtnLabel = ViewBindings.findChildViewById(rootView, id);
        if (pullBtnLabel == null) {
          break missingId;
        }

        id = R.id.skipBtn;
        ImageButton skipBtn = ViewBindings.findChildViewById(rootView, id);
        if (skipBtn == null) {
          break missingId;
        }

        id = R.id.skipBtnContainer;
        RelativeLayout skipBtnContainer = ViewBindings.findChildViewById(rootView, id);
        if (skipBtnContainer == null) {
          break missingId;
        }

        id = R.id.skipBtnLabel;
        TextView skipBtnLabel = ViewBindings.findChildViewById(rootView, id);
        if (skipBtnLabel == null) {
          break missingId;
        }

        // The root is cast again for the rootView parameter. The same cast already succeeded
        // above, so it cannot fail here.
        return new FragmentFiStAutoPlayBinding((LinearLayout) rootView,
            autoPlayMenuGridScrollview, currentOperationLabel, currentOperationLabelContainer,
            currentShooterSilhouette, currentStandLabel, currentStandLabelContainer,
            binding_fistHeaderInclude, fragmentFistAutoplayContainer, menuCurrentDetailsContainer,
            menuDetailsContainer, noBirdBtn, noBirdBtnContainer, noBirdBtnLabel, pullBtn,
            pullBtnContainer, pullBtnLabel, skipBtn, skipBtnContainer, skipBtnLabel);
      }
      // getResourceName turns the numeric id into its full package:type/entry name, which makes
      // the exception message readable.
      String missingId = rootView.getResources().getResourceName(id);
      // This exception fulfils the @throws note. A view from a different layout gets this error
      // rather than a binding with some fields unset.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
