/*
 * Tab-host counterpart of the title-bar base activity. It implements View.OnClickListener itself:
 * onClick finishes the screen for the back id and opens ScanActivity for the scan id. None of the
 * declared view fields is assigned in this class, so subclasses assign them and attach this
 * listener before onClick can fire.
 */
package cn.zenteria.mobile.sswt.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zenteria.mobile.library.activity.BaseTabActivity;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.qrcode.ScanActivity;

/**
 * 抽象基类UI.<br>
 * 所有UI，应继承此基类。<br>
 * 
 */
public abstract class SswtBaseTabActivity extends BaseTabActivity implements View.OnClickListener {
	
	protected Button rightButton = null;//右按钮
	protected Button rightButton1 = null;//右按钮1
	protected Button rightButton2 = null;//右按钮2

	protected TextView titleTextView = null;//标题

	protected Button rightButton3 = null;//右按钮3

	/* (non-Javadoc)
	 * @see cn.zenteria.mobile.library.activity.BaseActivity#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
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
