/*
 * Draws a live wallpaper clock: the weekday, the time with seconds and the date, centred over a
 * background image in the font, colour and size saved in the your_prefs preferences. Each engine
 * reschedules its own draw through a Handler every 10 ms while visible. The loop stops when the
 * wallpaper is hidden or its surface is destroyed. draw reads the preferences on every frame, so a
 * font picked in Fonts appears on the next redraw. The fields x and y belong to the service, so
 * all engines share them and each new engine resets them.
 */
package com.valdario.paper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.text.Html;
import android.text.Spanned;
import android.text.format.Time;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LiveWallpaperService extends WallpaperService
{

	int userID = 0;
	Context c1;
	int hour;
	int minutes;
	/**
	 * Shared by every engine; draw steps x by one per frame and wraps it past the canvas width.
	 */
	int x, y;

	@Override
	public void onCreate()
	{
		super.onCreate();

		c1 = this.getBaseContext();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine()
	{
		return new MyWallpaperEngine();
	}

	class MyWallpaperEngine extends Engine
	{

		/**
		 * drawRunner runs on the thread that created this Handler. Because draw both removes and
		 * re-posts it, at most one frame is pending at a time.
		 */
		private final Handler handler = new Handler();
		private final Runnable drawRunner = new Runnable()
		{
			@Override
			public void run()
			{
				draw();
			}
		};
		private boolean visible = true;

		/**
		 * Both bitmaps are decoded once per engine, when the engine is built, not on each frame.
		 */
		public Bitmap image1 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

		public Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.background1);

		/**
		 * Resets the shared position so the wrap logic in draw starts from -130.
		 */
		MyWallpaperEngine()
		{
			x = -130;
			y = 200;
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			// Posting with no delay draws a frame as soon as the wallpaper shows. Removing the
			// runner when hidden stops the loop, and draw's check of visible keeps it from
			// restarting.
			this.visible = visible;
			if (visible)
			{
				handler.post(drawRunner);
			}
			else
			{
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
		{
			super.onSurfaceDestroyed(holder);
			// Clearing visible as well as removing the runner means a draw already in progress
			// will not schedule another frame for the gone surface.
			this.visible = false;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels,
				int yPixels)
		{
			// Redraws immediately when the home screen scrolls; this does not start a second loop.
			draw();
		}

		@SuppressLint({ "SimpleDateFormat", "NewApi" })
		void draw()
		{
			SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try
			{

				// lockCanvas can return null when the surface is not ready. The frame is then
				// skipped, but the loop still reschedules below.
				c = holder.lockCanvas();

				if (c != null)
				{
					// Black fills any area the background bitmap leaves uncovered, since the
					// bitmap is drawn unscaled from the top-left corner.
					c.drawColor(Color.BLACK);

					c.drawBitmap(backgroundImage, 0, 0, null);

					@SuppressWarnings("unused")
					Time t1 = new Time(Time.getCurrentTimezone());
					t1.setToNow();

					Paint tPaint2 = new Paint();

					// Values are read every frame. The font defaults to digital-7.ttf, the colour
					// to white and size1 to 45, which setTextSize takes as scaled pixels. The font
					// string is a bare file name joined to fonts/, in the form Fonts stores it.
					SharedPreferences sp = getSharedPreferences("your_prefs", MODE_PRIVATE);
					String font = sp.getString("font", "digital-7.ttf");

					Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + font);
					tPaint2.setTypeface(tf);

					tPaint2.setStyle(Paint.Style.FILL);

					tPaint2.setTextAlign(Paint.Align.CENTER);

					int textColor = sp.getInt("color123", Color.WHITE);

					long timeInMillis = System.currentTimeMillis();

					// calendar
					Calendar cal1 = Calendar.getInstance();
					cal1.setTimeInMillis(timeInMillis);

					// System time format and date

					SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");
					// The pattern gives twelve-hour time with seconds and an AM/PM marker, for
					// example 03:07:09 PM, in the default locale.
					String formattedTime = dateFormat.format(cal1.getTime());

					Calendar c1 = Calendar.getInstance();

					// date
					SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
					// The pattern gives a two-digit day, the full month name and a four-digit
					// year, joined by hyphens, in the default locale.
					String formattedDate = df.format(c1.getTime());

					// day of week
					SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
					// The weekday name is forced to US English, unlike the time and date.
					String weekDay = dayFormat.format(Calendar.getInstance().getTime());

					int size1 = sp.getInt("size1", 45);

					// Width greater than height counts as landscape; a square screen takes the
					// portrait branch.
					if (getResources().getDisplayMetrics().widthPixels > getResources()
							.getDisplayMetrics().heightPixels)
					{
						// landscape

						Spanned styledText = Html.fromHtml(
								"<small><font>" + weekDay + "</font></small>" + "<br><br><big><big><font>"
										+ formattedTime + "</font></big></big>"
										+ "<br><br><font><small>" + formattedDate
										+ "</font></small>");

						// The HTML gives the weekday and date a smaller size and the time two size
						// steps larger, with a blank line between each part.
						LinearLayout layout = new LinearLayout(getApplicationContext());
						TextView textView = new TextView(getApplicationContext());

						textView.setVisibility(View.VISIBLE);
						textView.setText(styledText);

						textView.setTextColor(textColor);

						textView.setTypeface(tf);

						textView.setTextSize(size1);
						textView.setGravity(Gravity.CENTER);

						layout.addView(textView);

						layout.measure(c.getWidth(), c.getHeight());
						// The layout is placed in the top-left quarter of the canvas, and
						// translate then moves the origin to centre the TextView. For example, on
						// a 1080 by 1920 canvas with a 540 by 960 TextView, left is (1080 - 540) /
						// 2 = 270 and top is (1920 - 960) / 2 = 480.
						layout.layout(0, 0, c.getWidth() / 2, c.getHeight() / 2);

						int left = (c.getWidth() - textView.getWidth()) / 2;
						int top = (c.getHeight() - textView.getHeight()) / 2;

						c.translate(left, top);
						layout.draw(c);
					}

					else
					{
						// portrait

						Spanned styledText = Html.fromHtml(
								"<small><font>" + weekDay + "</font></small>" + "<br><br><big><big><font>"
										+ formattedTime + "</font></big></big>"
										+ "<br><br><font><small>" + formattedDate
										+ "</font></small>");

						LinearLayout layout = new LinearLayout(getApplicationContext());
						TextView textView = new TextView(getApplicationContext());

						textView.setVisibility(View.VISIBLE);
						textView.setText(styledText);

						textView.setTextColor(textColor);

						textView.setTypeface(tf);

						textView.setTextSize(size1);
						textView.setGravity(Gravity.CENTER);

						layout.addView(textView);

						layout.measure(c.getWidth(), c.getHeight());
						layout.layout(0, 0, c.getWidth() / 2, c.getHeight() / 2);

						int left = (c.getWidth() - textView.getWidth()) / 2;
						int top = (c.getHeight() - textView.getHeight()) / 2;

						c.translate(left, top);
						layout.draw(c);
					}

					int width = c.getWidth();

					// With width 1080, x rises to 1181; on the next frame it exceeds 1180, is
					// reset to -130 and then incremented, so it cycles from -129 to 1181.
					if (x > width + 100)
					{
						x = -130;
					}

					x = x + 1;
				}
			}
			finally
			{
				// Only a canvas that was locked is posted. Any exception from unlockCanvasAndPost
				// is discarded, so the rescheduling below still runs.
				if (c != null)
				{
					try
					{
						holder.unlockCanvasAndPost(c);
					}
					catch (Exception e)
					{
					}
				}
			}

			// Removing the runner before posting keeps a single pending frame even when draw is
			// also called from onOffsetsChanged. The next frame is scheduled 10 ms after this one
			// ends.
			handler.removeCallbacks(drawRunner);
			if (visible)
			{
				handler.postDelayed(drawRunner, 10);
			}

		}
	}
}
