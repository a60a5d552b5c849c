/*
 * Stand-in for ExpandableRecyclerView 2.x's ExpandableRecyclerAdapter (the served library is built
 * on the support library's RecyclerView, which can't link here). An androidx adapter over a list
 * of parent rows, each followed by its child rows while it is expanded; a tap on a parent row
 * expands or collapses it. Positions given to the bind methods are adapter positions.
 */
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ParentViewHolder.ExpansionListener {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /** One entry per shown row: a Parent, or a child item of an expanded Parent. */
    private final List<Object> rows = new ArrayList<>();

    private static final class Parent {
        final ParentListItem item;
        boolean expanded;

        Parent(ParentListItem item) {
            this.item = item;
            this.expanded = item.isInitiallyExpanded();
        }
    }

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        for (ParentListItem item : parentItemList) {
            Parent parent = new Parent(item);
            rows.add(parent);
            if (parent.expanded) {
                rows.addAll(children(item));
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    private static List<?> children(ParentListItem item) {
        List<?> children = item.getChildItemList();
        return children == null ? new ArrayList<>() : children;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof Parent ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup);
            holder.setExpansionListener(this);
            return holder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof Parent) {
            Parent parent = (Parent) row;
            ((PVH) holder).setExpanded(parent.expanded);
            onBindParentViewHolder((PVH) holder, position, parent.item);
        } else {
            onBindChildViewHolder((CVH) holder, position, row);
        }
    }

    /** Shows or hides the children of the parent row behind holder. */
    @Override
    public void onExpansionToggled(ParentViewHolder holder, boolean expanded) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !(rows.get(position) instanceof Parent)) {
            return;
        }
        Parent parent = (Parent) rows.get(position);
        if (parent.expanded == expanded) {
            return;
        }
        parent.expanded = expanded;
        List<?> children = children(parent.item);
        if (expanded) {
            rows.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        } else {
            rows.subList(position + 1, position + 1 + children.size()).clear();
            notifyItemRangeRemoved(position + 1, children.size());
        }
    }
}
