/*
 * Keeps two parallel arrays with one entry per list position: the section of that position, and
 * either its item index in the section or a header or footer marker. Each lookup of the map first
 * calls setupIndices, which rebuilds both arrays from the subclass counts only after an observer
 * on the adapter itself has marked them stale. A subclass must therefore raise a notify call
 * whenever its counts change, or the old map stays in use. Creating holders goes by view type
 * alone, while binding goes by the map.
 */
package com.alratia.robot.ui.adapters.filegroups;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over sections: each section is a header, its items and, where
 * hasFooterInSection says so, a footer. Subclasses give the counts and the holders per part; the
 * adapter maps list positions to (section, item). The map is rebuilt after every notify call.
 *
 * @param <H>  section header holder
 * @param <VH> item holder
 * @param <F>  section footer holder
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The markers are negative so they never match an item index, which starts at 0; the header
     * and footer markers also serve directly as view types.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    // per list position: its section, and its item index there (or one of the TYPE_SECTION_ values)
    private int[] mSectionForPosition = new int[0];
    private int[] mIndexInSection = new int[0];
    /**
     * Starts true so the first lookup builds the map.
     */
    private boolean mIndicesDirty = true;

    public SectionedRecyclerViewAdapter() {
        // Each notify call only marks the map stale; the rebuild waits until the next lookup asks
        // for it.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mIndicesDirty = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mIndicesDirty = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mIndicesDirty = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mIndicesDirty = true;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                mIndicesDirty = true;
            }
        });
    }

    private void setupIndices() {
        if (!mIndicesDirty) {
            return;
        }
        mIndicesDirty = false;
        int sections = getSectionCount();
        int count = 0;
        for (int s = 0; s < sections; s++) {
            // Example: two sections, the first with 3 items and a footer and the second with 2
            // items and none, give 1 + 3 + 1 + 1 + 2 + 0 = 8 positions.
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        mSectionForPosition = new int[count];
        mIndexInSection = new int[count];
        int pos = 0;
        // Positions are written in order: header, items 0 to n - 1, then the footer. In the
        // example, positions 1 to 3 are items 0 to 2 of section 0, 4 is its footer, and 5 is the
        // header of section 1.
        for (int s = 0; s < sections; s++) {
            mSectionForPosition[pos] = s;
            mIndexInSection[pos++] = TYPE_SECTION_HEADER;
            // The count is asked for again here. It must match the first pass, or the arrays
            // overflow or keep unfilled slots that read as section 0, item 0.
            int items = getItemCountForSection(s);
            for (int i = 0; i < items; i++) {
                mSectionForPosition[pos] = s;
                mIndexInSection[pos++] = i;
            }
            if (hasFooterInSection(s)) {
                mSectionForPosition[pos] = s;
                mIndexInSection[pos++] = TYPE_SECTION_FOOTER;
            }
        }
    }

    @Override
    public int getItemCount() {
        setupIndices();
        return mSectionForPosition.length;
    }

    public boolean isSectionHeaderPosition(int position) {
        setupIndices();
        // A position outside 0 to getItemCount() - 1 throws ArrayIndexOutOfBoundsException.
        return mIndexInSection[position] == TYPE_SECTION_HEADER;
    }

    public boolean isSectionFooterPosition(int position) {
        setupIndices();
        return mIndexInSection[position] == TYPE_SECTION_FOOTER;
    }

    @Override
    public int getItemViewType(int position) {
        setupIndices();
        int index = mIndexInSection[position];
        // A header or footer passes its marker through as the view type. Every item, whatever its
        // section, gets TYPE_ITEM, so one item holder type serves the whole list.
        return index < 0 ? index : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed on unchanged to the matching factory of the subclass.
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding can come straight after a notify call, so the map is checked here too.
        setupIndices();
        int section = mSectionForPosition[position];
        int index = mIndexInSection[position];
        if (index == TYPE_SECTION_HEADER) {
            // The casts rely on onCreateViewHolder having built each holder for the same view
            // type. A factory that returns another holder class fails here with
            // ClassCastException.
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (index == TYPE_SECTION_FOOTER) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            // index is the item's place within its section, counted from 0, not the list position.
            onBindItemViewHolder((VH) holder, section, index);
        }
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    /**
     * Asked in both passes of setupIndices, so it must give the same answer each time.
     */
    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
