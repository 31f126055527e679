/*
 * Shows one promotion's details. initContent reads the promotion id from the launching intent and
 * starts a request for it. PromotionDetailCallback then passes the parsed result to showPromotion,
 * which fills in the name, date range, description and images. The views are looked up in initData
 * after initViews sets the layout, and showPromotion uses them. One image goes into a plain
 * ImageView. Several images go into a swipeable pager, with one indicator dot per image.
 */
package cn.zenteria.mobile.sswt.ui.promotions;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.library.tools.DensityUtil;
import cn.zenteria.mobile.library.widgets.viewpager.ViewPagerEx;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.PromotionInfo;
import cn.zenteria.mobile.sswt.ui.SampleBaseActivity;
import cn.zenteria.mobile.sswt.ui.promotions.adapter.LogoPagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 促销详情
 */
public class PromotionDetailActivity extends SampleBaseActivity {

	private TextView nameTextView;
	private TextView dateTextView;
	private TextView descTextView;
	private ImageView logoImageView;
	private ViewPagerEx logoViewPager;
	/**
	 * Package-visible so PromotionDetailPageListener can check the dot for the selected page;
	 * after addIndicatorDots it holds one RadioButton per image, in page order.
	 */
	RadioGroup markGroup;

	@Override
	protected void initViews() {

		setContentView(R.layout.activity_promotion_detail);
	}

	@Override
	protected void initData() {
		super.initData();

		// These lookups need the layout that initViews set with setContentView; before that,
		// findViewById finds nothing.
		nameTextView = (TextView) findViewById(R.id.promotion_detail_name_textView);
		dateTextView = (TextView) findViewById(R.id.promotion_detail_date_textView);
		descTextView = (TextView) findViewById(R.id.promotion_detail_dec_textView);
		logoImageView = (ImageView) findViewById(R.id.promotion_detail_logo_imageView);
		logoViewPager = (ViewPagerEx) findViewById(R.id.promotion_detail_logo_viewPager);
		markGroup = (RadioGroup) findViewById(R.id.promotion_detail_viewPager_mark);
	}

	/**
	 * Sends the id as the saleId form parameter. The type token tells HttpClient to parse the body
	 * as an EntityResponse of PromotionInfo, and PromotionDetailCallback receives the outcome.
	 */
	public void loadPromotion(String promotionid) {

		HttpClient httpClient = HttpClient.getInstance(this);

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		params.add(new BasicNameValuePair("saleId", promotionid));

		httpClient.request(this, "http://api.example/mserver/getSale.bdo", params,
				new PromotionDetailTypeToken(this).getType(),
				new PromotionDetailCallback(this));
	}

	/**
	 * @{# 初始化监听器
	 */
	@Override
	protected void initListeners() {
		super.initListeners();
	}

	/**
	 * @{# 初始化界面内容
	 */
	@Override
	protected void initContent() {
		super.initContent();

		setMidImage(R.drawable.titlebar_promotions_img);
		setTitleText("促销活动");

		// The dialog stays up until PromotionDetailCallback dismisses it, which it does on both
		// success and failure.
		showProgressDialog(false);

		// PromotionItemClickListener sets this extra under the same key; if it is absent the value
		// is null and is still sent as saleId.
		String promotionid = getIntent().getStringExtra("promotion_id");

		loadPromotion(promotionid);
	}

