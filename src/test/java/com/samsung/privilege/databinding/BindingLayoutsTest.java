/*
 * Reads the generated mapper's private static sKeys map by reflection and sorts it by tag. For
 * each tag, it sets the Robolectric qualifiers to the tag's folder and inflates the layout id into
 * a themed parent. It then checks the binding's class name, its base binding type and,
 * recursively, its public fields.
 */
package com.samsung.privilege.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * Inflates every layout the app's DataBinderMapperImpl knows, in the resource folder its tag
 * names, through DataBindingUtil, and checks that it gives the binding class the mapper names with
 * every declared view (and every view of an included binding) found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void everyMappedLayoutBindsItsDeclaredViews() throws Exception {
        Class<?> lookup = Class.forName("com.samsung.privilege.DataBinderMapperImpl$InnerLayoutIdLookup");
        Field keys = lookup.getDeclaredField("sKeys");
        keys.setAccessible(true);
        // The TreeMap copy gives a sorted, repeatable visiting order, so failures appear in the
        // same order on every run.
        Map<String, Integer> tags = new TreeMap<>((Map<String, Integer>) keys.get(null));
        // The count pins the number of mapped layouts, so adding or removing one must update it.
        assertEquals(112, tags.size());

        for (Map.Entry<String, Integer> entry : tags.entrySet()) {
            String tag = entry.getKey();
            // Tags have the form folder/name plus two trailing characters. For example,
            // "layout-land/item_card_0" gives folder layout-land, layout item_card and qualifier
            // land.
            String folder = tag.substring(0, tag.indexOf('/'));
            String layout = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
            String qualifier = folder.equals("layout") ? "" : folder.substring("layout-".length());
            // Plain layout folders run under normal-port; a qualified folder becomes the
            // qualifier, so resource lookup picks that folder's file.
            RuntimeEnvironment.setQualifiers(qualifier.isEmpty() ? "normal-port" : qualifier);

            // Each layout gets a fresh AppCompat light theme context, so any theme attributes it
            // uses resolve.
            Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                    androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            FrameLayout parent = new FrameLayout(context);
            ViewDataBinding binding;
            try {
                // Attached to the parent so the root's layout params are resolved; a runtime error
                // is rethrown with the tag so the failing layout is named.
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), entry.getValue(), parent, true);
            } catch (RuntimeException e) {
                throw new AssertionError(tag + ": " + e, e);
            }
            assertNotNull(tag, binding);

            String base = bindingName(layout);
            // A qualified layout's class is base name plus capitalized qualifier plus Impl, for
            // example ItemCardBindingLandImpl; a plain layout gives ItemCardBindingImpl.
            String variant = qualifier.isEmpty() ? "" : Character.toUpperCase(qualifier.charAt(0)) + qualifier.substring(1);
            assertEquals(tag, base + variant + "Impl", binding.getClass().getSimpleName());
            assertTrue(tag, Class.forName("com.samsung.privilege.databinding." + base).isInstance(binding));
            assertViews(tag, binding);
        }
    }

    /**
     * Checks the public instance fields declared on the Impl's superclass, where the declared
     * views live. A nested binding is checked recursively, with a dotted path in the message.
     */
    private static void assertViews(String where, ViewDataBinding binding) throws IllegalAccessException {
        assertNotNull(where + " root", binding.getRoot());
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isPublic(mod) || Modifier.isStatic(mod)) continue;
            Object value = field.get(binding);
            assertNotNull(where + "." + field.getName(), value);
            if (value instanceof ViewDataBinding) assertViews(where + "." + field.getName(), (ViewDataBinding) value);
        }
    }

    /**
     * Turns a snake_case layout name into its binding class name: item_card gives ItemCardBinding.
     * An empty part, as between two underscores, makes charAt throw.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
