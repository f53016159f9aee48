/*
 * Shows one chapter as swipeable pages, each a WebView that renders generated HTML embedding one
 * slide image from the app assets, with a banner ad below. onCreate passes the chapter number and
 * page count from the launching intent to the pager adapter, which builds each page's HTML from
 * the current screen width. On a configuration change the pages are rebuilt at the new width and
 * the banner is swapped for a freshly loaded one in the same slot, while pause, resume and destroy
 * forward to whichever banner is current.
 */
package com.nordenex.rangkumanbahasaindonesiasmp;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ContentActivity extends FragmentActivity {
	
	SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager mViewPager;
	AdView adView;
	AdRequest adRequest;
	
	@Override
	protected void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		int section = 0;
		int page = 0 ;
		Bundle extras= getIntent().getExtras();
		// Without extras both stay 0, so the pager shows no pages.
		if (extras!=null) {
			section=extras.getInt("section");
			page=extras.getInt("page");
		}
		
		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		// The "page" extra is the number of pages, not a starting index.
		mSectionsPagerAdapter.setCount(page);
		mSectionsPagerAdapter.setBab(section);
		mViewPager = this.findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		adView = findViewById(R.id.adView);
		
		adRequest = new AdRequest.Builder().build();	
		adView.loadAd(adRequest);
		
		
		
		
	}
	@Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		private int count = 0;
		private int bab = 0;
		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		/**
		 * Width is read on every call, so pages built after rotation use the new width. Example:
		 * bab 3, position 0, width 720 gives an img of bab3/Slide1.PNG at 720px; the relative
		 * style.css resolves against the asset base URL set in the fragment.
		 */
		public String createHtml(int position) {
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			

			int width = size.x;
			String html_code="";
			html_code = html_code + "<html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />";
			html_code = html_code + "</head><body><img src=\"file:///android_asset/" ;
			html_code = html_code + "bab"; 
			html_code = html_code + Integer.toString(bab);
			html_code = html_code + "/Slide";
			html_code = html_code + Integer.toString(position +1);
			html_code = html_code + ".PNG\" width=\"" + width + "px\"" + "></body></html>";
			return html_code;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = new DummySectionFragment();
			Bundle args = new Bundle();
			args.putString(DummySectionFragment.ARG_HTML, createHtml(position));
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The superclass returns an existing fragment for this position when it has one, so
			// its arguments are overwritten with HTML for the current width before its view is
			// recreated; getItem always sets arguments, so they are never null here.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragment.getArguments().putString(DummySectionFragment.ARG_HTML, createHtml(position));
			return fragment;
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting every item as gone makes notifyDataSetChanged re-instantiate all pages
			// instead of keeping their old views.
			return POSITION_NONE;
		}

		public void setCount(int count) {
			this.count = count;
		}
		public void setBab(int bab) {
			this.bab = bab;
		}
		@Override
		public int getCount() {
			return count;
		}
	}

	public static class DummySectionFragment extends Fragment {
	
		public static final String ARG_HTML = "";
	
		public DummySectionFragment() {
			
		}
	
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_content,
					container, false);
				WebView webView = rootView.findViewById(R.id.web_view);
				// The asset base URL lets the relative stylesheet and image paths load from the
				// app's assets.
				webView.loadDataWithBaseURL("file:///android_asset/", getArguments().getString(ARG_HTML), "text/html",	"UTF-8", null);
				
			return rootView;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    // Rebuilds the pages so each uses the width after the change.
	    mSectionsPagerAdapter.notifyDataSetChanged();
	    
	    View oldAd = findViewById(R.id.adView);

	    // First get the LayoutParams of it.
	    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) oldAd.getLayoutParams();

	    // Then, remove it from it's parent.
	    ViewGroup parent = (ViewGroup) oldAd.getParent();
	    parent.removeView(oldAd);
	    // Frees the old banner before its replacement is created.
	    adView.destroy();
	    
	    AdView newAd = new AdView(this);
        // Reusing the same id and layout params keeps the new banner in the old one's position and
        // keeps any layout rules that refer to that id working.
        newAd.setId(R.id.adView);
        newAd.setAdSize(AdSize.SMART_BANNER);
        newAd.setAdUnitId(getString(R.string.admob_publisher_id));
    	newAd.setLayoutParams(lp);
    	parent.addView(newAd);
    	newAd.loadAd(adRequest);
    	// Lifecycle methods act on this new banner from here on.
    	adView = newAd;
    	
	    
	    
	}
}
