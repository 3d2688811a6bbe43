/*
 * Declares one method that takes a TestDBTabFragment for member injection.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_table;

public interface TestDBTabFragment_GeneratedInjector {
  void injectTestDBTabFragment(TestDBTabFragment testDBTabFragment);
}
