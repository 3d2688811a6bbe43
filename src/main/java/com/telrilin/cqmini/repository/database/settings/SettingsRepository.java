/*
 * Declares how settings are saved to and loaded from storage.
 */
package com.telrilin.cqmini.repository.database.settings;

import com.telrilin.cqmini.DataModels.SettingsDataModel;

public interface SettingsRepository {

    void saveSettings(SettingsDataModel _settings);
    SettingsDataModel getSettings();
}
