/*
 * Hosts three customer-service tabs inside one frame: a message list, a self-service page and a
 * message-reply page, switched by clicking their header layouts. initViews collects the header
 * layouts, icons and underlines from the activity, initListeners routes their clicks to onClick,
 * and initData takes the child fragment manager and opens tab 0. showTab resets every header to
 * its idle look, hides all child fragments, then highlights one header and adds or shows its
 * fragment in a single transaction. Each child fragment is created on its first selection and
 * afterwards only hidden and shown, so it keeps its state between switches.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.customerservice.fragment.MessageFragment;
import cn.zenteria.mobile.sswt.ui.customerservice.fragment.MessageReplyFragment;
import cn.zenteria.mobile.sswt.ui.customerservice.fragment.SelfServiceFragment;

public class CustomerServicesFragment  extends BaseFragment implements View.OnClickListener {
	
	/**
	 * 留言Layout
	 */
	private View messageLayout;
	
	/**
	 * 留言回复Layout
	 */
	private View messageReplyLayout;
	
	/**
	 * 服务自助Layout
	 */
	private View selfServiceLayout;

	/**
	 * 留言下划线
	 */
	private ImageView messageUnderline;

	/**
	 * 留言回复下划线
	 */
	private ImageView messageReplyUnderline;

	/**
	 * 服务自助下划线
	 */
	private ImageView selfServiceUnderline;

	/**
	 * 留言IM
	 */
	private ImageView messageIcon;

	/**
	 * 留言回复IM
	 */
	private ImageView messageReplyIcon;

	/**
	 * 服务自助IM
	 */
	private ImageView selfServiceIcon;
	/**
	 * MessageFragment
	 */
	private MessageFragment messageFragment;

	/**
	 * MessageReplyFragment
	 */
	private MessageReplyFragment messageReplyFragment;

	/**
	 * SelfServiceFragment
	 */
	private SelfServiceFragment selfServiceFragment;

	/**
	 * 子Fragment管理器
	 */
	private FragmentManager childFragmentManager;

	/**
	 * 隐藏tab页
	 * 
	 * @param transaction
	 */
	private void hideAllTabs(FragmentTransaction transaction) {
		// Only fragments already created are hidden; a tab never opened has no fragment to hide.
		if (messageFragment != null)
			transaction.hide(messageFragment);

		if (messageReplyFragment != null)
			transaction.hide(messageReplyFragment);

		if (selfServiceFragment != null)
			transaction.hide(selfServiceFragment);
	}

	/**
	 * 显示tab页
	 * 
	 * @param idx
	 */
	private void showTab(int idx) {

		// Icons and underlines are reset first so that only the chosen tab looks selected after
		// the switch. An idx outside 0 to 2 leaves all tabs idle and all fragments hidden.
		resetTabIcons();

		FragmentTransaction transaction = childFragmentManager
				.beginTransaction();

		// 隐藏所有tab页
		hideAllTabs(transaction);

		// Index 1 is self-service and 2 is message reply, matching the mapping in onClick.
		switch (idx) {
		case 0:
			messageIcon.setBackgroundResource(R.drawable.message_icon_down);
			messageUnderline.setVisibility(View.VISIBLE);
			if (messageFragment == null) {
				messageFragment = new MessageFragment();
				transaction.add(R.id.cs_framelayout, messageFragment);
			} else {
				transaction.show(messageFragment);
			}
			break;
		case 1:
			selfServiceIcon
					.setBackgroundResource(R.drawable.self_service_icon_down);
			selfServiceUnderline.setVisibility(View.VISIBLE);
			if (selfServiceFragment == null) {
				selfServiceFragment = new SelfServiceFragment();
				transaction.add(R.id.cs_framelayout, selfServiceFragment);
			} else {
				transaction.show(selfServiceFragment);
			}
			break;
		case 2:
			messageReplyUnderline.setVisibility(View.VISIBLE);
			messageReplyIcon
					.setBackgroundResource(R.drawable.message_reply_down);
			if (messageReplyFragment == null) {
				messageReplyFragment = new MessageReplyFragment();
				transaction.add(R.id.cs_framelayout, messageReplyFragment);
			} else {
				transaction.show(messageReplyFragment);
			}
			break;
		}
		// The fragment manager applies a committed transaction asynchronously, so the fragment
		// change appears after this method returns.
		transaction.commit();
	}

	/**
	 * 重新设置tab按钮图标
	 */
	private void resetTabIcons() {
		messageUnderline.setVisibility(View.GONE);
		selfServiceUnderline.setVisibility(View.GONE);
		messageReplyUnderline.setVisibility(View.GONE);
		messageIcon.setBackgroundResource(R.drawable.message_icon_up);
		selfServiceIcon.setBackgroundResource(R.drawable.self_service_icon_up);
		messageReplyIcon.setBackgroundResource(R.drawable.message_reply_up);
	}

	@Override
	public void initContentLayout() {
		setContentView(R.layout.activity_customer_service);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Lookups go through the host activity, so these IDs must be in its view tree when
		// initViews runs.
		messageLayout = getActivity().findViewById(R.id.message_layout);

		messageReplyLayout = getActivity().findViewById(
				R.id.message_reply_layout);

		selfServiceLayout = getActivity().findViewById(R.id.self_service_layout);

		messageUnderline = (ImageView) getActivity().findViewById(R.id.message_underline);

		messageReplyUnderline = (ImageView) getActivity().findViewById(
				R.id.message_reply_underline);
		selfServiceUnderline = (ImageView) getActivity().findViewById(
				R.id.self_service_underline);
		messageIcon = (ImageView) getActivity().findViewById(R.id.message_im);
		selfServiceIcon = (ImageView) getActivity().findViewById(R.id.self_service_im);
		messageReplyIcon = (ImageView) getActivity().findViewById(
				R.id.message_reply_im);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		messageLayout.setOnClickListener(this);
		messageReplyLayout.setOnClickListener(this);
		selfServiceLayout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// childFragmentManager must be set before showTab, which begins its transaction on it. The
		// views from initViews must also be bound, since showTab changes their icons and
		// visibility.
		childFragmentManager = getChildFragmentManager();
		showTab(0);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.message_reply_layout://留言回复
			showTab(2);
			break;
		case R.id.self_service_layout://服务自助
			showTab(1);
			break;
		case R.id.message_layout://留言
			showTab(0);
			break;

		default:
			break;
		}
		
	}
	
}
