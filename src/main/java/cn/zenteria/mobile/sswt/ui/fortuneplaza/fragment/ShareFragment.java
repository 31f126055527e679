/*
 * Shows the user's income figures and shares them to social platforms through ShareSDK's
 * OnekeyShare dialog. initData initialises ShareSDK and calls loadIncome, and the response goes to
 * ShareYieldCallback. The checkbox listeners and platform button listeners are separate classes
 * built with this fragment. Share results come back through the PlatformActionListener methods,
 * which wrap the outcome in a Message and route it through UIHandler to handleMessage, where a
 * toast reports it.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import sharesdk.onekeyshare.OnekeyShare;

public class ShareFragment extends BaseFragment implements Handler.Callback, View.OnClickListener, PlatformActionListener {
	
	private String loginToken;
	
	/**
	 * These are package-visible, so the checked-change listener classes built with this fragment
	 * can reach them.
	 */
	CheckBox weekGainCheck = null;//周证券资产盈亏
	CheckBox nowGainCheck = null;//当期万份收益
	CheckBox qiriGainCheck = null;//近七日年化收益率
	
	TextView qiriYieldText;//近7日年化收益率
	TextView weekGainText;//周证券资产盈
	TextView nowGainText;

	private ImageButton weixinShareButton = null;//分享到微信
	private ImageButton sinaShareButton = null;//分享到新浪微博
	private ImageButton weixinZoneShareButton = null;//分享到微信朋友圈
	private ImageButton qzoneShareButton = null;//分享到QQ空间
	private ImageButton tencentWeiboShareButton = null;//分享到腾讯微博
	
	private Button sendShareButton = null;//立刻分享
	
	/**
	 * showShareDialog passes shareUrl as it stands, which is null if nothing has set it.
	 */
	String shareUrl = null;
	String shareText = null;
	String shareImagePath = null;
	String shareComment = null;
	String shareSite = null;
	String shareSiteUrl = null;
	String shareTitleText = null;
	
	@Override
	public void initContentLayout() {
		setContentLayout(R.layout.fragment_fortune_plaza_share);

	}

	@Override
	protected void initViews() {
		super.initViews();
		
		qiriYieldText = (TextView) getActivity().findViewById(R.id.qiri_annualized_yield_tv1);
		weekGainText = (TextView) getActivity().findViewById(R.id.week_gain_tv);
		nowGainText = (TextView) getActivity().findViewById(R.id.now_gain_tv);
		
		weekGainCheck = (CheckBox) getActivity().findViewById(R.id.week_gain_im);
		nowGainCheck = (CheckBox) getActivity().findViewById(R.id.now_gain_im);
		qiriGainCheck = (CheckBox) getActivity().findViewById(R.id.qiri_annualized_yield_im);
		
		weixinShareButton = (ImageButton) getActivity().findViewById(R.id.tencent_weixin_share_button);
		sinaShareButton = (ImageButton) getActivity().findViewById(R.id.sina_wei_bo_share_button);
		weixinZoneShareButton = (ImageButton) getActivity().findViewById(R.id.tencent_wei_xin_firend_zone_share_button);
		qzoneShareButton = (ImageButton) getActivity().findViewById(R.id.tencent_qzone_share_button);
		tencentWeiboShareButton = (ImageButton) getActivity().findViewById(R.id.tencent_wei_bo_share_button);
		
		sendShareButton = (Button) getActivity().findViewById(R.id.send_share_button);
		
		profitLayout1 = (LinearLayout) getActivity().findViewById(R.id.profit_total_layout_1);
		profitLayout2 = (LinearLayout) getActivity().findViewById(R.id.profit_total_layout_2);
		profitLayout3 = (LinearLayout) getActivity().findViewById(R.id.profit_total_layout_3);
		profitLayout4 = (LinearLayout) getActivity().findViewById(R.id.profit_total_layout_4);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		
		weekGainCheck.setOnCheckedChangeListener(new WeekProfitCheckedListener(ShareFragment.this));
		nowGainCheck.setOnCheckedChangeListener(new DailyProfitCheckedListener(ShareFragment.this));
		qiriGainCheck.setOnCheckedChangeListener(new AnnualProfitCheckedListener(ShareFragment.this));
		
		sinaShareButton.setOnClickListener(new ShareSinaWeiboClickListener(ShareFragment.this));
		
		tencentWeiboShareButton.setOnClickListener(new ShareTencentWeiboClickListener(ShareFragment.this));
		
		weixinZoneShareButton.setOnClickListener(new ShareWechatMomentsClickListener(ShareFragment.this));
		
		weixinShareButton.setOnClickListener(new ShareWechatClickListener(ShareFragment.this));
		
	}

	@Override
	protected void initData() {
		super.initData();
		
		// The token comes from the fragment arguments, unlike the activity extras read by the
		// other income screens.
		loginToken = getArguments().getString("loginToken");
		
		// ShareSDK is initialised before the income load starts.
		ShareSDK.initSDK(getActivity());
		
		loadIncome(loginToken);
		
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Builds a one-key share dialog from the app icon, the app name and shareUrl, and passes the
	 * type string through unchanged. It registers this fragment as the callback, so the outcome
	 * arrives at onComplete, onError or onCancel.
	 */
	void showShareDialog(String type) {
        OnekeyShare oks = new OnekeyShare();
        oks.a(R.drawable.ic_launcher, getString(R.string.app_name));
        oks.a(getString(R.string.app_name));
        oks.b(shareUrl);
        oks.a();  
        oks.e(type);
		oks.setCallback(this);
		oks.a(getActivity());
    }
	
	@Override
	public boolean handleMessage(Message msg) {
		// arg1 picks the message: 1 for success, 2 for failure and 3 for cancel, as set by
		// onComplete, onError and onCancel. Any other arg1 keeps the action name built from arg2.
		// Example: arg1 = 3 and arg2 = 9 shows the cancel text.
		String str = actionName(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			// 成功
			str="分享成功";
		} break;
		case 2: {
			// 失败
			str="分享失败";
		} break;
		case 3: {
			// 取消
			str="分享已取消";
		} break;
		}
		Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Cancel is encoded as arg1 = 3 with the platform action in arg2. The message is sent
		// through UIHandler with this fragment as the callback, so handleMessage shows the toast.
		Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
		Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = arg1;
        msg.obj = arg0;
        UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable throwable) {
		// Failure is encoded as arg1 = 2, and the stack trace is printed first.
		throwable.printStackTrace();
		Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = arg1;
        UIHandler.sendMessage(msg, this);
	}
	
	/**
	 *  Handle the concrete action name
	 * @param action the action code
	 * @return the action name
	*/
   public static String actionName(int action) {
	// Maps an action code to a constant-style name. Codes that are not listed, such as 3, 4 and
	// any negative value, give "UNKNOWN"; for example, 9 returns "ACTION_SHARE".
	String name;
	switch (action) {
	case 1: {
	    name = "ACTION_AUTHORIZING";
	} break;
	case 2: {
	    name = "ACTION_GETTING_FRIEND_LIST";
	} break;
	case 6: {
	    name = "ACTION_FOLLOWING_USER";
	} break;
	case 5: {
	    name = "ACTION_SENDING_DIRECT_MESSAGE";
	} break;
	case 7: {
	    name = "ACTION_TIMELINE";
	} break;
	case 8: {
	    name = "ACTION_USER_INFOR";
	} break;
	case 9: {
	    name = "ACTION_SHARE";
	} break;
	default: {
	    name = "UNKNOWN";
	} break;
	}
	return name;
   }

   /**
    * Bound in initViews from the four profit_total_layout ids, and left package-visible like the
    * checkboxes and texts.
    */
   LinearLayout profitLayout1, profitLayout2, profitLayout3, profitLayout4;
   
   /**
    * 分享收益情况
    * @param loginToken 
    */
	private void loadIncome(final String loginToken){
	
	// Shows loading before the request; ShareYieldCallback receives the response.
	showLoading(false);
	
	List<NameValuePair> params = new ArrayList<NameValuePair>();
	
	params.add(new BasicNameValuePair("loginToken", loginToken));
	
	// The YieldResponseType subclass supplies the generic type that the client deserializes into.
	Type type = new YieldResponseType(this).getType();
	HttpClient.getInstance(getActivity()).request(getActivity(),
			"http://server.example/mserver/sswt_getIncome.bdo", params,type, new ShareYieldCallback(this));
		}
}
