/*
 * Supplies ConnectViewModel instances to a ViewModelProvider, each built with the repository
 * passed to the constructor.
 */
package com.telrilin.cqmini.Fragments.connect;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telrilin.cqmini.networking.repositories.CrazyQuailRepository;

public class ConnectViewModelFactory implements ViewModelProvider.Factory {

    private CrazyQuailRepository crazyQuailRepository;
    public ConnectViewModelFactory(CrazyQuailRepository crazyQuailRepository){
        this.crazyQuailRepository = crazyQuailRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so a request for any other ViewModel type fails with a
        // ClassCastException where the caller uses the result.
        return (T) new ConnectViewModel(crazyQuailRepository);
    }
}
