/*
 * Abstract fragment base that inflates getLayoutResource into rootView and stores the host
 * activity, then calls createLayout. Subclasses therefore find their views through rootView and
 * can use mActivity. A layout id of 0 throws before any inflation.
 */
package com.pelleren.libs.v2.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class BaseFragment extends Fragment {
    public Activity mActivity;
    protected View rootView;

    protected abstract void createLayout(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract int getLayoutResource();


    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutResource() == 0) {
            throw new RuntimeException("Please init LayoutId into getLayoutResource() in fragment");
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        Bundle arguments = new Bundle();


        // mActivity is set before createLayout runs, so subclasses can use it there.
        mActivity = getActivity();
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        Gson gson = builder.create();


        createLayout(inflater, container, savedInstanceState);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
