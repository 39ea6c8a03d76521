/*
 * Same image and caption as CompositeImageText, inflated from a second layout. The attributes are
 * read by the shared static applyAttrs, so both views treat the attributes and their fallbacks in
 * the same way; only the layout differs.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.alratia.databinding.CompositeImageTextMatchBinding;

/**
 * CompositeImageText on the layout composite_image_text_match; takes the same attributes.
 */
public class CompositeImageTextMatch extends RelativeLayout {

    public CompositeImageTextMatch(Context context) {
        this(context, null);
    }

    public CompositeImageTextMatch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositeImageTextMatch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CompositeImageTextMatchBinding binding = CompositeImageTextMatchBinding.inflate(LayoutInflater.from(context), this, true);
        CompositeImageText.applyAttrs(context, attrs, binding.compositeImageTextImg, binding.compositeImageTextTv);
    }
}
