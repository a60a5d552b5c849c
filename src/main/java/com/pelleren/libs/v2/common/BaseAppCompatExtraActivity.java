/*
 * Abstract base activity with the same startup steps as BaseAppCompatActivity, plus an extra()
 * hook that runs just before createLayout, and helpers that manage fragments. addFragment and
 * replaceFragment use the fragment's simple class name both as its tag and as its back-stack entry
 * name. getFragment, reAttachFragment and popBackStack(name) then find fragments by that same
 * name. Skipping setContentView here needs the value -99 rather than -1.
 */
package com.pelleren.libs.v2.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseAppCompatExtraActivity extends AppCompatActivity {
    protected BaseAppCompatExtraActivity mActivity = this;
    public Fragment fragment;
    public Bundle arguments;

    protected Toolbar toolbar;
    public Gson gson;

    public GPSTracker gpsTracker;

    // layout resource value that skips setContentView
    protected int useBinding = -99 ;
    public boolean isClick = true;

    private Dialog dialog;


    public abstract void createLayout(Bundle savedInstanceState);

    public abstract int getLayoutResource();

    public abstract void extra();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning -99 skips setContentView; the subclass must then supply its own content view.
        if (getLayoutResource() != useBinding){
            setContentView(getLayoutResource());
        }
        BusProvider.getInstance().register(this);
        toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        gson = builder.create();
        dialog = DialogUtils.getDialogProgress(mActivity);
        Logg.init(mActivity);
        // extra() sees the toolbar, gson and dialog already set, and it always runs before
        // createLayout.
        extra();
        createLayout(savedInstanceState);
    }

    public Dialog getDialog(){
        if (dialog==null){
            dialog = DialogUtils.getDialogProgress(mActivity);
        }
        return dialog;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= 29) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }

    protected void setToolbarShowHome() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * add fragment into android.R.id.content and add it to backstack
     */
    protected void addFragment(Fragment fragment) {
        // android.R.id.content is the activity's root content frame; this overload always adds to
        // the back stack.
        addFragment(android.R.id.content, fragment, true);
    }

    protected void addFragment(int id, Fragment fragment, boolean isAddBackstack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Two instances of the same class share this tag, so a later lookup by name cannot tell
        // them apart.
        String fragmentName = fragment.getClass().getSimpleName();
        ft.add(id, fragment, fragmentName);
        if (isAddBackstack) {
            ft.addToBackStack(fragmentName);
        }
        // commit only schedules the transaction, so getFragment called right after may not find
        // the fragment yet; commit throws if it is called after the activity's state is saved.
        ft.commit();
    }

    /**
     * pop this fragment out of backstack
     */
    protected void popBackStack() {
        // Pops only the top entry and runs later, not right away; it does nothing if the stack is
        // empty.
        getSupportFragmentManager().popBackStack();
    }

    protected void popBackStack(String name) {
        // INCLUSIVE also pops the entry with this name, along with every entry above it; the name
        // is the simple class name given by addFragment or replaceFragment.
        getSupportFragmentManager().popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected void popAllBackStack() {
        // A null name together with INCLUSIVE pops every entry on the back stack.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * replace and add recent fragment to backstack
     */
    protected void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, true);
    }

    protected void replaceFragment(Fragment fragment, boolean addBackstack) {
        // The current layout must contain a view with id container, or the replace fails when the
        // transaction runs.
        int id = R.id.container;

        replaceFragment(id, fragment, addBackstack);
    }

    protected void reAttachFragment(String name) {
        // A fragment with this tag must already be added, or getFragment returns null and detach
        // fails.
        Fragment fragment = getFragment(name);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Detaching and then attaching in one transaction rebuilds the fragment's view while
        // keeping the same instance and its state.
        ft.detach(fragment);
        ft.attach(fragment);
        ft.commit();
    }

    /**
     * replace fragment in the given container, optionally adding it to backstack
     */
    private void replaceFragment(int id, Fragment fragment, boolean isAddBackstack) {
        FragmentManager fm = getSupportFragmentManager();
        String fragmentName = fragment.getClass().getSimpleName();
        FragmentTransaction ft = fm.beginTransaction();

        // replace removes the fragments already in the container before adding this one.
        ft.replace(id, fragment, fragmentName);
        if (isAddBackstack) {
            ft.addToBackStack(fragmentName);
        }

        ft.commit();
    }

    protected Fragment getFragment(String classname) {
        Fragment result = getSupportFragmentManager()
                .findFragmentByTag(classname);

        return result;
    }


}
