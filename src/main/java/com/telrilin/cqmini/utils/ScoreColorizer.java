package com.telrilin.cqmini.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.telrilin.cqmini.Colors;

/**
 * Colors each character of a score string depending on its value:
 * '1' → green, '0' → red, '-' → gray, everything else → default.
 */
public final class ScoreColorizer {

    private ScoreColorizer() {
    }

    /**
     * Returns the given score string with per-character color spans applied.
     *
     * @param score the raw score string (e.g. "110-01")
     * @return a styled {@link Spannable}
     */
    public static Spannable colorize(String score) {
        Spannable spannable = new SpannableStringBuilder(score);
        for (int i = 0; i < score.length(); i++) {
            char c = score.charAt(i);
            int color;
            // Unknown characters are skipped and keep the default color; each span covers exactly
            // one character.
            switch (c) {
                case '1':
                    color = Colors.GREEN_STATIC;
                    break;
                case '0':
                    color = 0xFFFF0000;
                    break;
                case '-':
                    color = 0xFF888888;
                    break;
                default:
                    continue;
            }
            spannable.setSpan(new ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
