/*
 * A Dagger MembersInjector that fills MainActivity.machineRepository. create wraps a Provider,
 * injectMembers takes a fresh value from that Provider on each call, and the static
 * injectMachineRepository does the field assignment so a ready instance can also be set directly.
 */
package com.telrilin.cqmini;

import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MachineRepository> machineRepositoryProvider;

  public MainActivity_MembersInjector(Provider<MachineRepository> machineRepositoryProvider) {
    this.machineRepositoryProvider = machineRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MachineRepository> machineRepositoryProvider) {
    return new MainActivity_MembersInjector(machineRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The field must be visible to this class for the direct assignment to compile.
    injectMachineRepository(instance, machineRepositoryProvider.get());
  }

  public static void injectMachineRepository(MainActivity instance,
      MachineRepository machineRepository) {
    instance.machineRepository = machineRepository;
  }
}
