/*
 * Declares the method through which a MachinesFragment receives its injected members.
 */
package com.telrilin.cqmini.Fragments;

public interface MachinesFragment_GeneratedInjector {
  void injectMachinesFragment(MachinesFragment machinesFragment);
}
