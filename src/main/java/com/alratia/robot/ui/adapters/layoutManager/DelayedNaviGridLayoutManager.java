package com.alratia.robot.ui.adapters.layoutManager;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * GridLayoutManager for the key-driven setting lists: a held navigation key moves the focus at most
 * one item per NAVI_DELAY_MS, so the list can scroll the next item in before focus moves on.
 */
public class DelayedNaviGridLayoutManager extends GridLayoutManager {
    private static final long NAVI_DELAY_MS = 150;
    private long mLastNaviTime;

    public DelayedNaviGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        long now = SystemClock.uptimeMillis();
        if (now - mLastNaviTime < NAVI_DELAY_MS) {
            // keeps the focus where it is
            return focused;
        }
        mLastNaviTime = now;
        return super.onInterceptFocusSearch(focused, direction);
    }
}
