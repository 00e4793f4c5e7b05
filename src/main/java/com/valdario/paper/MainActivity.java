/*
 * Runs the app's start screen. It puts a banner ad at the top, prepares an interstitial ad and
 * gives every button and the label one font loaded from the app assets. Taps lead to the
 * wallpaper, color1 and Fonts screens or to the store. A seek bar turns its progress into one of
 * ten steps and looks up a pixel dimension chosen by screen density; both go into the "your_prefs"
 * preferences as "size" and "size1", beside "font" (written on each create) and "color1" (written
 * when a color is picked). loadAds is called from onCreate, the three screen buttons, onRestart
 * and every exit-dialog button, so interstitialAds must exist before its first call in onCreate.
 */
package com.valdario.paper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Implements the listener interface nested in ColorPicker, so this activity's colorChanged is the
 * callback that repaints the screen and stores the color.
 */
public class MainActivity extends Activity implements ColorPicker.OnColorChangedListener {

	/**
	 * Set to this in onCreate and used by getColor as the context for the picker and its dialog;
	 * it stays null until onCreate has run.
	 */
	Activity activity;
	/**
	 * Last color passed to colorChanged, starting at 0. getColor hands it to each new ColorPicker.
	 * It is only held in memory and is never read back from the "color1" preference.
	 */
	int final_color;
	AttributeSet attrs;
	/**
	 * Seek bar step: first the raw progress, then, for progress 1 to 100, rounded up to the top of
	 * its band of ten before being saved as "size"; progress 37 becomes 40, and progress 0 leaves
	 * it at 0.
	 */
	int size;
	/**
	 * Looked up in onCreate; each one gets the digital-7 typeface and a click handler there.
	 */
	Button red, white;
	Context context;
	/**
	 * Label that only receives the shared typeface in onCreate.
	 */
	TextView textView;
	Button moreapps, rateus, yellow;
	/**
	 * The one interstitial for this activity, built once in onCreate and then reloaded and
	 * possibly shown by every loadAds call.
	 */
	InterstitialAd interstitialAds;

