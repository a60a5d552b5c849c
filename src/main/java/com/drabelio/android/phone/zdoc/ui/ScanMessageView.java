/*
 * Scan-screen variant of MessageView that supplies its own layout id and looks up its scan, hint
 * and OK-tag child views once at construction. Callers then switch these views' visibility, text
 * and frame animations. updateUI first calls the superclass, then sets the scanning indicator,
 * hint text and OK tag for each UIState. The OK tag is placed vertically from the rectangle stored
 * by setFrameRect, so setFrameRect must be called before updateUI reaches SCAN_TASK_OK for the tag
 * to move.
 */
package com.drabelio.android.phone.zdoc.ui;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabelio.android.phone.zdoc.R;

public class ScanMessageView extends MessageView {
    private View captureView;

    private View scanView;

    private ImageView scanLoading;

    private TextView hintView;

    private View okTagView;

    private View hintAnimView;

    private ImageView hintAnimViewImg;

    private TextView hintAnimViewLabel;

    private RectF frameRect;

    public ScanMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The lookups in initScan need the layout's views to be present already; a missing id
        // leaves a field null, and later calls on it throw.
        initScan();
    }

    protected int getLayoutId() {
        return R.layout.layout_scan_message;
    }

    private void initScan() {
        captureView = this.findViewById(R.id.zdoc_capture_container);
        scanView = this.findViewById(R.id.zdoc_scan_container);
        scanLoading = this.findViewById(R.id.zdoc_scan_loading);
        hintView = this.findViewById(R.id.zdoc_scan_hint);
        okTagView = this.findViewById(R.id.zdoc_scan_ok_tag);
        hintAnimView = this.findViewById(R.id.zdoc_scan_rotation_hint);
        hintAnimViewLabel = this.findViewById(R.id.zdoc_scan_rotation_hint_label);
        hintAnimViewImg = this.findViewById(R.id.zdoc_scan_rotation_hint_img);

        // The OK tag starts hidden and becomes visible only in the SCAN_TASK_OK branch of
        // updateUI.
        okTagView.setVisibility(INVISIBLE);
    }

    /**
     * Shows or hides the scan container and starts or stops its loading animation together;
     * scanLoading's drawable must be an AnimationDrawable, or the cast throws.
     */
    public void toogleScanView(boolean show) {
        if(show) {
            scanView.setVisibility(VISIBLE);
            ((AnimationDrawable) (scanLoading.getDrawable())).start();
        } else {
            scanView.setVisibility(INVISIBLE);
            ((AnimationDrawable) (scanLoading.getDrawable())).stop();
        }
    }

    public void toogleScanHintView(int hintType, boolean show) {
        if(show) {
            hintAnimView.setVisibility(VISIBLE);

            // hint type 100 selects the X-axis rotation hint, anything else the Y-axis one
            if(hintType == 100) {
                hintAnimViewImg.setImageResource(R.drawable.zdoc_hint_rotation_x);
                hintAnimViewLabel.setText(R.string.zdoc_hint_x);
            } else {
                hintAnimViewImg.setImageResource(R.drawable.zdoc_hint_rotation_y);
                hintAnimViewLabel.setText(R.string.zdoc_hint_y);
            }
            ((AnimationDrawable) (hintAnimViewImg.getDrawable())).start();
        } else {
            ((AnimationDrawable) (hintAnimViewImg.getDrawable())).stop();
            // GONE, unlike the INVISIBLE used elsewhere in this class, also frees the hint's space
            // in the layout.
            hintAnimView.setVisibility(GONE);
        }
    }

    public void hideCaptureView() {
        captureView.setVisibility(INVISIBLE);
    }

    protected void updateFooterLayout(int marginTop, int virtualNav, int top, int height) {
        // Only the height of mBottomLayout is applied; setLayoutParams makes the new height take
        // effect in the layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBottomLayout.getLayoutParams();
        params.height = height;
        mBottomLayout.setLayoutParams(params);
    }

    protected void updateTipsView(int type,String tips , int navBottom ,int topMargin, int bottomMargin, int scanMarginBottom) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTipsTextView.getLayoutParams();
        params.bottomMargin = bottomMargin;

        RelativeLayout.LayoutParams okParam = (RelativeLayout.LayoutParams) okTagView.getLayoutParams();
        okParam.bottomMargin = scanMarginBottom;
        // Both tips come from UIFacade.getControllMessage, with index 0 for the capture tip and 1
        // for the confirm tip; either view may be absent.
        if(mCaptureTips!=null)
            mCaptureTips.setText(UIFacade.getControllMessage(getContext(), 0, tips, type));
        if(mConfirmTextView!=null)
            mConfirmTextView.setText(UIFacade.getControllMessage(getContext(), 1, tips, type));
    }

    public void updateUI(UIState state, int type, int NavBottomMargin) {
        // The superclass update runs first, so the branches below override anything it set on
        // shared views such as mTipsTextView.
        super.updateUI(state,type,NavBottomMargin);

        if(state == UIState.SCAN_TASK_OK) {
            hintView.setText(R.string.zdoc_scan_task_finish);
            scanLoading.setVisibility(GONE);

            mTipsTextView.setVisibility(VISIBLE);
            okTagView.setVisibility(VISIBLE);

            // With a frame from top 200 to bottom 600, centerY is 400, so the tag's top margin
            // becomes 400 px; with no frame set, the margin keeps its old value.
            if(frameRect != null) {
                RelativeLayout.LayoutParams okParam = (RelativeLayout.LayoutParams) okTagView.getLayoutParams();
                okParam.topMargin = (int) (frameRect.centerY());
            }
        } else if(state == UIState.SCANNING) {
            scanLoading.setVisibility(VISIBLE);
            okTagView.setVisibility(INVISIBLE);

            hintView.setText(R.string.zdoc_auto_scanning);
            mTipsTextView.setVisibility(View.VISIBLE);
        } else if(state == UIState.UPLOADING) {
            // UPLOADING only hides the OK tag; the loading indicator and hint text keep their last
            // values.
            okTagView.setVisibility(INVISIBLE);
        }
    }

    public void updateTipText(String msg) {
        mTipsTextView.setText(msg);
    }

    /**
     * Stores the caller's RectF by reference, so later changes to that object show up in
     * getFrameRect and in the next SCAN_TASK_OK placement.
     */
    public void setFrameRect(RectF frameRect) {
        if(frameRect != this.frameRect) {
            this.frameRect = frameRect;
        }
    }

    public RectF getFrameRect() {
        return frameRect;
    }
}
