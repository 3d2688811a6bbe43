/*
 * Sets the machineRepository field of an existing MachinesManager from a Provider, so the manager
 * gets its repository by field assignment instead of through its constructor.
 */
package com.telrilin.cqmini.utils.machines;

import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MachinesManager_MembersInjector implements MembersInjector<MachinesManager> {
  private final Provider<MachineRepository> machineRepositoryProvider;

  public MachinesManager_MembersInjector(Provider<MachineRepository> machineRepositoryProvider) {
    this.machineRepositoryProvider = machineRepositoryProvider;
  }

  public static MembersInjector<MachinesManager> create(
      Provider<MachineRepository> machineRepositoryProvider) {
    return new MachinesManager_MembersInjector(machineRepositoryProvider);
  }

  @Override
  public void injectMembers(MachinesManager instance) {
    // Calls get() once per injectMembers call; whether successive managers share one repository
    // depends on how the Provider is bound.
    injectMachineRepository(instance, machineRepositoryProvider.get());
  }

  public static void injectMachineRepository(MachinesManager instance,
      MachineRepository machineRepository) {
    // Assigns the field directly, so machineRepository has to stay non-private and visible from
    // this package.
    instance.machineRepository = machineRepository;
  }
}
