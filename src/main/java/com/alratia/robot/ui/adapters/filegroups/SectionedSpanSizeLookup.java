/*
 * Each call asks the adapter, which first rebuilds a stale position map, so spans follow the
 * current sections. With a span count of 4, a header or footer gets all 4 spans and each item gets
 * 1, so four items fill a row.
 */
package com.alratia.robot.ui.adapters.filegroups;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Gives section headers and footers the whole row of the grid; items take one span.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SectionedRecyclerViewAdapter<?, ?, ?> mAdapter;
    private final GridLayoutManager mLayoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        mAdapter = adapter;
        mLayoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (mAdapter.isSectionHeaderPosition(position) || mAdapter.isSectionFooterPosition(position)) {
            return mLayoutManager.getSpanCount();
        }
        return 1;
    }
}
