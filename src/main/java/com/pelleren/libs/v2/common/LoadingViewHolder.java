/*
 * Holds the footer row of a paged list. The constructor searches the row's view tree for a
 * ProgressBar, and bind() makes that bar indeterminate each time the row is shown.
 */
package com.pelleren.libs.v2.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row at the end of a list while its next page loads: a spinning progress bar.
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        progressBar = findProgressBar(itemView);
    }

    /**
     * Depth-first search that checks the view itself, then its children in index order. It returns
     * the first match, or null if the tree has none, and bind() allows for that null.
     */
    private static ProgressBar findProgressBar(View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ProgressBar found = findProgressBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void bind() {
        if (progressBar != null) {
            progressBar.setIndeterminate(true);
        }
    }
}
