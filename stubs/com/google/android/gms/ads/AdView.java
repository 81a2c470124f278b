/*
 * Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves. It is a plain,
 * empty view that layouts can name; loadAd never fetches or shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
