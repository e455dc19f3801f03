package com.evlaza.sdk.common.widget.customview;

import app.ui.shape.ShapeHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view with the same ShapeHelper drawing support as the other Shape views; every constructor
 * ends in the four-argument one, so the helper always exists.
 */
public class ShapeTextView extends TextView {
    public ShapeHelper shapeDelegate;

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Created after super() so the helper gets the constructed view and the same attrs and
        // default style values.
        this.shapeDelegate = ShapeHelper.createHelper(this, attrs, defStyleAttr, defStyleRes);
    }

    public void setColor(int color){
        shapeDelegate.setSolidColor(color);
    }

    /**
     * A single array switches the helper to a gradient; setColor gives a solid fill instead.
     */
    public void setColors(int[] colors) {
        shapeDelegate.setGradientColors(colors);
    }
}
