/*
 * Declares one method that injects dependencies into a given CrazyQuailApp instance.
 */
package com.telrilin.cqmini;

public interface CrazyQuailApp_GeneratedInjector {
  void injectCrazyQuailApp(CrazyQuailApp crazyQuailApp);
}
