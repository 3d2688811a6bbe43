/*
 * Declares one method through which an implementing component injects a ThrowZoneConfigDialog.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone;

public interface ThrowZoneConfigDialog_GeneratedInjector {
  void injectThrowZoneConfigDialog(ThrowZoneConfigDialog throwZoneConfigDialog);
}
