/*
 * Sets up a request-help chat screen in onCreate, always in the same order: layout, status bar,
 * view binding, Dagger injection, bus registration, toolbar, then the subclass hooks extra,
 * initialBase, setupBase and createLayout. Subclasses supply the layout, injection, toolbar and
 * saved-state handling through the abstract methods. The base class puts together the per-activity
 * component and removes the bus registration in onDestroy.
 */
package com.samsung.privilege.base;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelleren.libs.base_bzbs.BzbsBaseRequestHelpActivity;
import com.pelleren.libs.bus.BusProvider;
import com.samsung.privilege.App;
import com.samsung.privilege.R;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.di.component.DaggerActivityComponent;
import com.samsung.privilege.di.module.ActivityModule;
import com.samsung.privilege.di.module.UtilModule;
import com.samsung.privilege.di.presenter.PresenterModule;

/**
 * Request-help (chat) counterpart of BaseAppLoginActivity, with the same onCreate hook order, bus
 * registration and module getters.
 */
public abstract class BaseAppChatActivity extends BzbsBaseRequestHelpActivity {

    /**
     * Holds this, typed as the base class, and is used as the Context for Firebase setup and
     * colour lookup.
     */
    protected BaseAppChatActivity mActivity = this;
    protected App app;
    /**
     * Null until onCreate builds it just before calling inject.
     */
    protected ActivityComponent component;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_zoom_out);
        // If the subclass returns useBinding, no layout is set at this point.
        if (getLayoutResource() != useBinding) setContentView(getLayoutResource());
        App.Companion.initailFirebase(mActivity);

        // Light status bar flag on API 23+. API 21–22 can't darken the icons, so they use a solid
        // colorStatusbar instead.
        if (Build.VERSION.SDK_INT >= 23) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusbar));
        app = (App) getApplication();
        // Binding must come after setContentView, because ButterKnife finds the views in the
        // content view.
        ButterKnife.bind(this);
        // Injection happens before bus registration and before every subclass hook that follows.
        inject(component = getActivityComponent(app));
        // The unregister in onDestroy undoes this, so events no longer reach a destroyed screen.
        BusProvider.getInstance().register(this);
        toolbar = toolbar();
        // When the subclass has no toolbar, the action bar is left as the theme sets it.
        if (toolbar != null) setSupportActionBar(toolbar);
        extra();
        initialBase();
        setupBase();
        // Last step of onCreate. The bundle is null unless the activity is being recreated.
        createLayout(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (up) calls onBackPressed. The event then also goes to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the exit animation is used whenever this screen goes to the
        // background.
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.animation_leave_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The subclass hook runs after super has written its own state into outState.
        savedInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreInstanceState(savedInstanceState);
    }

    /**
     * Combines the application's component with the activity, presenter and util modules, each
     * created by its own protected getter. Calling it again yields a new component.
     */
    protected ActivityComponent getActivityComponent(App app) {
        return DaggerActivityComponent.builder()
                .appComponent(app.getAppComponent())
                .activityModule(getActivityModule())
                .presenterModule(getPresenterModule())
                .utilModule(getUtilModule())
                .build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    protected PresenterModule getPresenterModule() {
        return new PresenterModule(this);
    }

    protected UtilModule getUtilModule() {
        return new UtilModule(this);
    }

    /**
     * Read twice in onCreate: once for the useBinding check and once for setContentView.
     */
    public abstract int getLayoutResource();

    public abstract void createLayout(Bundle savedInstanceState);

    public abstract void extra();

    public abstract void inject(ActivityComponent component);

    /**
     * A null return skips setSupportActionBar.
     */
    public abstract Toolbar toolbar();

    public abstract void savedInstanceState(Bundle outState);

    public abstract void restoreInstanceState(Bundle savedInstanceState);

}
