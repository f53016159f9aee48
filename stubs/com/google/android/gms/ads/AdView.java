// Stand-in for the AdMob SDK's AdView: it shows no ad and logs each call (tag "AdView").
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdSize(AdSize adSize) {
		Log.i("AdView", "setAdSize " + adSize);
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("AdView", "setAdUnitId " + adUnitId);
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("AdView", "loadAd " + adRequest);
	}

	public void pause() {
		Log.i("AdView", "pause");
	}

	public void resume() {
		Log.i("AdView", "resume");
	}

	public void destroy() {
		Log.i("AdView", "destroy");
	}
}
