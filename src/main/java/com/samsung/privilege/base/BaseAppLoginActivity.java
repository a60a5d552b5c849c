/*
 * Base activity for login screens that wires up layout, status bar styling, ButterKnife, Firebase,
 * Dagger injection and the event bus in one fixed order inside onCreate, then hands control to
 * subclass hooks. Subclasses supply the layout, toolbar, injection target and state handling
 * through abstract methods, and onCreate calls them in a set sequence: extra, then the inherited
 * initialBase and setupBase, and createLayout last. The bus registration made in onCreate is
 * undone in onDestroy, and saving and restoring state are forwarded to the subclass hooks after
 * the framework has run. Helpers persist login data to UserPref and open the Facebook share
 * dialog.
 */
package com.samsung.privilege.base;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelleren.libs.base_bzbs.BzbsBaseLoginActivity;
import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.models.login.LoginFacebookModel;
import com.pelleren.libs.models.login.LoginType;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ShareUtils;
import com.pelleren.libs.utils.UserPref;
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

public abstract class BaseAppLoginActivity extends BzbsBaseLoginActivity {

    /**
     * Holds this activity so it can be passed wherever a Context or host activity is needed, for
     * example the share dialog and status bar colour lookups.
     */
    protected BaseAppLoginActivity mActivity = this;
    protected App app;
    protected ActivityComponent component;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.animation_enter_from_right, R.anim.animation_zoom_out);
        // When the subclass returns the inherited useBinding value, no content view is set here,
        // so the subclass must attach its own view.
        if (getLayoutResource() != useBinding) setContentView(getLayoutResource());
        // The light status bar flag exists only from API 23 and gives dark status icons; on API 21
        // and 22, which lack it, a fixed colour from colorStatusbar is used instead.
        if (Build.VERSION.SDK_INT >= 23) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusbar));
        app = (App) getApplication();
        // Binding has to follow setContentView, or ButterKnife finds no views to bind.
        ButterKnife.bind(this);

        App.Companion.initailFirebase(mActivity);
        // The component is stored in the field before inject receives it, so subclasses can reuse
        // the same graph later through component.
        inject(component = getActivityComponent(app));
        // Paired with unregister in onDestroy; without that, the bus keeps a reference to the
        // destroyed activity.
        BusProvider.getInstance().register(this);
        toolbar = toolbar();
        // A null toolbar from the subclass means no support action bar is installed.
        if (toolbar != null) setSupportActionBar(toolbar);
        extra();
        initialBase();
        setupBase();
        createLayout(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts as back, yet the superclass result is still returned instead
        // of true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the exit animation also applies when another screen is opened on
        // top.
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
        // The subclass hook runs after the framework has written its own state into the same
        // bundle.
        savedInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreInstanceState(savedInstanceState);
    }

    /**
     * Builds a new component from the application graph plus three modules, each made by a
     * protected factory so a subclass can override a single module.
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

    public abstract int getLayoutResource();

    public abstract void createLayout(Bundle savedInstanceState);

    public abstract void extra();

    public abstract void inject(ActivityComponent component);

    public abstract Toolbar toolbar();

    public abstract void savedInstanceState(Bundle outState);

    public abstract void restoreInstanceState(Bundle savedInstanceState);

    /**
     * Stores login type, device, the token from fbModel and the model itself in that order;
     * fbModel must not be null because its token is read first.
     */
    public void initialLogin(LoginFacebookModel fbModel, LoginType type) {
        UserPref.Put.loginType(type);
        UserPref.Put.device(mActivity);
        UserPref.Put.tokenBuzz(fbModel.getToken());
        UserPref.Put.login(fbModel);
    }

    // Shares either the campaign detail link or the given url through the Facebook share dialog.
    public void onShared(String id, String msg, String img, String title, String url, boolean shareCampaign, String from, CallbackShare callback) {
        // A new CallbackManager replaces the shared static one on every share, so whatever
        // forwards activity results must read ShareUtils.callbackManager afresh.
        FacebookSdk.sdkInitialize(getApplicationContext());
        ShareUtils.callbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(mActivity);
        String campaignUrl = "https://cdn.example/campaigns/" + id;
        String activityUrl = "https://cdn.example//detail.aspx?id=" + id + "&from=" + from;
        // With shareCampaign true the detail link carries the id and source, for example id 42 and
        // from feed give the query id=42&from=feed; otherwise url is shared unchanged.
        String shareUrl = shareCampaign ? activityUrl : url;
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareUrl))
                .build();
        shareDialog.show(content);
        shareDialog.registerCallback(ShareUtils.callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // Only success reaches the caller, with the post id and the campaign id; cancel
                // and error are only logged, and a null callback is allowed.
                if (callback != null) {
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

    /**
     * Draws content behind a see-through status bar with dark icons, where the light-icon flag
     * only takes effect from API 23. API 19 and 20 use the translucent flag, and API 21 and later
     * clear it and set a transparent colour. API 21 and 22 then overwrite that colour with
     * colorStatusbar, because they cannot show dark icons.
     */
    protected void useStatusWhiteFlag() {
        if (Build.VERSION.SDK_INT >= 19) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) setTranslucentStatusFlag(true);
        if (Build.VERSION.SDK_INT >= 21) { setTranslucentStatusFlag(false); getWindow().setStatusBarColor(Color.TRANSPARENT); }
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorStatusbar));
    }

    /**
     * Same full-screen layout as useStatusWhiteFlag but without dark icons and without the API 21
     * and 22 colour override, so the status bar stays transparent on API 21 and later.
     */
    protected void useStatusColorFlag() {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) setTranslucentStatusFlag(true);
        if (Build.VERSION.SDK_INT >= 19) getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 21) { setTranslucentStatusFlag(false); getWindow().setStatusBarColor(Color.TRANSPARENT); }
    }

}
