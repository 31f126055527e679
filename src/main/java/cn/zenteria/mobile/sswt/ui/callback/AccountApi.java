/*
 * Static entry point for the member account. It keeps the signed-in member in the local database
 * through the DBHelper singleton and sends account requests over HTTP. Each request method returns
 * at once on a null context; otherwise it builds form parameters, picks a Gson TypeToken subclass
 * naming the EntityResponse type to parse, and hands both with a response handler to HttpClient.
 * The handlers adapt the result to the caller's LoginCallback, RegisterCallback,
 * VerifyCodeCallback or ResultCallback. saveMemberInfo replaces all stored rows with one,
 * getMemberInfo reads the first row, and the rule and token readers derive their values from it.
 */
package cn.zenteria.mobile.sswt.ui.callback;

import android.content.ContentValues;
import android.content.Context;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.model.MemberInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 账户API.
 * 
 */
public class AccountApi {
	
	//登录获取验证码url
	private static final String LOGIN_VERIFY_CODE_URL = "https://shop.example/mserver/sswt_getLoginVerifyCode.bdo";
	//获取密码找回问题URL
	private static final String LOGIN_PASSWORD_QUESTION_URL = "https://shop.example/mserver/getQuestionByMobileNumber.bdo";
	//注册获取验证码URL
	private static final String REGISTER_VERIFY_CODE_URL = "https://shop.example/mserver/sswt_getRegisterVerifyCode.bdo";
	//登录获取MemberInfoURL
	private static final String LOGIN_URL = "https://shop.example/mserver/sswt_login.bdo";
	//找回密码时，获取密码URL
	private static final String PASSWORD_FOR_ANSWER_URL = "https://shop.example/mserver/getPasswordForAnswer.bdo";
	//确认验证码URL
	private static final String CONFIRM_VERIFY_CODE_URL = "https://shop.example/mserver/sswt_confirmVerifyCode.bdo";
	//注册，获取MemberInfoURL
	private static final String REGISTER_URL = "https://shop.example/mserver/sswt_register.bdo";
	//设置登录密码URL
	private static final String LOGIN_PASSWORD_URL = "https://shop.example/mserver/sswt_loginPasswordUpdate.bdo";
	//更新支付密码URL
	private static final String PAY_PASSWORD_UPDATE_URL = "https://shop.example/mserver/sswt_payPasswordUpdate.bdo";
	//忘记支付密码URL
	private static final String FORGET_PAY_PASSWORD_URL = "https://shop.example/mserver/sswt_forgetPayPasswordUpdate.bdo";
	//获取支付验证码URL
	private static final String PAY_VERIFY_CODE_URL = "https://shop.example/mserver/sswt_getPayVerifyCode.bdo";
	
	//忘记登录密码URL
	private static final String FORGET_LOGIN_PASSWORD_URL = "https://shop.example/mserver/sswt_forgetLoginPasswordUpdate.bdo";

	/**
	 * 获取账户信息，没有时返回空的会员信息
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @return {@link MemberInfo}
	 */
	public static MemberInfo getMemberInfo(Context context) {

		// All rows are loaded and the first one is returned. A null or empty result yields a fresh
		// MemberInfo instead of null, so callers read that object's defaults rather than fail.
		List<MemberInfo> userFromDbs = DBHelper.getInstance().findAll(MemberInfo.class);
		if (userFromDbs != null && userFromDbs.size() > 0) {
			return userFromDbs.get(0);
		}

		return new MemberInfo();
	}

	/**
	 * 修改数据库中会员信息
	 * 
	 * @param whereClause where字符串
	 * @param whereArgs where值数组
	 */
	public static void updateMemberInfo(Context context,
			ContentValues newValues, String whereClause, String whereArgs[]) {

		// Applies newValues, a column-to-value map, to the MemberInfo rows matching whereClause,
		// with whereArgs filling its placeholders; only the local table changes and no request is
		// sent.
		DBHelper.getInstance().update(MemberInfo.class, newValues, whereClause, whereArgs);
	}

	/**
	 * 保存会员信息到数据库中
	 * 
	 * @param context
	 *            上下文
	 * @param member
	 *            会员信息
	 */
	public static void saveMemberInfo(Context context, MemberInfo member) {

		// 1.清除原有的会员信息
		DBHelper helper = DBHelper.getInstance();
		// Deleting before saving leaves exactly the new member in the table, which getMemberInfo
		// relies on when it takes the first row. Swapping the two steps would delete the member
		// just saved.
		helper.deleteAll(MemberInfo.class);

		// 2.将用户信息保存到本地
		helper.save(member);
	}
	
