/*
 * Each test reaches Fonts the way a user does: it opens MainActivity, taps the yellow button and
 * builds Fonts from the captured intent, so Fonts gets the same extras. The assertions read the
 * "font" value that a tap stores in "your_prefs".
 */
package com.valdario.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontsTest
{

	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("your_prefs",
			Context.MODE_PRIVATE);

	Fonts open()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The yellow button is the route into Fonts; the intent it starts is taken back and
		// replayed below.
		main.findViewById(R.id.yellow).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(Fonts.class, started).setup().get();
	}

	/** A tap stores the row's font, opens SetWallpaperActivity and closes the list. */
	@Test
	public void tapStoresFontAndSetsWallpaper()
	{
		Fonts fonts = open();
		ListView list = fonts.findViewById(R.id.listView1);
		// Eighteen rows; row 8 stores AngloCelestial.otf.
		assertEquals(18, list.getAdapter().getCount());
		shadowOf(list).performItemClick(8);
		assertEquals("AngloCelestial.otf", prefs.getString("font", null));
		assertEquals(SetWallpaperActivity.class.getName(),
				shadowOf(fonts).getNextStartedActivity().getComponent().getClassName());
		assertTrue(fonts.isFinishing());
	}

	/** Each row is drawn in the very asset that a tap on it stores. */
	@Test
	public void eachRowStoresTheFontItShows()
	{
		Fonts fonts = open();
		ListView list = fonts.findViewById(R.id.listView1);
		for (int row = 0; row < 18; row++)
		{
			// The row is built before its click, so the check compares what the row shows with
			// what the click then stores.
			TextView view = (TextView) list.getAdapter().getView(row, null, list);
			shadowOf(list).performItemClick(row);
			String font = prefs.getString("font", null);
			// The typeface's family name is the asset path, and the stored value lacks the
			// "fonts/" prefix; row 8 must show fonts/AngloCelestial.otf.
			assertEquals("fonts/" + font, shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
		}
	}
}
