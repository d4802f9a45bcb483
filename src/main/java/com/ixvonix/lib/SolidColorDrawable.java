/*
 * Abstract Drawable base whose subclasses draw with one shared antialiased fill Paint that starts
 * with a fixed color. setAlpha, setColor and setColorFilter each change only that Paint, and
 * getOpacity always returns the same constant whatever the color or alpha.
 */
package com.ixvonix.lib;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class SolidColorDrawable extends Drawable
{
  public final Paint paint;

  public SolidColorDrawable()
  {
    Paint localPaint = new Paint();
    this.paint = localPaint;
    localPaint.setStyle(Paint.Style.FILL);
    localPaint.setAntiAlias(true);
    localPaint.setColor(-5592406);
  }

  @Override
  public final void setAlpha(int paramInt)
  {
    this.paint.setAlpha(paramInt);
  }

  public final void setColor(int paramInt)
  {
    this.paint.setColor(paramInt);
  }

  @Override
  public final void setColorFilter(ColorFilter paramColorFilter)
  {
    this.paint.setColorFilter(paramColorFilter);
  }

  @Override
  public final int getOpacity()
  {
    return -3;
  }
}
