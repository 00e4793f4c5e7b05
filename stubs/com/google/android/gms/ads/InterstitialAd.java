package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad, which no registry here serves. No ad ever loads,
 * so isLoaded() is false and nothing is shown.
 */
public class InterstitialAd
{

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void loadAd(AdRequest request)
	{
	}

	public boolean isLoaded()
	{
		// Always false here; the library's returns true once loaded.
		return false;
	}

	public void show()
	{
	}
}
