/*
 * Base fragment for request-help screens, built on BzbsBaseRequestHelpFragment, that runs the
 * BaseFragment view setup with extra library initialisation. onCreateView checks that a layout is
 * provided and inflates it or takes the binding view. It then binds ButterKnife, resolves App,
 * keeps the instance across configuration changes and injects a new Dagger component. After arg,
 * it passes App and the activity to initialBase, sets the Facebook app id from Constant, calls
 * setupBase, and calls createLayout last. Saving and restoring state are forwarded to abstract
 * hooks, with restoring done in onActivityCreated.
 */
package com.samsung.privilege.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pelleren.libs.base_bzbs.BzbsBaseRequestHelpFragment;
import com.samsung.privilege.App;
import com.samsung.privilege.Constant;
import com.samsung.privilege.di.component.DaggerFragmentComponent;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.di.module.FragmentModule;
import com.samsung.privilege.di.module.UtilModule;
import com.samsung.privilege.di.presenter.PresenterModule;

public abstract class BaseFragmentRequestHelp extends BzbsBaseRequestHelpFragment {

    public Activity mActivity;
    protected App app;
    protected FragmentComponent component;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The check itself calls getLayoutBinding when getLayoutResource returns 0.
        if (getLayoutResource() == 0 && getLayoutBinding(inflater ,container, savedInstanceState) == null)
            throw new RuntimeException("Please init LayoutId into getLayoutResource() in fragment");

        mActivity = getActivity();
        // Firebase is set up before the view is inflated.
        App.Companion.initailFirebase(mActivity);
        // A layout id other than useBinding is inflated without attaching to the container;
        // otherwise the subclass's binding view becomes the root.
        if (getLayoutResource() != useBinding) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        } else {
            rootView = getLayoutBinding(inflater ,container, savedInstanceState);
        }
        ButterKnife.bind(this, rootView);

        mActivity = getActivity();
        // Requires an attached fragment, since the activity is dereferenced and its application
        // context is cast to App.
        app = (App) mActivity.getApplicationContext();
        setRetainInstance(true);

        // Fills the component field that inject reads next, so this order must stay.
        getFragmentComponent();
        inject(component);
        arg();
        // initialBase and setupAppId run after injection and arg, so subclass arguments are
        // already read; the app id from Constant is set before setupBase.
        initialBase(app, mActivity);
        setupAppId(Constant.getAppFacebookId(mActivity));
        setupBase();
        createLayout(inflater, container);
        return rootView;
    }

    protected void getFragmentComponent() {
        component = DaggerFragmentComponent.builder()
                .appComponent(app.getAppComponent())
                .fragmentModule(getFragmentModule())
                .presenterModule(getPresenterModule())
                .utilModule(getUtilModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    protected PresenterModule getPresenterModule() {
        return new PresenterModule(getContext());
    }

    protected UtilModule getUtilModule() {
        return new UtilModule(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle is null on first creation, so restoreInstanceState must accept null.
        restoreInstanceState(savedInstanceState);
    }

    protected abstract void createLayout(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void inject(FragmentComponent component);

    public abstract void arg();

    public abstract void savedInstanceState(Bundle outState);

    public abstract void restoreInstanceState(Bundle savedInstanceState);

    protected abstract View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract int getLayoutResource();
}
