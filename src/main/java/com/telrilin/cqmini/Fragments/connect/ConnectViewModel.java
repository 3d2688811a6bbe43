/*
 * View model for the connect screen that holds the CrazyQuailRepository passed to its constructor.
 */
package com.telrilin.cqmini.Fragments.connect;

import androidx.lifecycle.ViewModel;

import com.telrilin.cqmini.networking.repositories.CrazyQuailRepository;

/**
 * View model of the connect screen, built by ConnectViewModelFactory with the app's repository.
 */
public class ConnectViewModel extends ViewModel {

    /**
     * Final, so this view model uses the same repository instance for its whole life.
     */
    private final CrazyQuailRepository crazyQuailRepository;

    public ConnectViewModel(CrazyQuailRepository crazyQuailRepository) {
        this.crazyQuailRepository = crazyQuailRepository;
    }
}
