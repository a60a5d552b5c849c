/*
 * Base fragment that stores a reference to itself in fragment and leaves the other fields for
 * subclasses to fill.
 */
package com.pelleren.libs.base_bzbs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelleren.libs.listener.onActivityResultCallback;

public class BzbsBaseFragment extends Fragment {

    protected Fragment fragment;
    protected int useBinding = -99;
    protected View rootView;
    protected onActivityResultCallback onResultCallbackListener;

    public BzbsBaseFragment() {
        fragment = this;
    }
}
