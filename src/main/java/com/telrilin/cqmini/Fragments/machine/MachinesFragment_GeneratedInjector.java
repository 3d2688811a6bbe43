/*
 * A component implementing this injects members into a MachinesFragment.
 */
package com.telrilin.cqmini.Fragments.machine;

public interface MachinesFragment_GeneratedInjector {
  void injectMachinesFragment(MachinesFragment machinesFragment);
}
