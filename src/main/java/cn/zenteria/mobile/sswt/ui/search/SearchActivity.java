package cn.zenteria.mobile.sswt.ui.search;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SampleBaseActivity;

/**
 * The search screen: only the title bar with its search box.
 */
public class SearchActivity extends SampleBaseActivity {

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_search);
	}

}
