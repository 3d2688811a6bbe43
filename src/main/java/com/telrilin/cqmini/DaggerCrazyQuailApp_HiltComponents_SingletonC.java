/*
 * Wires the app's object graph as a tree of nested injection components. There is one
 * application-wide component, with retained-activity, activity, fragment, view, view-model and
 * service components below it; each is made by its own small builder and keeps references to all
 * its ancestors. Objects are created on demand by SwitchingProvider classes that pick a
 * constructor by an integer id. The application component wraps every provider in DoubleCheck, so
 * the Room database, each DAO and each repository is built once and shared below. ViewModels are
 * looked up by class-name key; game fragments instead get assisted factories that add a runtime
 * game id.
 */
package com.telrilin.cqmini;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telrilin.cqmini.Fragments.connect.ConnectFragment;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupControlZonesFragment;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsViewModel;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.Fragments.field.setup.FieldSetupViewModel;
import com.telrilin.cqmini.Fragments.field.setup.FieldSetupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.Fragments.machine.MachineViewModel;
import com.telrilin.cqmini.Fragments.machine.MachineViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.Fragments.machine.MachinesFragment;
import com.telrilin.cqmini.Fragments.mini.MiniViewModel;
import com.telrilin.cqmini.Fragments.mini.MiniViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.DefaultThrowZoneDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupSlotDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellTypeDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameMasterTargetPresentationDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTypeDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSlotDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.MachineDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.UsersDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.source.PlayersLocalDataSource;
import com.telrilin.cqmini.custom_game.data.local_data_source.source.UsersLocalDataSource;
import com.telrilin.cqmini.custom_game.di.DatabaseModule;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideCQDatabaseFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideDefaultThrowZoneDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideFieldSetupDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideFieldSetupSlotDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideGameCellDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideGameCellTypeDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideGameDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideGameMasterTargetPresentationDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideGamePresentationDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideGameTargetPresentationDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideGameTypeDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideLeveSlotPercentageDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideLevelDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideLevelSettingsDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideLevelSlotDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideMachineDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvidePlayersDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideSlotDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideTargetDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideThrowZoneDaoFactory;
import com.telrilin.cqmini.custom_game.di.DatabaseModule_ProvideUserDaoFactory;
import com.telrilin.cqmini.custom_game.di.DispatcherModule;
import com.telrilin.cqmini.custom_game.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.telrilin.cqmini.custom_game.di.ResourcesModule;
import com.telrilin.cqmini.custom_game.domain.mapper.ControlThrowZoneMapper;
import com.telrilin.cqmini.custom_game.domain.mapper.FieldSetupMapper;
import com.telrilin.cqmini.custom_game.domain.mapper.GameToGameEntityMapper;
import com.telrilin.cqmini.custom_game.domain.mapper.MachineMapper;
import com.telrilin.cqmini.custom_game.domain.mapper.MasterTargetMapper;
import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper;
import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository;
import com.telrilin.cqmini.custom_game.domain.repository.DefaultThrowZoneRepository;
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository;
import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository;
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository;
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository;
import com.telrilin.cqmini.custom_game.ui.CustomGameFragment;
import com.telrilin.cqmini.custom_game.ui.CustomGameViewModel;
import com.telrilin.cqmini.custom_game.ui.CustomGameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysDialog;
import com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysViewModel;
import com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersScoreboardViewModel;
import com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersScoreboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersStatusDialog;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_games.TestGamesDialog;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_games.TestGamesViewModel;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_games.TestGamesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTabFragment;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableDialog;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableViewModel;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.ui.game.PlayGameFragment;
import com.telrilin.cqmini.custom_game.ui.game.PlayGameFragment_MembersInjector;
import com.telrilin.cqmini.custom_game.ui.game.PlayGameViewModel;
import com.telrilin.cqmini.custom_game.ui.game.drop_zone.DropZoneGameFragment;
import com.telrilin.cqmini.custom_game.ui.game.drop_zone.DropZoneGameFragment_MembersInjector;
import com.telrilin.cqmini.custom_game.ui.game.drop_zone.DropZoneGameViewModel;
import com.telrilin.cqmini.custom_game.ui.game.flurry.FlurryGameViewModel;
import com.telrilin.cqmini.custom_game.ui.game.flurry.FurryGameFragment;
import com.telrilin.cqmini.custom_game.ui.game.flurry.FurryGameFragment_MembersInjector;
import com.telrilin.cqmini.custom_game.ui.game.one_five_nine.OneFiveNineGameFragment;
import com.telrilin.cqmini.custom_game.ui.game.one_five_nine.OneFiveNineGameFragment_MembersInjector;
import com.telrilin.cqmini.custom_game.ui.game.one_five_nine.OneFiveNineGameViewModel;
import com.telrilin.cqmini.custom_game.ui.gameover.EndGameFragment;
import com.telrilin.cqmini.custom_game.ui.gameover.EndGameViewModel;
import com.telrilin.cqmini.custom_game.ui.gameover.EndGameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.ui.level.LevelFragment;
import com.telrilin.cqmini.custom_game.ui.level.LevelTabFragment;
import com.telrilin.cqmini.custom_game.ui.level.LevelViewModel;
import com.telrilin.cqmini.custom_game.ui.level.LevelViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZonRollConfigTabFragment;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigDialog;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigFragment;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigTabFragment;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigViewModel;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneRotateConfigTabFragment;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneTiltConfigTabFragment;
import com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerListViewModel;
import com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerNameListFragment;
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerColorsProvider;
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionFragment;
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionFragment_MembersInjector;
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionViewModel;
import com.telrilin.cqmini.custom_game.ui.players.player_selection.mappers.PlayerSelectionItemMapper;
import com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameFragment;
import com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameViewModel;
import com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.telrilin.cqmini.custom_game.ui.targets.TargetsFragment;
import com.telrilin.cqmini.custom_game.ui.targets.TargetsViewModel;
import com.telrilin.cqmini.custom_game.ui.targets.TargetsViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Nothing is built until builder() is called; the private constructor stops the outer class from
 * being instantiated, and all state lives in the nested component classes.
 */
