/*
 * Shows the details of one advertisement record passed in the launching Intent under "advsInfo".
 * Unless the record's type is "WEB", it sizes the image view and the pager to the full screen
 * width with a height of three fifths of that width, and shows the description. It then hands the
 * semicolon-separated image paths to a paging adapter tied to a circle indicator. initData looks
 * the views up, so the layout set in initViews must already be in place when initData runs.
 * initContent then fills those views.
 */
package cn.zenteria.mobile.sswt.ui.advertisement;

import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenteria.mobile.library.widgets.viewpager.ViewPagerEx;
import cn.zenteria.mobile.library.widgets.viewpagerindicator.CirclePageIndicator;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.AdvertisementInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.advertisement.adapter.AdvDetailImageAdapter;

public class AdvertisementActivity extends SswtBaseActivity {
    private ImageView              imageView            = null;
    private TextView               descriptionView      = null;
    private WebView                webView              = null;
    private RadioGroup             radioGroup           = null;
    private CirclePageIndicator    viewPagerIndicator;
    private AdvDetailImageAdapter  imageAdapter         = null;
    private AdvertisementInfo      advertisementInfo    = null;
    private ViewPagerEx            viewPager            = null;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_advertisement);
    }

    @Override
    protected void initData() {
        super.initData();
        imageView = (ImageView) findViewById(R.id.adv_detail_imageView);
        descriptionView = (TextView) findViewById(R.id.adv_detail_textView);
        viewPager = (ViewPagerEx) findViewById(R.id.adv_detail_viewPager);
        // Auto start is switched on before any adapter is attached; the adapter is set later in
        // initContent.
        viewPager.setAutoStart(true);
        viewPagerIndicator = (CirclePageIndicator) findViewById(R.id.new_home_adv_viewpager_indicator);
    }

    @Override
    protected void initContent() {
        super.initContent();
        leftLogoButton.setVisibility(View.GONE);
        leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
        titleTextView.setText("广告详情");
        /** 得到广告数据 */
        advertisementInfo = (AdvertisementInfo) getIntent().getSerializableExtra("advsInfo");
        // Only the exact, case-sensitive string "WEB" skips the image setup. getType() is called
        // on the deserialized record, so the extra must be present with a type.
        if (!advertisementInfo.getType().equals("WEB")) {
            /** 屏幕宽度 */
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int metricWidth = displayMetrics.widthPixels;
            // The multiply runs before the divide so the fraction isn't lost to integer division.
            // A 1080-pixel-wide screen gives 1080 * 3 = 3240, and 3240 / 5 = 648 pixels high.
            int metricHeight = metricWidth * 3 / 5;
            /** imageView宽度设为屏幕宽度，高度为宽度的3/5 */
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(metricWidth,
                    metricHeight);
            // One params object serves both views, so the image and the pager get the same
            // width-by-three-fifths box.
            imageView.setLayoutParams(params);
            viewPager.setLayoutParams(params);
            descriptionView.setText(advertisementInfo.getDescription());
            // split drops trailing empty strings. "a.jpg;b.jpg;" gives 2 entries and an empty
            // string gives 1 empty entry, so the length is 0 only when the value is made of
            // semicolons alone.
            String[] imagesUrl = advertisementInfo.getImageUrl().split(";");
            if (imagesUrl.length > 0) {
                // A single image hides the dots, but the indicator is still bound to the pager
                // below.
                if (imagesUrl.length < 2) {
                    viewPagerIndicator.setVisibility(View.GONE);
                }
                imageAdapter = new AdvDetailImageAdapter(AdvertisementActivity.this, imagesUrl);
                viewPager.setAdapter(imageAdapter);
                viewPagerIndicator.setViewPager(viewPager);
                descriptionView.setText(advertisementInfo.getDescription());
            }
        }
    }
}
