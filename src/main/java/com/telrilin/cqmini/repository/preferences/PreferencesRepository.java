/*
 * Declares small persisted values: whether to show the clay count, a per-address machine order,
 * and a first-open marker.
 */
package com.telrilin.cqmini.repository.preferences;

public interface PreferencesRepository {

    boolean shouldDisplayClayCount();
    void saveShouldDisplayClayCount(boolean shouldDisplayClayCount);
    void saveMachineOrders(String macAddress, int order);
    int getMachineOrder(String macAddress);
    void updateAppWasOpened();
    boolean isFirstOpen();
}
