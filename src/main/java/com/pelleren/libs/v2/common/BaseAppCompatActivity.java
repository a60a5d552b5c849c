/*
 * Abstract base activity that sets the content view from getLayoutResource and registers with the
 * event bus for its lifetime. It also installs an optional view with id toolbar as the action bar
 * and prepares a pretty-printing Gson, a progress dialog and logging before handing over to
 * createLayout. A subclass returns a layout id, or -1 (the value of useDataBinding) to skip
 * setContentView. Registration in onCreate is paired with unregistration in onDestroy.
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

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.dialog.DialogUtils;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    protected BaseAppCompatActivity mActivity = this;
    public Fragment fragment;
    public Bundle arguments;

    protected Toolbar toolbar;
    public Gson gson;

    public GPSTracker gpsTracker;

    // layout resource value that skips setContentView
    public int useDataBinding = -1 ;

    private Dialog dialog;


    public abstract void createLayout(Bundle savedInstanceState);

    public abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar lookup below runs before createLayout, so a subclass that returns -1 and
        // sets its content only in createLayout gets no toolbar from it.
        if (getLayoutResource() != useDataBinding){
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
        // createLayout runs last, so subclasses can rely on gson, dialog and toolbar already being
        // set.
        createLayout(savedInstanceState);
    }

    /**
     * Creates the progress dialog again if the field is null, so callers get a dialog even if
     * onCreate has not run yet.
     */
    public Dialog getDialog(){
        if (dialog==null){
            dialog = DialogUtils.getDialogProgress(mActivity);
        }
        return dialog;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Exactly one wrapper is applied to the base context: ViewPump from API 29 upward and
        // Calligraphy below that.
        if (Build.VERSION.SDK_INT >= 29) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
        } else {
            super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        }
    }

    /**
     * Needs an action bar, such as the toolbar installed in onCreate; otherwise
     * getSupportActionBar returns null and this throws.
     */
    protected void setToolbarShowHome() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (up) button acts like back; super is still called afterwards and its result
            // is returned.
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

}
