/*
 * Text sizes, in sp, for normal rows and title rows of MiniInfoAdapter.
 */
@file:JvmName("MiniInfoAdapterKt")

package com.telrilin.cqmini.Fragments.mini

internal const val NORMAL_TEXT_SIZE = 20f

internal const val TITLE_SIZE = 28f
