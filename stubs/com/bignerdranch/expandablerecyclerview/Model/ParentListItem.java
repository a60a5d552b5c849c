/*
 * Stand-in for ExpandableRecyclerView 2.x's ParentListItem (com.bignerdranch.android:
 * expandablerecyclerview is built on the support library's RecyclerView, which can't link here):
 * a row that may open onto its child rows.
 */
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
