/*
 * bind creates the engine through the service, sizes a bitmap to the display and hands it over
 * with Start.giveSurface. The tests store colour and size first, show the engine, idle the looper
 * so one frame draws, and hide it again. drawn then scans the pixels for the text's bounding box.
 * The redraw test reads the looper's schedule instead of pixels.
 */
package com.valdario.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest
{

	/**
	 * Robolectric's main looper is paused, so posted drawing runs only when idle() is called.
	 */
	ShadowLooper looper = shadowOf(Looper.getMainLooper());
	WallpaperService.Engine engine;
	Bitmap frame;

	void bind()
	{
		engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		frame = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		Start.giveSurface(engine, frame);
	}

	/** The box around the pixels in the given colour: left, top, right, bottom. */
	int[] drawn(int color)
	{
		// The box starts inverted (left = width, right = -1), so a colour that is absent leaves
		// right below left.
		int[] box = { frame.getWidth(), frame.getHeight(), -1, -1 };
		for (int y = 0; y < frame.getHeight(); y++)
		{
			for (int x = 0; x < frame.getWidth(); x++)
			{
				// Exact match only: anti-aliased edge pixels blended with the background are not
				// counted.
				if (frame.getPixel(x, y) == color)
				{
					box[0] = Math.min(box[0], x);
					box[1] = Math.min(box[1], y);
					box[2] = Math.max(box[2], x);
					box[3] = Math.max(box[3], y);
				}
			}
		}
		return box;
	}

	int[] frameWith(int size1)
	{
		// The values are stored before bind because the engine reads them while drawing; a second
		// call overwrites them and binds a new engine.
		RuntimeEnvironment.getApplication().getSharedPreferences("your_prefs", Context.MODE_PRIVATE).edit()
				.putInt("color123", Color.YELLOW).putInt("size1", size1).commit();
		bind();
		engine.onVisibilityChanged(true);
		looper.idle();
		engine.onVisibilityChanged(false);
		// background1 lies under the text.
		assertEquals(Color.rgb(16, 32, 64), frame.getPixel(0, 0));
		int[] box = drawn(Color.YELLOW);
		// Fails if no yellow pixel was drawn. The centring check below allows width/20, which is
		// 54 px on a 1080-wide frame.
		assertTrue(box[2] > box[0]);
		// Centred across: the text's box is as far from the left as from the right.
		assertTrue(Math.abs(box[0] + box[2] - frame.getWidth()) <= frame.getWidth() / 20);
		return box;
	}

	/** A frame draws the text centred in the stored colour and size. */
	@Test
	public void frameUsesStoredColourAndSize()
	{
		int[] small = frameWith(10);
		int[] large = frameWith(20);
		// Doubling size1 must make the text more than 1.5 times as tall; for example, 30 px tall
		// at size 10 needs more than 45 at size 20.
		assertTrue(large[3] - large[1] > (small[3] - small[1]) * 3 / 2);
	}

	/** The landscape branch centres the text too. */
	@Test
	public void landscapeFrameIsCentred()
	{
		// The landscape qualifier swaps the display metrics before bind, so the frame comes out
		// wider than tall.
		RuntimeEnvironment.setQualifiers("land");
		int[] box = frameWith(10);
		assertTrue(frame.getWidth() > frame.getHeight());
		// Vertical centring with a looser tolerance of height/10.
		assertTrue(Math.abs(box[1] + box[3] - frame.getHeight()) <= frame.getHeight() / 10);
	}

	/** The next frame comes about 10 ms later while visible, and never once hidden or gone. */
	@Test
	public void redrawsOnlyWhileVisible()
	{
		bind();
		engine.onVisibilityChanged(true);
		looper.idle();
		// After one frame, the next is due 10 ms after the current uptime.
		assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 10), looper.getNextScheduledTaskTime());
		engine.onVisibilityChanged(false);
		// Duration.ZERO means nothing is scheduled, so hiding removed the pending redraw.
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());

		engine.onVisibilityChanged(true);
		looper.idle();
		// Destroying the surface while visible also cancels the pending redraw.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
	}
}
