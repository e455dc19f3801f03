/*
 * Checks that the span takes its width from its drawable's bounds, copies the paint's font metrics
 * into a passed FontMetricsInt, and draws by translating the canvas so the drawable is centred on
 * its line. It also checks that measuring and drawing keep reusing one cached drawable.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.ui.span.DrawableSpan;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DrawableSpanTest extends AppTest {
  @Test
  public void sizesFromBoundsAndDrawsCenteredWithOneCachedDrawable() {
    DrawableSpan span = new DrawableSpan(app, android.R.drawable.ic_delete);
    Paint paint = new Paint();
    paint.setTextSize(40);
    Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
    // Every field starts at 999, so the assertion below shows that getSize overwrote all four
    // fields with the paint's metrics.
    fm.ascent = fm.descent = fm.top = fm.bottom = 999;
    int size = span.getSize(paint, "x", 0, 1, fm);
    Drawable d = span.getCachedDrawable();
    Rect bounds = d.getBounds();
    assertTrue(bounds.right > 0);
    assertEquals(bounds.right, size);
    Paint.FontMetricsInt p = paint.getFontMetricsInt();
    assertArrayEquals(new int[] {p.ascent, p.descent, p.top, p.bottom},
        new int[] {fm.ascent, fm.descent, fm.top, fm.bottom});
    // A null FontMetricsInt is accepted, and the width stays the same.
    assertEquals(size, span.getSize(paint, "x", 0, 1, null));
    assertSame(d, span.getCachedDrawable());

    List<String> calls = new ArrayList<>();
    Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
      @Override
      public void translate(float dx, float dy) {
        calls.add(dx + " " + dy);
        super.translate(dx, dy);
      }
    };
    // The line is 20 px taller than the bounds' bottom, so centring gives dy = top + 20 / 2, which
    // is 10 here and 110 on the line starting at top 100. The x value passes through unchanged as
    // dx.
    span.draw(canvas, "x", 0, 1, 7f, 0, 40, bounds.bottom + 20, paint);
    span.draw(canvas, "x", 0, 1, 7f, 100, 140, bounds.bottom + 120, paint); // a later line
    assertEquals(List.of("7.0 10.0", "7.0 110.0"), calls);
    // Each draw balances its save with a restore, so the count is back at its starting 1.
    assertEquals(1, canvas.getSaveCount()); // restored
    assertSame(d, span.getCachedDrawable());
  }
}
