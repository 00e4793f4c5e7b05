/*
 * Draws the eight COLORS as swatches above a strip showing color. A finger lifted over a swatch
 * maps its x position to an index, updates color, redraws and reports the pick.
 */
package com.valdario.paper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colour swatches over a strip in the current colour. A touch on a swatch reports its
 * colour to the Context, which must implement OnColorChangedListener.
 */
public class ColorPicker extends View
{

	public interface OnColorChangedListener
	{
		void colorChanged(String key, int color);
	}

	static final int[] COLORS = { Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
			Color.BLUE, Color.MAGENTA, Color.BLACK };

	OnColorChangedListener listener;
	int color;
	Paint paint = new Paint();

	public ColorPicker(Context context, AttributeSet attrs, int color)
	{
		super(context, attrs);
		// The cast runs at construction, so a context without the interface fails here with
		// ClassCastException rather than at the first touch.
		this.listener = (OnColorChangedListener) context;
		this.color = color;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The swatches fill the top three quarters, the current colour the rest, on grey so that
		// white and black show too.
		float w = (float) getWidth() / COLORS.length;
		// Integer division: a height of 402 gives 301.
		int h = getHeight() * 3 / 4;
		canvas.drawColor(Color.GRAY);
		for (int i = 0; i < COLORS.length; i++)
		{
			paint.setColor(COLORS[i]);
			// The 2-pixel insets leave grey gaps between swatches.
			canvas.drawRect(i * w + 2, 2, (i + 1) * w - 2, h - 2, paint);
		}
		paint.setColor(color);
		canvas.drawRect(2, h + 2, getWidth() - 2, getHeight() - 2, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Only the lift counts, and only above the strip; a lift on the strip changes nothing.
		if (event.getAction() == MotionEvent.ACTION_UP && event.getY() < getHeight() * 3 / 4)
		{
			// For example, on an 800-pixel width x = 150 gives 150 × 8 / 800 = 1.5, truncated to
			// 1, which is red; min keeps x equal to the width inside index 7.
			int i = Math.min((int) (event.getX() * COLORS.length / getWidth()), COLORS.length - 1);
			color = COLORS[i];
			invalidate();
			listener.colorChanged(null, color);
		}
		// Consuming every event, the down included, is what makes the matching up arrive here.
		return true;
	}
}
