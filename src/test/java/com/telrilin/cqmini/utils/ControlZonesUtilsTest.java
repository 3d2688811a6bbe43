/*
 * Calls isLevelOutOfFieldSetupBoundaries with one parent zone and four level zones that either
 * match its limits or cross one of them.
 */
package com.telrilin.cqmini.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;

import org.junit.Test;

/** A level's zone must stay inside the field setup zone it was made from; equal limits are inside. */
public class ControlZonesUtilsTest {

    @Test
    public void levelZoneOutsideAnyLimitOfItsFieldSetupZoneIsOut() {
        // Parent limits: rotate 30 to 90, roll -10 to 10, tilt 45 to 55.
        ControlZoneModel parent = new ControlZoneModel();
        parent.setRotateStart(30);
        parent.setRotateEnd(90);
        parent.setRollStart(-10);
        parent.setRollEnd(10);
        parent.setTiltStart(45);
        parent.setTiltEnd(55);
        assertFalse(ControlZonesUtils.isLevelOutOfFieldSetupBoundaries(level("30", "90", "-10", "10", "45", "55"), parent));
        // A roll start of -11 lies one below -10.
        assertTrue(ControlZonesUtils.isLevelOutOfFieldSetupBoundaries(level("30", "90", "-11", "10", "45", "55"), parent));
        // A tilt end of 56 lies one above 55.
        assertTrue(ControlZonesUtils.isLevelOutOfFieldSetupBoundaries(level("30", "90", "-10", "10", "45", "56"), parent));
        // A rotate start of 29 is below 30, so the zone is out even though its roll of 0 and tilt
        // of 50 sit inside.
        assertTrue(ControlZonesUtils.isLevelOutOfFieldSetupBoundaries(level("29", "60", "0", "0", "50", "50"), parent));
    }

    /**
     * Level zones take their limits as text, unlike the parent ControlZoneModel, which is built
     * from numbers.
     */
    private static FieldSetupControlZoneDataModel level(String rotateStart, String rotateEnd, String rollStart,
                                                       String rollEnd, String tiltStart, String tiltEnd) {
        FieldSetupControlZoneDataModel zone = new FieldSetupControlZoneDataModel();
        zone.setRotateStart(rotateStart);
        zone.setRotateEnd(rotateEnd);
        zone.setRollStart(rollStart);
        zone.setRollEnd(rollEnd);
        zone.setTiltStart(tiltStart);
        zone.setTiltEnd(tiltEnd);
        return zone;
    }
}
