/*
 * Receives a tapped row's view, its item and its adapter position.
 */
package com.melmetix.shengruide.baseui.listener;

import android.view.View;

public interface OnRcvItemClickListener<T> {
    void onItemClick(View v, T m, int position);
}
