/*
 * Each test opens MainActivity fresh and drives it through clicks, keys or touches, then checks
 * what it stored in "your_prefs", which activity it started, or which dialog or toast it showed.
 * Screens it starts are built from the captured intent to follow the chain one step further. touch
 * sends a full gesture and idles the looper, so posted work has finished before the asserts.
 */
package com.valdario.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	/**
	 * Fetched on each call from the current application, so every read sees the latest commit.
	 */
	SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
	}

	MainActivity open()
	{
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void touch(View view, float x, float y)
	{
		// The down lets a parent such as the content view pick the child under the point as its
		// target; an up alone would stop at the parent.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen opens in digital-7 and "font" is reset to it. */
	@Test
	public void opensInDigitalFontAndResetsFont()
	{
		// A different font is stored first, so a value of digital-7.ttf afterwards proves the
		// screen reset it.
		prefs().edit().putString("font", "Kinkie.ttf").commit();
		MainActivity activity = open();

		// Every label and button shares the same typeface.
		for (int id : new int[] { R.id.textView1, R.id.white, R.id.button1, R.id.yellow, R.id.moreapps,
				R.id.rateus })
		{
			TextView view = activity.findViewById(id);
			assertEquals("fonts/digital-7.ttf",
					shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
		}
		assertEquals("digital-7.ttf", prefs().getString("font", null));
	}

	/** The white button ends in the live wallpaper chooser preset to this wallpaper. */
	@Test
	public void setWallpaperOpensChooser()
	{
		MainActivity activity = open();
		activity.findViewById(R.id.white).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SetWallpaperActivity.class.getName(), started.getComponent().getClassName());

		// The started intent is replayed to build the next screen, following the chain one step.
		SetWallpaperActivity set = Robolectric.buildActivity(SetWallpaperActivity.class, started).setup().get();
		Intent chooser = shadowOf(set).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		assertEquals(new ComponentName(set, LiveWallpaperService.class),
				chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(set.isFinishing());
	}

	/** Tapping button1 opens color1, where a touched colour is stored under "color123". */
	@Test
	public void textColourIsStored()
	{
		MainActivity activity = open();
		activity.findViewById(R.id.button1).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(color1.class.getName(), started.getComponent().getClassName());

		color1 picker = Robolectric.buildActivity(color1.class, started).setup().get();
		// The content view's child is the ColorPicker; touches reach it through the content view.
		// On a 1080 width, x = 202.5 falls in swatch 1, and y = 10 lies in the swatch band.
		View view = picker.findViewById(android.R.id.content);
		// The second of eight swatches is red.
		touch(view, view.getWidth() * 1.5f / 8, 10);
		// The default 0 is transparent black, not red, so a missing write fails.
		assertEquals(Color.RED, prefs().getInt("color123", 0));
		assertTrue(picker.isFinishing());
	}

	/** A step and its pixel size are stored together, and the step comes back. */
	@Test
	public void sizeIsStoredAndRestored()
	{
		SeekBar seekBar = open().findViewById(R.id.seekBar1);
		seekBar.setProgress(37);
		// Step 37 is stored as 40. The 20 px matches the mdpi row of sizeFollowsDensity, since
		// Robolectric's default density is mdpi.
		assertEquals(40, prefs().getInt("size", 0));
		assertEquals(20, prefs().getInt("size1", 0));

		// Progress 0 is in no bucket and writes nothing.
		seekBar.setProgress(0);
		assertEquals(40, prefs().getInt("size", 0));

		// The restore comes before the listener, so it writes nothing either.
		prefs().edit().remove("size1").commit();
		// With size1 removed, a listener firing during restore would write it back; its absence
		// below proves the restore wrote nothing.
		SeekBar restored = open().findViewById(R.id.seekBar1);
		assertEquals(40, restored.getProgress());
		assertFalse(prefs().contains("size1"));
	}

	/** Each density reads its own dimens; others, such as 420dpi, read high_*. */
	@Test
	public void sizeFollowsDensity()
	{
		String[] qualifiers = { "ldpi", "mdpi", "hdpi", "tvdpi", "xhdpi", "xxhdpi", "xxxhdpi", "420dpi" };
		// The expected pixels rise with density, from 15 at ldpi to 80 at xxxhdpi, and each is
		// paired with the qualifier above it.
		int[] pixels = { 15, 20, 30, 27, 40, 60, 80, 53 };
		for (int i = 0; i < qualifiers.length; i++)
		{
			// New qualifiers apply to activities created afterwards, so each pass opens a fresh
			// activity.
			RuntimeEnvironment.setQualifiers(qualifiers[i]);
			SeekBar seekBar = open().findViewById(R.id.seekBar1);
			seekBar.setProgress(37);
			// The qualifier is the failure message, so a failing density names itself.
			assertEquals(qualifiers[i], pixels[i], prefs().getInt("size1", 0));
		}
	}

	/** The store pages open, or a toast says why not. */
	@Test
	public void moreAppsAndRateUsOpenTheStore()
	{
		MainActivity activity = open();
		activity.findViewById(R.id.moreapps).performClick();
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getData().toString().startsWith("https://play.google.com/store/apps/developer?id="));

		activity.findViewById(R.id.rateus).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.valdario.paper", rate.getDataString());

		// From here on, startActivity throws ActivityNotFoundException for intents that no
		// installed activity resolves, which drives the toast branches.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.moreapps).performClick();
		// The two buttons fail with different texts; only this one mentions the connection.
		assertEquals("You don't have Google Play installed OR Internet connection",
				ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.rateus).performClick();
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}

	/** Back asks first; No stays, Rate Us opens the listing. */
	@Test
	public void backAsksBeforeLeaving()
	{
		MainActivity activity = open();
		// Back is handled when the key comes up, so both the down and the up are sent.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Clock Live Wallpaper", shadowOf(dialog).getTitle().toString());
		// The negative button is No. The click handler posts its work, so the looper must idle
		// before the dismissal shows.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// Calling onBackPressed directly raises the same dialog.
		activity.onBackPressed();
		// The neutral button is Rate Us, which starts the same listing as the rateus button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.valdario.paper",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	/** A click on the screen shows the picker; a pick colours the screen and is kept. */
	@Test
	public void backgroundColourIsPicked()
	{
		MainActivity activity = open();
		// A click anywhere on the layout opens the picker dialog; the idle lets it show.
		activity.findViewById(R.id.mainLayout1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The dialog's view is the ColorPicker itself, so the touch below goes straight to it:
		// 3.5/8 of the width falls in swatch 3, which is green.
		ColorPicker picker = (ColorPicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// The fourth of eight swatches is green.
		touch(picker, picker.getWidth() * 3.5f / 8, 10);

		View content = activity.findViewById(android.R.id.content);
		assertEquals(Color.GREEN, ((ColorDrawable) content.getBackground()).getColor());
		// The background is kept under "color1", apart from the clock's "color123".
		assertEquals(Color.GREEN, prefs().getInt("color1", 0));

		activity.findViewById(R.id.mainLayout1).performClick();
		picker = (ColorPicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// The reopened picker starts from the stored colour; color is package-private and readable
		// here.
		assertEquals(Color.GREEN, picker.color);
	}
}
