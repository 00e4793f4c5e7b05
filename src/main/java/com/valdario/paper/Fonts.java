/*
 * Shows a list of eighteen sample clock strings, each drawn in a different font from the fonts
 * asset folder, and saves the tapped font's file name so the live wallpaper draws its clock in
 * that font. The adapter's getView and the click handler both branch on the same row index, so
 * index n must name the same file in both. The length of sampleTimes sets how many rows appear. A
 * tap writes the file name under key font in the your_prefs preferences, opens
 * SetWallpaperActivity and finishes this screen. One interstitial ad is created in onCreate, and
 * loadAds runs again on taps, on restart and on back press.
 */
package com.valdario.paper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Fonts extends Activity
{

	/**
	 * Only the length of this array affects behaviour: getCount returns it, so 18 entries give
	 * rows 0 to 17, each matched to a font branch in getView and in onItemClick. To add a font,
	 * add an entry here and a branch in both places. Otherwise the new row keeps the layout's
	 * default typeface and does nothing when tapped.
	 */
	String[] sampleTimes = { "12 : 43 : 35 PM", "12 : 43 : 35 PM", "12 : 43 : 35 PM", "12 : 43 : 35 PM",
			"12 : 43 : 35 PM", "12 : 43 : 35 PM", "12 : 43 : 35 PM", "12 : 43 : 35 PM", "12 : 43 : 35 PM",
			"12 : 43 : 35 PM", "12 : 43 : 35 PM", "12 : 43 : 35 PM", "12 : 43 : 35 PM", "12 : 43 : 35 PM",
			"12 : 43 : 35 PM", "12 : 43 : 35 PM", "12 : 43 : 35 PM", "12 : 43 : 35 PM" };

	ListView fontList;
	InterstitialAd interstitialAds;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fonts);

		// The ad object is tied to this activity, and its unit id from Global.interid must be set
		// before loadAd is called.
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);

		// Runs before the list is built, so the first ad request starts as soon as the screen
		// opens.
		loadAds();

		fontList = findViewById(R.id.listView1);
		fontList.setAdapter(new dataListAdapter(this, sampleTimes));

		// Each branch handles one row index; a position outside 0 to 17 matches none, so that tap
		// writes nothing and stays on this screen.
		fontList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				if (position == 0)
				{
					// The stored value is a bare file name, because LiveWallpaperService adds the
					// fonts/ prefix when it reads key font. For example, tapping row 4 stores
					// led_real.ttf and the wallpaper loads fonts/led_real.ttf. commit writes
					// synchronously, so the value is saved before the wallpaper screen starts.
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "digital-7 (italic).ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					// finish takes this screen off the back stack, so leaving SetWallpaperActivity
					// does not return here.
					finish();
					loadAds();
				}

				// Every later branch repeats the same steps; only the stored file name differs,
				// and it must match the asset loaded for the same index in getView.
				if (position == 1)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "digital-7.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 2)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "heartsdelight.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 3)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "jdcloverleaf.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 4)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "led_real.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 5)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "led_sas.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 6)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "13GhostsFull.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 7)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "3Dumb.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 8)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "AngloCelestial.otf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 9)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "CFDiamond.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 10)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "Duedate.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 11)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "DustWest.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 12)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "Kinkie.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 13)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "ledreali.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 14)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "LoveScratch.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 15)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "Manero.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 16)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "NeonTech.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

				if (position == 17)
				{
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("font", "Scriptbl.ttf");
					editor.commit();
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
					loadAds();
				}

			}

		});
	}

	/**
	 * Builds a default request and starts loading it. loadAd returns before the request completes,
	 * so isLoaded is true only when an ad from an earlier call has already finished loading, and
	 * only that ad is shown here.
	 */
	public void loadAds()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest);

		if (interstitialAds.isLoaded())
		{
			interstitialAds.show();
		}
	}

	/**
	 * The ad check runs before super.onRestart, each time the user comes back to this screen after
	 * it was stopped.
	 */
	@Override
	protected void onRestart()
	{
		loadAds();
		super.onRestart();
	}

	/**
	 * super.onBackPressed finishes the activity first, and loadAds then still runs on it.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		loadAds();
	}

	/**
	 * Builds one row per entry in texts, each drawn in the typeface of the font it offers.
	 */
	public class dataListAdapter extends BaseAdapter
	{
		/**
		 * Stored but not read by getView, which uses the enclosing activity's inflater and assets
		 * instead.
		 */
		Context context;
		/**
		 * Row labels, indexed directly by position in getView; getCount returns its length, so it
		 * must not be null once the adapter is attached.
		 */
		String[] texts;

		/**
		 * Leaves texts null, so getCount would throw if this adapter were attached to a list.
		 */
		public dataListAdapter()
		{
			context = null;
			texts = null;
		}

		public dataListAdapter(Context appContext, String[] text)
		{
			this.context = appContext;
			this.texts = text;
		}

		@Override
		public int getCount()
		{
			return texts.length;
		}

		@Override
		public Object getItem(int position)
		{
			// No item object is exposed, so the click listener works from the position alone.
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			// The id is just the position, which is the value onItemClick receives.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View row;

			// convertView is not used, so each call inflates a new row. Passing parent with false
			// gives the row parent's layout params without adding it to parent.
			row = getLayoutInflater().inflate(R.layout.list_items, parent, false);
			TextView title = row.findViewById(R.id.textView1);
			title.setText(texts[position]);

			// The typeface is loaded from assets on every getView call for the visible row. A
			// position past 17 keeps the layout's typeface.
			if (position == 0)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/digital-7 (italic).ttf");
				title.setTypeface(tf);
			}

			if (position == 1)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/digital-7.ttf");
				title.setTypeface(tf);
			}

			if (position == 2)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/heartsdelight.ttf");
				title.setTypeface(tf);
			}

			if (position == 3)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/jdcloverleaf.ttf");
				title.setTypeface(tf);
			}

			if (position == 4)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/led_real.ttf");
				title.setTypeface(tf);
			}

			if (position == 5)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/led_sas.ttf");
				title.setTypeface(tf);
			}

			if (position == 6)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/13GhostsFull.ttf");
				title.setTypeface(tf);
			}

			if (position == 7)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/3Dumb.ttf");
				title.setTypeface(tf);
			}

			if (position == 8)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AngloCelestial.otf");
				title.setTypeface(tf);
			}

			if (position == 9)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/CFDiamond.ttf");
				title.setTypeface(tf);
			}

			if (position == 10)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Duedate.ttf");
				title.setTypeface(tf);
			}

			if (position == 11)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/DustWest.ttf");
				title.setTypeface(tf);
			}

			if (position == 12)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Kinkie.ttf");
				title.setTypeface(tf);
			}

			if (position == 13)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/ledreali.ttf");
				title.setTypeface(tf);
			}

			if (position == 14)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/LoveScratch.ttf");
				title.setTypeface(tf);
			}

			if (position == 15)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Manero.ttf");
				title.setTypeface(tf);
			}

			if (position == 16)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/NeonTech.ttf");
				title.setTypeface(tf);
			}

			if (position == 17)
			{
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Scriptbl.ttf");
				title.setTypeface(tf);
			}

			return row;
		}

	}
}