public final class DaggerCrazyQuailApp_HiltComponents_SingletonC {
  private DaggerCrazyQuailApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder with no module set, so the caller must supply an
   * ApplicationContextModule before build() or build() fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The only module instance the graph keeps; the other modules are reached through static
     * factory methods, which is why their setters below discard their arguments.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on null, so a missing
      // context fails at the setter rather than later inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is thrown away, but the null check still runs, so passing null to this or the
      // other ignored-module setters throws NullPointerException just as a used module would.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder resourcesModule(ResourcesModule resourcesModule) {
      Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    public CrazyQuailApp_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // the setter was never called; there is no fallback context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The application component is built here; every later component is handed this same
      // SingletonCImpl and reaches shared objects through its provider fields rather than holding
      // copies.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the lowest component, for a view inside a fragment; it carries the whole chain of four
   * ancestors so the built component can reach objects of every wider scope.
   */
  private static final class ViewWithFragmentCBuilder implements CrazyQuailApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Left non-final because it is filled after construction by view(); build() refuses to proceed
     * while it is still null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CrazyQuailApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The four ancestors are passed on unchanged; the view itself is handed to the constructor
      // but not stored there.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Declares no bindings or injection methods of its own; it gives views inside a fragment a
   * component whose ancestors are that fragment's, activity's and retained components.
   */
  private static final class ViewWithFragmentCImpl extends CrazyQuailApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder() for each fragment; it needs the Fragment
   * instance before build() will succeed.
   */
  private static final class FragmentCBuilder implements CrazyQuailApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CrazyQuailApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each call yields a new FragmentCImpl, so two fragments never share the assisted factories
      // cached inside their components.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Per-fragment component; it sets fields on the five fragments that take assisted ViewModel
   * factories and leaves the other injection methods empty, since those fragments get their
   * ViewModels through the activity's factory lookup instead.
   */
  private static final class FragmentCImpl extends CrazyQuailApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Each of the five fields holds one assisted factory; initialize() fills them from the
     * constructor, so they are non-null before any injection method can run.
     */
    private Provider<PlayGameViewModel.PlayGameViewModelAssistedFactory> playGameViewModelAssistedFactoryProvider;

    private Provider<DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory> dropZoneGameViewModelAssistedFactoryProvider;

    private Provider<FlurryGameViewModel.FlurryGameViewModelAssistedFactory> flurryGameViewModelAssistedFactoryProvider;

    private Provider<OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory> oneFiveNineGameViewModelAssistedFactoryProvider;

