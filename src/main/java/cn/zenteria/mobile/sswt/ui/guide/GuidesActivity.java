/*
 * Shows the guide screens in a ViewPager with a circle indicator. initData looks up the views,
 * loads the guide image array and builds one page view per image. initContent reads the msg extra
 * and attaches the adapter, which later reads guideImages and message from this activity.
 * onDestroy releases the image array.
 */
package cn.zenteria.mobile.sswt.ui.guide;

import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.library.widgets.viewpagerindicator.CirclePageIndicator;
import cn.zenteria.mobile.sswt.R;

import java.util.ArrayList;

public class GuidesActivity extends BaseActivity {
	private ViewPager viewPager;
	private CirclePageIndicator indicator;
	private ArrayList<View> guideViews = new ArrayList<View>();
	TypedArray guideImages;

	/**
	 * Builds one inflated page per entry in guideImages, so guideImages must be obtained first, as
	 * initData does.
	 */
	private void createGuideViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		int count = guideImages.length();
		for (int i = 0; i < count; i++) {
			View guideView = inflater.inflate(R.layout.guide_content, null);
			ImageView imageView = (ImageView) guideView
					.findViewById(R.id.guide_content_imageview);
			imageView.setImageDrawable(guideImages.getDrawable(i));
			guideViews.add(guideView);
		}
	}

	/**
	 * Starts empty, then initContent overwrites it with the msg extra, which may be null; the
	 * guide button reads it to choose where to go.
	 */
	String message = "";

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_guides);

	}

	@Override
	protected void initData() {
		super.initData();
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		indicator = (CirclePageIndicator) findViewById(R.id.guide_viewpager_indicator);
		guideImages = this.getResources().obtainTypedArray(
				R.array.guide_img_array);
		createGuideViews();

	}

	@Override
	protected void initContent() {
		// Relies on initData having set viewPager and guideImages; if it had not run, setAdapter
		// would fail on null.
		super.initContent();
		message = getIntent().getStringExtra("msg");
		GuidePagerAdapter adapter = new GuidePagerAdapter(this, guideViews, this);
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
	}

	@Override
	protected void onDestroy() {
		// The null check means recycle is not called on null if initData never ran. Clearing the
		// field stops later code from using an already recycled array.
		if (guideImages != null) {
			guideImages.recycle();
			guideImages = null;
		}
		super.onDestroy();
	}
}
