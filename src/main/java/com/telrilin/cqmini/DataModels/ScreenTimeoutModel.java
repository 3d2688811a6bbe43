/*
 * An immutable pair. A spinner shows the label through toString, and getTimeout on the chosen item
 * gives the value in milliseconds; for example, 30000 means thirty seconds.
 */
package com.telrilin.cqmini.DataModels;

/**
 * One screen-off timeout option: the timeout in milliseconds and the label a spinner shows.
 */
public class ScreenTimeoutModel {
    private final long timeout;
    private final String label;

    public ScreenTimeoutModel(long timeout, String label) {
        this.timeout = timeout;
        this.label = label;
    }

    public long getTimeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return label;
    }
}
