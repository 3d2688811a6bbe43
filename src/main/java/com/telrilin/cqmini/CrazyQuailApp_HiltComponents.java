/*
 * Defines the app's Dagger and Hilt component tree. SingletonC is the root, and each nested
 * builder module names one child through its subcomponents attribute. That gives SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * ViewC and FragmentC, and FragmentC to ViewWithFragmentC. A child sees every binding of its
 * ancestors, so bindings installed at the root reach every screen and view model. The Hilt
 * component managers ask only for library builder interfaces: the @Binds methods map these to each
 * nested Builder, and the entry-point interfaces the components implement let the managers fetch
 * builders from a live parent.
 */
package com.telrilin.cqmini;

import com.telrilin.cqmini.Fragments.connect.ConnectFragment_GeneratedInjector;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupControlZonesFragment_GeneratedInjector;
import com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsViewModel_HiltModules;
import com.telrilin.cqmini.Fragments.field.setup.FieldSetupViewModel_HiltModules;
import com.telrilin.cqmini.Fragments.machine.MachineViewModel_HiltModules;
import com.telrilin.cqmini.Fragments.machine.MachinesFragment_GeneratedInjector;
import com.telrilin.cqmini.Fragments.mini.MiniViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.di.DataSourceModule;
import com.telrilin.cqmini.custom_game.di.DatabaseModule;
import com.telrilin.cqmini.custom_game.di.DispatcherModule;
import com.telrilin.cqmini.custom_game.di.DomainModule;
import com.telrilin.cqmini.custom_game.di.ResourcesModule;
import com.telrilin.cqmini.custom_game.ui.CustomGameFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.CustomGameViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysDialog_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersScoreboardViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersStatusDialog_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_games.TestGamesDialog_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_games.TestGamesViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTabFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableDialog_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.dialogs.test_table.TestDBTableViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.ui.game.PlayGameFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.game.drop_zone.DropZoneGameFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.game.flurry.FurryGameFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.game.one_five_nine.OneFiveNineGameFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.gameover.EndGameFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.gameover.EndGameViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.ui.level.LevelFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.level.LevelTabFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.level.LevelViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZonRollConfigTabFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigDialog_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigTabFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneRotateConfigTabFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneTiltConfigTabFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerListViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list.EditPlayerNameListFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.players.player_selection.PlayerSelectionFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.setup_game.SetupGameViewModel_HiltModules;
import com.telrilin.cqmini.custom_game.ui.targets.TargetsFragment_GeneratedInjector;
import com.telrilin.cqmini.custom_game.ui.targets.TargetsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class CrazyQuailApp_HiltComponents {
  /**
   * Never instantiated; the class only groups the nested component and module types.
   */
  private CrazyQuailApp_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Retained across recreation of one activity and parent of both ActivityC and ViewModelC. The
   * key modules for the same fifteen view models are installed here while their binds modules sit
   * in ViewModelC, and the two lists are kept in step with one entry per view model in each.
   */
  @Subcomponent(
      modules = {
          FieldSetupDetailsViewModel_HiltModules.KeyModule.class,
          TargetsViewModel_HiltModules.KeyModule.class,
          MachineViewModel_HiltModules.KeyModule.class,
          FieldSetupViewModel_HiltModules.KeyModule.class,
          MiniViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CustomGameViewModel_HiltModules.KeyModule.class,
          EndGameViewModel_HiltModules.KeyModule.class,
          LevelViewModel_HiltModules.KeyModule.class,
          AddClaysViewModel_HiltModules.KeyModule.class,
          TestDBTableViewModel_HiltModules.KeyModule.class,
          PlayersScoreboardViewModel_HiltModules.KeyModule.class,
          SetupGameViewModel_HiltModules.KeyModule.class,
          TestGamesViewModel_HiltModules.KeyModule.class,
          EditPlayerListViewModel_HiltModules.KeyModule.class,
          ThrowZoneConfigViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The retained-component manager reaches this builder through the
    // ActivityRetainedComponentBuilder type bound in ActivityRetainedCBuilderModule, which is
    // installed on the root.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * View component for views hosted directly by an activity, created from ActivityC via
   * ViewCBuilderModule. It installs no modules of its own and adds only the scope boundary.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FieldSetupDetailsViewModel_HiltModules.BindsModule.class,
          TargetsViewModel_HiltModules.BindsModule.class,
          MachineViewModel_HiltModules.BindsModule.class,
          FieldSetupViewModel_HiltModules.BindsModule.class,
          MiniViewModel_HiltModules.BindsModule.class,
          CustomGameViewModel_HiltModules.BindsModule.class,
          EndGameViewModel_HiltModules.BindsModule.class,
          LevelViewModel_HiltModules.BindsModule.class,
          AddClaysViewModel_HiltModules.BindsModule.class,
          TestDBTableViewModel_HiltModules.BindsModule.class,
          PlayersScoreboardViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          SetupGameViewModel_HiltModules.BindsModule.class,
          TestGamesViewModel_HiltModules.BindsModule.class,
          EditPlayerListViewModel_HiltModules.BindsModule.class,
          ThrowZoneConfigViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One instance per activity and a child of ActivityRetainedC. Implementing
   * MainActivity_GeneratedInjector gives it the method that injects MainActivity, and the
   * default-view-model-factory module and entry points are how the activity obtains its view-model
   * factory. ViewCBuilderModule and FragmentCBuilderModule make ViewC and FragmentC its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per fragment. Each *_GeneratedInjector it implements adds the inject method for
   * one listed fragment or dialog type. FragmentEntryPoint serves the fragments' view-model
   * factory, and ViewWithFragmentComponentBuilderEntryPoint lets views built with a fragment
   * obtain the ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ConnectFragment_GeneratedInjector,
      FieldSetupControlZonesFragment_GeneratedInjector, MachinesFragment_GeneratedInjector,
      CustomGameFragment_GeneratedInjector, AddClaysDialog_GeneratedInjector,
      PlayersStatusDialog_GeneratedInjector, TestGamesDialog_GeneratedInjector,
      TestDBTabFragment_GeneratedInjector, TestDBTableDialog_GeneratedInjector,
      PlayGameFragment_GeneratedInjector, DropZoneGameFragment_GeneratedInjector,
      FurryGameFragment_GeneratedInjector, OneFiveNineGameFragment_GeneratedInjector,
      EndGameFragment_GeneratedInjector, LevelFragment_GeneratedInjector,
      LevelTabFragment_GeneratedInjector, ThrowZonRollConfigTabFragment_GeneratedInjector,
      ThrowZoneConfigDialog_GeneratedInjector, ThrowZoneConfigFragment_GeneratedInjector,
      ThrowZoneConfigTabFragment_GeneratedInjector, ThrowZoneRotateConfigTabFragment_GeneratedInjector,
      ThrowZoneTiltConfigTabFragment_GeneratedInjector, EditPlayerNameListFragment_GeneratedInjector,
      PlayerSelectionFragment_GeneratedInjector, SetupGameFragment_GeneratedInjector,
      TargetsFragment_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Service-scoped child of the root with no modules of its own; ServiceComponentManager gets its
   * builder through the entry point that SingletonC implements.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DataSourceModule.class,
          DatabaseModule.class,
          DispatcherModule.class,
          DomainModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ResourcesModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CrazyQuailApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binding only, with no instance created here: a request for ViewWithFragmentComponentBuilder
     * in FragmentC or below is answered with ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment's component is a child of its activity's component
   * and sees activity-scoped bindings.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC only, while views inside fragments use ViewWithFragmentC instead.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so a view model's component sees
   * retained-scope bindings but no activity-scoped ones.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes each activity component a child of the
   * retained one.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in the root, so the retained component draws directly on the app-wide bindings.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Installed in the root as well, so services are injected from application-level bindings
     * alone.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
