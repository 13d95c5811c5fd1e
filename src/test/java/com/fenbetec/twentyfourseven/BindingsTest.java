/*
 * Robolectric checks of the generated view bindings. The first test finds every *Binding class in
 * the compiled databinding package. It calls each static inflate(LayoutInflater) on a new activity
 * and reports all failures at once. The second inflates one layout through DataBindingUtil and
 * checks its bound fields and root lookup.
 */
package com.fenbetec.twentyfourseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fenbetec.twentyfourseven.databinding.InfoPanelLayoutClasicBinding;
import com.fenbetec.twentyfourseven.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Every binding class inflates its own layout and finds its views there; the data-binding glue
 * turns info_panel_layout_clasic into its binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final String PACKAGE = "com.fenbetec.twentyfourseven.databinding";
    /**
     * Used only by the DataBindingUtil test. The loop test makes its own activities.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        AppHost.setUp();
        // An activity's inflater, so that the map screens' <fragment> tags are inflated too.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void everyBindingInflatesAndFindsItsViews() throws Exception {
        // Reads the compiled package as a directory on the class path, and lists the class files
        // found there.
        File dir = new File(getClass().getClassLoader()
                .getResource(PACKAGE.replace('.', '/')).toURI());
        List<String> failures = new ArrayList<>();
        int checked = 0;
        // Sorting the names gives a stable order for the failure report.
        for (String file : new TreeSet<>(List.of(dir.list()))) {
            // Skips every file not named *Binding.class, including nested and helper classes.
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName(PACKAGE + "." + file.replace(".class", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            // Only a static inflate is called with a null receiver.
            if (!Modifier.isStatic(inflate.getModifiers())) {
                continue;
            }
            checked++;
            // Only exceptions thrown by inflate are collected, so one report lists them all. A
            // null result instead fails the test at once.
            try {
                // A fresh activity each: a map screen's <fragment> stays in its activity.
                AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                Object result = inflate.invoke(null, host.getLayoutInflater());
                assertNotNull(binding.getSimpleName(), result);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        if (!failures.isEmpty()) {
            fail(failures.size() + " of " + checked + " bindings fail:\n" + String.join("\n", failures));
        }
        // The floor of 84 makes sure an empty or partial class path cannot pass with nothing
        // checked.
        assertTrue("bindings found: " + checked, checked >= 84);
    }

    @Test
    public void dataBindingInflatesTheInfoPanel() {
        // Inflated with a null parent and not attached, so the binding's root is the layout's top
        // view.
        InfoPanelLayoutClasicBinding binding = DataBindingUtil.inflate(
                activity.getLayoutInflater(), R.layout.info_panel_layout_clasic, null, false);
        assertNotNull(binding);
        assertEquals(R.id.txtheading, binding.txtheading.getId());
        assertEquals(R.id.driver_imgeID, binding.driverImgeID.getId());
        assertEquals(R.id.btnCancelTripID, binding.btnCancelTripID.getId());
        // Checked for sameness rather than equality: the field must be the very view found in the
        // inflated tree.
        assertTrue(binding.getRoot().findViewById(R.id.btn) == binding.btn);
        // DataBindingUtil.getBinding must map the root back to this same binding.
        assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
