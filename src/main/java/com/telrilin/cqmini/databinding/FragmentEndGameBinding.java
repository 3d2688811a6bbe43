/*
 * Binds the views of R.layout.fragment_end_game to typed fields: the ConstraintLayout root plus
 * twenty-two child views that are each found by id. Both inflate overloads end in bind, so every
 * instance comes from the same lookup chain. bind looks the ids up one after another and stops at
 * the first one that is missing. In that case it throws a NullPointerException carrying that
 * view's resource name, so a binding is never returned with only some of its views set.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

/**
 * The constructor is private and called only from bind, so every public view field is non-null by
 * the time a caller holds a binding.
 */
public final class FragmentEndGameBinding implements ViewBinding {
    /**
     * The view that was passed to bind; it is not looked up by id and is what getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnFinish;

    @NonNull
    public final AppCompatCheckBox cbChangePlayers;

    @NonNull
    public final AppCompatCheckBox cbReset;

    /**
     * This view is looked up by its own id under the root, unlike rootView, which is simply the
     * view handed to bind.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The guidelines are required like every other field, so removing one from the layout makes
     * bind throw even if no code reads it.
     */
    @NonNull
    public final Guideline glScoreTitle;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Guideline guidelineVertical;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final View profileImageBg;

    @NonNull
    public final View profileImageCircleBg;

