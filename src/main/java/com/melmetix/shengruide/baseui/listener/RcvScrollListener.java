/*
 * Detects the end of the list being reached during a downward scroll, for loading more rows.
 */
package com.melmetix.shengruide.baseui.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Calls onBottom when a scroll leaves the list unable to scroll further down. */
public abstract class RcvScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // onScrolled also runs with dy 0 after layout; that call is ignored, as are upward
        // scrolls.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onBottom();
        }
    }

    public abstract void onBottom();
}
