/*
 * Base activity that wires up a shared title bar. initData looks up the title-bar views by id and
 * stores them in protected fields. initListeners registers the activity as click listener on the
 * left and right buttons. onClick closes the screen for the left button and opens ScanActivity for
 * the right one. Subclasses fill the bar through setTitleText and setMidImage, which do nothing
 * when their view was not found.
 */
package cn.zenteria.mobile.sswt.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.qrcode.ScanActivity;

/**
 * 抽象基类UI.<br>
 * 所有UI，应继承此基类。<br>
 * 
 */
public abstract class SampleBaseActivity extends BaseActivity {
	
	/**
	 * Every view field stays null until initData runs, and a field stays null for good when the
	 * current layout has no view with its id.
	 */
	protected Button leftButton = null;//左按钮
	protected Button rightButton = null;//右按钮
	protected View searchLayout = null;//搜索布局
	protected View nameLayout = null;//名称布局
	protected EditText searchEdit = null;//搜索输入框
	protected TextView titleTextView = null;//标题
	protected TextView subTitleTextView = null;//副标题

	protected ImageView midImageView = null;//中间图片
	protected Button searchCatalogButton = null;//目录搜索按钮
	
	/**
	 * 设置中间图片.
	 * 
	 * @param midImgRes  图片资源ID
	 */
	protected void setMidImage(int midImgRes){
		// The image view is null when the layout lacks titlebar_mid_imageview; the call then
		// leaves the bar unchanged instead of throwing.
		if(midImageView != null){
			midImageView.setImageResource(midImgRes);
		}
	}
	/**
	 * 设置标题名称显示.
	 * 
	 * @param text  标题名称。
	 */
	protected void setTitleText(String text){
		// A null or empty text keeps whatever title is already shown rather than clearing it.
		if(!TextUtils.isEmpty(text) && titleTextView != null){
			titleTextView.setText(text);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see cn.zenteria.mobile.library.activity.BaseActivity#initData()
	 */
	@Override
	protected void initData() {
		super.initData();
		
		leftButton = (Button) findViewById(R.id.titlebar_left_button);
		rightButton = (Button) findViewById(R.id.titlebar_right_button);
		searchLayout = findViewById(R.id.titlebar_search_layout);
		nameLayout = findViewById(R.id.titlebar_name_layout);
		searchEdit = (EditText) findViewById(R.id.titlebar_search_edit);
		titleTextView = (TextView) findViewById(R.id.titlebar_name_textview);
		midImageView = (ImageView) findViewById(R.id.titlebar_mid_imageview);
		searchCatalogButton = (Button) findViewById(R.id.titlebar_search_catalog);
		subTitleTextView = (TextView) findViewById(R.id.titlebar_sub_name_textView);
	}
	
	/*
	 * (non-Javadoc)
	 * @see cn.zenteria.mobile.library.activity.BaseActivity#initListeners()
	 */
	@Override
	protected void initListeners() {
		super.initListeners();

		// Both buttons are dereferenced directly, so every subclass layout must contain them and
		// initData must have run before this method.
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}
	
	/* (non-Javadoc)
	 * @see cn.zenteria.mobile.library.activity.BaseActivity#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Only the two title-bar ids are handled here; a click on any other view reaches default
		// and has no effect.
		switch (v.getId()) {
		case R.id.titlebar_left_button:// 返回
			finish();
			break;

		case R.id.titlebar_right_button:// 扫码
			intent.setClass(this, ScanActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

}