    private Provider<PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory> playerSelectionViewModelAssistedFactoryProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      // Must come after the three ancestor fields are assigned, because initialize() passes those
      // fields into every SwitchingProvider; calling it first would give the providers null
      // ancestors.
      initialize(fragmentParam);

    }

    private void initialize(final Fragment fragmentParam) {
      // SingleCheck caches the first result without locking, so later injections through this
      // component reuse one factory object; the trailing id, 0 to 4, picks the matching case in
      // SwitchingProvider.get().
      this.playGameViewModelAssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<PlayGameViewModel.PlayGameViewModelAssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.dropZoneGameViewModelAssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.flurryGameViewModelAssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<FlurryGameViewModel.FlurryGameViewModelAssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.oneFiveNineGameViewModelAssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.playerSelectionViewModelAssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
    }

    /**
     * These fragments receive nothing by member injection here; any ViewModel they ask for comes
     * from the factory returned by getHiltInternalFactoryFactory, so these bodies stay empty.
     */
    @Override
    public void injectConnectFragment(ConnectFragment connectFragment) {
    }

    @Override
    public void injectFieldSetupControlZonesFragment(FieldSetupControlZonesFragment fieldSetupControlZonesFragment) {
    }

    @Override
    public void injectMachinesFragment(MachinesFragment machinesFragment) {
    }

    @Override
    public void injectCustomGameFragment(CustomGameFragment customGameFragment) {
    }

    @Override
    public void injectAddClaysDialog(AddClaysDialog addClaysDialog) {
    }

    @Override
    public void injectPlayersStatusDialog(PlayersStatusDialog playersStatusDialog) {
    }

    @Override
    public void injectTestGamesDialog(TestGamesDialog testGamesDialog) {
    }

    @Override
    public void injectTestDBTabFragment(TestDBTabFragment testDBTabFragment) {
    }

    @Override
    public void injectTestDBTableDialog(TestDBTableDialog testDBTableDialog) {
    }

    @Override
    public void injectPlayGameFragment(PlayGameFragment playGameFragment) {
      // Delegates to injectPlayGameFragment2, which stores the cached PlayGameViewModel factory in
      // the fragment; the instance it returns is ignored here.
      injectPlayGameFragment2(playGameFragment);
    }

    @Override
    public void injectDropZoneGameFragment(DropZoneGameFragment dropZoneGameFragment) {
      injectDropZoneGameFragment2(dropZoneGameFragment);
    }

    @Override
    public void injectFurryGameFragment(FurryGameFragment furryGameFragment) {
      injectFurryGameFragment2(furryGameFragment);
    }

    @Override
    public void injectOneFiveNineGameFragment(OneFiveNineGameFragment oneFiveNineGameFragment) {
      injectOneFiveNineGameFragment2(oneFiveNineGameFragment);
    }

    @Override
    public void injectEndGameFragment(EndGameFragment endGameFragment) {
    }

    @Override
    public void injectLevelFragment(LevelFragment levelFragment) {
    }

    @Override
    public void injectLevelTabFragment(LevelTabFragment levelTabFragment) {
    }

    /**
     * The method and parameter names follow the spelling of the ThrowZonRollConfigTabFragment
     * type; renaming them in this class alone would break the override of the component interface.
     */
    @Override
    public void injectThrowZonRollConfigTabFragment(
        ThrowZonRollConfigTabFragment throwZonRollConfigTabFragment) {
    }

    @Override
    public void injectThrowZoneConfigDialog(ThrowZoneConfigDialog throwZoneConfigDialog) {
    }

    @Override
    public void injectThrowZoneConfigFragment(ThrowZoneConfigFragment throwZoneConfigFragment) {
    }

    @Override
    public void injectThrowZoneConfigTabFragment(
        ThrowZoneConfigTabFragment throwZoneConfigTabFragment) {
    }

    @Override
    public void injectThrowZoneRotateConfigTabFragment(
        ThrowZoneRotateConfigTabFragment throwZoneRotateConfigTabFragment) {
    }

    @Override
    public void injectThrowZoneTiltConfigTabFragment(
        ThrowZoneTiltConfigTabFragment throwZoneTiltConfigTabFragment) {
    }

    @Override
    public void injectEditPlayerNameListFragment(
        EditPlayerNameListFragment editPlayerNameListFragment) {
    }

    /**
     * The only non-game fragment that gets an assisted factory; its factory takes just a game id,
     * with no machine flag.
     */
    @Override
    public void injectPlayerSelectionFragment(PlayerSelectionFragment playerSelectionFragment) {
      injectPlayerSelectionFragment2(playerSelectionFragment);
    }

    @Override
    public void injectSetupGameFragment(SetupGameFragment setupGameFragment) {
    }

    @Override
    public void injectTargetsFragment(TargetsFragment targetsFragment) {
    }

    /**
     * Fragments reuse the activity's path: each call reaches ActivityCImpl, which builds a new
     * factory factory with a new ViewModelCBuilder, so a fragment and its activity see the same
     * fifteen ViewModel keys.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call makes a new builder for a view component nested under this fragment, passing
      // this component as the fragment-level ancestor.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @CanIgnoreReturnValue
    private PlayGameFragment injectPlayGameFragment2(PlayGameFragment instance) {
      // get() returns the factory SingleCheck has cached, and the members injector writes it into
      // the fragment's field, so the fragment can only build its ViewModel after this injection
      // has run.
      PlayGameFragment_MembersInjector.injectViewModelFactory(instance, playGameViewModelAssistedFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DropZoneGameFragment injectDropZoneGameFragment2(DropZoneGameFragment instance) {
      // Same pattern as the PlayGameFragment helper, using provider id 1 and the
      // DropZoneGameViewModel factory.
      DropZoneGameFragment_MembersInjector.injectViewModelFactory(instance, dropZoneGameViewModelAssistedFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FurryGameFragment injectFurryGameFragment2(FurryGameFragment instance) {
      // FurryGameFragment gets its FlurryGameViewModel factory from provider id 2; the two type
      // names differ, so search for both when tracing this wiring.
      FurryGameFragment_MembersInjector.injectViewModelFactory(instance, flurryGameViewModelAssistedFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OneFiveNineGameFragment injectOneFiveNineGameFragment2(OneFiveNineGameFragment instance) {
      OneFiveNineGameFragment_MembersInjector.injectViewModelFactory(instance, oneFiveNineGameViewModelAssistedFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlayerSelectionFragment injectPlayerSelectionFragment2(PlayerSelectionFragment instance) {
      // Provider id 4 gives PlayerSelectionFragment a factory whose create() takes only the game
      // id.
      PlayerSelectionFragment_MembersInjector.injectViewModelFactory(instance, playerSelectionViewModelAssistedFactoryProvider.get());
      return instance;
    }

    /**
     * Holds the recipes for all five assisted factories in one class, chosen by id, rather than in
     * five separate provider classes; an id with no case throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Fixed at construction; initialize() hands out the values 0 to 4, one per factory field.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case returns an anonymous factory and builds nothing yet; a ViewModel is made only
        // when the fragment calls create(), and each such call makes a new one.
        switch (id) {
          case 0: // com.telrilin.cqmini.custom_game.ui.game.PlayGameFragment_GeneratedInjector.viewModelFactory 
          return (T) new PlayGameViewModel.PlayGameViewModelAssistedFactory() {
            @Override
            public PlayGameViewModel create(long gameId, boolean isNoMachines) {
              // Eleven constructor arguments: seven shared instances from SingletonCImpl, a new
              // TargetToOldTargetMapper per ViewModel, the IO dispatcher, then the caller's gameId
              // and isNoMachines. The arguments are positional, so their order must match the
              // PlayGameViewModel constructor.
              return new PlayGameViewModel(singletonCImpl.customGameRepositoryProvider.get(), new TargetToOldTargetMapper(), singletonCImpl.machineRepositoryProvider.get(), singletonCImpl.provideGameTargetPresentationDaoProvider.get(), singletonCImpl.provideGamePresentationDaoProvider.get(), singletonCImpl.gamePlayDataCreationRepositoryProvider.get(), singletonCImpl.playersRepositoryImplProvider.get(), singletonCImpl.fieldSetupCustomRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), gameId, isNoMachines);
            }
          };

          case 1: // com.telrilin.cqmini.custom_game.ui.game.drop_zone.DropZoneGameFragment_GeneratedInjector.viewModelFactory 
          return (T) new DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory() {
            @Override
            public DropZoneGameViewModel create(long gameId, boolean isNoMachines) {
              // Same shape as case 0 minus the players repository, giving ten arguments; the two
              // runtime values still come last.
              return new DropZoneGameViewModel(singletonCImpl.customGameRepositoryProvider.get(), new TargetToOldTargetMapper(), singletonCImpl.machineRepositoryProvider.get(), singletonCImpl.provideGameTargetPresentationDaoProvider.get(), singletonCImpl.provideGamePresentationDaoProvider.get(), singletonCImpl.gamePlayDataCreationRepositoryProvider.get(), singletonCImpl.fieldSetupCustomRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), gameId, isNoMachines);
            }
          };

          case 2: // com.telrilin.cqmini.custom_game.ui.game.flurry.FurryGameFragment_GeneratedInjector.viewModelFactory 
          return (T) new FlurryGameViewModel.FlurryGameViewModelAssistedFactory() {
            @Override
            public FlurryGameViewModel create(long gameId, boolean isNoMachines) {
              // Takes the same eleven arguments in the same order as case 0, including the players
              // repository.
              return new FlurryGameViewModel(singletonCImpl.customGameRepositoryProvider.get(), new TargetToOldTargetMapper(), singletonCImpl.machineRepositoryProvider.get(), singletonCImpl.provideGameTargetPresentationDaoProvider.get(), singletonCImpl.provideGamePresentationDaoProvider.get(), singletonCImpl.gamePlayDataCreationRepositoryProvider.get(), singletonCImpl.playersRepositoryImplProvider.get(), singletonCImpl.fieldSetupCustomRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), gameId, isNoMachines);
            }
          };

          case 3: // com.telrilin.cqmini.custom_game.ui.game.one_five_nine.OneFiveNineGameFragment_GeneratedInjector.viewModelFactory 
          return (T) new OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory() {
            @Override
            public OneFiveNineGameViewModel create(long gameId, boolean isNoMachines) {
              // Ten arguments like case 1, with no players repository; gameId and isNoMachines
              // come from the caller.
              return new OneFiveNineGameViewModel(singletonCImpl.customGameRepositoryProvider.get(), new TargetToOldTargetMapper(), singletonCImpl.machineRepositoryProvider.get(), singletonCImpl.provideGameTargetPresentationDaoProvider.get(), singletonCImpl.provideGamePresentationDaoProvider.get(), singletonCImpl.gamePlayDataCreationRepositoryProvider.get(), singletonCImpl.fieldSetupCustomRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), gameId, isNoMachines);
            }
          };

          case 4: // com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionFragment_GeneratedInjector.viewModelFactory 
          return (T) new PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory() {
            @Override
            public PlayerSelectionViewModel create(long gameId) {
              // Ten arguments: the colour provider and item mapper are new per ViewModel, six
              // repositories are the shared instances, then the dispatcher and the caller's
              // gameId.
              return new PlayerSelectionViewModel(new PlayerColorsProvider(), new PlayerSelectionItemMapper(), singletonCImpl.playersRepositoryImplProvider.get(), singletonCImpl.usersRepositoryImplProvider.get(), singletonCImpl.gamePlayDataCreationRepositoryProvider.get(), singletonCImpl.customGameRepositoryProvider.get(), singletonCImpl.machineRepositoryProvider.get(), singletonCImpl.fieldSetupCustomRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), gameId);
            }
          };

          // Only reachable with an id outside 0 to 4; adding a factory needs both a new id in
          // initialize() and a new case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds a view component under an activity rather than under a fragment; like the other
   * builders it needs its one runtime argument before build().
   */
  private static final class ViewCBuilder implements CrazyQuailApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CrazyQuailApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The view is passed to the constructor, which does not store it; only the ancestor chain is
      // kept.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Holds only its three ancestors and provides nothing at this level.
   */
  private static final class ViewCImpl extends CrazyQuailApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder(); the Activity must be set before
   * build() succeeds.
   */
  private static final class ActivityCBuilder implements CrazyQuailApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CrazyQuailApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component: injects MainActivity, supplies the ViewModel key set and factory
   * plumbing, and creates builders for fragment and view components.
   */
  private static final class ActivityCImpl extends CrazyQuailApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Forwards to injectMainActivity2, which does the field assignment; the instance it returns
      // is not needed here.
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new InternalFactoryFactory on every call, pairing the fixed key set with a fresh
      // ViewModelCBuilder; that builder stays incomplete until savedStateHandle() supplies its
      // required argument.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Fifteen keys, one for each ViewModel class in ViewModelCImpl's map; adding or removing a
      // ViewModel means changing this set and that map together.
      return ImmutableSet.<String>of(AddClaysViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CustomGameViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditPlayerListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EndGameViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FieldSetupDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FieldSetupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LevelViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MachineViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MiniViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayersScoreboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SetupGameViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TargetsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestDBTableViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TestGamesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ThrowZoneConfigViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder, so this activity keeps no ViewModel component of its own.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the parent, so every fragment built from it reaches the
      // same activity and retained ancestors.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      // MainActivity gets the shared MachineRepository; if this is the first request, DoubleCheck
      // runs case 0, which needs MachineDao (case 1), which needs the database (case 2), so
      // injection may open the database.
      MainActivity_MembersInjector.injectMachineRepository(instance, singletonCImpl.machineRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Made by the activity component for each ViewModel request; it needs a SavedStateHandle, and
   * build() throws IllegalStateException without one.
   */
  private static final class ViewModelCBuilder implements CrazyQuailApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public CrazyQuailApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * One component per build of the ViewModel component; it holds fifteen providers and exposes
   * them to the ViewModel factory as a map keyed by class name.
   */
  private static final class ViewModelCImpl extends CrazyQuailApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AddClaysViewModel> addClaysViewModelProvider;

    private Provider<CustomGameViewModel> customGameViewModelProvider;

    private Provider<EditPlayerListViewModel> editPlayerListViewModelProvider;

    private Provider<EndGameViewModel> endGameViewModelProvider;

    private Provider<FieldSetupDetailsViewModel> fieldSetupDetailsViewModelProvider;

    private Provider<FieldSetupViewModel> fieldSetupViewModelProvider;

    private Provider<LevelViewModel> levelViewModelProvider;

    private Provider<MachineViewModel> machineViewModelProvider;

    private Provider<MiniViewModel> miniViewModelProvider;

    private Provider<PlayersScoreboardViewModel> playersScoreboardViewModelProvider;

    private Provider<SetupGameViewModel> setupGameViewModelProvider;

    private Provider<TargetsViewModel> targetsViewModelProvider;

    private Provider<TestDBTableViewModel> testDBTableViewModelProvider;

    private Provider<TestGamesViewModel> testGamesViewModelProvider;

    private Provider<ThrowZoneConfigViewModel> throwZoneConfigViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs after the ancestor fields are set, since every SwitchingProvider created in
      // initialize() copies them.
      initialize(savedStateHandleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Unlike the other components, these providers have no DoubleCheck or SingleCheck wrapper,
      // so each get() constructs a new ViewModel; keeping one instance alive is left to whatever
      // stores the result.
      this.addClaysViewModelProvider = new SwitchingProvider<AddClaysViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.customGameViewModelProvider = new SwitchingProvider<CustomGameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.editPlayerListViewModelProvider = new SwitchingProvider<EditPlayerListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.endGameViewModelProvider = new SwitchingProvider<EndGameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.fieldSetupDetailsViewModelProvider = new SwitchingProvider<FieldSetupDetailsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.fieldSetupViewModelProvider = new SwitchingProvider<FieldSetupViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.levelViewModelProvider = new SwitchingProvider<LevelViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.machineViewModelProvider = new SwitchingProvider<MachineViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.miniViewModelProvider = new SwitchingProvider<MiniViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.playersScoreboardViewModelProvider = new SwitchingProvider<PlayersScoreboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.setupGameViewModelProvider = new SwitchingProvider<SetupGameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.targetsViewModelProvider = new SwitchingProvider<TargetsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.testDBTableViewModelProvider = new SwitchingProvider<TestDBTableViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.testGamesViewModelProvider = new SwitchingProvider<TestGamesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.throwZoneConfigViewModelProvider = new SwitchingProvider<ThrowZoneConfigViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }

    /**
     * A new map is built on every call; its fifteen keys are fully qualified class names written
     * as literals, so moving or renaming a ViewModel class also needs this string changed.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each typed provider is cast through the raw Provider type because a Provider of a
      // ViewModel subclass is not a Provider of ViewModel under Java generics; ImmutableMap's
      // build() throws IllegalArgumentException if two keys repeat.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(15).put("com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysViewModel", ((Provider) addClaysViewModelProvider)).put("com.telrilin.cqmini.custom_game.ui.CustomGameViewModel", ((Provider) customGameViewModelProvider)).put("com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerListViewModel", ((Provider) editPlayerListViewModelProvider)).put("com.telrilin.cqmini.custom_game.ui.gameover.EndGameViewModel", ((Provider) endGameViewModelProvider)).put("com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsViewModel", ((Provider) fieldSetupDetailsViewModelProvider)).put("com.telrilin.cqmini.Fragments.field.setup.FieldSetupViewModel", ((Provider) fieldSetupViewModelProvider)).put("com.telrilin.cqmini.custom_game.ui.level.LevelViewModel", ((Provider) levelViewModelProvider)).put("com.telrilin.cqmini.Fragments.machine.MachineViewModel", ((Provider) machineViewModelProvider)).put("com.telrilin.cqmini.Fragments.mini.MiniViewModel", ((Provider) miniViewModelProvider)).put("com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersScoreboardViewModel", ((Provider) playersScoreboardViewModelProvider)).put("com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameViewModel", ((Provider) setupGameViewModelProvider)).put("com.telrilin.cqmini.custom_game.ui.targets.TargetsViewModel", ((Provider) targetsViewModelProvider)).put("com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableViewModel", ((Provider) testDBTableViewModelProvider)).put("com.telrilin.cqmini.custom_game.ui.dialogs.test_games.TestGamesViewModel", ((Provider) testGamesViewModelProvider)).put("com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigViewModel", ((Provider) throwZoneConfigViewModelProvider)).build();
    }

    /**
     * Maps ids 0 to 14 to one ViewModel constructor each, the same ids initialize() assigns; the
     * ids follow the alphabetical order of the class names.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysViewModel 
          // providesIoDispatcher() is called again for every ViewModel built, not cached in this
          // component.
          return (T) new AddClaysViewModel(singletonCImpl.machineRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 1: // com.telrilin.cqmini.custom_game.ui.CustomGameViewModel 
          // Also takes the Application, read from the module kept in SingletonCImpl; case 5 does
          // the same for FieldSetupViewModel.
          return (T) new CustomGameViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.customGameRepositoryProvider.get(), singletonCImpl.gameCreationRepositoryProvider.get(), singletonCImpl.playersRepositoryImplProvider.get(), singletonCImpl.fieldSetupCustomRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 2: // com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerListViewModel 
          return (T) new EditPlayerListViewModel(singletonCImpl.usersRepositoryImplProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 3: // com.telrilin.cqmini.custom_game.ui.gameover.EndGameViewModel 
          return (T) new EndGameViewModel(singletonCImpl.playersRepositoryImplProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), singletonCImpl.gamePlayDataCreationRepositoryProvider.get(), singletonCImpl.usersRepositoryImplProvider.get());

          case 4: // com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsViewModel 
          // FieldSetupMapper is made new for each ViewModel, while both repositories are the
          // shared instances.
          return (T) new FieldSetupDetailsViewModel(singletonCImpl.fieldSetupCustomRepositoryProvider.get(), singletonCImpl.defaultThrowZoneRepositoryProvider.get(), new FieldSetupMapper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 5: // com.telrilin.cqmini.Fragments.field.setup.FieldSetupViewModel 
          return (T) new FieldSetupViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.fieldSetupCustomRepositoryProvider.get(), singletonCImpl.customGameRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 6: // com.telrilin.cqmini.custom_game.ui.level.LevelViewModel 
          // Cases 6, 11 and 14 take no dispatcher; LevelViewModel and ThrowZoneConfigViewModel get
          // the same cached GameCreationRepository object.
          return (T) new LevelViewModel(singletonCImpl.gameCreationRepositoryProvider.get());

          case 7: // com.telrilin.cqmini.Fragments.machine.MachineViewModel 
          return (T) new MachineViewModel(singletonCImpl.fieldSetupCustomRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 8: // com.telrilin.cqmini.Fragments.mini.MiniViewModel 
          return (T) new MiniViewModel(singletonCImpl.fieldSetupCustomRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 9: // com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersScoreboardViewModel 
          return (T) new PlayersScoreboardViewModel(singletonCImpl.playersRepositoryImplProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 10: // com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameViewModel 
          // One of two cases here that take a DAO directly as well as repositories; case 12 is the
          // other.
          return (T) new SetupGameViewModel(singletonCImpl.fieldSetupCustomRepositoryProvider.get(), singletonCImpl.gameCreationRepositoryProvider.get(), singletonCImpl.defaultThrowZoneRepositoryProvider.get(), singletonCImpl.provideGameDaoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 11: // com.telrilin.cqmini.custom_game.ui.targets.TargetsViewModel 
          return (T) new TargetsViewModel(singletonCImpl.customGameRepositoryProvider.get(), singletonCImpl.gameCreationRepositoryProvider.get());

          case 12: // com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableViewModel 
          // Takes two DAOs directly, LevelDao and GameTargetPresentationDao, alongside the shared
          // CustomGameRepository.
          return (T) new TestDBTableViewModel(singletonCImpl.customGameRepositoryProvider.get(), singletonCImpl.provideLevelDaoProvider.get(), singletonCImpl.provideGameTargetPresentationDaoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 13: // com.telrilin.cqmini.custom_game.ui.dialogs.test_games.TestGamesViewModel 
          // TargetToOldTargetMapper is new for each ViewModel, as in the game factories of the
          // fragment component.
          return (T) new TestGamesViewModel(singletonCImpl.machineRepositoryProvider.get(), new TargetToOldTargetMapper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 14: // com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigViewModel 
          return (T) new ThrowZoneConfigViewModel(singletonCImpl.gameCreationRepositoryProvider.get());

          // Only reachable with an id outside 0 to 14; a new ViewModel needs an id in
          // initialize(), a case here, a map entry and a key in the activity's key set.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The service component hangs directly off the singleton, with no activity in between; the
   * Service must be set before build().
   */
  private static final class ServiceCBuilder implements CrazyQuailApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CrazyQuailApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Provides nothing of its own and keeps only the singleton reference; the service passed in is
   * not stored.
   */
  private static final class ServiceCImpl extends CrazyQuailApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Takes no runtime argument, so build() has no requirement to check.
   */
  private static final class ActivityRetainedCBuilder implements CrazyQuailApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public CrazyQuailApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Sits between the singleton and activity components; each activity component built from it
   * shares it as parent, and so does every ViewModel builder those activities create.
   */
  private static final class ActivityRetainedCImpl extends CrazyQuailApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    private void initialize() {
      // DoubleCheck makes sure this component holds exactly one ActivityRetainedLifecycle, so
      // every getActivityRetainedLifecycle() call returns the same object.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new activity builder bound to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * One case only, kept in the same switch form as the other providers; any other id throws
       * AssertionError.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The application-wide component: twenty-nine DoubleCheck providers, ids 0 to 28, for the Room
   * database, its DAOs and the repositories built on them, plus builders for retained and service
   * components.
   */
  private static final class SingletonCImpl extends CrazyQuailApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<GameTypeDao> provideGameTypeDaoProvider;

    private Provider<GameCellTypeDao> provideGameCellTypeDaoProvider;

    private Provider<ThrowZoneDao> provideThrowZoneDaoProvider;

    private Provider<FieldSetupSlotDao> provideFieldSetupSlotDaoProvider;

    private Provider<FieldSetupDao> provideFieldSetupDaoProvider;

    private Provider<SlotDao> provideSlotDaoProvider;

    private Provider<CQDatabase> provideCQDatabaseProvider;

    private Provider<MachineDao> provideMachineDaoProvider;

    private Provider<MachineRepository> machineRepositoryProvider;

    private Provider<GameCellDao> provideGameCellDaoProvider;

    private Provider<TargetDao> provideTargetDaoProvider;

    private Provider<GameDao> provideGameDaoProvider;

    private Provider<LevelDao> provideLevelDaoProvider;

    private Provider<PlayersDao> providePlayersDaoProvider;

    private Provider<LevelSettingsDao> provideLevelSettingsDaoProvider;

    private Provider<LevelSettingsPercentageDao> provideLeveSlotPercentageDaoProvider;

    private Provider<GamePresentationDao> provideGamePresentationDaoProvider;

    private Provider<GameTargetPresentationDao> provideGameTargetPresentationDaoProvider;

    private Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider;

    private Provider<PlayersRepository.PlayersRepositoryImpl> playersRepositoryImplProvider;

    private Provider<GameMasterTargetPresentationDao> provideGameMasterTargetPresentationDaoProvider;

    private Provider<CustomGameRepository> customGameRepositoryProvider;

    private Provider<DefaultThrowZoneDao> provideDefaultThrowZoneDaoProvider;

    private Provider<FieldSetupCustomRepository> fieldSetupCustomRepositoryProvider;

    private Provider<UsersDao> provideUserDaoProvider;

    private Provider<UsersRepository.UsersRepositoryImpl> usersRepositoryImplProvider;

    private Provider<LevelSlotDao> provideLevelSlotDaoProvider;

    private Provider<GameCreationRepository> gameCreationRepositoryProvider;

    private Provider<DefaultThrowZoneRepository> defaultThrowZoneRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Kept because SwitchingProvider case 2 reads the context from it, and ViewModel cases 1 and
      // 5 read the Application from it.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Unscoped: each call wraps the cached PlayersDao in a new data source; it is called only from
     * case 20, whose result DoubleCheck caches, so one exists per component.
     */
    private PlayersLocalDataSource.PlayersLocalDataSourceImpl playersLocalDataSourceImpl() {
      return new PlayersLocalDataSource.PlayersLocalDataSourceImpl(providePlayersDaoProvider.get());
    }

    /**
     * Same pattern for users: a new data source over the cached UsersDao, called only from case
     * 24.
     */
    private UsersLocalDataSource.UserLocalDataSourceImpl userLocalDataSourceImpl() {
      return new UsersLocalDataSource.UserLocalDataSourceImpl(provideUserDaoProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order here does not set build order, because SwitchingProvider does nothing
      // until get(). All fields are set before the constructor returns, so the first get() on any
      // provider can follow its dependency chain without meeting a null field.
      this.provideGameTypeDaoProvider = DoubleCheck.provider(new SwitchingProvider<GameTypeDao>(singletonCImpl, 3));
      this.provideGameCellTypeDaoProvider = DoubleCheck.provider(new SwitchingProvider<GameCellTypeDao>(singletonCImpl, 4));
      this.provideThrowZoneDaoProvider = DoubleCheck.provider(new SwitchingProvider<ThrowZoneDao>(singletonCImpl, 5));
      this.provideFieldSetupSlotDaoProvider = DoubleCheck.provider(new SwitchingProvider<FieldSetupSlotDao>(singletonCImpl, 6));
      this.provideFieldSetupDaoProvider = DoubleCheck.provider(new SwitchingProvider<FieldSetupDao>(singletonCImpl, 7));
      this.provideSlotDaoProvider = DoubleCheck.provider(new SwitchingProvider<SlotDao>(singletonCImpl, 8));
      // The database has id 2 but is assigned after the six DAO providers with ids 3 to 8, which
      // case 2 passes into the database factory as providers rather than as built objects.
      this.provideCQDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CQDatabase>(singletonCImpl, 2));
      this.provideMachineDaoProvider = DoubleCheck.provider(new SwitchingProvider<MachineDao>(singletonCImpl, 1));
      // Id 0 serves MachineRepository; the first get() here builds MachineDao through id 1 and the
      // database through id 2, which are then cached for later requests.
      this.machineRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MachineRepository>(singletonCImpl, 0));
      this.provideGameCellDaoProvider = DoubleCheck.provider(new SwitchingProvider<GameCellDao>(singletonCImpl, 10));
      this.provideTargetDaoProvider = DoubleCheck.provider(new SwitchingProvider<TargetDao>(singletonCImpl, 11));
      this.provideGameDaoProvider = DoubleCheck.provider(new SwitchingProvider<GameDao>(singletonCImpl, 12));
      this.provideLevelDaoProvider = DoubleCheck.provider(new SwitchingProvider<LevelDao>(singletonCImpl, 13));
      this.providePlayersDaoProvider = DoubleCheck.provider(new SwitchingProvider<PlayersDao>(singletonCImpl, 14));
      this.provideLevelSettingsDaoProvider = DoubleCheck.provider(new SwitchingProvider<LevelSettingsDao>(singletonCImpl, 15));
      this.provideLeveSlotPercentageDaoProvider = DoubleCheck.provider(new SwitchingProvider<LevelSettingsPercentageDao>(singletonCImpl, 16));
      this.provideGamePresentationDaoProvider = DoubleCheck.provider(new SwitchingProvider<GamePresentationDao>(singletonCImpl, 17));
      this.provideGameTargetPresentationDaoProvider = DoubleCheck.provider(new SwitchingProvider<GameTargetPresentationDao>(singletonCImpl, 18));
      this.playersRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PlayersRepository.PlayersRepositoryImpl>(singletonCImpl, 20));
      this.provideGameMasterTargetPresentationDaoProvider = DoubleCheck.provider(new SwitchingProvider<GameMasterTargetPresentationDao>(singletonCImpl, 21));
      // GamePlayDataCreationRepository (id 19) depends on ids 20 and 0, and CustomGameRepository
      // (id 9) depends on id 19, so asking for id 9 first builds all of them.
      this.gamePlayDataCreationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GamePlayDataCreationRepository>(singletonCImpl, 19));
      this.customGameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CustomGameRepository>(singletonCImpl, 9));
      this.provideDefaultThrowZoneDaoProvider = DoubleCheck.provider(new SwitchingProvider<DefaultThrowZoneDao>(singletonCImpl, 23));
      this.fieldSetupCustomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FieldSetupCustomRepository>(singletonCImpl, 22));
      this.provideUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UsersDao>(singletonCImpl, 25));
      this.usersRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<UsersRepository.UsersRepositoryImpl>(singletonCImpl, 24));
      this.provideLevelSlotDaoProvider = DoubleCheck.provider(new SwitchingProvider<LevelSlotDao>(singletonCImpl, 27));
      this.gameCreationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GameCreationRepository>(singletonCImpl, 26));
      // Id 28 depends only on DefaultThrowZoneDao (id 23) and a new ControlThrowZoneMapper.
      this.defaultThrowZoneRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DefaultThrowZoneRepository>(singletonCImpl, 28));
    }

    /**
     * The application class has no injected fields, so this body is empty.
     */
    @Override
    public void injectCrazyQuailApp(CrazyQuailApp crazyQuailApp) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no module contributes a value for this flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new builder, and so a new retained component, all sharing this
      // singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * A single class covers all twenty-nine bindings, chosen by id; DoubleCheck around each
     * instance makes each case body run at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first customGameRepositoryProvider.get() runs case 9, which asks case 3 for
        // GameTypeDao; case 3 asks case 2, which opens the database once. The other DAOs then
        // reuse that cached database, and case 19 pulls in cases 20 and 0.
        switch (id) {
          case 0: // com.telrilin.cqmini.custom_game.domain.repository.MachineRepository 
          // The FieldSetupDao passed here is the same cached instance that case 22 gives
          // FieldSetupCustomRepository.
          return (T) new MachineRepository(singletonCImpl.provideMachineDaoProvider.get(), singletonCImpl.provideFieldSetupDaoProvider.get());

          case 1: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.MachineDao 
          // Every DAO case follows this shape: get the cached database from
          // provideCQDatabaseProvider and pass it to the DatabaseModule factory method for that
          // DAO.
          return (T) DatabaseModule_ProvideMachineDaoFactory.provideMachineDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 2: // com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase 
          // The six DAO providers are handed over as Provider objects, not values, because each of
          // those DAO cases itself needs the database being built here.
          return (T) DatabaseModule_ProvideCQDatabaseFactory.provideCQDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGameTypeDaoProvider, singletonCImpl.provideGameCellTypeDaoProvider, singletonCImpl.provideThrowZoneDaoProvider, singletonCImpl.provideFieldSetupSlotDaoProvider, singletonCImpl.provideFieldSetupDaoProvider, singletonCImpl.provideSlotDaoProvider);

          case 3: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTypeDao 
          return (T) DatabaseModule_ProvideGameTypeDaoFactory.provideGameTypeDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 4: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellTypeDao 
          return (T) DatabaseModule_ProvideGameCellTypeDaoFactory.provideGameCellTypeDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 5: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao 
          return (T) DatabaseModule_ProvideThrowZoneDaoFactory.provideThrowZoneDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 6: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupSlotDao 
          return (T) DatabaseModule_ProvideFieldSetupSlotDaoFactory.provideFieldSetupSlotDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 7: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupDao 
          return (T) DatabaseModule_ProvideFieldSetupDaoFactory.provideFieldSetupDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 8: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao 
          return (T) DatabaseModule_ProvideSlotDaoFactory.provideSlotDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 9: // com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository 
          // Fifteen arguments: thirteen cached DAOs, a new GameToGameEntityMapper, and the shared
          // GamePlayDataCreationRepository, which this call builds first if it does not exist yet.
          return (T) new CustomGameRepository(singletonCImpl.provideGameTypeDaoProvider.get(), singletonCImpl.provideGameCellTypeDaoProvider.get(), singletonCImpl.provideGameCellDaoProvider.get(), singletonCImpl.provideTargetDaoProvider.get(), singletonCImpl.provideGameDaoProvider.get(), singletonCImpl.provideThrowZoneDaoProvider.get(), singletonCImpl.provideLevelDaoProvider.get(), singletonCImpl.provideSlotDaoProvider.get(), singletonCImpl.providePlayersDaoProvider.get(), singletonCImpl.provideLevelSettingsDaoProvider.get(), singletonCImpl.provideLeveSlotPercentageDaoProvider.get(), singletonCImpl.provideGamePresentationDaoProvider.get(), singletonCImpl.provideGameTargetPresentationDaoProvider.get(), new GameToGameEntityMapper(), singletonCImpl.gamePlayDataCreationRepositoryProvider.get());

          case 10: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao 
          return (T) DatabaseModule_ProvideGameCellDaoFactory.provideGameCellDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 11: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao 
          return (T) DatabaseModule_ProvideTargetDaoFactory.provideTargetDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 12: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao 
          return (T) DatabaseModule_ProvideGameDaoFactory.provideGameDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 13: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao 
          return (T) DatabaseModule_ProvideLevelDaoFactory.provideLevelDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 14: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao 
          return (T) DatabaseModule_ProvidePlayersDaoFactory.providePlayersDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 15: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao 
          return (T) DatabaseModule_ProvideLevelSettingsDaoFactory.provideLevelSettingsDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 16: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao 
          return (T) DatabaseModule_ProvideLeveSlotPercentageDaoFactory.provideLeveSlotPercentageDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 17: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao 
          return (T) DatabaseModule_ProvideGamePresentationDaoFactory.provideGamePresentationDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 18: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao 
          return (T) DatabaseModule_ProvideGameTargetPresentationDaoFactory.provideGameTargetPresentationDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 19: // com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository 
          // Seventeen arguments; the GameTargetPresentationDao slot appears twice and gets the
          // same cached instance both times, while MachineMapper and MasterTargetMapper are new
          // objects.
          return (T) new GamePlayDataCreationRepository(singletonCImpl.provideGameDaoProvider.get(), singletonCImpl.provideGameCellDaoProvider.get(), singletonCImpl.provideTargetDaoProvider.get(), singletonCImpl.provideThrowZoneDaoProvider.get(), singletonCImpl.provideLevelDaoProvider.get(), singletonCImpl.provideSlotDaoProvider.get(), singletonCImpl.provideLevelSettingsDaoProvider.get(), singletonCImpl.provideGamePresentationDaoProvider.get(), singletonCImpl.provideGameTargetPresentationDaoProvider.get(), singletonCImpl.provideLeveSlotPercentageDaoProvider.get(), singletonCImpl.playersRepositoryImplProvider.get(), singletonCImpl.machineRepositoryProvider.get(), new MachineMapper(), new MasterTargetMapper(), singletonCImpl.provideGameTargetPresentationDaoProvider.get(), singletonCImpl.providePlayersDaoProvider.get(), singletonCImpl.provideGameMasterTargetPresentationDaoProvider.get());

          case 20: // com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository.PlayersRepositoryImpl 
          // Builds the players data source through the helper method, so the repository and any
          // caller of PlayersDao share one DAO instance.
          return (T) new PlayersRepository.PlayersRepositoryImpl(singletonCImpl.playersLocalDataSourceImpl());

          case 21: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameMasterTargetPresentationDao 
          return (T) DatabaseModule_ProvideGameMasterTargetPresentationDaoFactory.provideGameMasterTargetPresentationDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 22: // com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository 
          // Four cached DAOs; FieldSetupCustomRepository is the repository most ViewModels and
          // game factories above depend on.
          return (T) new FieldSetupCustomRepository(singletonCImpl.provideFieldSetupDaoProvider.get(), singletonCImpl.provideSlotDaoProvider.get(), singletonCImpl.provideFieldSetupSlotDaoProvider.get(), singletonCImpl.provideDefaultThrowZoneDaoProvider.get());

          case 23: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.DefaultThrowZoneDao 
          return (T) DatabaseModule_ProvideDefaultThrowZoneDaoFactory.provideDefaultThrowZoneDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 24: // com.telrilin.cqmini.custom_game.domain.repository.UsersRepository.UsersRepositoryImpl 
          // Gets the cached UsersDao directly and also inside a new UserLocalDataSourceImpl built
          // over the same DAO, plus the IO dispatcher.
          return (T) new UsersRepository.UsersRepositoryImpl(singletonCImpl.provideUserDaoProvider.get(), singletonCImpl.userLocalDataSourceImpl(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 25: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.UsersDao 
          return (T) DatabaseModule_ProvideUserDaoFactory.provideUserDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 26: // com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository 
          // Eleven arguments ending with the IO dispatcher; it shares
          // GamePlayDataCreationRepository with CustomGameRepository, so both see the same object.
          return (T) new GameCreationRepository(singletonCImpl.provideGameDaoProvider.get(), singletonCImpl.provideGameCellDaoProvider.get(), singletonCImpl.provideTargetDaoProvider.get(), singletonCImpl.provideThrowZoneDaoProvider.get(), singletonCImpl.provideLevelSlotDaoProvider.get(), singletonCImpl.provideLevelSettingsDaoProvider.get(), singletonCImpl.provideLevelDaoProvider.get(), singletonCImpl.provideLeveSlotPercentageDaoProvider.get(), new GameToGameEntityMapper(), singletonCImpl.gamePlayDataCreationRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 27: // com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSlotDao 
          return (T) DatabaseModule_ProvideLevelSlotDaoFactory.provideLevelSlotDao(singletonCImpl.provideCQDatabaseProvider.get());

          case 28: // com.telrilin.cqmini.custom_game.domain.repository.DefaultThrowZoneRepository 
          // ControlThrowZoneMapper is made new here, but DoubleCheck keeps the resulting
          // repository, so only one mapper is ever made through this path.
          return (T) new DefaultThrowZoneRepository(singletonCImpl.provideDefaultThrowZoneDaoProvider.get(), new ControlThrowZoneMapper());

          // Only reachable with an id outside 0 to 28; a new binding needs both a field set in
          // initialize() and a case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
