/*
 * Builds the member page: it shows points, nickname and card level, and routes each menu row to
 * its screen. initData reads the locally saved member info for the login token and the
 * payment-password flag, then posts the token to the member-info service with a response type and
 * a callback built around this fragment. showMemberInfo fills the text views from a MemberInfo.
 * onClick uses the cached token to decide between opening the requested screen and sending the
 * user to login first.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.dreammall.ShoppingCartActivity;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;
import cn.zenteria.mobile.sswt.ui.membercard.MemberCardTabActivity;
import cn.zenteria.mobile.sswt.ui.membercenter.FavoritesActivtiy;
import cn.zenteria.mobile.sswt.ui.membercenter.InformationActivtiy;
import cn.zenteria.mobile.sswt.ui.order.OrderActivity;
import cn.zenteria.mobile.sswt.ui.returnsorder.ReturnsOrderActivity;
import cn.zenteria.mobile.sswt.ui.setting.SettingActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会员中心我的(MemberFragment)：
 * 
 * 
 *      ***************
 *      *  个人信息     *
 *      *  我的收藏     *
 *      *  我的优惠券   *
 *      *  我的会员卡   *
 *      *  我的订单     *
 *      *  我的购物车   *
 *      *  设置         *
 *      *  退货订单     *
 *       ***************
 *
 */
