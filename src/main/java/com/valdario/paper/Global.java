/*
 * Holds static ad unit id strings; Fonts reads interid for its interstitial.
 */
package com.valdario.paper;

import android.app.Application;

public class Global extends Application
{

	public static String interid = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	public static String bannerid = "YOUR_BANNER_AD_UNIT_ID";

	
	public Global()
	{
		
	}

}