	/**
	 * Called by PromotionDetailCallback. A null promotion leaves every view as the layout defined
	 * it, and so does any text field that has no value.
	 */
	void showPromotion(PromotionInfo promotion) {

		if (promotion != null) {
			
			if (promotion.getName() != null) {
				nameTextView.setText(promotion.getName());
			}

			// Both times go to the Date(long) constructor, so they are read as epoch milliseconds;
			// the two formatted dates are then joined with 至, giving "start至end".
			String startDate = DateUtil.getFormatDate(new Date(promotion
					.getShowStartTime()));
			String endDate = DateUtil.getFormatDate(new Date(promotion
					.getEndTime()));

			String date = startDate + "至" + endDate;
			if (!TextUtils.isEmpty(date)) {
				dateTextView.setText(date);
			}

			if (!TextUtils.isEmpty(promotion.getDescription())) {
				descTextView.setText(promotion.getDescription());
			}
			
			String[] str = new String[]{
					"http://world.chinadaily.com.cn/img/2014mlkj/attachement/jpg/site1/20140403/eca86bda350e14a702de08.jpg",
					"http://ads.example/manage/shop/ad/20140113-7217d7418bd94108a028d32256b361c6.jpg",
					"http://ads.example/manage/shop/ad/20140326-f61233756fb74293ae3fa1af73770ec0.jpg",
					"http://ads.example/manage/shop/ad/20140110-cc654577a30b47ce8f2f3a8bf1ab8e7b.jpg",
					"http://ads.example/manage/shop/ad/20140320-a7ce67237d7a4857a120d7ee156697eb.jpg",
					"http://ads.example/manage/shop/ad/20140408-c6cd533b848f4fd2aff4401d5e307781.jpg"
			};

			// 多张图片以分号分隔
			String[] images = promotion.getImageUrl().split(";");
			
			// Each semicolon-separated part becomes one full URL through ServerConfig.buildUrl, in
			// the original order; "a.jpg;b.jpg" yields two entries and takes the pager branch
			// below.
			List<String> imageList = new ArrayList<String>();
			for (String url : images) {
                
				imageList.add(ServerConfig.buildUrl(url));
			}

			if (imageList.size() <= 1) {

				// With a single image the pager and its dots stay out of view and only the static
				// image is shown.
				logoViewPager.setVisibility(View.GONE);
				logoImageView.setVisibility(View.VISIBLE);
                
				ImageLoader imageLoader = ImageLoader.getInstance();
				// RGB_565 stores two bytes per pixel and has no alpha. The loading drawable is
				// shown while the image loads and also when the URL is empty. Loaded images are
				// cached both in memory and on disk.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showImageOnLoading(R.drawable.loading_product_detail_bg)
						.showImageForEmptyUri(R.drawable.loading_product_detail_bg)
						.cacheOnDisc(true)
						.cacheInMemory(true)
						.build();
			    imageLoader.displayImage(imageList.get(0),logoImageView,options);
			} else {

				logoImageView.setVisibility(View.GONE);
				logoViewPager.setVisibility(View.VISIBLE);
				markGroup.setVisibility(View.VISIBLE);
				
				// The dots are added before the adapter and listener are set, so dot 0 is already
				// checked when page 0 first shows; onPageSelected moves the check from there.
				addIndicatorDots(imageList.size());

				LogoPagerAdapter logoPagerAdapter = new LogoPagerAdapter(this, imageList);
				logoViewPager.setAdapter(logoPagerAdapter);
				logoViewPager.setOnPageChangeListener(new PromotionDetailPageListener(this));
			}
		}
	}

	/**
	 * Adds size disabled RadioButtons, each 17dp square, to markGroup; one LayoutParams instance
	 * is shared by all of them. Being disabled, they ignore taps, so only page changes move the
	 * selection. Nothing happens when size is zero or less.
	 */
	private void addIndicatorDots(int size) {
		if (size > 0) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtil.dipToPx(this, 17.0F), DensityUtil.dipToPx(this, 17.0F));

			for (int i = 0; i < size; i++) {
				RadioButton radioButton = new RadioButton(this);
				radioButton.setButtonDrawable(R.drawable.mark_dot);
				radioButton.setLayoutParams(layoutParams);
				radioButton.setEnabled(false);
				markGroup.addView(radioButton);
			}
			// Checking a RadioButton inside a RadioGroup unchecks its siblings, so this marks only
			// the first page as current.
			if (markGroup.getChildAt(0) != null) {
				((RadioButton) markGroup.getChildAt(0)).setChecked(true);
			}
		}
	}
}
