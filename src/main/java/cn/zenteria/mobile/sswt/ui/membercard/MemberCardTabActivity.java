/*
 * Shows a member card screen with two tabs, member card and e-coupons, switched by two title-bar
 * buttons. The base activity's setup hooks set the layout, register click handling and, in
 * initContent, style the back button from the intent's tag and put the intent's login token into a
 * shared arguments bundle. showTab hides both fragments, adds the chosen one on first use or shows
 * it again, and restyles the tab buttons, all in one transaction. Each fragment is created once
 * and kept, so switching tabs preserves its state.
 */
package cn.zenteria.mobile.sswt.ui.membercard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.membercard.fragment.MemberCardFragment;
import cn.zenteria.mobile.sswt.ui.membercard.fragment.TicketFragment;

/**
 * 会员卡页，另含电子券页
 */
public class MemberCardTabActivity extends SswtBaseActivity {
	
    /**
     * Assigned in initContent just before the first showTab call, which needs it to begin a
     * transaction.
     */
    private FragmentManager fragmentManager;
    private TicketFragment ticketFragment;
   
	private MemberCardFragment memberCardFragment;
    // 需要传入Fragment的参数
    Bundle fragmentArguments = new Bundle();
	@Override
	protected void initViews() {
		setContentView(R.layout.member_card_tab_activity);
	}

	@Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        rightButton1.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    @Override
    protected void initContent()
    {
        super.initContent();
        leftLogoButton.setVisibility(View.GONE);
        leftButton.setVisibility(View.VISIBLE);
        String tag = getIntent().getStringExtra("tag"); // 用于区分返回按钮的样式
        String loginToken = getIntent().getStringExtra("loginToken"); // 传递过来的loginToken
        // With no tag the back button keeps its default background; "home" picks the home-back
        // image, and any other value picks the plain back image.
        if (!TextUtils.isEmpty(tag))
        {
            if (tag.equals("home")) // 当从首页进入时
            {
                leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
            }
            else
            {
                leftButton.setBackgroundResource(R.drawable.titlebar_back);
            }
        }
        // If the extra is absent, null is stored under loginToken, and both fragments receive that
        // same bundle.
        fragmentArguments.putString("loginToken", loginToken);

        fragmentManager = getSupportFragmentManager();
        // The member card tab is shown first.
        showTab(0);
    }

    /**
     * 根据不同的标识显示不同的页面
     * 
     * @param index
     */
    private void showTab(int index)
    {
        // Both tab buttons are hidden here and made visible again only by the matching case, so an
        // index other than 0 or 1 leaves them hidden and commits only the hides.
        hideTabButtons(); // 隐藏可能之前已经显示的按钮
        FragmentTransaction transation = fragmentManager.beginTransaction();
        // Every existing fragment is hidden before one is added or shown, so at most one is
        // visible in the container.
        hideFragments(transation);

        switch (index)
        {
        case 0: // 会员卡
            setTitleText(getString(R.string.my_self_member_card));
           rightButton3.setBackgroundResource(R.drawable.member_card_button_down);
            rightButton3.setVisibility(View.VISIBLE);
            rightButton3.setText("会员卡");
            rightButton3.setTextColor(getResources().getColor(R.color.white));
            rightButton2.setBackgroundResource(R.drawable.e_coupon_button_up);
            rightButton2.setVisibility(View.VISIBLE);
            rightButton2.setText("电子券");
            rightButton2.setTextColor(getResources().getColor(R.color.my_life_textview_textcolor));
            // Created and added only on first display; later calls just show the kept instance.
            if (memberCardFragment == null)
            {
            	memberCardFragment = new MemberCardFragment();
                memberCardFragment.setArguments(fragmentArguments);
                transation.add(R.id.cs_framelayout, memberCardFragment);
            }
            else
            {
                transation.show(memberCardFragment);
            }
            break;
        case 1: // 电子券
            setTitleText(getString(R.string.my_self_member_card));
            rightButton3.setVisibility(View.VISIBLE);
            rightButton3.setText("会员卡");
            rightButton3.setTextColor(getResources().getColor(R.color.my_life_textview_textcolor));
            rightButton2.setTextColor(getResources().getColor(R.color.white));
            rightButton2.setVisibility(View.VISIBLE);
            rightButton2.setText("电子券");
            if (ticketFragment == null)
            {
                ticketFragment = new TicketFragment();

                ticketFragment.setArguments(fragmentArguments);
                transation.add(R.id.cs_framelayout, ticketFragment);
            }
            else
            {
                transation.show(ticketFragment);
            }
            break;

        }
        // A single commit applies the hides together with the add or show.
        transation.commit();
    }
    /**
     * 隐藏Fragment实例 参数 FragmentTransaction
     * 
     * @return void
     */
    private void hideFragments(FragmentTransaction transation)
    {
        if (ticketFragment != null)
        {
            transation.hide(ticketFragment);
        }
        if (memberCardFragment != null)
        {
        	transation.hide(memberCardFragment);
        }
    }

    /**
     * 隐藏首部按钮视图 参数
     * 
     * @return void
     */
    private void hideTabButtons()
    {
        rightButton2.setVisibility(View.GONE);
        rightButton3.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
		// Clicks are dispatched by view id.
		switch (v.getId()) {
		// 头部title栏的点击事件
		case R.id.titlebar_left_button:
			finish();
			break;
		case R.id.titlebar_right_button1:
			Intent intent = new Intent();
			break;
		// 点击电子券选项
	    case R.id.titlebar_right_button2:
            // The e-coupon tab's button backgrounds are set here before showTab(1), because case 1
            // of showTab changes only texts, colors and visibility, while case 0 sets its own
            // backgrounds.
            rightButton2.setBackgroundResource(R.drawable.e_coupon_button_down);
            rightButton3.setBackgroundResource(R.drawable.member_card_button_up);
            showTab(1);
            break;
        // 点击会员卡选项
        case R.id.titlebar_right_button3:
            showTab(0);
            break;
		}
	}
}
