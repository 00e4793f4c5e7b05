package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size, which no registry here serves.
 */
public class AdSize
{

	/**
	 * BANNER has no dimensions here, unlike the library's 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