public class MemberFragment extends BaseFragment implements
		View.OnClickListener {
	
	/**
	 * Set from local storage in initData. The text views are filled from whatever is passed to
	 * showMemberInfo, not from this field.
	 */
	MemberInfo memberInfo;
	
	/** 用户登录状态 **/
	private String loginToken = null;

	/** 是否设置支付密码 */
	boolean payPwdStatus = false;
	
	/** 积分 **/
	private TextView integralView = null;
	/** 会员姓名 **/
	private TextView nameView = null;
	/** 会员等级 **/
	private TextView levelView = null;
	
	private RelativeLayout item7Layout = null;

	/** 获取用户信息 **/
	private void requestMemberInfo(String token) {
		// Only delegates; the request itself is built in fetchMemberInfo.
		fetchMemberInfo(token);
	}
	
	/** 显示用户信息 **/
	void showMemberInfo(MemberInfo memberInfo) {
		// A null argument changes nothing. Each field is written only when it is non-empty, so an
		// empty score, nickname or card name keeps the text the view already had.
		if (memberInfo != null) {
			// 积分
			if (!TextUtils.isEmpty(memberInfo.getSumScore())) {
				integralView.setText(memberInfo
						.getSumScore());
			}

			// 会员姓名
			if (!TextUtils.isEmpty(memberInfo.getNickname())) {
				nameView.setText(memberInfo.getNickname());
			}

			// 会员等级
			if (!TextUtils.isEmpty(memberInfo.getCardName())) {
				levelView
						.setText(memberInfo.getCardName());
			}
		}
	}
	
	/** 从网络加载信息 **/
	private void fetchMemberInfo(String token) {
		showLoading(false);
		String url = "https://mall.example/mserver/sswt_getMemberInfo.bdo"; // 获取用户信息

		// The token is the only form parameter sent.
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("loginToken", token));
		Type type = new MemberInfoResponseType(this).getType(); //泛型


		HttpClient.getInstance(getActivity()).request(getActivity(), url, parameters,
				type, new MemberInfoCallback(this));
	}

	/**
	 * 加载本地用户信息
	 */
	MemberInfo loadLocalMemberInfo() {
		// initData reads the token and the payment-password flag from this result.
		return AccountApi.getMemberInfo(getActivity());
	}

	@Override
	public void initContentLayout() {
		setContentView(R.layout.fragment_member_myself);
	}

	@Override
	protected void initViews() {

		super.initViews();

		integralView = (TextView)getActivity().findViewById(R.id.member_integral_tv1);
		nameView = (TextView)getActivity().findViewById(R.id.member_name_text);
		levelView = (TextView)getActivity().findViewById(
				R.id.member_information_member_level_tv);
		// Kept as a field, unlike the other rows, and given its listener through this reference in
		// initListeners.
		item7Layout = (RelativeLayout)getActivity().findViewById(
				R.id.member_layout_item7);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		getActivity().findViewById(R.id.member_layout_item1).setOnClickListener(
				this);
		getActivity().findViewById(R.id.member_layout_item2).setOnClickListener(
				this);
		getActivity().findViewById(R.id.member_layout_item3).setOnClickListener(
				this);
		getActivity().findViewById(R.id.member_layout_item4).setOnClickListener(
				this);
		getActivity().findViewById(R.id.member_layout_item5).setOnClickListener(
				this);
		getActivity().findViewById(R.id.member_layout_item6).setOnClickListener(
				this);
		item7Layout.setOnClickListener(this);
		getActivity().findViewById(R.id.member_layout_item8).setOnClickListener(
				this);

	}

	@Override
	protected void initData() {
		super.initData();
		memberInfo = loadLocalMemberInfo();
		// The token and flag are read once here. onClick uses these copies, and onResume does not
		// reload them.
		loginToken = memberInfo.getLoginToken();
		payPwdStatus = memberInfo.isPayPwdStatus();
		// The refresh is sent with the stored token whether or not it is empty.
		requestMemberInfo(loginToken);
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		
		switch (view.getId()) {
		case R.id.member_layout_item1: // 个人信息
			// Every row except the coupon row applies the same gate. TextUtils.isEmpty is true for
			// both null and an empty string, so either value opens LoginActivity with login=others
			// instead of the target.
			if (TextUtils.isEmpty(loginToken)) {
				intent.setClass(getActivity(), LoginActivity.class);
				intent.putExtra("login", "others");
				startActivity(intent);
			} else {
				intent.setClass(getActivity(), InformationActivtiy.class);
				intent.putExtra("loginToken", loginToken);
				startActivity(intent);
			}
			break;
		case R.id.member_layout_item2: // 我的收藏

			if (TextUtils.isEmpty(loginToken)) {
				intent.setClass(getActivity(), LoginActivity.class);
				intent.putExtra("login", "others");
				startActivity(intent);
			} else {
				intent.setClass(getActivity(), FavoritesActivtiy.class);
				intent.putExtra("loginToken", loginToken);
				startActivity(intent);
			}

			break;
		case R.id.member_layout_item3:// 我的优惠券
			// The coupon row has no target and ignores the login state; it only shows the
			// developed_hint string.
			Toast.makeText(getActivity(),
					getString(R.string.developed_hint), Toast.LENGTH_SHORT).show();
			break;
		case R.id.member_layout_item4:// 我的会员卡
			if (TextUtils.isEmpty(loginToken)) {
				intent.setClass(getActivity(), LoginActivity.class);
				intent.putExtra("login", "others");
				startActivity(intent);
			} else {
				intent.setClass(getActivity(), MemberCardTabActivity.class);
				// Some targets get extras beyond the token: tag for the card screen, login for
				// orders, flag and tag for the cart, and payPwdStatus for settings.
				intent.putExtra("tag", "others");
				intent.putExtra("loginToken", loginToken);
				startActivity(intent);
			}
			break;
		case R.id.member_layout_item5://我的订单
			if (TextUtils.isEmpty(loginToken)) {
				intent.setClass(getActivity(), LoginActivity.class);
				intent.putExtra("login", "others");
				startActivity(intent);
			} else {
				intent.setClass(getActivity(), OrderActivity.class);
				intent.putExtra("login", "others");
				intent.putExtra("loginToken", loginToken);
				startActivity(intent);
			}
			break;
		case R.id.member_layout_item6://我的购物车
			if (TextUtils.isEmpty(loginToken)) {
				intent.putExtra("login", "others");
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(getActivity(), ShoppingCartActivity.class);
				intent.putExtra("loginToken", loginToken);
				intent.putExtra("flag", "other");
				intent.putExtra("tag", "other");
				startActivity(intent);
			}
			break;
		case R.id.member_layout_item7:// 设置
			if (TextUtils.isEmpty(loginToken)) {
				intent.putExtra("login", "others");
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(getActivity(), SettingActivity.class);
				intent.putExtra("loginToken", loginToken);
				intent.putExtra("payPwdStatus", payPwdStatus);
				startActivity(intent);
			}
			break;
		case R.id.member_layout_item8://退货订单
			if (TextUtils.isEmpty(loginToken)) {
				intent.putExtra("login", "others");
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(getActivity(), ReturnsOrderActivity.class);
				intent.putExtra("loginToken", loginToken);
				startActivity(intent);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	

}
