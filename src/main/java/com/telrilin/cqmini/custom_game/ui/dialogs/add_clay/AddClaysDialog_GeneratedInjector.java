/*
 * Declares the one method through which an AddClaysDialog receives its injected dependencies.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.add_clay;

public interface AddClaysDialog_GeneratedInjector {
  void injectAddClaysDialog(AddClaysDialog addClaysDialog);
}
