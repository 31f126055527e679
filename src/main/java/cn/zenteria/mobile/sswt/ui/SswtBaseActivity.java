/*
 * Base activity for screens with an extended title bar: back and scan buttons, logo buttons, six
 * numbered right buttons, and three count groups of button, text and layout. initData resolves all
 * of them by id into protected fields. initListeners registers the activity as click listener on
 * part of them, and onClick acts only on the back and scan ids. showAlertDialog and setTitleText
 * are helpers for subclasses to call once the views are bound.
 */
package cn.zenteria.mobile.sswt.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.qrcode.ScanActivity;

/**
 * 抽象基类UI.<br>
 * 所有UI，应继承此基类。<br>
 * 
 */
public abstract class SswtBaseActivity extends BaseActivity {

	/**
	 * All view fields are null until initData runs, and any field stays null when the layout has
	 * no view with its id.
	 */
	protected Button leftButton = null;// 左按钮
	protected Button leftLogoButton = null;// 左按钮logo
	protected Button rightButton = null;// 右按钮
	protected Button rightLogoButton = null;// 右按钮logo
	protected Button rightButton1 = null;// 右按钮1
	protected Button rightButton2 = null;// 右按钮2
	protected Button rightButton3 = null;// 右按钮3
	protected Button rightButton4 = null;// 右按钮4
	protected Button rightButton5 = null;// 右按钮5
	protected Button rightButton6 = null;// 右按钮6

	protected TextView titleTextView = null;// 标题

	protected TextView rightCountTextView = null;// 数量
	protected TextView rightCountTextView1 = null;// 数量1

	protected TextView rightCountTextView2 = null;// 数量2
	protected Button rightCountButton = null;// 数量按钮
	protected Button rightCountButton1 = null;// 数量按钮1
	protected Button rightCountButton2 = null;// 数量按钮2

	protected RelativeLayout rightLayout = null;
	protected RelativeLayout rightLayout1 = null;
	protected RelativeLayout rightLayout2 = null;

	/**
	 * 设置标题名称显示.
	 * 
	 * @param text
	 *            标题名称。
	 */
	protected void setTitleText(String text) {
		// A null or empty text leaves the current title untouched; a missing title view makes the
		// call a no-op.
		if (!TextUtils.isEmpty(text) && titleTextView != null) {
			titleTextView.setText(text);
		}
	}

	/**
	 * Builds and shows the dialog immediately with this activity as its context, so it must be
	 * called while the activity window is still showing.
	 */
	public void showAlertDialog(String title, String message,
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// Without a listener no button is added at all, so the dialog can then only be dismissed
		// by cancelling it, for example with the back key.
		if (listener != null) {
			// The one button is the negative button, labelled with the cancel string, and the
			// given listener receives its clicks.
			dialog.setNegativeButton(getString(R.string.base_progress_dialog_cancel),
					listener);
		}
		AlertDialog alertDialog = dialog.create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.show();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cn.zenteria.mobile.library.activity.BaseActivity#initData()
	 */
	@Override
	protected void initData() {
		super.initData();

		// Every title-bar id is looked up even when a layout uses only some of them; the missing
		// ones stay null.
		leftButton = (Button) findViewById(R.id.titlebar_left_button);
		leftLogoButton = (Button) findViewById(R.id.titlebar_left_logo_button);
		rightButton = (Button) findViewById(R.id.titlebar_right_button);
		rightLogoButton = (Button) findViewById(R.id.titlebar_right_logo_button);
		rightButton1 = (Button) findViewById(R.id.titlebar_right_button1);
		rightButton2 = (Button) findViewById(R.id.titlebar_right_button2);
		rightButton3 = (Button) findViewById(R.id.titlebar_right_button3);
		rightButton4 = (Button) findViewById(R.id.titlebar_right_button4);
		rightButton5 = (Button) findViewById(R.id.titlebar_right_button5);
		rightButton6 = (Button) findViewById(R.id.titlebar_right_button6);
		titleTextView = (TextView) findViewById(R.id.titlebar_name_textview);

		rightCountButton = (Button) findViewById(R.id.titlebar_right_count_btn);
		rightCountTextView = (TextView) findViewById(R.id.titlebar_right_count_tv);

		rightCountButton1 = (Button) findViewById(R.id.titlebar_right_count_btn1);
		rightCountTextView1 = (TextView) findViewById(R.id.titlebar_right_count_tv1);

		rightCountButton2 = (Button) findViewById(R.id.titlebar_right_count_btn2);
		rightCountTextView2 = (TextView) findViewById(R.id.titlebar_right_count_tv2);

		rightLayout = (RelativeLayout) findViewById(R.id.titlebar_right_layout);
		rightLayout1 = (RelativeLayout) findViewById(R.id.titlebar_right_layout1);
		rightLayout2 = (RelativeLayout) findViewById(R.id.titlebar_right_layout2);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cn.zenteria.mobile.library.activity.BaseActivity#initListeners()
	 */
	@Override
	protected void initListeners() {
		super.initListeners();

		// These ten views are dereferenced directly, so the layout must contain each of them and
		// initData must run first. leftLogoButton, rightLogoButton, rightButton1,
		// rightCountButton1, rightLayout1 and rightLayout2 get no listener here.
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		rightButton2.setOnClickListener(this);
		rightButton3.setOnClickListener(this);

		rightCountButton.setOnClickListener(this);
		rightLayout.setOnClickListener(this);
		rightButton4.setOnClickListener(this);

		rightButton5.setOnClickListener(this);
		rightButton6.setOnClickListener(this);
		rightCountButton2.setOnClickListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cn.zenteria.mobile.library.activity.BaseActivity#initContent()
	 */
	@Override
	protected void initContent() {
		super.initContent();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see cn.zenteria.mobile.library.activity.BaseActivity#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Of the registered views, only the back and scan ids act here; clicks on the numbered,
		// count and layout views reach default and do nothing unless a subclass overrides this
		// method.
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
