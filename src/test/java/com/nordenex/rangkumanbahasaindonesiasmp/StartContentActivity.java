/*
 * Starts ContentActivity from the optional JVM properties "section" and "page" and prints the HTML
 * of every page. It then pauses, stops and destroys the activity and prints the banner's calls in
 * order.
 */
package com.nordenex.rangkumanbahasaindonesiasmp;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The README's start, not a test: prints each page and the banner's calls.
@RunWith(RobolectricTestRunner.class)
public class StartContentActivity {

	@Test
	public void start() {
		Intent intent = new Intent();
		for (String extra : new String[] {"section", "page"}) {
			// An unset property leaves that extra out, and a non-integer value throws
			// NumberFormatException.
			if (System.getProperty(extra) != null) intent.putExtra(extra, Integer.parseInt(System.getProperty(extra)));
		}
		ActivityController<ContentActivity> controller = ContentActivityTest.start(intent);
		ContentActivity activity = controller.get();
		for (int p = 0; p < activity.mSectionsPagerAdapter.getCount(); p++) {
			System.out.println("page " + p + ": " + ContentActivityTest.page(activity, p).data);
		}
		controller.pause().stop().destroy();
		ContentActivityTest.bannerCalls().forEach(call -> System.out.println("AdView " + call));
	}
}
