// Stand-in for the AdMob SDK's AdSize.
package com.google.android.gms.ads;

public enum AdSize {
	SMART_BANNER
}
