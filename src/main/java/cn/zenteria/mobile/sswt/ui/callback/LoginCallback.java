package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.sswt.model.MemberInfo;

/**
 * 登录回调.
 * 
 */
public interface LoginCallback {
	/**
	 * 回调方法<br>
	 * 返回请求结果
	 * @param msg	错误信息
	 * @param member	会员信息
	 */
	public void onLoginResult(String msg, MemberInfo member);
}
