/*
 * Base activity for the app's screens. onCreate sets the enter animation, the layout and the
 * status bar look, binds views, sets up Firebase, builds and injects the Dagger component,
 * registers on the event bus, and then hands over to extra and createLayout. onDestroy unregisters
 * the same instance, so each registration made in onCreate is matched. Saving and restoring state
 * reach the subclass hooks after the platform has done its part. onShared opens the Facebook share
 * dialog and keeps a CallbackManager that the subclass must feed its activity results.
 */
package com.samsung.privilege.base;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.pelleren.libs.base_bzbs.BzbsBase;
import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.utils.Logg;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.samsung.privilege.App;
import com.samsung.privilege.R;
import com.samsung.privilege.di.component.ActivityComponent;
import com.samsung.privilege.di.component.DaggerActivityComponent;
import com.samsung.privilege.di.module.ActivityModule;
import com.samsung.privilege.di.module.UtilModule;
import com.samsung.privilege.di.presenter.PresenterModule;
import com.samsung.privilege.listener.CallbackShare;

/**
 * Base for the app's ordinary screens. It builds the Dagger activity component, registers on the
 * event bus and calls the subclass hooks in a fixed order from onCreate. Screens set their own
 * action bar.
 */
public abstract class BaseActivity extends BzbsBase {

    protected BaseActivity mActivity = this;
    protected App app;
    protected ActivityComponent component;
    /**
     * Set by onShared; subclasses hand it their activity results so the share dialog gets its
     * answer.
     */
    protected CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_zoom_out);
        // A subclass whose getLayoutResource returns useBinding gets no setContentView call here.
        if (getLayoutResource() != useBinding) setContentView(getLayoutResource());
        // From API 23 the light status bar flag makes the status bar icons dark; API 21 and 22
        // lack that flag, so they get a fixed status bar colour instead.
        if (Build.VERSION.SDK_INT >= 23) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusbar));
        app = (App) getApplication();
        ButterKnife.bind(this);
        // the bound layouts' toolbar becomes the action bar that setToolbarShowHome and the title use
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) setSupportActionBar(toolbar);

        App.Companion.initailFirebase(mActivity);
        // The component is stored before inject runs, so subclasses can use it later;
        // getActivityComponent builds it from the overridable module getters.
        inject(component = getActivityComponent(app));
        // Registration comes before extra and createLayout, so events posted while the screen sets
        // itself up already reach it.
        BusProvider.getInstance().register(this);
        // createLayout runs last, so injected fields and whatever extra prepared already exist.
        extra();
        createLayout(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like Back; the super call still runs, so the returned
        // value is the platform's.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.animation_leave_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister, the bus would go on holding the destroyed screen and posting
        // events to it.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The subclass hook runs after super, so it adds its values to the Bundle the platform has
        // already filled.
        savedInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreInstanceState(savedInstanceState);
    }

    /**
     * Replaces the fragment shown in the given container, tagged with its class name.
     */
    protected void replaceFragment(Fragment fragment, int containerViewId, boolean addToBackStack) {
        // The simple class name serves as both the fragment tag and the back stack entry name, so
        // two fragments of the same class share a tag.
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commitAllowingStateLoss lets the replace run even after the state is saved; if the
        // activity is then recreated, this change can be lost.
        transaction.commitAllowingStateLoss();
    }

    protected ActivityComponent getActivityComponent(App app) {
        return DaggerActivityComponent.builder()
                .appComponent(app.getAppComponent())
                .activityModule(getActivityModule())
                .presenterModule(getPresenterModule())
                .utilModule(getUtilModule())
                .build();
    }

    /**
     * Subclasses may override these getters to supply other modules; each module here is built
     * with this activity.
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    protected PresenterModule getPresenterModule() {
        return new PresenterModule(this);
    }

    protected UtilModule getUtilModule() {
        return new UtilModule(this);
    }

    public abstract int getLayoutResource();

    public abstract void createLayout(Bundle savedInstanceState);

    public abstract void extra();

    public abstract void inject(ActivityComponent component);

    public abstract void savedInstanceState(Bundle outState);

    public abstract void restoreInstanceState(Bundle savedInstanceState);

    // Shares either the campaign detail link or the given url through the Facebook share dialog.
    public void onShared(String id, String msg, String img, String title, String url, boolean shareCampaign, String from, CallbackShare callback) {
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Each share creates a new CallbackManager, which replaces the previous one, so only the
        // latest dialog's result can reach a callback.
        callbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(mActivity);
        String activityUrl = "https://cdn.example//detail.aspx?id=" + id + "&from=" + from;
        // When shareCampaign is true, the shared link is the detail page built from id and from;
        // otherwise it is url as given.
        String shareUrl = shareCampaign ? activityUrl : url;
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareUrl))
                .build();
        shareDialog.show(content);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                if (callback != null) {
                    // Only a successful share reaches the caller, with the post id and the
                    // campaign id; cancel and error are just logged.
                    callback.shareSuccess(result.getPostId(), id);
                }
            }

            @Override
            public void onCancel() {
                Logg.d("shareDialog:= onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                Logg.d("shareDialog:= onError");
            }
        });
    }
}
