/*
 * Listener that reports the position of a clicked item; the caller that fires it decides what the
 * position indexes.
 */
package com.zalvitro.qds.ridingstation.callback;

public interface OnAddClickListener {
    void onItemClick(int position);
}
