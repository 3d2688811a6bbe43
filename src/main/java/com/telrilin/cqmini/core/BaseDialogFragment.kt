/*
 * Base for dialog fragments that shows a titleless dialog, which a touch outside does not close,
 * with the subclass's layout on a white rectangle window background. onCreate sets the no-title
 * style before the dialog exists, and onCreateDialog then builds the dialog. onCreateView inflates
 * layoutResId, and onViewCreated ties a data binding to the view lifecycle and applies the
 * background. The member extensions resize or restyle the dialog window using the whole display's
 * metrics.
 */
package com.telrilin.cqmini.core

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.telrilin.cqmini.R

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    /**
     * Layout inflated by onCreateView, so a subclass must be able to return it before any view
     * exists.
     */
    abstract val layoutResId: Int

    /**
     * Read in onViewCreated, so it must be ready by then; only a ViewDataBinding gets a lifecycle
     * owner.
     */
    abstract val viewBinding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and changes only the style.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside touches are blocked here; setCancelable is left unchanged, so back press
        // can still cancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        // Runs after each view creation, so a background set earlier through setBackground is
        // replaced here.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.app_dialog_background_rectangle_white)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Helper function to set the background
     */
    fun DialogFragment.setBackground(backgroundId: Int) {
        // The dialog used is the receiver's, and it is null before onCreateDialog, so an earlier
        // call does nothing.
        dialog?.window?.setBackgroundDrawableResource(backgroundId)
    }

    /**
     * Helper function to set up the width
     */
    fun DialogFragment.setWidthPercent(percentage: Int, height: Int = ViewGroup.LayoutParams.MATCH_PARENT) {
        val percent = percentage.toFloat() / 100
        // System resources give the whole display's metrics, not the app window's size or
        // configuration.
        val dm = Resources.getSystem().displayMetrics
        val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        // Example: 80 on a 1080-pixel-wide display gives 1080 * 0.8 = 864; toInt then drops any
        // fraction.
        val percentWidth = rect.width() * percent
        dialog?.window?.setLayout(percentWidth.toInt(), height)
    }

    /**
     * Helper function to set up the dialog size
     */
    fun DialogFragment.setWidthAndHeightPercent(
        width: Int,
        height: Int,
    ) {
        val widthPercent = width.toFloat() / 100
        val heightPercent = height.toFloat() / 100
        val dm = Resources.getSystem().displayMetrics
        val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
        // Example: 90 and 50 on a 1080 x 2340 display give a 972 x 1170 pixel window.
        val percentWidth = rect.width() * widthPercent
        val percentHeight = rect.height() * heightPercent
        dialog?.window?.setLayout(percentWidth.toInt(), percentHeight.toInt())
    }
}
