/*
 * Shared constants for throw zone defaults, timing values, and the bounds for roll, rotation and
 * tilt.
 */
package com.telrilin.cqmini.custom_game.ui.util

// Centralized values
const val CONTROL_ZONE = "MOZ"
const val CONTROL_ZONE_TROW = "TZ"

const val DEFAULT_TZ_NAME = "Default Throw Zone"
const val DEFAULT_CLAY_COUNT = 300
const val DEFAULT_SIMULTANEOUS_BIRD = 1
const val DEFAULT_PERCENT_SIMULTANEOUS_BIRD = 1

const val HALF_SEC = 500L
const val ONE_SEC = 1000L

const val SHORTEST_DELAY = 2000
const val LONGEST_DELAY = 10000

/**
 * TargetRandomizer skips its minimum-travel filter whenever a zone's range starts at a MIN bound
 * or ends at a MAX bound below.
 */
const val ROLL_MIN = -30
const val ROLL_MAX = 30

const val ROTATE_MIN = 0
const val ROTATE_MAX = 360

const val TILT_MIN = 40
const val TILT_MAX = 60
