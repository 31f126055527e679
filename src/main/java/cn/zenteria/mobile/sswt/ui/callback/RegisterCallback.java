package cn.zenteria.mobile.sswt.ui.callback;

import cn.zenteria.mobile.sswt.model.MemberInfo;

/**
 * 注册相关回调.
 * 
 */
public interface RegisterCallback {
	/**
	 * 回调方法 <br/>
	 * 注册或者修改密码请求结果回调
	 * @param msg 错误信息
	 * @param member 会员信息
	 */
	public void onRegisterResult(String msg, MemberInfo member);
}
