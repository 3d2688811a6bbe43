/*
 * Hides the soft keyboard for a fragment's window. requireActivity throws if the fragment is not
 * attached, and requireNonNull throws if it has no view, so call it only while the fragment is
 * attached and its view exists.
 */
package com.telrilin.cqmini.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public class FragmentUtils {
    public static void hideKeyboard(Fragment fragment) {
        InputMethodManager imm = (InputMethodManager) fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(Objects.requireNonNull(fragment.getView()).getWindowToken(), 0);
        }
    }
}
