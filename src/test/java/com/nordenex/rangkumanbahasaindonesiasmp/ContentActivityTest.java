/*
 * Robolectric tests that build ContentActivity from an intent, page through its ViewPager and
 * check the HTML each page's WebView was loaded with, then check the banner's logged calls across
 * the lifecycle and a rotation. Each test starts the activity with start, and page and bannerCalls
 * read results from it. The 720x1280 dp mdpi screen fixes the pixel width that slides are sized
 * to.
 */
package com.nordenex.rangkumanbahasaindonesiasmp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ContentActivityTest {

	static ActivityController<ContentActivity> start(Intent intent) {
		return Robolectric.buildActivity(ContentActivity.class, intent).setup();
	}

	// What the page's WebView was given.
	static LoadDataWithBaseURL page(ContentActivity activity, int position) {
		activity.mViewPager.setCurrentItem(position, false);
		// Draining the main looper runs the pending fragment transaction, so the page's fragment
		// and view exist before they are looked up.
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>".
		View page = activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
		return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL();
	}

	static List<String> bannerCalls() {
		// Messages come back in the order they were logged under tag "AdView".
		return ShadowLog.getLogsForTag("AdView").stream().map(item -> item.msg).toList();
	}

	@Test
	public void showsEachSlideAtScreenWidth() {
		ContentActivity activity = start(new Intent().putExtra("section", 2).putExtra("page", 2)).get();
		assertEquals(2, activity.mViewPager.getAdapter().getCount());
		for (int p = 0; p < 2; p++) {
			LoadDataWithBaseURL load = page(activity, p);
			assertEquals("file:///android_asset/", load.baseUrl);
			assertTrue(load.data, load.data.contains("href=\"style.css\""));
			// At mdpi one dp is one pixel, so w720dp gives 720px, and slide numbers start at 1:
			// page 0 shows Slide1.PNG.
			assertTrue(load.data, load.data.contains("src=\"file:///android_asset/bab2/Slide" + (p + 1) + ".PNG\" width=\"720px\""));
		}
	}

	@Test
	public void noExtrasGiveNoPages() {
		assertEquals(0, start(new Intent()).get().mViewPager.getChildCount());
	}

	@Test
	public void bannerFollowsTheActivity() {
		ActivityController<ContentActivity> controller = start(new Intent());
		controller.pause().resume().pause().stop().destroy();
		// setup logs loadAd and then resume. Each pause or resume adds one call, stop adds none,
		// and destroy ends the list.
		assertEquals(List.of("loadAd " + controller.get().adRequest, "resume", "pause", "resume", "pause", "destroy"),
				bannerCalls());
	}

	@Test
	public void rotationReplacesTheBannerInPlace() {
		ActivityController<ContentActivity> controller = start(new Intent().putExtra("page", 1));
		ContentActivity activity = controller.get();
		View old = activity.findViewById(R.id.adView);
		// Turning to landscape swaps the sizes, so the reloaded page is 1280px wide.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertTrue(page(activity, 0).data.contains("width=\"1280px\""));

		View banner = activity.findViewById(R.id.adView);
		assertNotSame(old, banner);
		assertSame(old.getLayoutParams(), banner.getLayoutParams());
		assertSame(activity.mViewPager.getParent(), banner.getParent());
		assertSame(banner, activity.adView);
		controller.pause().stop().destroy();
		// The old banner logs destroy on the change, and the new one is set up with size, unit id
		// and a fresh loadAd.
		assertEquals(List.of("loadAd " + activity.adRequest, "resume", "destroy", "setAdSize SMART_BANNER",
				"setAdUnitId " + activity.getString(R.string.admob_publisher_id), "loadAd " + activity.adRequest,
				"pause", "destroy"), bannerCalls());
	}
}
