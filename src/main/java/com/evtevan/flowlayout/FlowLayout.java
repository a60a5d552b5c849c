/*
 * Reads spacing, connectivity texts and colours, and the progress and empty layouts from XML
 * attributes, falling back to the library's own resources. It owns three extra children (progress,
 * empty and connectivity bar), added lazily and kept out of the row flow; applyMode switches the
 * other children and these views between content, progress and empty. onLayout places the children
 * by the same row-breaking rule that onMeasure used to size them, then puts the visible own views
 * at the top-left padding corner. The network receiver is registered only while the view is
 * attached and connectivity-aware, and it reports to onChanged.
 */
package com.evtevan.flowlayout;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtevan.flowlayout.util.ConnectivityListener;
import com.evtevan.flowlayout.util.NetworkReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out in rows, left to right, starting a new row when the next child does not
 * fit (itemSpacing between children, lineSpacing between rows). In place of the children it can
 * show a progress view or an empty view (MODE), and, when connectivity-aware, a status bar on top
 * telling whether the device is online.
 */
public class FlowLayout extends ViewGroup implements ConnectivityListener {

    /**
     * CONTENT shows the caller's children; PROGRESS and EMPTY hide them and show one of the own
     * views instead.
     */
    public enum MODE {
        CONTENT, PROGRESS, EMPTY
    }

    private int itemSpacing;
    private int lineSpacing;
    private MODE mode = MODE.CONTENT;
    private boolean connectivityAware;
    /**
     * Set by the first disconnected report; until then a connected report updates the bar without
     * showing it. hideStatusBar clears it again.
     */
    private boolean statusShown;
    private String connectedText;
    private String disconnectedText;
    private int connectedBackground;
    private int disconnectedBackground;
    private int connectedTextColor;
    private int disconnectedTextColor;

