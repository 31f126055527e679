/*
 * Displays a single bulletin. initData finds two text views, and initContent sets the title bar
 * from a string resource. It then copies the Intent extras "title" and "description" into those
 * views. A missing extra gives null, which TextView.setText shows as empty text.
 */
package cn.zenteria.mobile.sswt.ui.customerservice;

import android.view.View;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

public class MessageDetailActivity extends SswtBaseActivity{
	private TextView titleView =null;
	private TextView contentView=null;
	private String title = null;
	private String description =null;
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_message_details);
	}
	@Override
	protected void initData() {
		super.initData();
		titleView = (TextView) findViewById(R.id.message_dteails_title_tv);
		contentView =(TextView) findViewById(R.id.message_dteails_context_tv);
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
		
		setTitleText(getString(R.string.information_bulletin));
		
		title = getIntent().getStringExtra("title");
		description = getIntent().getStringExtra("description");
		
		titleView.setText(title);
		contentView.setText(description);
	}

	
}
