/*
 * Wires one CrazyQuailRepository and one ConnectViewModelFactory around the API from
 * CrazyQuailRetrofitService, and keeps them in a single static container.
 */
package com.telrilin.cqmini.di;

import com.telrilin.cqmini.Fragments.connect.ConnectViewModelFactory;
import com.telrilin.cqmini.networking.api.CrazyQuailApi;
import com.telrilin.cqmini.networking.api.CrazyQuailRetrofitService;
import com.telrilin.cqmini.networking.repositories.CrazyQuailRepository;
import com.telrilin.cqmini.networking.repositories.CrazyQuailRepositoryImpl;

public class AppContainer {

    private static AppContainer instance;

    private CrazyQuailRepository crazyQuailRepository;

    private ConnectViewModelFactory connectViewModelFactory;

    private AppContainer() {
        CrazyQuailApi api = CrazyQuailRetrofitService.getInstance().getApi();
        createRepositories(api);
        // This call must come after createRepositories, because the factory captures
        // crazyQuailRepository, which would otherwise still be null.
        createFactories();
    }

    public static AppContainer getInstance() {
        // Returns null until initAppContainer has run at least once.
        return instance;
    }

    public static void initAppContainer() {
        // The null check makes later calls do nothing, so the first container and its repository
        // stay in use.
        if (instance == null) {
            instance = new AppContainer();
        }
    }

    private void createRepositories(CrazyQuailApi api) {
        crazyQuailRepository = new CrazyQuailRepositoryImpl(api);
    }

    private void createFactories() {
        connectViewModelFactory = new ConnectViewModelFactory(crazyQuailRepository);
    }

    public CrazyQuailRepository getCrazyQuailRepository() {
        return crazyQuailRepository;
    }

    public ConnectViewModelFactory getConnectViewModelFactory() {
        return connectViewModelFactory;
    }

}
