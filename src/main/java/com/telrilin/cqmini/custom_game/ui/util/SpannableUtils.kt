/*
 * Wraps a message in a SpannableString. If the message contains a run starting with "http", that
 * run is underlined and made clickable, and a click copies it to the clipboard and shows a toast.
 * Only the first such run is marked, and without one the text is returned unstyled.
 */
package com.telrilin.cqmini.custom_game.ui.util

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Toast

object SpannableUtils {

    @SuppressLint("ServiceCast")
    fun makeSpannableString(context: Context, resultMessage: String): SpannableString {

        val ss: SpannableString
        // Matches "http" plus all following non-whitespace, so trailing punctuation such as a
        // period becomes part of the copied value.
        val urlRegex = "http\\S*".toRegex()
        val match = urlRegex.find(resultMessage)

        if (match != null) {
            val start = match.range.first
            // range.last is inclusive while setSpan takes an exclusive end.
            val end = match.range.last + 1
            ss = SpannableString(resultMessage)
            ss.setSpan(
                UnderlineSpan(),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            ) // Подчеркнуть текст

            // Clicks reach this span only if the hosting TextView uses a movement method such as
            // LinkMovementMethod.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val clipboard = context
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the matched text captured from the enclosing call.
                    val url = match.value
                    val clip = ClipData.newPlainText("URL", url)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(context, "URL copied to clipboard", Toast.LENGTH_SHORT).show()
                }
            }
            ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            ss = SpannableString(resultMessage)
        }
        return ss

    }
}
