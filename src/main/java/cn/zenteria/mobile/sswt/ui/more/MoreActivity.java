/*
 * The "More" menu screen, which routes taps on its rows to the settings, version, developer
 * information and feedback screens. The init overrides set the layout and look up the rows. They
 * make this activity the click listener for four of the rows, and give the back button and the
 * user guide row their own listeners. Feedback needs a login token from AccountApi: with one,
 * FeedBackActivity receives it as an extra; without one, LoginActivity opens instead.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;

/**
 * 更多
 * @file MoreActivity.java
 */

public class MoreActivity extends SswtBaseActivity implements View.OnClickListener {
    
    private RelativeLayout appSettingItem = null;
    private RelativeLayout appVersionItem = null;
    private RelativeLayout developerItem = null;
    private RelativeLayout feedBackItem = null;
    private RelativeLayout userGuidesItem = null;
    private RelativeLayout cleanDataItem = null;

    private String pendingTitle = null;
    private String pendingSubtitle = null;
    private String pendingHint = null;
    private String pendingLabel = null;
    
    @Override
	protected void initViews() {
		this.setContentView(R.layout.item_more);
	}

    @Override
	protected void initData() {
		
		super.initData();
		
		this.appSettingItem = (RelativeLayout) findViewById(R.id.app_setting);
		this.appVersionItem = (RelativeLayout) findViewById(R.id.app_version);
		this.developerItem = (RelativeLayout)findViewById(R.id.developer_informatin);
		this.userGuidesItem = (RelativeLayout)findViewById(R.id.user_guides);
		this.feedBackItem = (RelativeLayout)findViewById(R.id.feed_back);
		this.cleanDataItem = (RelativeLayout)findViewById(R.id.clean_app_data);
		
	}

    @Override
	protected void initListeners() {
		
    	super.initListeners();
    	
		this.appSettingItem.setOnClickListener(this);
		this.appVersionItem.setOnClickListener(this);
		this.developerItem.setOnClickListener(this);
		this.feedBackItem.setOnClickListener(this);

		
		// The back button uses MoreExitClickListener rather than the switch in onClick.
		this.leftButton.setOnClickListener(new MoreExitClickListener(this));
	    
		// 用户指南
		this.userGuidesItem.setOnClickListener(new MoreAboutClickListener(this));
	}

    @Override
	protected void initContent() {
		
    	super.initContent();
    	
    	this.setTitleText("更多");
    	this.leftLogoButton.setVisibility(View.GONE);
    	this.leftButton.setVisibility(View.VISIBLE);
    	// Only this screen replaces the back button's background, using the titlebar_back image.
    	this.leftButton.setBackgroundResource(R.drawable.titlebar_back);
    	this.rightButton.setVisibility(View.GONE);
		
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// One Intent is built for each tap; ids that are not listed fall to default and start
		// nothing.
		Intent intent = new Intent();
		switch (v.getId())
		{
		// 用户意见反馈
		case R.id.feed_back:
		    String loginToken = AccountApi.getLoginToken(this);
		    // The token is forwarded under "loginToken", which FeedBackActivity reads in
		    // initContent.
		    if (!TextUtils.isEmpty(loginToken))
		    {
		        intent.setClass(this, FeedBackActivity.class);
		        intent.putExtra("loginToken", loginToken);
                startActivity(intent);
		    }
		    else
		    {
		        intent.setClass(this, LoginActivity.class);
		        intent.putExtra("login", "others");
                startActivity(intent);
		    }
			break;
            

			// 应用设置
		case R.id.app_setting:
			intent.setClass(this, AppSettingActivity.class);
			startActivity(intent);
			break;

			// 应用版本
		case R.id.app_version:
			intent.setClass(this, VersionUpdatingActivity.class);
			startActivity(intent);
			break;
			
			// 开发者信息
		case R.id.developer_informatin:
			intent.setClass(this, DeveloperInformatinActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
