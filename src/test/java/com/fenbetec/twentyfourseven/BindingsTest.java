package com.fenbetec.twentyfourseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.fenbetec.twentyfourseven.databinding.InfoPanelLayoutClasicBinding;
import com.fenbetec.twentyfourseven.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Every binding class inflates its own layout and finds its views there; the data-binding glue
 * turns info_panel_layout_clasic into its binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final String PACKAGE = "com.fenbetec.twentyfourseven.databinding";
    private Context context;

    @Before
    public void setUp() {
        AppHost.setUp();
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /**
     * An inflater that puts an empty frame (keeping the id) where a {@code <fragment>} names a
     * class that is not in the build (Google Maps' SupportMapFragment): no binding binds the
     * fragment, so the views around it are still checked.
     */
    private LayoutInflater inflater(Set<String> stoodIn) {
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context ctx, AttributeSet attrs) {
                return onCreateView(name, ctx, attrs);
            }

            @Override
            public View onCreateView(String name, Context ctx, AttributeSet attrs) {
                if (!"fragment".equals(name)) {
                    return null;
                }
                String cls = attrs.getAttributeValue(null, "class");
                try {
                    Class.forName(cls);
                    return null;
                } catch (ClassNotFoundException e) {
                    stoodIn.add(cls);
                    FrameLayout frame = new FrameLayout(ctx);
                    frame.setId(attrs.getAttributeResourceValue(
                            "http://schemas.android.com/apk/res/android", "id", View.NO_ID));
                    return frame;
                }
            }
        });
        return inflater;
    }

    @Test
    public void everyBindingInflatesAndFindsItsViews() throws Exception {
        File dir = new File(getClass().getClassLoader()
                .getResource(PACKAGE.replace('.', '/')).toURI());
        List<String> failures = new ArrayList<>();
        Set<String> stoodIn = new TreeSet<>();
        int checked = 0;
        for (String file : new TreeSet<>(List.of(dir.list()))) {
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName(PACKAGE + "." + file.replace(".class", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            if (!Modifier.isStatic(inflate.getModifiers())) {
                continue;
            }
            checked++;
            try {
                Object result = inflate.invoke(null, inflater(stoodIn));
                assertNotNull(binding.getSimpleName(), result);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        if (!stoodIn.isEmpty()) {
            System.out.println("<fragment> classes not in the build, stood in by a frame: " + stoodIn);
        }
        if (!failures.isEmpty()) {
            fail(failures.size() + " of " + checked + " bindings fail:\n" + String.join("\n", failures));
        }
        assertTrue("bindings found: " + checked, checked >= 84);
    }

    @Test
    public void dataBindingInflatesTheInfoPanel() {
        InfoPanelLayoutClasicBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.info_panel_layout_clasic, null, false);
        assertNotNull(binding);
        assertEquals(R.id.txtheading, binding.txtheading.getId());
        assertEquals(R.id.driver_imgeID, binding.driverImgeID.getId());
        assertEquals(R.id.btnCancelTripID, binding.btnCancelTripID.getId());
        assertTrue(binding.getRoot().findViewById(R.id.btn) == binding.btn);
        assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
