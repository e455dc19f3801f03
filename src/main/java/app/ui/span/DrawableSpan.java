/*
 * Draws an ImageSpan's drawable centered vertically in its line, and reports the text paint's font
 * metrics so the image does not change the line's height. A weak reference caches the drawable
 * between getSize and draw; if it has been collected, getDrawable is called again.
 */
package app.ui.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class DrawableSpan extends ImageSpan {
  public WeakReference<Drawable> drawableRef;

  public DrawableSpan(Context context, int resourceId) {
    super(context, resourceId);
  }

  /**
   * Shared by draw and getSize, so both see the same drawable and bounds while it stays reachable.
   */
  public final Drawable getCachedDrawable() {
    WeakReference<Drawable> wr = drawableRef;
    Drawable d = null;
    if (wr != null) {
      d = wr.get();
    }
    if (d == null) {
      d = getDrawable();
      drawableRef = new WeakReference<>(d);
    }

    return d;
  }

  @Override
  public void draw(Canvas canvas,
                   CharSequence text,
                   int start,
                   int end,
                   float x,
                   int top,
                   int y,
                   int bottom,
                   Paint paint) {
    Drawable b = getCachedDrawable();
    canvas.save();
    // Example: with a line from top 100 to bottom 160 and drawable bounds bottom of 40, transY
    // is 110.
    int transY = top + (bottom - top - b.getBounds().bottom) / 2; // center vertically in the line

    canvas.translate(x, transY);
    b.draw(canvas);
    canvas.restore();
  }

  @Override
  public int getSize(Paint paint,
                     CharSequence text,
                     int start,
                     int end,
                     Paint.FontMetricsInt fontMetricsInt) {
    Drawable d = getCachedDrawable();
    Rect rect = d.getBounds();

    // Copying the paint's metrics instead of the image's keeps a taller image from growing the
    // line; a null argument means only the width is wanted.
    if (fontMetricsInt != null) {
      Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
      fontMetricsInt.ascent = fmPaint.ascent;
      fontMetricsInt.descent = fmPaint.descent;

      fontMetricsInt.top = fmPaint.top;
      fontMetricsInt.bottom = fmPaint.bottom;
    }
    // The right edge of the bounds equals the width when the bounds start at 0.
    return rect.right;
  }
}
