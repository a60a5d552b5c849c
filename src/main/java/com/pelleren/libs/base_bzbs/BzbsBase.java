/*
 * Base activity that gives subclasses a lazily created progress dialog, a font-wrapping base
 * context, home-button back navigation, fragment helpers and status-bar setup. The fragment
 * helpers all go through the support FragmentManager and tag each fragment with its class's simple
 * name. That shared tag is how getFragment, reAttachFragment and popBackStack(tag) find fragments
 * again. The shorter add and replace helpers target R.id.container, which the subclass layout must
 * provide. useStatusFlag builds on setTranslucentStatusFlag and picks the window flags by platform
 * version.
 */
package com.pelleren.libs.base_bzbs;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.listener.onActivityResultCallback;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base for handler Active Fragment
 *
 */
public class BzbsBase extends AppCompatActivity {

    protected int useBinding = -99;
    protected onActivityResultCallback onResultCallbackListener;
    public Dialog dialog;

    /**
     * Creates the dialog on first use and reuses it afterwards, so showProgress and hideProgress
     * act on the same instance unless the public field is reassigned.
     */
    public Dialog getDialog() {
        if (dialog == null) {
            dialog = DialogUtils.getDialogProgress(this);
        }
        return dialog;
    }

    /**
     * Any exception from show is logged and swallowed, so a failed show never reaches the caller;
     * hideProgress does the same for dismiss.
     */
    public void showProgress() {
        try {
            getDialog().show();
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    public void hideProgress() {
        try {
            getDialog().dismiss();
        } catch (Exception e) {
            Logg.e("Exception:= " + e);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // From Android Q upward the context is wrapped with ViewPump, below that with Calligraphy;
        // only one of the two wrappers is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }

    /**
     * Change's icon's back from up to back
     */
    protected void setToolbarShowHome() {
        // Needs a support action bar already set, since the result of getSupportActionBar is used
        // without a null check.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow runs the normal back handling, but the call still falls through to super,
        // so the returned value comes from the superclass, not from this branch.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void addFragment(Fragment fragment) {
        // Adds to the back stack by default.
        addFragment(R.id.container, fragment, true);
    }

    protected void addFragment(Fragment fragment, boolean addToBackStack) {
        addFragment(R.id.container, fragment, addToBackStack);
    }

    /**
     * Adds your fragment.
     */
    protected void addFragment(final int containerViewId, Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The simple class name becomes both the fragment tag and the back-stack name, so two
        // fragments of the same class share a tag and findFragmentByTag returns only one of them.
        String tag = fragment.getClass().getSimpleName();
        fragmentTransaction.add(containerViewId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        // Plain commit throws if called after the activity has saved its state; replaceFragment
        // uses commitAllowingStateLoss instead.
        fragmentTransaction.commit();
    }

    protected int getCountStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.getBackStackEntryCount();
    }

    /**
     * Pop Back Stack.
     */
    protected void popBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
    }

    protected void popBackStack(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Inclusive: pops every entry above the one named tag and that entry too; if no entry has
        // that name, nothing is popped.
        fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected void popAllBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null name with the inclusive flag pops the whole back stack.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Replace your Fragment.
     */
    protected void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, true);
    }

    protected void replaceFragment(Fragment fragment, boolean addToBackStack) {
        replaceFragment(R.id.container, fragment, addToBackStack);
    }

    protected void reAttachFragment(String tag) {
        // The tag must name an existing fragment, since the lookup result goes straight into
        // detach. Detaching and attaching in one transaction tears down and recreates the
        // fragment's view while keeping the same instance.
        Fragment fragment = getFragment(tag);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.detach(fragment);
        fragmentTransaction.attach(fragment);
        fragmentTransaction.commit();
    }

    protected Fragment getFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.findFragmentByTag(tag);
    }

    private void replaceFragment(int viewId, Fragment replaceFragment, boolean addToBackStack) {
        String tag = replaceFragment.getClass().getSimpleName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(viewId, replaceFragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        // Unlike addFragment, this commit is allowed after state is saved, at the cost of the
        // change being lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * ให้ layout ขึ้นมาถึงสุดของ display + StatusBar
     *
     * @param on TRUE use setTranslucentStatusFlag.
     */
    protected void setTranslucentStatusFlag(boolean on) {
        // Sets or clears only the translucent-status bit and leaves the other window flags as they
        // were; below KitKat nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    /**
     * use StatusBar: 19-20 set Translucent Status Flag, 21 and up set transparent status bar color.
     */
    protected void useStatusFlag() {
        // On API 19 and 20 the status bar is made translucent. On 21 and up the translucent bit is
        // cleared again and the bar colour is set to transparent. Both ranges ask the layout to
        // extend under the status bar. Example: on API 23 the second and third blocks run, ending
        // with no translucent flag and a transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTranslucentStatusFlag(false);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
    }

}
