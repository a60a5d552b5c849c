/*
 * Dagger module around one Fragment that supplies its host activity, its context and a progress
 * dialog on that host, each kept once per fragment scope.
 */
package com.samsung.privilege.di.module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelleren.libs.dialog.DialogUtils;
import com.samsung.privilege.di.FragmentScope;

import dagger.Provides;

/**
 * FragmentModule
 * provides the host activity, the fragment's context and a progress dialog on the host activity
 */
@dagger.Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    Activity provideActivity() {
        // Read when the scope first asks for it; a fragment not yet attached gives null here, and
        // the dialog below is built from the same call.
        return fragment.getActivity();
    }

    @Provides
    @FragmentScope
    Context provideContext() {
        return fragment.getContext();
    }

    @Provides
    @FragmentScope
    Dialog provideDialog() {
        return DialogUtils.getDialogProgress(fragment.getActivity());
    }
}