    private final View progressView;
    private final View emptyView;
    private final View connectivityView;
    private final TextView connectivityText;
    /**
     * Non-null exactly while a receiver is registered with the context.
     */
    private NetworkReceiver receiver;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With defStyleRes 0, values come only from the XML attributes and the theme style;
        // everything else uses the fallbacks below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyleAttr, 0);
        itemSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0);
        lineSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        connectivityAware = a.getBoolean(R.styleable.FlowLayout_isConnectivityAware, false);
        connectedText = text(a, R.styleable.FlowLayout_connectedText, R.string.text_connected);
        disconnectedText = text(a, R.styleable.FlowLayout_disconnectedText, R.string.text_disconnected);
        connectedBackground = a.getColor(R.styleable.FlowLayout_connectedBackground,
                getResources().getColor(R.color.connected_color));
        disconnectedBackground = a.getColor(R.styleable.FlowLayout_disconnectedBackground,
                getResources().getColor(R.color.disconnected_color));
        connectedTextColor = a.getColor(R.styleable.FlowLayout_connectedTextColor,
                getResources().getColor(R.color.connectivity_color));
        disconnectedTextColor = a.getColor(R.styleable.FlowLayout_disconnectedTextColor,
                getResources().getColor(R.color.connectivity_color));
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this as parent only to get layout params (attachToRoot false); addOwnViews
        // adds them later.
        progressView = inflater.inflate(a.getResourceId(R.styleable.FlowLayout_progressLayout,
                R.layout.layout_progress), this, false);
        emptyView = inflater.inflate(a.getResourceId(R.styleable.FlowLayout_emptyLayout,
                R.layout.layout_empty), this, false);
        // A custom empty layout without a text_empty view skips the empty text and colour
        // attributes.
        TextView emptyText = emptyView.findViewById(R.id.text_empty);
        if (emptyText != null) {
            emptyText.setText(text(a, R.styleable.FlowLayout_emptyText, R.string.text_empty));
            emptyText.setTextColor(a.getColor(R.styleable.FlowLayout_emptyTextColor,
                    getResources().getColor(R.color.text_empty_color)));
        }
        connectivityView = inflater.inflate(R.layout.layout_connectivity, this, false);
        connectivityText = connectivityView.findViewById(R.id.connectivity_text);
        // Must come after the last read; the TypedArray cannot be used after recycle.
        a.recycle();
    }

    private String text(TypedArray a, int index, int defRes) {
        String value = a.getString(index);
        return value != null ? value : getResources().getString(defRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation, so XML children come first and the own views sit at the end of
        // the child list.
        addOwnViews();
    }

    private void addOwnViews() {
        // The three views are added together, so progressView's parent alone tells whether they
        // are already children.
        if (progressView.getParent() == null) {
            // addViewInLayout with preventRequestLayout true does not request another layout,
            // which matters because this also runs from onMeasure.
            addViewInLayout(progressView, -1, progressView.getLayoutParams(), true);
            addViewInLayout(emptyView, -1, emptyView.getLayoutParams(), true);
            addViewInLayout(connectivityView, -1, connectivityView.getLayoutParams(), true);
            applyMode();
            // The bar starts hidden until onChanged decides to show it.
            connectivityView.setVisibility(GONE);
        }
    }

    private boolean isOwn(View child) {
        return child == progressView || child == emptyView || child == connectivityView;
    }

    public void setMode(MODE mode) {
        // Makes sure the own views are children for layouts built in code, where onFinishInflate
        // does not run.
        addOwnViews();
        this.mode = mode;
        applyMode();
    }

    public MODE getMode() {
        return mode;
    }

    public boolean isProgress() {
        return mode == MODE.PROGRESS;
    }

    private void applyMode() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isOwn(child)) {
                // Overrides the caller's visibility: switching back to CONTENT makes every other
                // child visible, including ones the caller had hidden.
                child.setVisibility(mode == MODE.CONTENT ? VISIBLE : GONE);
            }
        }
        progressView.setVisibility(mode == MODE.PROGRESS ? VISIBLE : GONE);
        emptyView.setVisibility(mode == MODE.EMPTY ? VISIBLE : GONE);
        requestLayout();
    }

    /** When on, the layout listens for network changes while it is attached. */
    public void setConnectivityAware(boolean aware) {
        if (connectivityAware == aware) {
            return;
        }
        connectivityAware = aware;
        // Turning it on while detached leaves registration to onAttachedToWindow.
        if (aware && isAttachedToWindow()) {
            register();
        } else if (!aware) {
            // Turning it off unregisters at once; the bar keeps its last text and visibility.
            unregister();
        }
    }

    public void hideStatusBar() {
        statusShown = false;
        connectivityView.setVisibility(GONE);
    }

    @Override
    public void onChanged(boolean connected) {
        // Texts and colours update even while the bar stays hidden, so they are current when it is
        // shown.
        addOwnViews();
        connectivityText.setText(connected ? connectedText : disconnectedText);
        connectivityText.setTextColor(connected ? connectedTextColor : disconnectedTextColor);
        connectivityView.setBackgroundColor(connected ? connectedBackground : disconnectedBackground);
        // Going back online is shown only after an offline bar; a first "connected" stays hidden.
        if (!connected || statusShown) {
            // Once shown, every later report, connected or not, keeps the bar visible until
            // hideStatusBar.
            statusShown = true;
            connectivityView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (connectivityAware) {
            register();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs whether or not the layout is connectivity-aware; unregister does nothing when no
        // receiver is held.
        unregister();
        super.onDetachedFromWindow();
    }

    private void register() {
        // At most one receiver at a time; repeated calls while registered do nothing.
        if (receiver == null) {
            receiver = new NetworkReceiver(this);
            getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void unregister() {
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        addOwnViews();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child goes on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        boolean firstRow = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isOwn(child) || child.getVisibility() == GONE) {
                continue;
            }
            // Margins are not subtracted from the available size here but are added to each
            // child's slot width and height below.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new row starts only when the current one already holds a child, so a child wider
            // than maxWidth gets a row to itself. Example: maxWidth 300, itemSpacing 10, widths
            // 120, 120, 80: 120, then 250, then 250 + 10 + 80 = 340 > 300 wraps, giving rows of
            // 250 and 80.
            if (rowWidth > 0 && rowWidth + itemSpacing + w > maxWidth) {
                // lineSpacing goes only between rows, never above the first.
                height += (firstRow ? 0 : lineSpacing) + rowHeight;
                firstRow = false;
                usedWidth = Math.max(usedWidth, rowWidth);
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? itemSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Closes the last row; with no visible flow child, height and usedWidth stay 0.
        if (rowWidth > 0) {
            height += (firstRow ? 0 : lineSpacing) + rowHeight;
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        // The widest row plus padding, passed through resolveSize; under EXACTLY the result is the
        // spec size.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int overlayHeight = 0;
        for (View own : new View[]{progressView, emptyView, connectivityView}) {
            if (own.getVisibility() != GONE) {
                // Progress and empty views fill the exact height minus padding when the parent
                // fixes the height; otherwise they, like the bar in every case, take their own
                // height.
                int heightSpec = own != connectivityView && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                        ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec)
                        - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                // Own views always span the full inner width.
                own.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), heightSpec);
                overlayHeight = Math.max(overlayHeight, own.getMeasuredHeight());
            }
        }
        // Own views overlap the rows instead of adding to them, so the taller of the two counts.
        // Example: rows totalling 200 and a bar of 48 give 200 plus top and bottom padding.
        height = Math.max(height, overlayHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x already includes the spacing after the previous child, so x + w > maxRight is the same
        // test as onMeasure's rowWidth + itemSpacing + w > maxWidth.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isOwn(child) || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + lineSpacing;
                rowHeight = 0;
            }
            // The slot is w wide including margins; the child sits inside it, shifted by its left
            // and top margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            // Spacing is added after every child, including the last in a row; it only matters for
            // the next wrap test, since a wrap resets x.
            x += w + itemSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        for (View own : new View[]{progressView, emptyView, connectivityView}) {
            if (own.getVisibility() != GONE) {
                // Stacked at the top-left inside padding, over the flow children; the bar is drawn
                // above the progress and empty views because it comes after them in the child
                // list.
                own.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + own.getMeasuredWidth(),
                        getPaddingTop() + own.getMeasuredHeight());
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams; params that fail
        // this check are converted by generateLayoutParams(ViewGroup.LayoutParams).
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
