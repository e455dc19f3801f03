/*
 * Checks how shape views build a GradientDrawable background from a solid colour, corner radii, a
 * stroke and a gradient. The values come either from layout inflation or from ShapeHelper fields
 * applied with buildBackground. Sizes are given in dp and compared after multiplying by the
 * display density.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.shape.ShapeHelper;

import com.evlaza.sdk.common.widget.customview.ShapeRelativeLayout;
import com.evlaza.sdk.common.widget.customview.ShapeTextView;
import com.evlaza.sdk.databinding.DialogNetErrorBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShapeViewsTest extends AppTest {
  /**
   * Converts dp to px so the expected radii and widths match what the attributes resolve to.
   */
  private float dp(float v) {
    return v * app.getResources().getDisplayMetrics().density;
  }

  private static GradientDrawable bg(View v) {
    return (GradientDrawable) v.getBackground();
  }

  @Test
  public void netErrorDialogGetsRoundedSolidBackgrounds() {
    DialogNetErrorBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.dialog_net_error, null, false);
    ShapeRelativeLayout root = (ShapeRelativeLayout) binding.getRoot();
    // The dialog layout gives the root a white fill with 12 dp corners, and the button a colour
    // with 22 dp corners.
    assertEquals(0xFFFFFFFF, bg(root).getColor().getDefaultColor());
    assertEquals(dp(12), bg(root).getCornerRadius(), 0.01f);
    assertEquals(0xFF3F51B5, bg(binding.btnAgree).getColor().getDefaultColor());
    assertEquals(dp(22), bg(binding.btnAgree).getCornerRadius(), 0.01f);

    // In place for a GradientDrawable; setColor drops the gradient from the fields.
    GradientDrawable before = bg(root);
    // setColors updates an existing GradientDrawable in place. The gradient replaces the solid
    // colour, so getColor becomes null.
    root.setColors(new int[] {1, 2, 3});
    assertSame(before, bg(root));
    assertArrayEquals(new int[] {1, 2, 3}, bg(root).getColors());
    assertNull(bg(root).getColor());
    // The new solid colour is applied by the buildBackground call after it, and that rebuild
    // clears the earlier gradient.
    root.setColor(0xFF00FF00);
    root.shapeDelegate.buildBackground();
    assertNull(bg(root).getColors());
    assertEquals(0xFF00FF00, bg(root).getColor().getDefaultColor());

    // Other backgrounds are rebuilt.
    binding.btnAgree.setBackground(new ColorDrawable(0xFF000000));
    binding.btnAgree.setColors(new int[] {4, 5});
    assertArrayEquals(new int[] {4, 5}, bg(binding.btnAgree).getColors());
    assertEquals(dp(22), bg(binding.btnAgree).getCornerRadius(), 0.01f);
    // A one-colour array throws.
    assertThrows(RuntimeException.class, () -> binding.btnAgree.setColors(new int[] {6}));
  }

  @Test
  public void helperRulesForCornersStrokeAndGradient() {
    ShapeTextView view = new ShapeTextView(app, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.solid_color, "#FF00FF00")
        .addAttribute(R.attr.corner_top_start, "1dp")
        .addAttribute(R.attr.corner_top_end, "2dp")
        .addAttribute(R.attr.corner_bottom_end, "3dp")
        .addAttribute(R.attr.corner_bottom_start, "4dp")
        .addAttribute(R.attr.stroke_width, "2dp")
        .addAttribute(R.attr.stroke_color, "#FF0000FF")
        .addAttribute(R.attr.gradient_start_color, "#FF111111")
        .addAttribute(R.attr.gradient_end_color, "#FF333333")
        .addAttribute(R.attr.gradient_orientation, "6")
        .build());
    GradientDrawable d = bg(view);
    float a = dp(1), b = dp(2), c = dp(3), e = dp(4);
    // Each corner takes an x and a y radius, in top-left, top-right, bottom-right, bottom-left
    // order, so start and end map to left and right here.
    assertArrayEquals(new float[] {a, a, b, b, c, c, e, e}, d.getCornerRadii(), 0.01f);
    // The stroke width is an int, so the dp value is truncated.
    assertEquals((int) dp(2), shadowOf(d).getStrokeWidth());
    assertEquals(0xFF0000FF, shadowOf(d).getStrokeColor());
    assertArrayEquals(new int[] {0xFF111111, 0xFF333333}, d.getColors());
    // The gradient takes precedence over solid_color, leaving no solid colour.
    assertNull(d.getColor());
    assertEquals(Orientation.LEFT_RIGHT, d.getOrientation());

    ShapeHelper h = view.shapeDelegate;
    // Once rebuilt, a single cornerRadius replaces the per-corner radii, and a centre colour adds
    // a third colour between start and end.
    h.cornerRadius = 5;
    h.gradientCenterColor = 0xFF222222;
    h.buildBackground();
    assertEquals(5f, bg(view).getCornerRadius(), 0f);
    assertNull(bg(view).getCornerRadii());
    assertArrayEquals(new int[] {0xFF111111, 0xFF222222, 0xFF333333}, bg(view).getColors());

    h.strokeColor = 0; // width without colour, then colour without width: no stroke
    h.buildBackground();
    assertEquals(0, shadowOf(bg(view)).getStrokeWidth());
    h.strokeColor = 0xFF0000FF;
    h.strokeWidth = 0;
    h.buildBackground();
    assertEquals(0, shadowOf(bg(view)).getStrokeColor());

    // Values 0 to 7 map, in this order, to the eight orientations in 45-degree steps. An
    // out-of-range value, here 42, falls back to TOP_BOTTOM.
    Orientation[] expected = {Orientation.TOP_BOTTOM, Orientation.TR_BL, Orientation.RIGHT_LEFT,
        Orientation.BR_TL, Orientation.BOTTOM_TOP, Orientation.BL_TR, Orientation.LEFT_RIGHT,
        Orientation.TL_BR, Orientation.TOP_BOTTOM};
    for (int i = 0; i < expected.length; i++) {
      h.gradientOrientation = i == 8 ? 42 : i;
      h.buildBackground();
      assertEquals("orientation " + i, expected[i], bg(view).getOrientation());
    }
  }
}
