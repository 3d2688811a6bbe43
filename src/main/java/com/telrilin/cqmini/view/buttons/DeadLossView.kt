/*
 * Two-button choice between dead and loss. A tap on either button restyles both buttons through
 * fillColor, stores the choice in isDead and then passes it to the listener registered through
 * setupListener. setIsDead and setIsLoss run the same click handlers, so they notify the listener
 * too, while clearView resets the styling and state without notifying it.
 */
package com.telrilin.cqmini.view.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.telrilin.cqmini.R
import com.telrilin.cqmini.databinding.ViewDeadLossBinding

class DeadLossView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = ViewDeadLossBinding.inflate(LayoutInflater.from(context), this, true)

    private var currentValue: Int = 0
    /**
     * Null means neither button is selected, both at first and after clearView; currentState
     * returns this value.
     */
    private var isDead: Boolean? = null
    private var listener: ((Boolean) -> Unit)? = null

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        with(binding) {
            // Styling runs before the listener call, so a listener that reads currentState already
            // sees the new choice.
            dead.setOnClickListener {
                fillColor(true)
                listener?.invoke(true)
            }

            loss.setOnClickListener {
                fillColor(false)
                listener?.invoke(false)
            }
        }

    }

    private fun unselect(view: View) {
        view.background = ContextCompat.getDrawable(view.context, R.drawable.custom_game_btn_bg)
    }

    private fun select(view: View, @DrawableRes background: Int) {
        view.background = ContextCompat.getDrawable(view.context, background)
    }

    /**
     * The chosen side gets white text and a coloured background, green for dead and red for loss.
     * The other side gets black text and the default background, so only one button looks
     * selected.
     */
    private fun fillColor(isDead: Boolean) {
        with(binding) {
            if (isDead) {
                tvDead.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvLoss.setTextColor(ContextCompat.getColor(context, R.color.black))
                select(dead, R.drawable.custom_game_btn_green_bg)
                unselect(loss)
            } else {
                tvLoss.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvDead.setTextColor(ContextCompat.getColor(context, R.color.black))
                select(loss, R.drawable.custom_game_btn_red_bg)
                unselect(dead)
            }
            this@DeadLossView.isDead = isDead
        }
    }

    /**
     * callOnClick runs the dead button's click handler, so this restyles the view and also invokes
     * the listener with true.
     */
    fun setIsDead() {
        binding.dead.callOnClick()
    }

    fun setIsLoss() {
        binding.loss.callOnClick()
    }

    /**
     * Unlike setIsDead and setIsLoss, this does not invoke the listener.
     */
    fun clearView() {
        with(binding) {
            isDead = null
            tvDead.setTextColor(ContextCompat.getColor(context, R.color.black))
            tvLoss.setTextColor(ContextCompat.getColor(context, R.color.black))
            unselect(loss)
            unselect(dead)
        }
    }

    val currentState: Boolean?
        get() = isDead

    fun setupListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}
