/*
 * Checks the generated binding classes against their layouts under Robolectric. It lists the
 * compiled classes in the databinding package and derives a layout name from each class name. It
 * inflates that layout and reads each View or ViewBinding field by reflection to see that it holds
 * a view of its declared type. Data binding classes go through DataBindingUtil and their generated
 * Impl subclass; view bindings go through their static bind(View).
 */
package com.ez.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.calverel.file.manager.explorer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Objects;

/** Inflates every binding class in the build through its own class and checks that each view it maps is there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsTest {
    @Test
    public void everyBindingFindsItsViews() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The package is found as a directory on the test classpath and listed by file name;
        // requireNonNull fails the test at once if the resource or its listing is missing.
        File dir = new File(Objects.requireNonNull(getClass().getClassLoader().getResource("com/ez/filemanager/databinding")).toURI());
        int checked = 0;
        for (String file : Objects.requireNonNull(dir.list())) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.ez.filemanager.databinding." + file.replace(".class", ""));
            // For ActivityMainBinding, dropping "Binding" gives ActivityMain. The lookbehind puts
            // an underscore before each capital but the first, giving Activity_Main, and
            // lowercasing gives activity_main.
            String layout = type.getSimpleName().replace("Binding", "").replaceAll("(?<=.)([A-Z])", "_$1").toLowerCase();
            int layoutId = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
            if (layoutId == 0) continue;
            Object binding;
            if (ViewDataBinding.class.isAssignableFrom(type)) {
                binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                assertNotNull(layout, binding);
                assertEquals(layout, type.getName() + "Impl", binding.getClass().getName());
                // getDeclaredFields sees only one class, so the Impl's own fields are checked here
                // and the base class's fields below.
                assertViews(layout, binding, binding.getClass());
            } else {
                binding = type.getMethod("bind", View.class).invoke(null, inflater.inflate(layoutId, null, false));
            }
            assertViews(layout, binding, type);
            checked++;
        }
        assertTrue(checked > 50);
    }

    /**
     * A null field fails too, because isInstance is false for null; the message names the layout
     * and the field.
     */
    private static void assertViews(String layout, Object binding, Class<?> type) throws IllegalAccessException {
        for (Field field : type.getDeclaredFields()) {
            Class<?> fieldType = field.getType();
            boolean mapped = View.class.isAssignableFrom(fieldType) || ViewBinding.class.isAssignableFrom(fieldType);
            if (Modifier.isStatic(field.getModifiers()) || !mapped) continue;
            field.setAccessible(true);
            Object view = field.get(binding);
            assertTrue(layout + "." + field.getName(), fieldType.isInstance(view));
        }
    }
}
