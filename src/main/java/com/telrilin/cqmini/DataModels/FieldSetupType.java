/*
 * Two field setup kinds with fixed ids 0 and 1; parseById maps an id back to its kind, and any
 * other id falls back to FIELD_SETUP.
 */
package com.telrilin.cqmini.DataModels;

public enum FieldSetupType {
    FIELD_SETUP(0), LEVEL(1);
    private final  int id;

    FieldSetupType(int id) {
        this.id = id;
    }

    public static FieldSetupType parseById(int id) {
        switch (id) {
            case 0:
                return FIELD_SETUP;
            case 1:
                return LEVEL;
        }
        return FIELD_SETUP;
    }
    public int getId() {
        return id;
    }
}
