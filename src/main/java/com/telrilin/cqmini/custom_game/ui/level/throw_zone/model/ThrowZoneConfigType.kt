/*
 * Enumerates the throw zone configuration kinds; declaration order fixes each ordinal.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone.model

enum class ThrowZoneConfigType{
    Rotate,
    Tilt,
    Roll
}
