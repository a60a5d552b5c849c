/*
 * Builds the app's Dagger graph the way the app does: the root AppComponent from
 * App.initAppComponent, then an activity component and a fragment component that each take that
 * root as a dependency plus their own modules. It checks that injection fills the members.
 * Injected fields are read back through the reflective field helper, so a field declared on any
 * superclass of the injected object is found too.
 */
package com.samsung.privilege.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.samsung.privilege.App;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.di.component.AppComponent;
import com.samsung.privilege.di.component.DaggerActivityComponent;
import com.samsung.privilege.di.component.DaggerFragmentComponent;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.di.module.ActivityModule;
import com.samsung.privilege.di.module.FragmentModule;
import com.samsung.privilege.di.module.UtilModule;
import com.samsung.privilege.di.presenter.PresenterModule;
import com.samsung.privilege.ui.main_login.activity.LoginActivity;
import com.samsung.privilege.ui.main_login.fragment.MainLoginFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Dagger graph as the app builds it: App.initAppComponent for the root, then the activity and
 * fragment components the bases build on top of it.
 */
@RunWith(RobolectricTestRunner.class)
public class DaggerGraphTest {

    @Test
    public void activityAndFragmentGetTheirMembersFromTheAppGraph() throws Exception {
        // The root component is created first because both components below are built on it as
        // their parent.
        App.Companion.initAppComponent();
        AppComponent appComponent = App.Companion.getInstance().getAppComponent();
        assertNotNull(appComponent);

        // get() without setup() returns the activity before its lifecycle runs, so the inject call
        // below is what fills its fields.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).get();
        ActivityComponent activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(activity))
                .presenterModule(new PresenterModule(activity))
                .utilModule(new UtilModule(activity))
                .build();
        // After this call the fields read below must hold the graph's bindings.
        activityComponent.inject(activity);
        // Gson is the app-wide singleton; the Activity binding is the activity the module holds.
        assertSame(appComponent.getGson(), field(activity, "gson"));
        // The Activity binding must be the very instance handed to ActivityModule, hence
        // assertSame rather than equality.
        assertSame(activity, field(activity, "mActivity"));
        assertNotNull(field(activity, "progress"));
        assertNotNull(field(activity, "dialogApp"));
        assertNotNull(field(activity, "presenter"));

        // setup() takes the host through its lifecycle so its fragment manager can commit, and
        // commitNow adds the fragment at once, so it is attached before FragmentModule receives
        // it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment hosted = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(hosted, "hosted").commitNow();
        FragmentComponent fragmentComponent = DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(hosted))
                .presenterModule(new PresenterModule(host))
                .utilModule(new UtilModule(host))
                .build();
        // The injected fragment is a separate, never-attached instance, so only the component
        // fills its progress field.
        MainLoginFragment fragment = new MainLoginFragment();
        fragmentComponent.inject(fragment);
        assertNotNull(field(fragment, "progress"));
    }

    private static Object field(Object target, String name) throws Exception {
        Class<?> type = target.getClass();
        // Searches the target's own class first, then each superclass in turn, until the chain
        // runs out after Object.
        while (type != null) {
            try {
                Field f = type.getDeclaredField(name);
                // Lets private fields be read.
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        // Reached only when no class in the chain declares a field of that name.
        throw new NoSuchFieldException(name);
    }
}
