/*
 * Runs as a JUnit test class, so that Robolectric's runner builds the app from its manifest before
 * start() drives it. The activity's decor view goes through print and draw, and write saves the
 * resulting bitmap. The wallpaper half relies on call order: giveSurface must replace the engine's
 * holder before the engine becomes visible, the main looper must idle so the posted frame draws,
 * and hiding stops further redraws. LiveWallpaperServiceTest reuses giveSurface.
 */
package com.valdario.paper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.internal.view.BaseSurfaceHolder;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: does the Android host's part under Robolectric. The launcher opens the app from its
 * manifest (Global, then MainActivity); the screen's texts are printed and the screen is written
 * to target/main.png. Then the wallpaper host binds LiveWallpaperService, gives its engine a
 * surface and shows it; that frame is written to target/wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start
{

	/**
	 * Going through JUnitCore rather than calling start() directly lets RobolectricTestRunner set
	 * up the Android sandbox first; the exit status is 0 only when every test passed.
	 */
	public static void main(String[] args)
	{
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures())
		{
			System.out.println(failure.getTrace());
		}
		// Robolectric's main thread keeps the JVM alive.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// Resolves the manifest's launcher activity; with no launcher entry this is null and the
		// next line throws NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start, resume and visible, so the decor view
		// is attached and measured before it is printed and drawn.
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		System.out.println(app.getClass().getSimpleName() + " started " + main.getSimpleName() + ":");
		View screen = activity.getWindow().getDecorView();
		print(screen);
		write(draw(screen), "target/main.png");

		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class)
				.onCreateEngine();
		DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		// With the qualifiers w360dp-h640dp-xxhdpi (density 3) this is 1080 by 1920 pixels.
		Bitmap frame = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels,
				Bitmap.Config.ARGB_8888);
		giveSurface(engine, frame);
		engine.onVisibilityChanged(true);
		// Runs the main-looper tasks due now, which draws the frame; the clock does not move, so a
		// redraw scheduled for later stays queued.
		shadowOf(Looper.getMainLooper()).idle();
		// Hiding the engine drops the queued redraw, so nothing draws while the bitmap is written.
		engine.onVisibilityChanged(false);
		write(frame, "target/wallpaper.png");
		System.out.println("wallpaper frame: target/wallpaper.png");
	}

	/**
	 * Stands for the system's wallpaper surface: each lockCanvas() draws on the given bitmap.
	 */
	static void giveSurface(WallpaperService.Engine engine, final Bitmap frame)
	{
		// Replaces the engine's private holder by field name, so every lockCanvas the engine makes
		// lands on frame; if the field is missing, setField throws at runtime.
		ReflectionHelpers.setField(engine, "mSurfaceHolder", new BaseSurfaceHolder()
		{
			@Override
			public Canvas lockCanvas()
			{
				// Each lock wraps the same bitmap, so every frame overwrites the last and posting
				// has nothing left to do.
				return new Canvas(frame);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas)
			{
			}

			@Override
			public void onUpdateSurface()
			{
			}

			@Override
			public void onRelayoutContainer()
			{
			}

			@Override
			public boolean onAllowLockCanvas()
			{
				return true;
			}

			@Override
			public boolean isCreating()
			{
				return false;
			}

			@Override
			public void setKeepScreenOn(boolean screenOn)
			{
			}
		});
	}

	/**
	 * Sizes the bitmap to the view's current layout; an unmeasured view with zero width or height
	 * makes createBitmap throw IllegalArgumentException.
	 */
	static Bitmap draw(View view)
	{
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Walks the tree depth first and prints only text views (buttons are TextViews) and seek bars;
	 * any other leaf prints nothing.
	 */
	static void print(View view)
	{
		if (view instanceof TextView)
		{
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		else if (view instanceof SeekBar)
		{
			System.out.println("  SeekBar: " + ((SeekBar) view).getProgress() + " of " + ((SeekBar) view).getMax());
		}
		else if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	static void write(Bitmap bitmap, String path) throws Exception
	{
		// The path is relative to the working directory, and its folder must exist or
		// FileOutputStream throws; the stream closes even if compress fails.
		try (FileOutputStream out = new FileOutputStream(path))
		{
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
