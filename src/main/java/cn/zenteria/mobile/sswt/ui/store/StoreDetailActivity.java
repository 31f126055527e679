/*
 * Shows one store's details. loadStoreDetail requests the store named by the "storeId" intent
 * extra, and StoreDetailCallback passes the parsed result to showStoreDetail. showStoreDetail
 * fills in the logo, name, address, activity image and description, and keeps the mall's contact
 * number. Three tab buttons switch between the brand, activity and commodity panels. The call
 * button reaches callNumber through CallButtonClickListener, and callNumber's confirmation dialog
 * places the call.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.StoreDetailInfo;
import cn.zenteria.mobile.sswt.ui.SampleBaseActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StoreDetailActivity extends SampleBaseActivity {

	private RelativeLayout introductionLayout = null;
	private ScrollView brandIntroductionLayout = null;
	private LinearLayout commodityLayout = null;
	private Button brandIntroductionButton = null;
	private Button activityIntroductionButton = null;
	private Button commodityRecommendationButton = null;

	private ImageView brandNameImage = null;
	private TextView marketNameView = null;
	private TextView marketAddressView = null;
	private Button callButton = null;

	/**
	 * Rebuilt for each image in showStoreDetail, so the logo and the activity image get different
	 * placeholders.
	 */
	private DisplayImageOptions displayOptions;

	private ImageView introductionImage = null;
	private TextView introductionText = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Set by showStoreDetail only when the floor, mall and number are all present. Until then it
	 * stays null, so CallButtonClickListener ignores taps.
	 */
	String contactNumber = null;

	@Override
	protected void initViews() {
		setContentView(R.layout.store_detail_activity);
	}

	@Override
	protected void initData() {
		super.initData();
		// The views found here are used without null checks by initListeners, onClick and
		// showStoreDetail.
		introductionLayout = (RelativeLayout)findViewById(R.id.store_activity_introduction_layout);
		brandIntroductionLayout = (ScrollView)findViewById(R.id.store_brand_introduction_layout);
		commodityLayout = (LinearLayout)findViewById(R.id.store_commodity_recommendation_layout);

		brandIntroductionButton = (Button)findViewById(R.id.store_brand_introduction);
		activityIntroductionButton = (Button)findViewById(R.id.store_activity_introduction);
		commodityRecommendationButton = (Button)findViewById(R.id.store_commodity_recommendation);

		introductionText = (TextView)findViewById(R.id.store_brand_introduction_text);

		brandNameImage = (ImageView)findViewById(R.id.store_detail_brand_name);
		marketNameView = (TextView)findViewById(R.id.store_detail_market_name);
		marketAddressView = (TextView)findViewById(R.id.store_detail_market_address);
		callButton = (Button)findViewById(R.id.store_detail_market_call);
		introductionImage = (ImageView)findViewById(R.id.store_activity_introduction_image);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// This activity listens to all three tab buttons, and onClick tells them apart by view id.
		brandIntroductionButton.setOnClickListener(this);
		activityIntroductionButton.setOnClickListener(this);
		commodityRecommendationButton.setOnClickListener(this);
		// The call button has its own listener, so it bypasses this class's onClick.
		callButton.setOnClickListener(new CallButtonClickListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		midImageView.setImageResource(R.drawable.titlebar_store_img);
		titleTextView.setText("店铺详细");
		Intent intent = getIntent();
		// A missing extra gives null, which is passed to loadStoreDetail unchanged.
		final String storeId = intent.getStringExtra("storeId");
		if (isNetworkAvailable()) {
			// StoreDetailCallback dismisses this dialog whether the request succeeds or fails.
			showProgressDialog(false);
			loadStoreDetail(storeId);
		} else {
			Toast.makeText(this, "网络异常,请检查网络连接!", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onClick(View view) {
		// The base class handles the click first. The switch then reacts only to the three tab ids
		// and ignores any other view.
		super.onClick(view);
		switch (view.getId()) {
		// Each case gives its own button the pressed background and the other two the released
		// one, and shows only the matching panel, so exactly one tab stays selected.
		case R.id.store_brand_introduction:
			brandIntroductionButton.setBackgroundResource(R.drawable.store_title_button_down);
			activityIntroductionButton.setBackgroundResource(R.drawable.store_title_button_up);
			commodityRecommendationButton.setBackgroundResource(R.drawable.store_title_button_up);

			introductionLayout.setVisibility(View.GONE);
			brandIntroductionLayout.setVisibility(View.VISIBLE);
			commodityLayout.setVisibility(View.GONE);
			break;
		case R.id.store_activity_introduction:
			brandIntroductionButton.setBackgroundResource(R.drawable.store_title_button_up);
			activityIntroductionButton.setBackgroundResource(R.drawable.store_title_button_down);
			commodityRecommendationButton.setBackgroundResource(R.drawable.store_title_button_up);

			introductionLayout.setVisibility(View.VISIBLE);
			brandIntroductionLayout.setVisibility(View.GONE);
			commodityLayout.setVisibility(View.GONE);
			break;
		case R.id.store_commodity_recommendation:
			brandIntroductionButton.setBackgroundResource(R.drawable.store_title_button_up);
			activityIntroductionButton.setBackgroundResource(R.drawable.store_title_button_up);
			commodityRecommendationButton.setBackgroundResource(R.drawable.store_title_button_down);

			introductionLayout.setVisibility(View.GONE);
			brandIntroductionLayout.setVisibility(View.GONE);
			commodityLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * A null info leaves the screen unchanged. Each field is set only when its data is present, so
	 * missing values keep what the layout already shows.
	 */
	void showStoreDetail(StoreDetailInfo info) {
		if (info != null) {
			if (info.getLogoImageUrl() != null) {
				// The logo uses RoundedLogoDisplayer. Both images decode as RGB_565 and are cached
				// in memory and on disc.
				displayOptions = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.loading_detail_bg)
						.showImageForEmptyUri(R.drawable.loading_detail_bg)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.cacheOnDisc(true)
						.cacheInMemory(true)
						.displayer(new RoundedLogoDisplayer())
						.build();
				imageLoader.displayImage(ServerConfig.buildUrl(info.getLogoImageUrl()), brandNameImage, displayOptions);
			}
			if (info.getShortName() != null) {
				marketNameView.setText(info.getShortName());
			}
			// The address is written only when the floor name, mall address and first-spell name
			// are all present. They are joined without separators, so "1F", "Road" and "XYZ" give
			// "1FRoadXYZ".
			if (info.getFloor() != null && info.getFloor().getName() != null &&
					info.getFloor().getMall() != null && info.getFloor().getMall().getAddress() != null &&
					info.getFloor().getMall().getNameFirstSpell() != null) {
				marketAddressView.setText(new StringBuilder()
						.append(info.getFloor().getName())
						.append(info.getFloor().getMall().getAddress())
						.append(info.getFloor().getMall().getNameFirstSpell()).toString());
			}
			if (info.getImageUrl() != null) {
				displayOptions = new DisplayImageOptions.Builder()
						.showStubImage(R.drawable.loading_product_detail_bg)
						.showImageForEmptyUri(R.drawable.loading_product_detail_bg)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.cacheOnDisc(true)
						.cacheInMemory(true)
						.build();
				imageLoader.displayImage(ServerConfig.buildUrl(info.getImageUrl()), introductionImage, displayOptions);
			}
			// The contact number keeps its previous value when the floor, the mall or the number
			// is missing.
			if (info != null && info.getFloor() != null &&
					info.getFloor().getMall() != null &&
					info.getFloor().getMall().getContactNumber() != null) {
				contactNumber = info.getFloor().getMall().getContactNumber();
			}
			if (info.getDescription() != null) {
				introductionText.setText(info.getDescription());
			}
		}
	}

	/**
	 * 显示确认拨打电话对话框
	 * @param phoneNumber 电话号码
	 */
	final void callNumber(String phoneNumber) {
		// Opens a two-button dialog: the positive button dials through CallConfirmListener, and
		// the negative one only closes the dialog through DialogDismissListener.
		showAlertDialog(getString(R.string.baseactivity_exit_title), 
				getString(R.string.play_phone), 
				new CallConfirmListener(this, phoneNumber), new DialogDismissListener(this));
	}

	/**
	 * 加载店铺
	 * @param storeId 店铺ID
	 */
	private void loadStoreDetail(String storeId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("storeId", storeId));
		// The reply is parsed as EntityResponse<StoreDetailInfo> using the type captured by
		// StoreDetailTypeToken.
		Type type = new StoreDetailTypeToken(this).getType();
		HttpClient.getInstance(this).request(this, "http://api.example/mserver/getStore.bdo", nvps, type, new StoreDetailCallback(this));
	}

}
