/*
 * Item-click callback giving the view, position and item of type T.
 */
package com.pelleren.libs.listener;

import android.view.View;

public interface OnClickItemCallback<T> {
    void onClick(View view, int position, T item);
}
