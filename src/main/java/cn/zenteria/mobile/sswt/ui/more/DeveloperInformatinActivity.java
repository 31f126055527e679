/*
 * Shows the static developer information screen. initViews sets its layout, and initContent sets
 * the title and shows only the left button in the title bar; the other overrides just call
 * SswtBaseActivity.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.os.Bundle;
import android.view.View;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

/**
 * 开发者信息
 * @file DeveloperInformatinActivity.java
 */
public class DeveloperInformatinActivity extends SswtBaseActivity
{
	@Override
	protected void initViews()
	{
		this.setContentView(R.layout.item_developer_informatin);
	}

	@Override
	protected void initData()
	{
		super.initData();
	}

	@Override
	protected void initListeners()
	{
		super.initListeners();
	}

	@Override
	protected void initContent()
	{
		super.initContent();

		this.setTitleText("开发者信息");
		this.leftLogoButton.setVisibility(View.GONE);
		this.leftButton.setVisibility(View.VISIBLE);
		this.rightButton.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

}
