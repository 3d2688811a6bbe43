/*
 * Outcome of a throw with a stored int id: NONE is -1, MISS is 0, SUCCESS is 1.
 */
package com.telrilin.cqmini.DataModels;

public enum ThrowResult {
    NONE(-1),
    MISS(0),
    SUCCESS(1);

    private final int id;

    ThrowResult(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Unknown ids, including -1 and 2, fall back to NONE.
     */
    public static ThrowResult parseById(int id) {
        switch (id) {
            case 0: return MISS;
            case 1: return SUCCESS;
            default: return NONE;
        }
    }
}
