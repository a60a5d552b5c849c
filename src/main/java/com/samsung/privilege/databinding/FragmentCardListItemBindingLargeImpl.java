/*
 * Another implementation of FragmentCardListItemBinding whose body is the same as
 * FragmentCardListItemBindingImpl. It puts the root in slot 0, the ViewFlipper in slot 1, the
 * included back-card binding in slot 2 and the five id-mapped views in slots 3 to 7. Construction
 * clears the tags that mapBindings used, tags the root with this binding and invalidates both
 * bindings. Later rebind passes clear this binding's single dirty bit and run the included
 * binding's pending work.
 */
package com.samsung.privilege.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.privilege.R;

public class FragmentCardListItemBindingLargeImpl extends FragmentCardListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the only include sits inside the view at slot 1, and its binding lands in
        // slot 2, built from the inc_backcard_code layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"inc_backcard_code"},
            new int[] {2},
            new int[] {R.layout.inc_backcard_code});
        // Ids take slots 3 to 7 because slots 0 to 2 already hold the root, the flipper and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_info, 3);
        sViewsWithIds.put(R.id.img_card, 4);
        sViewsWithIds.put(R.id.text_view_check_status, 5);
        sViewsWithIds.put(R.id.tv_card_number, 6);
        sViewsWithIds.put(R.id.tv_topup, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at first; the constructor's invalidateAll lowers the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCardListItemBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCardListItemBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed last because it is the viewFlipper parameter; the other slots follow
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (com.samsung.privilege.databinding.IncBackcardCodeBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.pelleren.libs.widget.text.LetterSpacingTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ViewFlipper) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The flipper was found by tag, not by an id entry, so its tag is cleared just as the
        // root's is.
        this.viewFlipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Propagates the invalidation so the back-of-card layout is rebound together with this
        // one.
        contentBackCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty included binding alone is enough to report pending work.
        if (contentBackCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the included binding's work right after this binding's flag is reset.
        executeBindingsOn(contentBackCard);
    }
}
