/*
 * Adapter over a fixed String array that styles both the closed item and the drop-down rows
 * itself. getView inflates the caller's layout and text view and sets the text in colorBase at the
 * size given by a dimension resource. getDropDownView uses the spinner_item layout with its
 * spinner_itemName text view. It colors the text colorBase and keeps that layout's own text size.
 */
package com.alratia.robot.ui.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alratia.R;

public class TestArrayAdapter extends ArrayAdapter {
    private int resource;
    private int textViewResourceId;
    /**
     * Holds a dimension resource id, not a pixel value. getView resolves it with
     * getDimensionPixelSize and applies the result as raw pixels.
     */
    private int tvSize;
    private String[] target;
    private LayoutInflater infalter;

    public TestArrayAdapter(Context context, int resource, int textViewResourceId, String[] objects, int tvSize) {
        super(context, resource, textViewResourceId, objects);
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        target = objects;
        this.tvSize = tvSize;
        infalter = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused when one is given. A new one is inflated with no parent, so
        // the layout parameters on the XML root are not applied.
        if (convertView == null) {
            convertView = infalter.inflate(resource, null);
        }
        TextView textView = (TextView) convertView.findViewById(textViewResourceId);
        textView.setText(target[position]);
        textView.setTextColor(getContext().getResources().getColor(R.color.colorBase));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(tvSize));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows ignore the constructor's layout and text view ids, so spinner_item must
        // contain spinner_itemName.
        if (convertView == null) {
            convertView = infalter.inflate(R.layout.spinner_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.spinner_itemName);
        textView.setText(target[position]);
        textView.setTextColor(getContext().getResources().getColor(R.color.colorBase));
        return convertView;
    }
}
