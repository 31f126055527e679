/*
 * Payment-password screen with six boxes that fill one by one as digit keys arrive from the soft
 * keyboard, and empty again on delete. dispatchKeyEvent advances or rewinds inputIndex and swaps
 * the affected box's background. The left drawable is used for box 0, the right for box 5 and the
 * middle for the rest, with the "1" variants for a filled box. Only the count of digits typed is
 * tracked here, not the digits. onCreate builds the box array, reads "orderNo", and asks for the
 * keyboard one second later through a Timer.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.zenteria.mobile.sswt.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 输入支付密码
 * 
 * 
 */
public class InputPayPasswordActivity extends Activity implements
		OnClickListener {

	/**
	 * 取消按钮
	 */
	Button cancelButton;

	/**
	 * 确定按钮
	 */
	Button payButton;

	/**
	 * 6个密码输入框
	 */
	ImageView passwordBox0;
	ImageView passwordBox1;
	ImageView passwordBox2;
	ImageView passwordBox3;
	ImageView passwordBox4;
	ImageView passwordBox5;

	/**
	 * Order matches inputIndex, so passwordBoxes[i] is the i-th box from the left.
	 */
	ImageView[] passwordBoxes;

	/**
	 * 订单号
	 */
	private String orderNo = "";

	/**
	 * Index of the last filled box: -1 when none is filled and 5 when all six are.
	 */
	int inputIndex = -1;

	/**
	 * 捕捉软键盘的输入与删除事件
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean returnVal = true;

		//DEL
		if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
			// Acts only on key down and only when a box is filled. It restores that box's empty
			// drawable and then steps back one: with three digits (index 2), delete empties box 2
			// and leaves index 1. Delete events are never passed to super.
			if (event.getAction() == KeyEvent.ACTION_DOWN && inputIndex != -1) {
				if (inputIndex == 5) {
					passwordBoxes[inputIndex]
							.setBackgroundDrawable(getResources().getDrawable(
									R.drawable.input_pay_password_box_right));
				} else if (inputIndex == 0) {
					passwordBoxes[inputIndex]
							.setBackgroundDrawable(getResources().getDrawable(
									R.drawable.input_pay_password_box_left));
				} else {
					passwordBoxes[inputIndex]
							.setBackgroundDrawable(getResources().getDrawable(
									R.drawable.input_pay_password_box_middle));
				}

				inputIndex--;
			}
		} else {
			//0~9
			if(event.getAction() == KeyEvent.ACTION_DOWN && inputIndex < 5){

				int keyCode = event.getKeyCode();
				char key = (char) event.getUnicodeChar(event.getMetaState());

				//7~16
				//0~9
				if (keyCode > 6 && keyCode < 17 && key != '@') { 
					inputIndex++;

					if (inputIndex == 5) {
						passwordBoxes[inputIndex].setBackgroundDrawable(getResources().getDrawable(R.drawable.input_pay_password_box_right1));
					} else if (inputIndex == 0) {
						passwordBoxes[inputIndex].setBackgroundDrawable(getResources().getDrawable(R.drawable.input_pay_password_box_left1));
					} else {
						passwordBoxes[inputIndex].setBackgroundDrawable(getResources().getDrawable(R.drawable.input_pay_password_box_middle1));
					}
				}

			}

			// Every non-delete key, digit or not, still reaches the default dispatch.
			returnVal = super.dispatchKeyEvent(event);
		}

		return returnVal;
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.input_pay_password_btn_cancel:
			break;
		case R.id.input_pay_password_btn_pay:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_pay_password_dialog);

		cancelButton = (Button) findViewById(R.id.input_pay_password_btn_cancel);
		payButton = (Button) findViewById(R.id.input_pay_password_btn_pay);

		passwordBox0 = (ImageView) findViewById(R.id.input_pay_password_0);
		passwordBox1 = (ImageView) findViewById(R.id.input_pay_password_1);
		passwordBox2 = (ImageView) findViewById(R.id.input_pay_password_2);
		passwordBox3 = (ImageView) findViewById(R.id.input_pay_password_3);
		passwordBox4 = (ImageView) findViewById(R.id.input_pay_password_4);
		passwordBox5 = (ImageView) findViewById(R.id.input_pay_password_5);

		cancelButton.setOnClickListener(this);
		payButton.setOnClickListener(this);

		passwordBoxes = new ImageView[] { passwordBox0, passwordBox1,
				passwordBox2, passwordBox3, passwordBox4, passwordBox5 };

		// Forces the soft keyboard open for the first box after a 1000 ms delay. The call runs on
		// the Timer's own thread.
		Timer timer = new Timer();

		timer.schedule(new TimerTask() {
			public void run() {
				((InputMethodManager) InputPayPasswordActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE))
						.showSoftInput(passwordBox0, InputMethodManager.SHOW_FORCED);
			}
		}, 1000);

		orderNo = getIntent().getStringExtra("orderNo");

	}
}
