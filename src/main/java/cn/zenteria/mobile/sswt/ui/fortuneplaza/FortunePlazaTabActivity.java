/*
 * Fortune plaza screen with five fragment tabs. The layout is set in initParams. initViews finds
 * the title and wires the left and right title buttons to this activity, and initContent adds the
 * tabs.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.os.Bundle;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseTabActivity;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment.BankCardBoundFragment;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment.CrossoverToolFragment;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment.ManualWealthFragment;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment.ShareFragment;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment.TodayYieldFragment;

/**
 * 财富广场: its five fragments as tabs. The login token stays in the intent, where two tabs read
 * it, and goes to every tab as the argument loginToken, where the other two read it.
 */
public class FortunePlazaTabActivity extends SswtBaseTabActivity {

	@Override
	protected void initParams(Bundle params) {
		// initViews looks up views in this layout, so the layout must be set before initViews
		// runs.
		setContentView(R.layout.activity_fortune_plaza_tab);
	}

	@Override
	protected void initViews() {
		// Assigns the inherited titleTextView, which this layout provides.
		titleTextView = (TextView) findViewById(R.id.titlebar_name_textview);
		titleTextView.setText(R.string.fortune_plaza);
		findViewById(R.id.titlebar_left_button).setOnClickListener(this);
		findViewById(R.id.titlebar_right_button).setOnClickListener(this);
	}

	@Override
	protected void initContent() {
		Bundle args = new Bundle();
		// Read once; a missing extra puts null under loginToken.
		args.putString("loginToken", getIntent().getStringExtra("loginToken"));
		// The same Bundle instance goes to all five addTab calls, and each tab spec's tag names
		// its tab to the tab host.
		addTab(tabHost.newTabSpec("yield").setIndicator(getString(R.string.fortune_tab_yield)), TodayYieldFragment.class, args);
		addTab(tabHost.newTabSpec("tool").setIndicator(getString(R.string.fortune_tab_tool)), CrossoverToolFragment.class, args);
		addTab(tabHost.newTabSpec("manual").setIndicator(getString(R.string.fortune_tab_manual)), ManualWealthFragment.class, args);
		addTab(tabHost.newTabSpec("share").setIndicator(getString(R.string.fortune_tab_share)), ShareFragment.class, args);
		addTab(tabHost.newTabSpec("card").setIndicator(getString(R.string.fortune_tab_card)), BankCardBoundFragment.class, args);
	}
}
