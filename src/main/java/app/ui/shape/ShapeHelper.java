/*
 * Builds a rectangular GradientDrawable background for a view from the ShapeView styled
 * attributes. The constructor reads every attribute into public fields, and buildBackground turns
 * those fields into a drawable and sets it on the view. The constructor builds only when the
 * declared background is absent or a plain ColorDrawable. setGradientColors and setSolidColor
 * update the fields, then either patch the view's existing GradientDrawable in place or rebuild.
 * Both rely on view, which the constructor assigns after reading the attributes.
 */
package app.ui.shape;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evlaza.sdk.R;

public final class ShapeHelper {
    public View view;
    /**
     * A uniform radius; any value above 0 overrides the four per-corner radii in buildBackground.
     */
    public float cornerRadius;
    /**
     * 0 counts as unset, so buildBackground skips setColor for it.
     */
    public int solidColor;
    public int strokeWidth;
    public int strokeColor;
    public float cornerBottomStart;
    public float cornerBottomEnd;
    public float cornerTopStart;
    public float cornerTopEnd;
    /**
     * A gradient is applied only when both start and end are non-zero; center is optional.
     */
    public int gradientStartColor;
    public int gradientCenterColor;
    public int gradientEndColor;
    /**
     * -1 marks type and orientation as unset.
     */
    public int gradientType;
    public int gradientOrientation;
    /**
     * -1f marks center and radius as unset, and the center is applied only when both coordinates
     * are set.
     */
    public float gradientCenterX;
    public float gradientCenterY;
    public float gradientRadius;
    public boolean useLevel;
    /**
     * The declared background, read only to decide whether the constructor builds one.
     */
    public Drawable background;

