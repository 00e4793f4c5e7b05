/*
 * Shows a ColorPicker that opens on the stored colour; a pick is saved and closes the screen.
 */
package com.valdario.paper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

/**
 * Picks the clock's text colour. The pick is stored under "color123" in "your_prefs", which
 * LiveWallpaperService reads on every frame.
 */
public class color1 extends Activity implements ColorPicker.OnColorChangedListener
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
		// White is the starting colour when nothing has been stored yet.
		setContentView(new ColorPicker(this, null, sp.getInt("color123", Color.WHITE)));
	}

	@Override
	public void colorChanged(String key, int color)
	{
		SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("color123", color);
		// commit writes before finish returns to the caller, so the next read already sees the
		// pick.
		editor.commit();
		finish();
	}
}
