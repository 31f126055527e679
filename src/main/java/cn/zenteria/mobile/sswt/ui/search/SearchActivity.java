package cn.zenteria.mobile.sswt.ui.search;

import cn.zenteria.mobile.sswt.ui.SampleBaseActivity;

/**
 * initViews sets no content view here, so this screen adds nothing to its base activity.
 */
public class SearchActivity extends SampleBaseActivity {

	@Override
	protected void initViews() {
	}

}
