/*
 * Promotions screen built on SampleBaseActivity. initViews installs the layout, and initContent
 * sets the search box hint, the middle title-bar image and the title text. Its initData and
 * initListeners only call the base class.
 */
package cn.zenteria.mobile.sswt.ui.campaign;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SampleBaseActivity;

public class CampaignActivity extends SampleBaseActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_campaign);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initListeners() {
        super.initListeners();

    }

    @Override
    protected void initContent() {
        super.initContent();
        searchEdit.setHint(R.string.campaign_seach);
        
        midImageView.setImageResource(R.drawable.titlebar_login_img);
        
        titleTextView.setText("促销活动");
    }
}
