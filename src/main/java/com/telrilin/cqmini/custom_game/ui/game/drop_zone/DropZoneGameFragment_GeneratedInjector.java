/*
 * Declares the hook that injects dependencies into a DropZoneGameFragment.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone;

public interface DropZoneGameFragment_GeneratedInjector {
  void injectDropZoneGameFragment(DropZoneGameFragment dropZoneGameFragment);
}