    public ShapeHelper(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = null;
        try {
            a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView, defStyleAttr, defStyleRes);
            cornerRadius = a.getDimension(R.styleable.ShapeView_corner_radius, 0);
            solidColor = a.getColor(R.styleable.ShapeView_solid_color, 0);
            strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_stroke_width, 0);
            strokeColor = a.getColor(R.styleable.ShapeView_stroke_color, 0);
            // Per-corner radii fall back to cornerRadius, so setting only corner_radius gives four
            // equal corners.
            cornerBottomStart = a.getDimension(R.styleable.ShapeView_corner_bottom_start, cornerRadius);
            cornerBottomEnd = a.getDimension(R.styleable.ShapeView_corner_bottom_end, cornerRadius);
            cornerTopStart = a.getDimension(R.styleable.ShapeView_corner_top_start, cornerRadius);
            cornerTopEnd = a.getDimension(R.styleable.ShapeView_corner_top_end, cornerRadius);
            gradientStartColor = a.getColor(R.styleable.ShapeView_gradient_start_color, 0);
            gradientCenterColor = a.getColor(R.styleable.ShapeView_gradient_center_color, 0);
            gradientEndColor = a.getColor(R.styleable.ShapeView_gradient_end_color, 0);
            gradientType = a.getInteger(R.styleable.ShapeView_gradient_type, -1);
            gradientOrientation = a.getInteger(R.styleable.ShapeView_gradient_orientation, -1);
            gradientCenterX = a.getDimension(R.styleable.ShapeView_gradient_center_x, -1);
            gradientCenterY = a.getDimension(R.styleable.ShapeView_gradient_center_y, -1);
            gradientRadius = a.getDimension(R.styleable.ShapeView_gradient_radius, -1);
            useLevel = a.getBoolean(R.styleable.ShapeView_gradient_use_level, false);
            background = a.getDrawable(R.styleable.ShapeView_android_background);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray whether reading succeeded or threw.
            if (a != null) a.recycle();
        }

        // The setters and buildBackground below dereference view, so it must be assigned before
        // they run.
        this.view = view;

        // Example: a declared color background arrives as a ColorDrawable and is replaced, while a
        // declared shape or bitmap is kept and nothing is built.
        if (background == null || background instanceof ColorDrawable) {
            buildBackground();
        }
    }

    public static ShapeHelper createHelper(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return new ShapeHelper(view, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each call creates a fresh drawable from the current fields and replaces the view's
     * background; the fields are only read.
     */
    public final void buildBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        if (solidColor != 0) {
            gradientDrawable.setColor(solidColor);
        }

        // Example: cornerRadius 8 wins over any per-corner value. With cornerRadius 0 and only
        // cornerTopStart 12, the radii become 12,12,0,0,0,0,0,0: each corner repeated as its x and
        // y radius, in the top-left, top-right, bottom-right, bottom-left order that
        // setCornerRadii takes.
        if (cornerRadius > 0) {
            gradientDrawable.setCornerRadius(cornerRadius);
        } else if (cornerTopStart != 0 || cornerTopEnd != 0 || cornerBottomEnd != 0 || cornerBottomStart != 0) {
            gradientDrawable.setCornerRadii(new float[]{
                    cornerTopStart, cornerTopStart,
                    cornerTopEnd, cornerTopEnd,
                    cornerBottomEnd, cornerBottomEnd,
                    cornerBottomStart, cornerBottomStart
            });
        }

        // A stroke needs both a positive width and a non-zero color.
        if (strokeWidth > 0 && strokeColor != 0) {
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        }

        gradientDrawable.setUseLevel(useLevel);


        if (gradientRadius != -1f) gradientDrawable.setGradientRadius(gradientRadius);

        if (gradientCenterX != -1f && gradientCenterY != -1f) {
            gradientDrawable.setGradientCenter(gradientCenterX, gradientCenterY);
        }

        if (gradientOrientation != -1) {
            GradientDrawable.Orientation orientation;
            // Values 0 to 7 move the gradient's start point clockwise in 45-degree steps, starting
            // from the top; any other value falls back to TOP_BOTTOM.
            switch (gradientOrientation) {
                case 0:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 1:
                    orientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 2:
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 3:
                    orientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 4:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 5:
                    orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 6:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 7:
                    orientation = GradientDrawable.Orientation.TL_BR;
                    break;
                default:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
            }
            gradientDrawable.setOrientation(orientation);
        }

        if (gradientType != -1) {
            // The value is passed through unchanged, so the attribute must hold one of
            // GradientDrawable's gradient type constants.
            gradientDrawable.setGradientType(gradientType);
        }

        // setColors clears the solid fill set earlier, so a gradient wins when both are
        // configured.
        if (gradientStartColor != 0 && gradientEndColor != 0) {
            if (gradientCenterColor != 0) {
                gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
            } else {
                gradientDrawable.setColors(new int[]{gradientStartColor, gradientEndColor});
            }
        }

        view.setBackground(gradientDrawable);
    }

    /**
     * Two colors set start and end, and three set start, center and end. Fewer than two throws,
     * and a longer array updates only the first three fields but is passed whole to an existing
     * drawable.
     */
    public void setGradientColors(int[] colors) {
        if (colors.length < 2) {
            throw new RuntimeException("colors length < 2");
        }

        gradientStartColor = colors[0];
        if (colors.length == 2) {
            gradientEndColor = colors[1];
        } else {
            gradientCenterColor = colors[1];
            gradientEndColor = colors[2];
        }
        // Clearing the solid color here and on the drawable keeps solid and gradient modes
        // exclusive.
        solidColor = 0;
        // Patching in place keeps the existing corners and stroke; any other background, such as a
        // declared drawable the constructor kept, is replaced by a full build.
        if (view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground()).setColor(0);
            ((GradientDrawable) view.getBackground()).setColors(colors);
        } else {
            buildBackground();
        }
    }

    /**
     * Zeroing all three gradient fields makes a later rebuild skip the gradient, mirroring
     * setGradientColors.
     */
    public void setSolidColor(int color) {
        this.solidColor = color;
        this.gradientStartColor = 0;
        this.gradientCenterColor = 0;
        this.gradientEndColor = 0;
        // On an existing GradientDrawable, setColor alone replaces any gradient colors it holds.
        if (view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground()).setColor(solidColor);
        } else {
            buildBackground();
        }
    }
}