	/**
	 * 清除原有会员信息
	 * 
	 * @param context
	 *            上下文
	*/
	public static void clearMemberInfo(Context context, String whereParameter) {
		DBHelper helper = DBHelper.getInstance();
		// Removes every member row; afterwards getMemberInfo returns a fresh MemberInfo, and
		// getRule and getLoginToken read that object's values.
		helper.deleteAll(MemberInfo.class);
	}

	/**
	 * 获取登录用的验证码
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param cardNumberOrMobileNumber
	 *            电话号码
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void requestLoginVerifyCode(Context context,
			final String cardNumberOrMobileNumber,
			final VerifyCodeCallback callback) {
		// A null context ends the call silently: no request is sent and the callback is never
		// invoked, so the caller must not wait for a result. The other request methods below
		// return the same way.
		if (context == null)
			return;

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("mobileNumber",
				cardNumberOrMobileNumber));
		// Subclassing TypeToken keeps the generic EntityResponse<String> type at runtime, which a
		// plain class literal would lose to erasure; the client needs that type to parse the
		// reply.
		Type type = new LoginVerifyCodeResponseType().getType();
		HttpClient.getInstance(context).request(context, LOGIN_VERIFY_CODE_URL, params, type,
				new StringResponseCallback(callback, context));
	}

	/**
	 * 获取登录密码找回问题
	 * 
	 * @param context
	 * 
	 * @param mobileNumber
	 * 
	 * @param callback
	 */
    public static void requestPasswordQuestion(Context context, final String mobileNumber, 
                                               final ResultCallback callback) {

        if (context == null)
            return;

        // The question for this mobile number comes back as a String. QuestionResponseHandler
        // passes it to ResultCallback.onResult with an empty message, or passes the server message
        // with null when no question is returned.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("mobileNumber", mobileNumber));
        QuestionResponseType type = new QuestionResponseType();
        HttpClient.getInstance(context).request(context, LOGIN_PASSWORD_QUESTION_URL, params, type.getType(),
                                new QuestionResponseHandler(callback, context));
    }

