/*
 * Declares one method that takes a TestDBTableDialog for member injection.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_table;

public interface TestDBTableDialog_GeneratedInjector {
  void injectTestDBTableDialog(TestDBTableDialog testDBTableDialog);
}