    /**
     * bind only locates this RecyclerView; nothing in this class gives it an adapter or a layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvPlayers;

    @NonNull
    public final View titleBackgroundView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView tvPlayerName;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWinner;

    @NonNull
    public final View view4;

    private FragmentEndGameBinding(@NonNull ConstraintLayout rootView,
          @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnFinish,
          @NonNull AppCompatCheckBox cbChangePlayers, @NonNull AppCompatCheckBox cbReset,
          @NonNull ConstraintLayout constraintLayout, @NonNull Guideline glScoreTitle,
          @NonNull Guideline guideline, @NonNull Guideline guidelineTop,
          @NonNull Guideline guidelineVertical, @NonNull ImageView imageView4,
          @NonNull ImageView imgProfile, @NonNull View profileImageBg,
          @NonNull View profileImageCircleBg, @NonNull RecyclerView rvPlayers,
          @NonNull View titleBackgroundView, @NonNull View topDivider,
          @NonNull TextView tvPlayerName, @NonNull TextView tvScore,
          @NonNull TextView tvScoreTitle, @NonNull TextView tvTitle, @NonNull TextView tvWinner,
          @NonNull View view4) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnFinish = btnFinish;
      this.cbChangePlayers = cbChangePlayers;
      this.cbReset = cbReset;
      this.constraintLayout = constraintLayout;
      this.glScoreTitle = glScoreTitle;
      this.guideline = guideline;
      this.guidelineTop = guidelineTop;
      this.guidelineVertical = guidelineVertical;
      this.imageView4 = imageView4;
      this.imgProfile = imgProfile;
      this.profileImageBg = profileImageBg;
      this.profileImageCircleBg = profileImageCircleBg;
      this.rvPlayers = rvPlayers;
      this.titleBackgroundView = titleBackgroundView;
      this.topDivider = topDivider;
      this.tvPlayerName = tvPlayerName;
      this.tvScore = tvScore;
      this.tvScoreTitle = tvScoreTitle;
      this.tvTitle = tvTitle;
      this.tvWinner = tvWinner;
      this.view4 = view4;
    }

    /**
     * Part of the ViewBinding contract; it hands back the top-level view, for example to be
     * returned as a fragment's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
    * Inflate a new instance of the layout for a fragment.
    * Call {@link #bind(View)} to create bindings for its existing content, without
    * inflating a new layout.
    *
    */
    @NonNull
    public static FragmentEndGameBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the inflated root gets no layout params from a container and is not
      // attached to anything.
      return inflate(inflater, null, false);
    }

    /**
    * Inflate and attach a new instance of the layout for a fragment into the
    * given container. Call {@link #bind(View)} to create bindings for its
    * existing content, without inflating a new layout.
    *
    * <p>The options <code>parent</code> and {@code attachToParent} should be used
    * if the inflated layout has a root element whose parameters &ndash; as
    * defined in the {@link androidx.constraintlayout.widget.ConstraintLayout.LayoutParams} &ndash;
    * are needed to properly set up the layout of the inflated view.
    *
    */
    @NonNull
    public static FragmentEndGameBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is forced to false here so that the inflater returns the inflated root
      // instead of the parent. parent is still passed so that the root's layout params are
      // generated from it.
      View root = inflater.inflate(R.layout.fragment_end_game, parent, false);
      // When attaching, parent must be non-null or addView throws a NullPointerException. The view
      // is added before bind, so if bind then throws, the root stays attached to parent.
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
    public static FragmentEndGameBinding bind(@NonNull View rootView) {
      // Each step assigns id before its search, so after a break id still names the view that was
      // not found.
      int id;
      // The labeled block serves as an early exit: any missing view breaks out to the throw after
      // the block, and only a complete set reaches the return.
      missingId: {
        id = R.id.btnCancel;
        // findChildViewById returns null when no view with this id exists under rootView. Its
        // result is cast to the type of the assignment, so a view of another class with this id
        // fails with a ClassCastException, not a null.
        AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
          break missingId;
        }

        // When several views are missing, only the first one in this order is reported.
        id = R.id.btnFinish;
        AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
        if (btnFinish == null) {
          break missingId;
        }

        // Example: if btnCancel and btnFinish are found but cbChangePlayers is not, id still holds
        // R.id.cbChangePlayers at the break, so that is the name in the exception.
        id = R.id.cbChangePlayers;
        AppCompatCheckBox cbChangePlayers = ViewBindings.findChildViewById(rootView, id);
        if (cbChangePlayers == null) {
          break missingId;
        }

        id = R.id.cbReset;
        AppCompatCheckBox cbReset = ViewBindings.findChildViewById(rootView, id);
        if (cbReset == null) {
          break missingId;
        }

        id = R.id.constraintLayout;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null) {
          break missingId;
        }

        id = R.id.glScoreTitle;
        Guideline glScoreTitle = ViewBindings.findChildViewById(rootView, id);
        if (glScoreTitle == null) {
          break missingId;
        }

        id = R.id.guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
          break missingId;
        }

        id = R.id.guidelineTop;
        Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
        if (guidelineTop == null) {
          break missingId;
        }

        id = R.id.guidelineVertical;
        Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
        if (guidelineVertical == null) {
          break missingId;
        }

        id = R.id.imageView4;
        ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
        if (imageView4 == null) {
          break missingId;
        }

        id = R.id.imgProfile;
        ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
        if (imgProfile == null) {
          break missingId;
        }

        id = R.id.profileImageBg;
        View profileImageBg = ViewBindings.findChildViewById(rootView, id);
        if (profileImageBg == null) {
          break missingId;
        }

        id = R.id.profileImageCircleBg;
        View profileImageCircleBg = ViewBindings.findChildViewById(rootView, id);
        if (profileImageCircleBg == null) {
          break missingId;
        }

        id = R.id.rvPlayers;
        RecyclerView rvPlayers = ViewBindings.findChildViewById(rootView, id);
        if (rvPlayers == null) {
          break missingId;
        }

        id = R.id.titleBackgroundView;
        View titleBackgroundView = ViewBindings.findChildViewById(rootView, id);
        if (titleBackgroundView == null) {
          break missingId;
        }

        id = R.id.topDivider;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider == null) {
          break missingId;
        }

        id = R.id.tvPlayerName;
        TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
        if (tvPlayerName == null) {
          break missingId;
        }

        id = R.id.tvScore;
        TextView tvScore = ViewBindings.findChildViewById(rootView, id);
        if (tvScore == null) {
          break missingId;
        }

        id = R.id.tvScoreTitle;
        TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvScoreTitle == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        id = R.id.tvWinner;
        TextView tvWinner = ViewBindings.findChildViewById(rootView, id);
        if (tvWinner == null) {
          break missingId;
        }

        id = R.id.view4;
        View view4 = ViewBindings.findChildViewById(rootView, id);
        if (view4 == null) {
          break missingId;
        }

        // The cast requires the root to be a ConstraintLayout. A root of any other class throws a
        // ClassCastException, and only after every lookup has succeeded.
        return new FragmentEndGameBinding((ConstraintLayout) rootView, btnCancel, btnFinish,
            cbChangePlayers, cbReset, constraintLayout, glScoreTitle, guideline, guidelineTop,
            guidelineVertical, imageView4, imgProfile, profileImageBg, profileImageCircleBg,
            rvPlayers, titleBackgroundView, topDivider, tvPlayerName, tvScore, tvScoreTitle, tvTitle,
            tvWinner, view4);
      }
      // getResourceName turns the numeric id into its full package:type/entry name, so the message
      // is readable rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      // This exception matches the @throws note above. Callers who bind a view from a different
      // layout get it instead of a partly filled binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
