/*
 * Stand-in for ExpandableRecyclerView 2.x's ParentViewHolder (the served library is built on the
 * support library's RecyclerView, which can't link here): the holder of a parent row; a tap on
 * the row opens or closes its children.
 */
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Told by the adapter's own holders when the user opens or closes a row. */
    public interface ExpansionListener {
        void onExpansionToggled(ParentViewHolder holder, boolean expanded);
    }

    private boolean expanded;
    private ExpansionListener expansionListener;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setExpansionListener(ExpansionListener expansionListener) {
        this.expansionListener = expansionListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Called once the user's tap has opened (true) or closed (false) the row. */
    public void onExpansionToggled(boolean expanded) {
        if (expansionListener != null) {
            expansionListener.onExpansionToggled(this, expanded);
        }
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (shouldItemViewClickToggleExpansion()) {
            setExpanded(!expanded);
            onExpansionToggled(expanded);
        }
    }
}
