package cn.zenteria.mobile.sswt.ui.callback;

/**
 * 验证码回调.
 * 
 */
public interface VerifyCodeCallback {
	/**
	 * 回调方法 <br/>
	 * 验证码请求结果回调
	 * @param msg 错误信息
	 * @param verifyCode 验证码
	 */
	public void onVerifyCodeResult(String msg, String verifyCode);
}
