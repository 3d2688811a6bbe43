/*
 * getId gives the stored row id for a mode. The ids follow the Game_Type insert order, so
 * reordering or renumbering the constants makes a mode point at another row.
 */
package com.telrilin.cqmini.DataModels;

/**
 * The classic game modes. Each id is the row id in the Game_Type table, which is filled in the
 * order of Globals.GAME_NAMES (5-Stand, TRAP, BOXBIRDS, ONEFIVENINE, TEAMFLURRY); mini bunker
 * games come next. NONE means no mode is chosen.
 */
public enum GameType {
    NONE(0),
    FIVE_STAND(1),
    TRAP_GAME(2),
    DROP_ZONE(3),
    ONE_FIVE_NINE(4),
    TEAM_FLURRY(5),
    MINI_BUNKER(6);

    private final int id;

    GameType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
