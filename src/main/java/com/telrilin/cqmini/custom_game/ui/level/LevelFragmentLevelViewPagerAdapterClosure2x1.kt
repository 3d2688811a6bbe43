/*
 * The Boolean argument is never read, so every call scrolls, whichever value the caller passes.
 */
package com.telrilin.cqmini.custom_game.ui.level

/**
 * Called by a level tab when its settings panel opens: scrolls the level screen to the bottom so
 * the opened panel shows.
 */
internal class LevelFragmentLevelViewPagerAdapterClosure2x1(private val fragment: LevelFragment) : (Boolean) -> Unit {
    override fun invoke(openSettings: Boolean) {
        fragment.scrollToTheBottom()
    }
}
