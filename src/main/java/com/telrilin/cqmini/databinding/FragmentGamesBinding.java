/*
 * Binds the fragment_games layout: a LinearLayout root, which is also exposed as
 * fragmentGamesFragContainer, plus a ScrollView and a LinearLayout found below it. Both inflate
 * methods end in bind. bind either returns a binding whose fields all refer to views, or throws
 * NullPointerException naming the first missing id.
 */
package com.telrilin.cqmini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrilin.cqmini.R;

public final class FragmentGamesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout fragmentGamesFragContainer;

    @NonNull
    public final ScrollView gamesScrollView;

    @NonNull
    public final LinearLayout gamesScrollViewContainer;

    private FragmentGamesBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentGamesFragContainer, @NonNull ScrollView gamesScrollView,
            @NonNull LinearLayout gamesScrollViewContainer) {
        this.rootView = rootView;
        this.fragmentGamesFragContainer = fragmentGamesFragContainer;
        this.gamesScrollView = gamesScrollView;
        this.gamesScrollViewContainer = gamesScrollViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the call returns the layout root rather than parent;
        // attaching, when asked for, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_games, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGamesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The ScrollView is looked up before its container, so when both are missing the message
        // names games_scroll_view.
        missingId: {
            // Taken by cast, not by search, because findChildViewById does not match the root
            // itself; a root of any other class throws ClassCastException.
            LinearLayout fragmentGamesFragContainer = (LinearLayout) rootView;

            id = R.id.games_scroll_view;
            ScrollView gamesScrollView = ViewBindings.findChildViewById(rootView, id);
            if (gamesScrollView == null) {
                break missingId;
            }

            id = R.id.games_scroll_view_container;
            LinearLayout gamesScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (gamesScrollViewContainer == null) {
                break missingId;
            }

            return new FragmentGamesBinding((LinearLayout) rootView, fragmentGamesFragContainer,
                    gamesScrollView, gamesScrollViewContainer);
        }
        // id still holds the lookup that failed, because each check breaks out right after its own
        // assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
