/*
 * Builds a caption under or beside an image by inflating the layout into this view, then changing
 * only the values the XML sets. applyAttrs is static so CompositeImageTextMatch can apply the same
 * attributes to its own image and caption. Each size, margin and padding falls back to the value
 * the layout already has, so an unset attribute leaves the layout unchanged.
 */
package com.alratia.robot.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alratia.R;
import com.alratia.databinding.CompositeImageTextBinding;

/**
 * Image with a caption (layout composite_image_text), set up from the CompositeImageText
 * attributes: image, its size, margins and padding, and the caption's text, colour and size.
 */
public class CompositeImageText extends RelativeLayout {

    public CompositeImageText(Context context) {
        this(context, null);
    }

    public CompositeImageText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositeImageText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attach is true, so the image and caption become children of this RelativeLayout itself.
        CompositeImageTextBinding binding = CompositeImageTextBinding.inflate(LayoutInflater.from(context), this, true);
        applyAttrs(context, attrs, binding.compositeImageTextImg, binding.compositeImageTextTv);
    }

    /**
     * Applies the attributes that are set; the layout's own values stay for the others.
     */
    static void applyAttrs(Context context, AttributeSet attrs, ImageView img, TextView tv) {
        // A view built in code without attributes keeps the layout as inflated.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompositeImageText);
        // Checking hasValue keeps the layout's own drawable when no image is set.
        if (a.hasValue(R.styleable.CompositeImageText_imgImage)) {
            img.setImageDrawable(a.getDrawable(R.styleable.CompositeImageText_imgImage));
        }
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        if (lp != null) {
            // The fallback is the current value, so WRAP_CONTENT or MATCH_PARENT from the layout
            // survives when no size is given.
            lp.width = a.getDimensionPixelSize(R.styleable.CompositeImageText_imgWidth, lp.width);
            lp.height = a.getDimensionPixelSize(R.styleable.CompositeImageText_imgHeight, lp.height);
            // Margins can only be changed when the params carry them. Other params keep only the
            // width and height change.
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams mlp = (MarginLayoutParams) lp;
                mlp.setMargins(a.getDimensionPixelSize(R.styleable.CompositeImageText_imgMarginLeft, mlp.leftMargin),
                        a.getDimensionPixelSize(R.styleable.CompositeImageText_imgMarginTop, mlp.topMargin),
                        a.getDimensionPixelSize(R.styleable.CompositeImageText_imgMarginRight, mlp.rightMargin),
                        a.getDimensionPixelSize(R.styleable.CompositeImageText_imgMarginBottom, mlp.bottomMargin));
            }
            // Params are set back so the view lays out again with the new size and margins.
            img.setLayoutParams(lp);
        }
        img.setPadding(a.getDimensionPixelSize(R.styleable.CompositeImageText_imgPadLeft, img.getPaddingLeft()),
                a.getDimensionPixelSize(R.styleable.CompositeImageText_imgPadTop, img.getPaddingTop()),
                a.getDimensionPixelSize(R.styleable.CompositeImageText_imgPadRight, img.getPaddingRight()),
                a.getDimensionPixelSize(R.styleable.CompositeImageText_imgPadBottom, img.getPaddingBottom()));
        if (a.hasValue(R.styleable.CompositeImageText_textString)) {
            tv.setText(a.getString(R.styleable.CompositeImageText_textString));
        }
        // getColorStateList gives null when the attribute is unset, which keeps the layout's
        // colour. A colour list also carries pressed or selected colours.
        ColorStateList textColor = a.getColorStateList(R.styleable.CompositeImageText_textColor);
        if (textColor != null) {
            tv.setTextColor(textColor);
        }
        if (a.hasValue(R.styleable.CompositeImageText_textSize)) {
            // The size is read in pixels and set in pixels, so an sp or dp value is scaled once,
            // by the resource, and not again as sp.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(R.styleable.CompositeImageText_textSize, 0));
        }
        // Recycling comes after the last read, since the array cannot be used afterwards.
        a.recycle();
    }
}
