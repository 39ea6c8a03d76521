/*
 * Serves a plain string array to a list view, inflating or reusing one row layout per item and
 * filling its single text field.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alratia.databinding.SpinnerItemBinding;

/**
 * List adapter of MySpinner's drop-down: one spinner_item row per string.
 */
public class TextSpinnerAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * Starts as an empty array rather than null, so getCount and getView work before setStrings is
     * called.
     */
    private String[] mStrings = new String[0];

    public TextSpinnerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null array gives an empty list.
     */
    public void setStrings(String[] strings) {
        mStrings = strings == null ? new String[0] : strings;
        // Makes an attached list rebuild its rows from the new array.
        notifyDataSetChanged();
    }

    public String[] getAllArrays() {
        return mStrings;
    }

    public String getString(int position) {
        // Positions outside 0..getCount()-1 throw ArrayIndexOutOfBoundsException.
        return mStrings[position];
    }

    @Override
    public int getCount() {
        return mStrings.length;
    }

    @Override
    public Object getItem(int position) {
        return mStrings[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so ids change when the array is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound rather than inflated again; only its text is reset.
        SpinnerItemBinding binding = convertView == null
                ? SpinnerItemBinding.inflate(mInflater, parent, false)
                : SpinnerItemBinding.bind(convertView);
        binding.spinnerItemName.setText(mStrings[position]);
        return binding.getRoot();
    }
}