	/**
	 * 获取注册用的验证码
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param mobileNumber
	 *            电话号码
	 * 
	 * @param idNumber
	 *            身份证号
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void requestRegisterVerifyCode(Context context,
			final String mobileNumber, final String idNumber,
			final VerifyCodeCallback callback) {
		if (context == null)
			return;

		// Both the mobile number and the ID number are posted. RegisterVerifyCodeResponseHandler
		// forwards the server message even on success, so callers should treat a non-null code,
		// not an empty message, as success.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("mobileNumber", mobileNumber));
		params.add(new BasicNameValuePair("idNumber", idNumber));
		Type type = new RegisterVerifyCodeResponseType().getType();
		HttpClient.getInstance(context)
				.request(context, REGISTER_VERIFY_CODE_URL, params, type,
						new RegisterVerifyCodeResponseHandler(callback, context));
	}

	/**
	 * 用户登录
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param cardNumberOrMobileNumber
	 *            IC卡号或手机号
	 * 
	 * @param password
	 *            登录密码(验证码)
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void login(Context context, String cardNumberOrMobileNumber,
			String password, LoginCallback callback) {
		if (context == null)
			return;

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cardNumberOrMobileNumber",
				cardNumberOrMobileNumber));
		params.add(new BasicNameValuePair("password", password));

		Type type = new LoginResponseType().getType();
		// When the reply carries a member, LoginResponseHandler stores it through saveMemberInfo
		// before calling onLoginResult. Later getMemberInfo, getRule and getLoginToken calls
		// therefore see the new member.
		HttpClient.getInstance(context).request(context, LOGIN_URL, params, type,
				new LoginResponseHandler(callback, context));

	}

	/**
	 * 找回登录密码时，获取密码
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param mobileNumber
	 *            电话号码
	 * 
	 * @param answer
	 *            答案
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void requestPasswordForAnswer(Context context,
			final String mobileNumber, final String answer,
			final ResultCallback callback) {
		if (context == null)
			return;

		// The reply's String object reaches the callback through PasswordForAnswerResponseHandler
		// with an empty message; when the object is absent, the server message is passed with a
		// null result.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("mobileNumber", mobileNumber));
		params.add(new BasicNameValuePair("answer", answer));
		Type type = new PasswordForAnswerResponseType().getType();
		HttpClient.getInstance(context)
				.request(context, PASSWORD_FOR_ANSWER_URL, params, type,
						new PasswordForAnswerResponseHandler(callback, context));
	}

	/**
	 * 验证验证码
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param mobileNumber
	 *            手机号码
	 * 
	 * @param idNumber
	 *            身份证号码
	 * 
	 * @param verifyCode
	 *            验证码
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void confirmVerifyCode(Context context,
			final String mobileNumber, final String idNumber,
			final String verifyCode, final VerifyCodeCallback callback) {
		if (context == null)
			return;

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("mobileNumber", mobileNumber));
		params.add(new BasicNameValuePair("verifyCode", verifyCode));
		Type type = new StringEntityResponseType().getType();
		HttpClient.getInstance(context).request(context, CONFIRM_VERIFY_CODE_URL, params, type,
				new EmptyMsgStringResponseCallback(callback, context));
	}

	/**
	 * 注册
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param mobileNumber
	 *            电话号码
	 * 
	 * @param idNumber
	 *            身份证号码
	 * 
	 * @param verifyCode
	 *            验证码
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void register(Context context, final String mobileNumber,
			final String idNumber, final String verifyCode,
			final RegisterCallback callback) {
		if (context == null)
			return;

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("mobileNumber", mobileNumber));
		params.add(new BasicNameValuePair("idNumber", idNumber));
		params.add(new BasicNameValuePair("verifyCode", verifyCode));
		Type type = new MemberInfoResponseType().getType();
		HttpClient.getInstance(context).request(context, REGISTER_URL, params, type,
				new MemberInfoResponseCallback(callback, context));
	}

	/**
	 * 设置登录密码
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param mobileNumber
	 *            手机号码
	 * 
	 * @param loginPassword
	 *            登录密码
	 * 
	 * @param confirmPassword
	 *            确认密码
	 * 
	 * @param nickName
	 *            昵称
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void updateLoginPassword(Context context,
			final String mobileNumber, final String loginPassword,
			final String confirmPassword, final String nickName,
			final RegisterCallback callback) {
		if (context == null)
			return;

		// loginPassword and confirmPassword are both posted exactly as given, and nickName travels
		// in the same request.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("mobileNumber", mobileNumber));
		params.add(new BasicNameValuePair("loginPassword", loginPassword));
		params.add(new BasicNameValuePair("nickName", nickName));
		params.add(new BasicNameValuePair("confirmPassword", confirmPassword));
		Type type = new MemberInfoEntityResponseType().getType();
		HttpClient.getInstance(context).request(context, LOGIN_PASSWORD_URL, params, type,
				new MemberInfoResponseWithToastCallback(callback, context));
	}

	/**
	 * 更新支付密码
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param loginToken
	 *            登录令牌
	 * 
	 * @param mobileNumber
	 *            手机号码
	 * 
	 * @param payPassword
	 *            支付密码
	 * 
	 * @param confirmPassword
	 *            再次输入密码
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void updatePayPassword(Context context, final String loginToken,
			final String mobileNumber, final String payPassword,
			final String confirmPassword, final ResultCallback callback) {
		if (context == null)
			return;

		// The loginToken argument can be taken from getLoginToken, which reads it from the stored
		// member.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("mobileNumber", mobileNumber));
		params.add(new BasicNameValuePair("payPassword", payPassword));
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("confirmPassword", confirmPassword));
		Type type = new PayPasswordUpdateResponseType().getType();
		HttpClient
				.getInstance(context)
				.request(context, PAY_PASSWORD_UPDATE_URL, params, type,
						new PayPasswordUpdateResponseHandler(callback, context));

	}

	/**
	 * 忘记支付密码，更新支付密码
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param mobileNumber
	 *            手机号码
	 * 
	 * @param payPassword
	 *            支付密码
	 * 
	 * @param confirmPassword
	 *            再次输入密码
	 * 
	 * @param idNumber
	 *            身份证号码
	 * 
	 * @param loginToken
	 *            登录令牌
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void forgetPayPassword(Context context,
			final String mobileNumber, final String payPassword,
			final String confirmPassword, final String idNumber,
			final String loginToken, final ResultCallback callback) {
		if (context == null)
			return;

		// Unlike updatePayPassword, this request also posts idNumber.
		// ForgetPayPasswordResponseHandler reports an empty message with the String on success;
		// otherwise it reports the error or server message with null.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("mobileNumber", mobileNumber));
		params.add(new BasicNameValuePair("payPassword", payPassword));
		params.add(new BasicNameValuePair("idNumber", idNumber));
		params.add(new BasicNameValuePair("loginToken", loginToken));
		params.add(new BasicNameValuePair("confirmPassword", confirmPassword));
		Type type = new ForgetPayPasswordResponseType().getType();
		HttpClient
				.getInstance(context)
				.request(context, FORGET_PAY_PASSWORD_URL, params, type,
						new ForgetPayPasswordResponseHandler(callback, context));
	}

	/**
	 * 更新会员某一个字段
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param field
	 *            字段名
	 * 
	 * @param value
	 *            字段值
	 * 
	 * @param whereClause
	 *            sql where条件
	 * 
	 * @param whereArgs
	 *            sql where值
	 */
	public static void putMemberField(Context context, String field,
			String value, String whereClause, String whereArgs[]) {

		// Wraps one column in a ContentValues so updateMemberInfo changes only that column. For
		// example, field f, value v, whereClause "c=?" and whereArgs {"1"} set f to v on the rows
		// whose c equals 1.
		ContentValues values = new ContentValues();
		values.put(field, value);

		updateMemberInfo(context, values, whereClause, whereArgs);
	}

