/*
 * Names which presentation parameter, rotation, roll or tilt, a value applies to, or NONE.
 */
package com.telrilin.cqmini.DataModels;

public enum PresentationParameterType {
    NONE,
    ROTATION,
    ROLL,
    TILT,
}
