/*
 * Lets the user enter an invoice title and pick the invoice content from a wheel of three entries,
 * then hands both back to the screen that started it. The starting intent's "invoititle" and
 * "invoicecontent" extras pre-fill the two fields. Tapping the message view opens or closes the
 * wheel panel. When a wheel scroll finishes, InvoiceWheelListener calls applySelectedItem to copy
 * the chosen entry into the message view, and InvoiceTouchListener closes the panel when the title
 * field is touched. The save button returns "title" and "message" with RESULT_OK, but only when
 * the title is not empty.
 */
package cn.zenteria.mobile.sswt.ui.invoice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.OnWheelChangedListener;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.WheelView;
import cn.zenteria.mobile.sswt.ui.invoice.adapter.InvoiceContentAdapter;

/**
 * 发票内容填写
 */
public class InvoiceAcitivty extends SswtBaseActivity {

	EditText titleEdit;
	private TextView messageView;
	private WheelView contentWheel;
	LinearLayout wheelLayout;
	/**
	 * True while the wheel panel is hidden. InvoiceTouchListener shares this flag, and every place
	 * that changes it also sets wheelLayout's visibility, so the two stay in step.
	 */
	boolean wheelClosed = true;
	private InvoiceContentAdapter wheelAdapter;
	/**
	 * Wheel entries. showWheelPicker maps a preset content string to its index here, and
	 * applySelectedItem reads back by the wheel's current index.
	 */
	private String invoiceTypes[] = { "礼品", "办公用品", "商品明细" };
	private String titleText = "";
	private String contentText = "";

	OnWheelChangedListener scrollListener = new InvoiceWheelListener(this);

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_invoice);
	}

	@Override
	protected void initData() {
		super.initData();
		titleEdit = (EditText) findViewById(R.id.et_title);
		messageView = (TextView) findViewById(R.id.tv_message);
		contentWheel = (WheelView) findViewById(R.id.invoice_content);
		wheelLayout = (LinearLayout) findViewById(R.id.linear_wheel);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		wheelLayout.setOnClickListener(this);
		messageView.setOnClickListener(this);
		titleEdit.setOnTouchListener(new InvoiceTouchListener(this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.bh_invoice_mes));
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton1.setVisibility(View.VISIBLE);
		rightButton1.setBackgroundResource(R.drawable.save_button_selector);
		rightButton1.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		// Either extra may be absent; null or empty values fall through to blank fields through
		// TextUtils.isEmpty.
		contentText = getIntent().getStringExtra("invoicecontent");
		titleText = getIntent().getStringExtra("invoititle");
		if (!TextUtils.isEmpty(titleText)) {
			titleEdit.setText(titleText);
			// Places the cursor after the pre-filled title.
			titleEdit.setSelection(titleText.length());
		} else {
			titleEdit.setText("");
		}
		if (!TextUtils.isEmpty(contentText)) {
			messageView.setText(contentText);
		} else {
			messageView.setText("");
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.titlebar_left_button:
			KeyboardUtils.hideSoftInput(titleEdit);
			finish();
			break;
		case R.id.titlebar_right_button1:
			submitInvoice();
			break;
		case R.id.tv_message:
			// Opening rebuilds the adapter and reselects the current content each time, while
			// closing only hides the panel.
			if (wheelClosed) {
				wheelLayout.setVisibility(View.VISIBLE);
				showWheelPicker();
				wheelClosed = false;
			} else {
				wheelClosed = true;
				wheelLayout.setVisibility(View.GONE);
			}
			KeyboardUtils.hideSoftInput(titleEdit);
			titleEdit.setCursorVisible(false);
			break;
		default:
			break;
		}
	}

	private void submitInvoice() {
		titleEdit.setCursorVisible(false);
		if (!wheelClosed) {
			wheelClosed = true;
			wheelLayout.setVisibility(View.GONE);
		}
		titleText = titleEdit.getText().toString();
		contentText = messageView.getText().toString();
		// The title is required, but the content may be empty, for example when the wheel was
		// never opened.
		if (titleText != null && !titleText.equals("")) {
			KeyboardUtils.hideSoftInput(titleEdit);
			Intent intent = new Intent();
			intent.putExtra("title", titleText);
			intent.putExtra("message", contentText);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			titleEdit.setCursorVisible(true);
			titleEdit.requestFocus();
			Toast.makeText(this, "请输入发票抬头", Toast.LENGTH_SHORT).show();
		}
	}

	private void showWheelPicker() {
		contentWheel.setVisibleItems(3);
		wheelAdapter = new InvoiceContentAdapter(this, invoiceTypes, 0);
		wheelAdapter.setTextSize(18);

		contentWheel.setViewAdapter(wheelAdapter);
		contentWheel.addScrollingListener(scrollListener);
		// Stays at 0 when contentText is empty or matches no entry; content equal to the second
		// entry selects index 1.
		int selectedIndex = 0;
		if (!TextUtils.isEmpty(contentText)) {
			for (int i = 0; i < invoiceTypes.length; i++) {
				if (invoiceTypes[i].equals(contentText)) {
					selectedIndex = i;
					break;
				}
			}
		}
		contentWheel.setCurrentItem(selectedIndex);
	}

	/**
	 * Package-visible so InvoiceWheelListener can call it once a scroll has ended.
	 */
	final void applySelectedItem() {
		if (invoiceTypes
				!= null && invoiceTypes.length > 0) {
			contentText = invoiceTypes[contentWheel.getCurrentItem()];
		}
		messageView.setText(contentText);
	}
}
