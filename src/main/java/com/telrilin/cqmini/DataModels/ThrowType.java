/*
 * Kinds of throw with fixed ids: single and pair types take 1 to 4, trap types 5 to 7.
 */
package com.telrilin.cqmini.DataModels;

public enum ThrowType {
    SINGLE(1),
    REPORT_PAIR(2),
    TRUE_PAIR(3),
    FOLLOWING_PAIR(4),

    // Trap
    STANDARD_TRAP(5),
    WOBBLE_TRAP(6),
    CRAZY_TRAP(7);

    private int id;

    ThrowType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
