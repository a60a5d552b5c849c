package com.drabelio.android.phone.zdoc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabelio.android.phone.zdoc.R;

/**
 * The text layer over a document scan: tips, the capture hint and the confirm control at the
 * bottom. Subclasses give the layout, which holds these views as direct children.
 */
public abstract class MessageView extends RelativeLayout {
    protected View mBottomLayout;
    protected TextView mTipsTextView;
    protected TextView mCaptureTips;
    protected TextView mConfirmTextView;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mBottomLayout = findViewById(R.id.zdoc_bottom_layout);
        mTipsTextView = findViewById(R.id.zdoc_tips);
        mCaptureTips = findViewById(R.id.zdoc_capture_tips);
        mConfirmTextView = findViewById(R.id.zdoc_confirm);
    }

    protected abstract int getLayoutId();

    /** The bottom controls sit above the navigation bar; confirming is offered once scanned. */
    public void updateUI(UIState state, int type, int navBottomMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBottomLayout.getLayoutParams();
        params.bottomMargin = navBottomMargin;
        mBottomLayout.setLayoutParams(params);
        mCaptureTips.setVisibility(state == UIState.SCANNING ? VISIBLE : GONE);
        mConfirmTextView.setVisibility(state == UIState.SCAN_TASK_OK ? VISIBLE : GONE);
    }
}
