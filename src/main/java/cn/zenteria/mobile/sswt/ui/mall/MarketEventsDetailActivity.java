/*
 * Shows one promotion's details. initContent shows a progress dialog and requests the campaign
 * named by the promotion_id extra, with the reply parsed through PromotionEntityResponseType and
 * handed to PromotionDetailCallback. showPromotion fills the name, date range and description,
 * sizes the image area to a screen-wide square, and feeds the semicolon-separated image paths to a
 * pager with a circle indicator.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.library.widgets.viewpager.ViewPagerEx;
import cn.zenteria.mobile.library.widgets.viewpagerindicator.CirclePageIndicator;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.PromotionInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.advertisement.adapter.AdvDetailImageAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MarketEventsDetailActivity extends SswtBaseActivity {
	private TextView nameText;
	private TextView dateText;
	private TextView descText;
	private ImageView logoImage;
	private ViewPagerEx logoPager;
	private CirclePageIndicator pageIndicator;
	
	void showPromotion(PromotionInfo promotion){
		// A null promotion leaves the screen unchanged.
		if(promotion != null){
			// Name and description are only replaced when present, so the layout's own text stays
			// otherwise.
			if(promotion.getName() != null){
				nameText.setText(promotion.getName());
			}
			// Start and end times are turned into Dates as epoch milliseconds, formatted and
			// joined with 至 into one range string.
			String startDate = DateUtil.getFormatDate(new Date(promotion.getStartTime()));
			String endDate = DateUtil.getFormatDate(new Date(promotion.getEndTime()));
			String time = startDate + "至" + endDate;
			if(!TextUtils.isEmpty(time)){
				dateText.setText(time);
			}
			if(!TextUtils.isEmpty(promotion.getDescription())){
				descText.setText(promotion.getDescription());
			}
			
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Both the static image and the pager get width by width pixels, e.g. 1080×1080 on a
			// 1080-pixel-wide screen.
			int width = dm.widthPixels;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
			logoImage.setLayoutParams(lp);
			logoPager.setLayoutParams(lp);
			
			if(!TextUtils.isEmpty(promotion.getImageUrl())){
				// Example: "a.jpg;b.jpg" splits into two paths and keeps the indicator visible,
				// while a single path hides it.
				String[] urls = promotion.getImageUrl().split(";");
				List<String> realUrls = new ArrayList<String>();
				for(String url : urls){
					realUrls.add(ServerConfig.buildUrl(url));
				}
				
				// A value made only of semicolons, such as ";;", splits into zero entries, so no
				// adapter is set.
				if(urls.length > 0){
					if(urls.length < 2){
						pageIndicator.setVisibility(View.GONE);
					}
					
					AdvDetailImageAdapter adapter = new AdvDetailImageAdapter(this, urls);
					logoPager.setAdapter(adapter);
					// CirclePageIndicator needs the pager to have an adapter before setViewPager,
					// hence this order.
					pageIndicator.setViewPager(logoPager);
				}
				
			}
		}
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_market_events_detail);
	}

	@Override
	protected void initData() {
		super.initData();
		nameText = (TextView)findViewById(R.id.market_events_detail_name_textView);
		dateText = (TextView)findViewById(R.id.market_events_detail_date_textView);
		descText = (TextView)findViewById(R.id.market_events_detail_dec_textView);
		logoImage = (ImageView)findViewById(R.id.market_events_detail_logo_imageView);
		logoPager = (ViewPagerEx)findViewById(R.id.market_events_detail_logo_viewPager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.new_home_adv_viewpager_indicator);
        logoPager.setAutoStart(true);
	}
	
	/**
	 * The id is sent as campaignId; a missing promotion_id extra sends null.
	 */
	public void loadPromotion(String id){
		HttpClient client = HttpClient.getInstance(this);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("campaignId", id));
		
		client.request(MarketEventsDetailActivity.this, 
				"http://server.example/mserver/getCampaign.bdo", 
				params, new PromotionEntityResponseType(this).getType(), new PromotionDetailCallback(this));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		titleTextView.setText("活动详情");
		
		this.showProgressDialog(false);
		loadPromotion(this.getIntent().getStringExtra("promotion_id"));
	}

}
