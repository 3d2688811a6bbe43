/*
 * Under Robolectric with a plain Application, checks that the package name is com.telrilin.cqmini
 * and that the manifest's application label resolves to the app_name string, which shows that both
 * the merged manifest and the compiled resources were found.
 */
package com.telrilin.cqmini;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's manifest and compiled resources load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {

    @Test
    public void manifestAndResourcesAreLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.telrilin.cqmini", app.getPackageName());
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }
}
