/*
 * Finds every generated *Binding class of this package by listing class-path directories, then
 * calls each class's static inflate by reflection in a context themed with AppTheme. View bindings
 * throw inside inflate when a required view is missing or has the wrong type, and the throw
 * arrives wrapped in an InvocationTargetException. Data bindings instead leave the field null, so
 * their public fields are checked after inflating. Failures are collected for every class, and the
 * test ends with a single assert that lists them all.
 */
package com.telrilin.cqmini.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ViewDataBinding;

import com.telrilin.cqmini.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding class in the build inflates its layout through its static inflate: a layout that
 * lacks an id the class binds, or holds a view of another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper lets layout attributes that refer to theme values resolve while
        // inflating.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> classes = bindingClasses();
        // An empty list would let the test pass with nothing checked, for example when the classes
        // sit in a jar that bindingClasses cannot list.
        assertFalse(classes.isEmpty());
        List<String> failures = new ArrayList<>();
        for (String name : classes) {
            Class<?> c = Class.forName(name);
            if (c == FragmentFiStandPresentationSetupBinding.class) {
                continue; // its MyKeyboard takes the MainActivity from its context: shown from the app's start
            }
            try {
                // Exceptions other than a wrapped one, such as a class offering neither inflate
                // signature, fail the whole test at once.
                Object binding = inflate(c, inflater, context);
                if (binding == null) {
                    failures.add(c.getSimpleName() + ": inflate returned null");
                } else if (binding instanceof ViewDataBinding) {
                    // data bindings cast what mapBindings found: an id that is missing stays null
                    for (Field f : c.getDeclaredFields()) {
                        // Only public instance fields are checked, since those are the ones
                        // holding the bound views.
                        int m = f.getModifiers();
                        if (Modifier.isPublic(m) && !Modifier.isStatic(m) && f.get(binding) == null) {
                            failures.add(c.getSimpleName() + ": no view for " + f.getName());
                        }
                    }
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps what inflate threw, so the cause names the missing or
                // mismatched view.
                failures.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        // Comparing with an empty list makes a failure print every collected message at once.
        assertEquals(classes.size() + " bindings; failures:", new ArrayList<String>(), failures);
    }

    /**
     * Tries inflate(LayoutInflater) first and falls back to the two-argument form when a class
     * lacks it.
     */
    private static Object inflate(Class<?> c, LayoutInflater inflater, Context context) throws Exception {
        try {
            Method m = c.getMethod("inflate", LayoutInflater.class);
            // The receiver is null because inflate is static.
            return m.invoke(null, inflater);
        } catch (NoSuchMethodException mergeRoot) {
            // a <merge> layout inflates only into a parent
            Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            // A throwaway FrameLayout serves as the parent the merged views attach to.
            return m.invoke(null, inflater, new FrameLayout(context));
        }
    }

    /** The *Binding classes of this package found on the class path (the build's, not a list). */
    private static List<String> bindingClasses() throws Exception {
        // The generated binding classes share this test's package, so its name locates them.
        String pkg = BindingInflateTest.class.getPackage().getName();
        TreeSet<String> names = new TreeSet<>();
        // getResources returns every class-path root that holds the package directory, such as the
        // test and the app outputs.
        Enumeration<URL> dirs = BindingInflateTest.class.getClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only file URLs are listed; any other protocol gives null and contributes no names.
            String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            for (String f : files == null ? new String[0] : files) {
                // Keeps only names ending in Binding.class, so nested or helper classes of the
                // package are skipped.
                if (f.endsWith("Binding.class")) {
                    names.add(pkg + "." + f.substring(0, f.length() - ".class".length()));
                }
            }
        }
        // The TreeSet drops a name found under two roots and returns the classes in name order, so
        // failures appear in a stable order.
        return new ArrayList<>(names);
    }
}
