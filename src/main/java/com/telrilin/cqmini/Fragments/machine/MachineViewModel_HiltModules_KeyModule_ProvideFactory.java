/*
 * Serves KeyModule's class-name string as a Dagger Factory. Both get() and provide() go through
 * checkNotNullFromProvides, which throws if the module returns null. create() returns one shared
 * instance, which the JVM builds once on first use of InstanceHolder.
 */
package com.telrilin.cqmini.Fragments.machine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MachineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MachineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MachineViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MachineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MachineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
