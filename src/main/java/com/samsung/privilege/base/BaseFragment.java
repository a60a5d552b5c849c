/*
 * Base fragment that builds its view either by inflating a layout id or by taking a subclass-built
 * binding view. It then binds ButterKnife, resolves the activity and App, starts Firebase, keeps
 * the instance across configuration changes and injects a new Dagger component before calling arg
 * and createLayout. State saving goes to savedInstanceState, and restoring happens in
 * onActivityCreated through restoreInstanceState.
 */
package com.samsung.privilege.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.pelleren.libs.base_bzbs.BzbsBaseFragment;
import com.samsung.privilege.App;
import com.samsung.privilege.di.component.DaggerFragmentComponent;
import com.samsung.privilege.di.component.FragmentComponent;
import com.samsung.privilege.di.module.FragmentModule;
import com.samsung.privilege.di.module.UtilModule;
import com.samsung.privilege.di.presenter.PresenterModule;

public abstract class BaseFragment extends BzbsBaseFragment {

    public Activity mActivity;
    protected App app;
    protected FragmentComponent component;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When getLayoutResource returns 0, this check already calls getLayoutBinding once, so a
        // subclass that builds its view there must cope with the call.
        if (getLayoutResource() == 0 && getLayoutBinding(inflater ,container, savedInstanceState) == null) throw new RuntimeException("Please init LayoutId into getLayoutResource() in fragment");
        if (getLayoutResource() != useBinding) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        } else {
            rootView = getLayoutBinding(inflater ,container, savedInstanceState);
        }

        ButterKnife.bind(this, rootView);
        mActivity = getActivity();
        // The fragment must be attached here: mActivity comes from getActivity and is dereferenced
        // at once, and the application context is cast to App.
        app = (App) mActivity.getApplicationContext();

        App.Companion.initailFirebase(mActivity);
        // The instance is kept across configuration changes, but onCreateView still runs again, so
        // the component is rebuilt and inject repeated each time.
        setRetainInstance(true);
        // Assigns the component field instead of returning it; inject on the next line would
        // receive null if this call were moved after it.
        getFragmentComponent();
        inject(component);
        arg();
        createLayout(inflater, container);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restoring is done here rather than in onCreateView, and the bundle is null on a first
        // creation, so the hook must accept null.
        restoreInstanceState(savedInstanceState);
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
        // The presenter module gets the fragment context, while the util module gets the host
        // activity.
        return new PresenterModule(getContext());
    }

    protected UtilModule getUtilModule() {
        return new UtilModule(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected abstract void createLayout(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void inject(FragmentComponent component);

    public abstract void arg();

    public abstract void savedInstanceState(Bundle outState);

    public abstract void restoreInstanceState(Bundle savedInstanceState);

    protected abstract View getLayoutBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract int getLayoutResource();
}
