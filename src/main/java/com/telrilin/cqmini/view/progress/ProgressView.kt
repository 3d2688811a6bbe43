/*
 * Shows a row of numbered cells, one for each entry of a Boolean array, and gives active cells a
 * blue background. The first setupProgress call builds the cells and fills progressViewsList.
 * Later calls only restyle the existing TextViews by index, so the number of cells stays fixed
 * after creation. updateProgressForCell changes a single cell, addressed by its zero-based index
 * in that list.
 */
package com.telrilin.cqmini.view.progress

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telrilin.cqmini.R
import com.telrilin.cqmini.databinding.ViewProgressBinding

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = ViewProgressBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: ((Int) -> Unit)? = null

    /**
     * Holds the TextViews in creation order. Index i is the cell labelled with position i + 1, and
     * it is the index that updateProgressForCell and updateProgressViews use.
     */
    private val progressViewsList = ArrayList<TextView>()

    init {
        setupClickListener()
    }

    /**
     * A null cellNum does nothing; otherwise it must be a valid index into progressViewsList. true
     * sets the blue background and false sets the plain one.
     */
    fun updateProgressForCell(cellNum: Int?, isActive: Boolean) {
        cellNum?.let {
            if (isActive) {
                progressViewsList[it].background =
                    ContextCompat.getDrawable(context, R.drawable.custom_blue_progress_bg)
            } else {
                progressViewsList[it].background =
                    ContextCompat.getDrawable(context, R.drawable.custom_progress_bg)
            }
        }
    }

    fun setupProgress(progressArray: ArrayList<Boolean>) {
        // An empty list is taken to mean that no cells exist yet.
        if (progressViewsList.isEmpty()) {
            createProgressViews(progressArray)
        } else {
            updateProgressViews(progressArray)
        }
    }

    private fun updateProgressViews(progressArray: ArrayList<Boolean>) {
        // The loop walks the views rather than the array, so extra array entries are ignored. Any
        // exception for one index is swallowed and the loop moves on to the next view.
        progressViewsList.forEachIndexed { index, textView ->
            // progressArray may hold fewer entries than there are views
            try {
                if (progressArray[index]) {
                    textView.background =
                        ContextCompat.getDrawable(context, R.drawable.custom_blue_progress_bg)
                } else {
                    textView.background =
                        ContextCompat.getDrawable(context, R.drawable.custom_progress_bg)
                }
            } catch (_: Exception) {

            }
        }
    }

    private fun createProgressViews(progressArray: ArrayList<Boolean>) {
        binding.llProgressContainer.removeAllViews()

        // For example, [true, false] adds cells with positions 1 and 2. The first is built with
        // isEmptyProgress false, so it gets the blue background.
        progressArray.forEachIndexed { index, isActive ->
            binding.llProgressContainer.addView(getProgressView(index + 1, !isActive))
        }

    }

    private fun getProgressView(position: Int, isEmptyProgress: Boolean): FrameLayout {
        val container = FrameLayout(context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
        container.layoutParams = params
        // The container always keeps the plain background. Active state shows only through the
        // TextView's own background, which is what the update methods change.
        container.background = ContextCompat.getDrawable(context, R.drawable.custom_progress_bg)

        val textView = TextView(context)
        val paramsTextView = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        // setPadding takes raw pixels, not dp.
        val size = 8
        textView.setPadding(size, size, size, size)
        textView.gravity = Gravity.CENTER
        textView.layoutParams = paramsTextView
        textView.text = context.getString(R.string.setup_game_hashtag_format, "" + position)
        textView.setTypeface(null, Typeface.BOLD)

        if (!isEmptyProgress) {
            textView.background =
                ContextCompat.getDrawable(context, R.drawable.custom_blue_progress_bg)
        }

        container.addView(textView)

        // Registering the TextView here is what lets later updates reach this cell.
        progressViewsList.add(textView)

        return container
    }

    private fun setupClickListener() {

    }

    fun setupListener(listener: (Int) -> Unit) {
        this.listener = listener
    }
}
