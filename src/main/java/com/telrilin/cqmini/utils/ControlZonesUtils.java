/*
 * Checks control-zone ranges on the rotate, roll and tilt axes. It tests whether a child level's
 * start–end bounds stay inside a parent zone's bounds, and whether a competition position lies
 * inside a level's bounds. Field-setup zones store their bounds as numeric strings read with
 * Integer.parseInt, so a blank or non-numeric bound throws NumberFormatException. The database
 * zone model supplies its bounds as ints.
 */
package com.telrilin.cqmini.utils;

import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;

public class ControlZonesUtils {

    /**
     * Returns true when any level bound reaches past the parent: a start below the parent's start
     * or an end above its end, checked axis by axis. Example: a level with rotate 10–50 against a
     * parent with 0–40 is out, because 50 > 40. A bound equal to the parent's bound counts as
     * inside.
     */
    public static boolean isLevelOutOfFieldSetupBoundaries(FieldSetupControlZoneDataModel levelControlZone,
                                                           FieldSetupControlZoneDataModel parentControlZone) {

        return Integer.parseInt(levelControlZone.getRotateStart()) < Integer.parseInt(parentControlZone.getRotateStart())
                || Integer.parseInt(levelControlZone.getRotateEnd()) > Integer.parseInt(parentControlZone.getRotateEnd())
                || Integer.parseInt(levelControlZone.getRollStart()) < Integer.parseInt(parentControlZone.getRollStart())
                || Integer.parseInt(levelControlZone.getRollEnd()) > Integer.parseInt(parentControlZone.getRollEnd())
                || Integer.parseInt(levelControlZone.getTiltStart()) < Integer.parseInt(parentControlZone.getTiltStart())
                || Integer.parseInt(levelControlZone.getTiltEnd()) > Integer.parseInt(parentControlZone.getTiltEnd());

    }

    /**
     * Runs the same test as the string-to-string overload, but the parent's bounds are already
     * ints, so only the level side is parsed.
     */
    public static boolean isLevelOutOfFieldSetupBoundaries(FieldSetupControlZoneDataModel levelControlZone,
                                                           ControlZoneModel parentControlZone) {

        return Integer.parseInt(levelControlZone.getRotateStart()) < parentControlZone.getRotateStart()
                || Integer.parseInt(levelControlZone.getRotateEnd()) > parentControlZone.getRotateEnd()
                || Integer.parseInt(levelControlZone.getRollStart()) < parentControlZone.getRollStart()
                || Integer.parseInt(levelControlZone.getRollEnd()) > parentControlZone.getRollEnd()
                || Integer.parseInt(levelControlZone.getTiltStart()) < parentControlZone.getTiltStart()
                || Integer.parseInt(levelControlZone.getTiltEnd()) > parentControlZone.getTiltEnd();

    }

    /**
     * Both ends are inclusive on every axis, so rotate 50 lies inside a level of 10–50. All three
     * axes must pass for a true result.
     */
    public static boolean isCompetitionModelInLevelBoundaries(CompetitionModeDataModel competitionModel,
                                                              FieldSetupControlZoneDataModel levelControlZone) {
        return competitionModel.getRotate() >= Integer.parseInt(levelControlZone.getRotateStart())
                && competitionModel.getRotate() <= Integer.parseInt(levelControlZone.getRotateEnd())
                && competitionModel.getRoll() >= Integer.parseInt(levelControlZone.getRollStart())
                && competitionModel.getRoll() <= Integer.parseInt(levelControlZone.getRollEnd())
                && competitionModel.getTilt() >= Integer.parseInt(levelControlZone.getTiltStart())
                && competitionModel.getTilt() <= Integer.parseInt(levelControlZone.getTiltEnd());

    }

}