	/**
	 * Builds the screen in a fixed order. The content view comes first so the findViewById calls
	 * can resolve, then the ads, fonts and click handlers. The seek bar is restored from
	 * preferences before its listener is attached, and the font name is saved last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every lookup below depends on this layout having mainLayout1, white, button1, yellow,
		// textView1, moreapps, rateus and seekBar1; a missing id returns null and the first use of
		// it throws.
		setContentView(R.layout.activity_main);

		
		// Must be created before loadAds is first called at the end of this setup block, because
		// loadAds dereferences this field without a null check.
		interstitialAds = new InterstitialAd(this);
		// Global.interid is the ad unit for the interstitial; Global.bannerid below is the
		// banner's.
		interstitialAds.setAdUnitId(Global.interid);

		// The banner is created in code rather than in the layout; its unit id and size are both
		// set before loadAd, which the ads library needs before a request.
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(Global.bannerid);
		mAdView.setAdSize(AdSize.BANNER);

		RelativeLayout layout = findViewById(R.id.mainLayout1);

		// Full width, own height; no RelativeLayout rule is added, so the banner sits at the
		// top-left corner of mainLayout1 over whatever else is placed there.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, params);

		// One plain request with no targeting; the banner loads on its own and appears when the
		// response arrives.
		AdRequest request = new AdRequest.Builder().build();
		mAdView.loadAd(request);


		// Kept in a field because getColor runs later, outside this method, and needs an Activity
		// for its dialog.
		activity = this;

		// First interstitial request. Loading is asynchronous, so right after creation isLoaded is
		// normally still false and this call mostly starts the load.
		loadAds();

		white = findViewById(R.id.white);
		// Loaded once and shared by all six views; createFromAsset throws if the asset path does
		// not exist, which would stop onCreate here.
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/digital-7.ttf");
		white.setTypeface(tf);
		// button1 is held in the field named red; it opens the color1 screen.
		red = findViewById(R.id.button1);
		yellow = findViewById(R.id.yellow);
		textView = findViewById(R.id.textView1);
		moreapps = findViewById(R.id.moreapps);
		rateus = findViewById(R.id.rateus);

		white.setTypeface(tf);
		red.setTypeface(tf);

		// The remaining views get the same Typeface object, so all text on this screen uses the
		// one font whose file name is saved under "font" at the end of onCreate.
		yellow.setTypeface(tf);
		textView.setTypeface(tf);
		moreapps.setTypeface(tf);
		rateus.setTypeface(tf);

		// white opens SetWallpaperActivity. Like red and yellow, it starts the screen first and
		// then calls loadAds, which requests a new interstitial and shows one if it is already
		// loaded.
		white.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MainActivity.this,
						SetWallpaperActivity.class);
				startActivity(intent);
				loadAds();
			
			}
		});

		red.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Explicit intent to the color1 class; nothing is put in the intent, so that
				// screen has to read what it needs from elsewhere.
				Intent intent = new Intent(MainActivity.this, color1.class);
				startActivity(intent);
				loadAds();
			}
		});

		yellow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the Fonts screen with an empty intent, the same pattern as the other two
				// screen buttons.
				Intent intent = new Intent(MainActivity.this, Fonts.class);
				startActivity(intent);
				loadAds();
			}
		});

		// Unlike the three screen buttons, the store buttons do not call loadAds.
		moreapps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// ACTION_VIEW on a store web address lets the system choose the app that opens it.
				Intent more = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
				try {
					// startActivity throws ActivityNotFoundException when no app can handle the
					// intent; the catch turns that into a long toast instead of a crash.
					startActivity(more);
				} catch (ActivityNotFoundException anfe) {
					Toast.makeText(MainActivity.this,
							"You don't have Google Play installed OR Internet connection",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		// Opens this app's own store listing through the store's URI scheme rather than a web
		// page.
		rateus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Built from getPackageName at run time, so the link follows the package name the
				// app was installed with.
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);

				try {
					// If no app on the device handles this URI scheme, the catch below shows a
					// long toast.
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException anfe) {

					Toast.makeText(MainActivity.this,
							"You don't have Google Play installed",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		// Progress is restored from "size" below, default 100 when the key has never been written.
		final SeekBar seekBar = findViewById(R.id.seekBar1);

		SharedPreferences sp = getSharedPreferences(
				"your_prefs", Context.MODE_PRIVATE);
		// "size" only ever holds a step value 10 to 100 written by the listener, so the thumb
		// comes back at a step top; a saved 40 puts it at 40 even if the user had left it at 37.
		int savedSize = sp.getInt("size", 100);

		// Set before the listener exists, so restoring the value fires no callback and rewrites
		// neither preference.
		seekBar.setProgress(savedSize);

		// All the work is in onProgressChanged; fromUser is never checked, so any progress change,
		// from a drag or from code, triggers a save.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			// Empty; nothing needs to happen when a drag ends, because every intermediate value
			// has already been saved.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			// Empty; starting a drag has no effect of its own.
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// Maps progress to a step (1 to 10 gives 10, 11 to 20 gives 20, up to 91 to 100 giving
			// 100) and to a dimension resource from the table for the screen's density, then
			// commits both. Progress 0, or anything above 100, matches no range, so nothing is
			// written. Example: progress 37 on a medium-density screen lands in 31 to 40, so
			// "size" becomes 40 and "size1" the pixel value of medium_size_20.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// This local only carries the pixel size from the resource lookup into the
				// preference write.
				int size1;
				// densityDpi is an exact dpi value. Only values equal to one of the listed
				// constants get their own table; dpi values between those buckets fall to default.
				int density = getResources().getDisplayMetrics().densityDpi;
				// Raw progress first; a matched range below overwrites it with the step value, and
				// an unmatched progress such as 0 leaves the field at the raw value.
				size = progress;
				switch (density) {
				// Every density case repeats the same ten ranges and differs only in the dimension
				// prefix. Within a case the name suffix runs 5, 10, up to 50 while the step runs
				// 10, 20, up to 100, so the suffix is always half the step.
				case DisplayMetrics.DENSITY_LOW:
					if (progress >= 1 && progress <= 10) {

						// These prints go to standard output, which Android sends to logcat; they
						// have no effect on what is saved.
						System.out.println("10");
						size = 10;
						// getDimensionPixelSize converts the resource to whole pixels for this
						// display, rounding the value and giving at least 1 pixel for any nonzero
						// size.
						size1 = getResources().getDimensionPixelSize(
								R.dimen.low_size_5);

						// Same preference file that onCreate reads, so the next launch restores
						// the thumb from the "size" written here.
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						// The two puts are applied together by one commit, so "size" and "size1"
						// always come from the same range.
						editor.putInt("size", size);
						editor.putInt("size1", size1);
						// commit writes to disk synchronously on the UI thread, and it runs once
						// for every progress change.
						editor.commit();

					} else if (progress >= 11 && progress <= 20) {
						System.out.println("20");

						size = 20;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.low_size_10);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 21 && progress <= 30) {
						System.out.println("30");

						// In the 21 to 30 branch the lookup comes before the size assignment; the
						// two steps are independent, so the order makes no difference.
						size1 = getResources().getDimensionPixelSize(
								R.dimen.low_size_15);
						size = 30;
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 31 && progress <= 40) {
						System.out.println("40");

						size = 40;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.low_size_20);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 41 && progress <= 50) {
						System.out.println("50");

						size = 50;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.low_size_25);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 51 && progress <= 60) {
						System.out.println("60");

						size = 60;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.low_size_30);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 61 && progress <= 70) {
						System.out.println("70");

						size = 70;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.low_size_35);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 71 && progress <= 80) {
						System.out.println("80");

						size = 80;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.low_size_40);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 81 && progress <= 90) {
						System.out.println("90");

						size = 90;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.low_size_45);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 91 && progress <= 100) {
						// The top range ends at 100, so a bar whose maximum is above 100 saves
						// nothing for those higher values.
						System.out.println("100");

						size = 100;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.low_size_50);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					}

					// Without this break, control would fall into the medium case and repeat the
					// lookup and commit with medium dimensions, so the last write would win.
					break;

				// Medium density uses the medium_size_ table; the ranges and the values saved as
				// "size" are identical to the low case.
				case DisplayMetrics.DENSITY_MEDIUM:

					if (progress >= 1 && progress <= 10) {

						System.out.println("10");
						size = 10;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.medium_size_5);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 11 && progress <= 20) {
						System.out.println("20");

						size = 20;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.medium_size_10);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 21 && progress <= 30) {
						System.out.println("30");
						size1 = getResources().getDimensionPixelSize(
								R.dimen.medium_size_15);

						size = 30;
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 31 && progress <= 40) {
						System.out.println("40");

						size = 40;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.medium_size_20);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						// Same put-and-commit pair as every other branch, just without the blank
						// line.
						SharedPreferences.Editor editor = sp.edit();
						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 41 && progress <= 50) {
						System.out.println("50");

						size = 50;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.medium_size_25);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 51 && progress <= 60) {
						System.out.println("60");

						size = 60;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.medium_size_30);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 61 && progress <= 70) {
						System.out.println("70");

						size = 70;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.medium_size_35);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 71 && progress <= 80) {
						System.out.println("80");

						size = 80;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.medium_size_40);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 81 && progress <= 90) {
						System.out.println("90");

						size = 90;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.medium_size_45);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 91 && progress <= 100) {
						System.out.println("100");

						size = 100;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.medium_size_50);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					}

					// Each case ends with a break so that exactly one density table is used for a
					// given progress change.
					break;

				// High density uses the high_size_ table, which default reuses as well.
				case DisplayMetrics.DENSITY_HIGH:

					if (progress >= 1 && progress <= 10) {

						System.out.println("10");
						size = 10;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_5);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 11 && progress <= 20) {
						System.out.println("20");

						size = 20;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_10);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 21 && progress <= 30) {
						System.out.println("30");

						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_15);
						size = 30;
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 31 && progress <= 40) {
						System.out.println("40");

						size = 40;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_20);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 41 && progress <= 50) {
						System.out.println("50");

						size = 50;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_25);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 51 && progress <= 60) {
						System.out.println("60");

						size = 60;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_30);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 61 && progress <= 70) {
						System.out.println("70");

						size = 70;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_35);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 71 && progress <= 80) {
						System.out.println("80");

						size = 80;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_40);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 81 && progress <= 90) {
						System.out.println("90");

						size = 90;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_45);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 91 && progress <= 100) {
						System.out.println("100");

						size = 100;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_50);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					}

					// Ends the high case; from here on each case pairs one more density constant
					// with its own dimension prefix.
					break;
				// TV density prints its constant name before the range prints, then reads the
				// tv_size_ table.
				case DisplayMetrics.DENSITY_TV:
					System.out.println("DENSITY_TV");

					// Same ten bands as the other cases; only the tv_size_ names differ.
					if (progress >= 1 && progress <= 10) {

						System.out.println("10");
						size = 10;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.tv_size_5);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 11 && progress <= 20) {
						System.out.println("20");

						size = 20;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.tv_size_10);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 21 && progress <= 30) {
						System.out.println("30");

						size1 = getResources().getDimensionPixelSize(
								R.dimen.tv_size_15);
						size = 30;
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 31 && progress <= 40) {
						System.out.println("40");

						size = 40;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.tv_size_20);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 41 && progress <= 50) {
						System.out.println("50");

						size = 50;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.tv_size_25);
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 51 && progress <= 60) {
						System.out.println("60");

						size = 60;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.tv_size_30);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 61 && progress <= 70) {
						System.out.println("70");

						size = 70;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.tv_size_35);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 71 && progress <= 80) {
						System.out.println("80");

						size = 80;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.tv_size_40);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 81 && progress <= 90) {
						System.out.println("90");

						size = 90;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.tv_size_45);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 91 && progress <= 100) {
						System.out.println("100");

						size = 100;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.tv_size_50);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					}

					// The break keeps the TV lookup from being overwritten by the xhigh case
					// below.
					break;

				// Extra-high density reads the xhigh_size_ table with the same step mapping.
				case DisplayMetrics.DENSITY_XHIGH:

					if (progress >= 1 && progress <= 10) {

						System.out.println("10");
						size = 10;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xhigh_size_5);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 11 && progress <= 20) {
						System.out.println("20");

						size = 20;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xhigh_size_10);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 21 && progress <= 30) {
						System.out.println("30");

						size1 = getResources().getDimensionPixelSize(
								R.dimen.xhigh_size_15);
						size = 30;
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 31 && progress <= 40) {
						System.out.println("40");

						size = 40;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xhigh_size_20);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 41 && progress <= 50) {
						System.out.println("50");

						size = 50;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xhigh_size_25);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 51 && progress <= 60) {
						System.out.println("60");

						size = 60;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xhigh_size_30);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 61 && progress <= 70) {
						System.out.println("70");

						size = 70;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xhigh_size_35);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 71 && progress <= 80) {
						System.out.println("80");

						size = 80;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xhigh_size_40);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 81 && progress <= 90) {
						System.out.println("90");

						size = 90;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xhigh_size_45);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 91 && progress <= 100) {
						System.out.println("100");

						size = 100;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xhigh_size_50);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					}

					break;

				// xxhigh_size_ table; from a progress of 41 to 50 upward, this case is shaped the
				// same as all the others.
				case DisplayMetrics.DENSITY_XXHIGH:

					if (progress >= 1 && progress <= 10) {

						System.out.println("10");
						size = 10;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxhigh_size_5);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 11 && progress <= 20) {
						System.out.println("20");

						size = 20;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxhigh_size_10);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 21 && progress <= 30) {
						System.out.println("30");

						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxhigh_size_15);
						size = 30;
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 31 && progress <= 40) {
						System.out.println("40");

						size = 40;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxhigh_size_20);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 41 && progress <= 50) {
						System.out.println("50");

						size = 50;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxhigh_size_25);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 51 && progress <= 60) {
						System.out.println("60");

						size = 60;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxhigh_size_30);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 61 && progress <= 70) {
						System.out.println("70");

						size = 70;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxhigh_size_35);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 71 && progress <= 80) {
						System.out.println("80");

						size = 80;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxhigh_size_40);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 81 && progress <= 90) {
						System.out.println("90");

						size = 90;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxhigh_size_45);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 91 && progress <= 100) {
						System.out.println("100");

						size = 100;
						// The pixel value for the top step of this density, saved as "size1" next
						// to a "size" of 100.
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxhigh_size_50);
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					}

					// Ends the xxhigh case before the xxxhigh one.
					break;

				// Like the TV case, this case also prints its constant name before the step.
				case DisplayMetrics.DENSITY_XXXHIGH:
					System.out.println("DENSITY_XXXHIGH");

					// xxxhigh_size_ resources, looked up the same way as in every other density
					// case.
					if (progress >= 1 && progress <= 10) {

						System.out.println("10");
						size = 10;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxxhigh_size_5);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 11 && progress <= 20) {
						System.out.println("20");

						size = 20;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxxhigh_size_10);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 21 && progress <= 30) {
						System.out.println("30");

						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxxhigh_size_15);
						size = 30;
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 31 && progress <= 40) {
						System.out.println("40");

						size = 40;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxxhigh_size_20);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 41 && progress <= 50) {
						System.out.println("50");

						size = 50;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxxhigh_size_25);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 51 && progress <= 60) {
						System.out.println("60");

						size = 60;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxxhigh_size_30);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 61 && progress <= 70) {
						System.out.println("70");

						size = 70;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxxhigh_size_35);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 71 && progress <= 80) {
						System.out.println("80");

						size = 80;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxxhigh_size_40);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 81 && progress <= 90) {
						System.out.println("90");

						size = 90;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxxhigh_size_45);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 91 && progress <= 100) {
						System.out.println("100");

						size = 100;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.xxxhigh_size_50);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					}

					// The last named case; any other dpi value is handled by default below.
					break;

				// Any density not listed above reuses the high_size_ dimensions, so such screens
				// save the same "size1" values as high density.
				default:

					if (progress >= 1 && progress <= 10) {

						System.out.println("10");
						size = 10;
						// Same resource as the high case's first band; the default table only
						// exists so that unlisted densities still save a "size1".
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_5);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 11 && progress <= 20) {
						System.out.println("20");

						size = 20;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_10);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 21 && progress <= 30) {
						System.out.println("30");

						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_15);
						size = 30;
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 31 && progress <= 40) {
						System.out.println("40");

						size = 40;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_20);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 41 && progress <= 50) {
						System.out.println("50");

						size = 50;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_25);
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 51 && progress <= 60) {
						System.out.println("60");

						size = 60;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_30);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 61 && progress <= 70) {
						System.out.println("70");

						size = 70;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_35);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 71 && progress <= 80) {
						System.out.println("80");

						size = 80;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_40);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 81 && progress <= 90) {
						System.out.println("90");

						size = 90;
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_45);

						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					} else if (progress >= 91 && progress <= 100) {
						System.out.println("100");

						size = 100;
						// Default's top step also reads the high-density resource, matching the
						// high case at progress 91 to 100.
						size1 = getResources().getDimensionPixelSize(
								R.dimen.high_size_50);
						SharedPreferences sp = getSharedPreferences(
								"your_prefs",
								Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();

						editor.putInt("size", size);
						editor.putInt("size1", size1);
						editor.commit();

					}

					break;

				}

			}
		});

		// Reuses the sp opened before the seek bar setup. The name of the asset font used above
		// (the file name without its folder) is saved on every create, replacing whatever was
		// stored under "font" before.
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("font", "digital-7.ttf");
		editor.commit();
	}

	/**
	 * The View argument is not used. Builds a ColorPicker seeded with final_color and shows it
	 * inside an AlertDialog that has no buttons of its own.
	 */
	public void getColor(View v) {
		// attrs is passed as it stands; this class never assigns it.
		ColorPicker picker = new ColorPicker(activity, attrs, final_color);
		new AlertDialog.Builder(activity).setView(picker).show();
	}

