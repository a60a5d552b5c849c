/*
 * Title bar view that inflates its own layout and routes clicks from two children through one
 * handler: album taps go to an optional callback, and back taps finish the hosting Activity. A
 * host registers its callback with the setter; until then, album taps do nothing.
 */
package com.drabelio.scan.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabelio.scan.R;

public class ScanTitleBar extends RelativeLayout implements View.OnClickListener {


    private TextView mAlbumBtn;
    private View backView;
    private OnScanTitleBarClickListener mOnScanTitleBarClickListener;

    public ScanTitleBar(Context context) {
        this(context, null);
    }

    public ScanTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Attaches the inflated layout to this view, so the findViewById calls below resolve
        // inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.scan_title_bar, this, true);
        mAlbumBtn = findViewById(R.id.btn_album);
        mAlbumBtn.setOnClickListener(this);
        backView = findViewById(R.id.h5_nav_back);
        backView.setOnClickListener(this);
    }

    @Override
    
    public void onClick(View v) {
        if (v.getId() == R.id.btn_album) {
            if (mOnScanTitleBarClickListener != null) {
                mOnScanTitleBarClickListener.onAlbumClicked();
            }
        } else if (v.getId() == R.id.h5_nav_back) {
            // Finishes only when the view's context is an Activity; in any other context the back
            // tap is ignored.
            if (v.getContext() != null && v.getContext() instanceof Activity) {
                 Activity activity = (Activity) v.getContext();
                 activity.finish();
            }
        }
    }


    public void setOnScanTitleBarClickListener(OnScanTitleBarClickListener onScanTitleBarClickListener) {
        mOnScanTitleBarClickListener = onScanTitleBarClickListener;
    }

    public interface OnScanTitleBarClickListener {
        void onAlbumClicked();
    }
}