	/**
	 * 获取用户折扣显示信息
	 * 
	 * @param context
	 *            上下文
	 * 
	 * 
	 * @return
	 */
	public static String getRuleText(Context context) {
		String tip = "";

		MemberInfo user = getMemberInfo(context);
		if (user != null) {
			double rule = user.getRule();
			// Only a rule strictly between 0 and 1 is shown as a number: 0.8 gives "8.0 折". A rule
			// of 0, 1, a negative value or anything above 1 gives "无折扣".
			if (rule < 1 && rule > 0) {
				// In this range the product lies between 0 and 10, and String.valueOf of a double
				// keeps at least one decimal digit, so 0.5 yields "5.0" rather than "5".
				tip = String.valueOf(String.valueOf(rule * 10));
				tip += " 折";
			} else {
				tip += "无折扣";
			}
		}

		return tip;
	}
	
	/**
	 * 获取支付验证码
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param token
	 *            登录令牌
	 * 
	 * @param mobileNumber
	 *            手机号码
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void requestPayVerifyCode(Context context, String token,
			String mobileNumber, final VerifyCodeCallback callback) {
		if (context == null)
			return;

		// Both the mobile number and the current login token are posted; StringResponseHandler
		// receives the reply for the VerifyCodeCallback.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("mobileNumber",
				mobileNumber));
		params.add(new BasicNameValuePair("loginToken",
				token));
		Type type = new StringResponseType().getType();
		HttpClient
				.getInstance(context)
				.request(context, PAY_VERIFY_CODE_URL, params, type,
						new StringResponseHandler(callback, context));
	}

	/**
	 * 忘记登录密码，更新登录密码
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @param mobileNumber
	 *            手机号码
	 * 
	 * @param loginPassword
	 *            登录密码
	 * 
	 * @param idNumber
	 *            身份证号码
	 * 
	 * @param confirmPassword
	 *            再次输入密码
	 * 
	 * @param callback
	 *            回调函数
	 */
	public static void forgetLoginPassword(Context context,
			final String mobileNumber, final String loginPassword,
			final String confirmPassword, final String idNumber,
			final RegisterCallback callback) {
		if (context == null)
			return;

		// idNumber is posted with the new password pair. ForgetLoginPasswordResponseHandler passes
		// the returned MemberInfo to onRegisterResult with an empty message, or the server message
		// with null when no member comes back.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("mobileNumber", mobileNumber));
		params.add(new BasicNameValuePair("loginPassword", loginPassword));
		params.add(new BasicNameValuePair("idNumber", idNumber));
		params.add(new BasicNameValuePair("confirmPassword", confirmPassword));
		MemberInfoResponseTypeToken type = new MemberInfoResponseTypeToken();
		HttpClient
				.getInstance(context)
				.request(context, FORGET_LOGIN_PASSWORD_URL, params,
						type.getType(),
						new ForgetLoginPasswordResponseHandler(callback,
								context));
	}

	/**
	 * 获取用户折扣率
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @return
	 */
	public static double getRule(Context context) {
		// With no stored row, this reads the rule of the fresh MemberInfo that getMemberInfo
		// returns, so the result is whatever a new MemberInfo holds.
		MemberInfo user = getMemberInfo(context);
		if (user != null) {
			return user.getRule();
		}
		return 1;
	}
	
	/**
	 * 获取登录令牌
	 * 
	 * @param context
	 *            上下文
	 * 
	 * @return 登录令牌(loginToken)
	 */
	public static String getLoginToken(Context context) {
		// Before any login, or after clearMemberInfo, this is the token of a fresh MemberInfo, not
		// of a stored one.
		MemberInfo user = getMemberInfo(context);
		if (user != null) {
			return user.getLoginToken();
		}
		return null;
	}

}