	/**
	 * The key argument is ignored; only the color matters here.
	 */
	@Override
	public void colorChanged(String key, int color) {
		// Paints the activity's content root, so the whole screen behind the views takes the color
		// straight away.
		findViewById(android.R.id.content).setBackgroundColor(color);
		// Remembered so the next getColor call starts its picker from this color.
		final_color = color;
		SharedPreferences sp = getSharedPreferences(
				"your_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		// Saved under "color1"; this activity does not read the key back, so after it is recreated
		// the background starts without the color until another pick.
		editor.putInt("color1", color);

		editor.commit();

	}

	/**
	 * Every call issues a new request. Whether anything shows depends on isLoaded at that moment,
	 * so the first call after creation usually only starts loading and a later call shows the
	 * result.
	 */
	public void loadAds() {
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAds.loadAd(adRequest);

		// Show the interstitial if one is already loaded
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}

	/** Called when activity is resumed from background */

	@Override
	protected void onRestart() {
		// Runs when the activity comes back after being stopped, before super.onRestart, so a
		// ready interstitial can appear as the screen returns.
		loadAds();
		super.onRestart();
	}



	// Exit application when user press back

	@Override
	public void onBackPressed() {

		// Back never finishes the activity directly; it always goes through the exit dialog.
		Exitdialog_message("Do you want to exit?");
	}

	/**
	 * Builds a dialog titled with the app name and three buttons, each of which calls loadAds
	 * first.
	 */
	public void Exitdialog_message(String message) {

		// create() builds the dialog without showing it, so its title, message and buttons can be
		// set before show at the end.
		final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();

		// Setting Dialog Title

		alertDialog.setTitle(getResources().getString(R.string.app_name));

		alertDialog.setMessage(message);

		// setButton, setButton2 and setButton3 are the older forms for the positive, negative and
		// neutral buttons, so Yes, No and Rate Us take those slots.
		alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				loadAds();
				alertDialog.dismiss();
				
				// Sends the task to the background and finishes the activity, then ends the app's
				// own process with killProcess and System.exit.
				moveTaskToBack(true);

				finish();
				// myPid is this app's process id, so killProcess targets only this app.
				int pid = android.os.Process.myPid();
				android.os.Process.killProcess(pid);
				System.exit(0);
			}
		});

		// No only closes the dialog and leaves the activity running.
		alertDialog.setButton2("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				loadAds();
				alertDialog.dismiss();
			}
		});
		// Rate Us opens the same store link as the rateus button and shows the same toast if no
		// app handles it.
		alertDialog.setButton3("Rate Us", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				loadAds();
				Uri uri = Uri.parse("market://details?id=" + getPackageName());
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
				} catch (ActivityNotFoundException anfe) {
					Toast.makeText(MainActivity.this,
							"You don't have Google Play installed",
							Toast.LENGTH_LONG).show();
				}

			}
		});

		// The buttons act only once the dialog is shown; AlertDialog also closes it after any of
		// them is clicked.
		alertDialog.show();

	}

}
