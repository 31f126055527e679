/*
 * Drives the login, registration, password-recovery and pay-password screens under Robolectric,
 * checking toasts, started intents, the locally stored member and the member fields the server
 * holds. Each flow types into the real views and clicks the real buttons. Robolectric only records
 * the intent an activity starts, so a test that crosses screens reads that intent with next and
 * then starts the following activity itself with the same extras. confirmCode runs the shared
 * SMS-code step for the three recovery flows, which differ only in the tag they pass and so in the
 * screen they reach.
 */
package cn.zenteria.mobile.sswt.ui.login;

import static cn.zenteria.mobile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baidu.frontia.Frontia;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowsTest extends AccountTestBase {

	@Test
	public void wrongPasswordShowsServerMessageAndRightOneStoresMember() throws Exception {
		// The wrong attempt must leave nothing stored and the screen open, so the second attempt
		// reuses the same activity and only the password is retyped.
		LoginActivity a = start(LoginActivity.class, "login", "home");
		type(a, R.id.login_account_edit, "13800000002");
		type(a, R.id.login_password_edit, "abc999");
		assertEquals("账号或密码错误", clickForToast(a, R.id.login_button));
		assertTrue(stored().isEmpty());
		assertFalse(a.isFinishing());

		type(a, R.id.login_password_edit, "abc123");
		assertEquals("登录成功", clickForToast(a, R.id.login_button));
		assertTrue(a.isFinishing());
		assertEquals("13800000002", stored().get(0).getMobileNumber());
		// The stored token must equal the loginToken the server holds for this number, which shows
		// the login response's token was kept.
		assertEquals(field("13800000002", "loginToken"), stored().get(0).getLoginToken());
		// A successful login also sets the push tags, here to the single tag U002.
		assertEquals(Collections.singletonList("U002"), Frontia.getPush().getTags());
	}

	@Test
	public void unbindClearsStoredMember() {
		login("13800000001");
		LoginActivity a = start(LoginActivity.class);
		// login stored a member beforehand, so the screen opens on the member panel rather than
		// the login form.
		assertEquals(View.VISIBLE, a.memberPanel.getVisibility());
		click(a, R.id.un_register);
		// Unbinding waits on a confirm dialog; after its positive button is clicked the main
		// looper is idled so work posted by the click runs before the checks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(stored().isEmpty());
		assertEquals(View.VISIBLE, a.loginPanel.getVisibility());
	}

	@Test
	public void questionAndAnswerShowThePassword() throws Exception {
		LoginActivity a = start(LoginActivity.class);
		type(a, R.id.login_account_edit, "13800000001");
		click(a, R.id.find_password_btn);
		// The security question is fetched after the tap, so the test polls for the third panel
		// instead of asserting at once.
		waitFor(() -> a.thirdPanel.getVisibility() == View.VISIBLE);
		assertEquals("您母亲的姓名？", a.questionView.getText().toString());
		type(a, R.id.login_answer_text, "王芳");
		click(a, R.id.login_find_password_sure_button);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// A right answer reveals the password in a dialog, not in a toast.
		assertEquals("您的密码为：\n123456", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void contactUsDials() {
		LoginActivity a = start(LoginActivity.class);
		click(a, R.id.contact_us_button);
		assertEquals(View.VISIBLE, a.findViewById(R.id.call_layout).getVisibility());
		click(a, R.id.call_button);
		// next returns the intent the activity asked to start; no call is actually placed.
		Intent call = next(a);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:055501234567", call.getDataString());
	}

	@Test
	public void registerWithIssuedCodeSetPasswordAndLogIn() throws Exception {
		String mobile = "13900000009";
		RegisterActivity r = start(RegisterActivity.class);
		type(r, R.id.register_call_no_edit_text, mobile);
		type(r, R.id.register_edit_cn_edit, "CN01");
		assertEquals("验证码已发送，请注意查收", clickForToast(r, R.id.verification_code_button));
		// smsCode gives the code issued to this number by the send just before, so the code must
		// be requested before it can be typed.
		type(r, R.id.verification_code_edit, smsCode(mobile));
		click(r, R.id.registered_button);
		// Once the code is accepted, the register screen finishes itself and hands on to
		// RegisterPassActivity with the tag register.
		waitFor(r::isFinishing);
		Intent pass = next(r);
		assertEquals(RegisterPassActivity.class.getName(), pass.getComponent().getClassName());
		assertEquals("register", pass.getStringExtra("tag"));

		// The password screen is started by hand with the extras the intent carried, since the
		// test runner does not launch it.
		RegisterPassActivity p = start(RegisterPassActivity.class, "mobileNumber", mobile, "tag", "register");
		type(p, R.id.register_password_edit_text3, "新会员");
		type(p, R.id.register_password_edit_text1, "pass99");
		type(p, R.id.register_password_edit_text2, "pass99");
		assertEquals("注册成功!", clickForToast(p, R.id.registered_button));
		assertTrue(p.isFinishing());
		assertEquals("新会员", field(mobile, "nickname"));

		// Clearing the stored member makes the login screen open on its form, so the new account's
		// password is tried from scratch.
		AccountApi.clearMemberInfo(p, null);
		LoginActivity a = start(LoginActivity.class);
		type(a, R.id.login_account_edit, mobile);
		type(a, R.id.login_password_edit, "pass99");
		assertEquals("登录成功", clickForToast(a, R.id.login_button));
		assertEquals(mobile, stored().get(0).getMobileNumber());
	}

	@Test
	public void registerWithWrongCodeIsRefused() throws Exception {
		RegisterActivity r = start(RegisterActivity.class);
		type(r, R.id.register_call_no_edit_text, "13900000008");
		type(r, R.id.register_edit_cn_edit, "CN01");
		clickForToast(r, R.id.verification_code_button);
		// Prefixing x makes the typed code differ from the issued one.
		type(r, R.id.verification_code_edit, "x" + smsCode("13900000008"));
		assertEquals("验证码错误", clickForToast(r, R.id.registered_button));
		assertFalse(r.isFinishing());
		// A refused code must not create a member on the server.
		assertEquals(null, server.first("members", "mobileNumber", "13900000008"));
	}

	/** Sends the code from ForgetPassWordActivity, confirms it and gives the next screen's intent. */
	private Intent confirmCode(String tag, String mobile) throws Exception {
		// The tag passes through unchanged to the next intent and picks the screen reached: login
		// and forget lead to SettingPassWordActivity, setting leads to RegisterPassActivity.
		ForgetPassWordActivity f = start(ForgetPassWordActivity.class, "tag", tag);
		type(f, R.id.find_password_call_no_edit_text, mobile);
		assertEquals("验证码已发送，请注意查收", clickForToast(f, R.id.find_password_verification_code_button));
		type(f, R.id.find_password_verification_code_edit, smsCode(mobile));
		click(f, R.id.find_password_button);
		// A one-element array lets the polling lambda keep the intent it found, since a lambda may
		// only capture effectively final locals; waitFor returns once next yields a non-null
		// intent.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = next(f)) != null);
		assertEquals(mobile, next[0].getStringExtra("mobileNumber"));
		assertEquals(tag, next[0].getStringExtra("tag"));
		return next[0];
	}

	@Test
	public void forgottenLoginPasswordIsResetWithSmsCode() throws Exception {
		Intent next = confirmCode("login", "13800000002");
		assertEquals(SettingPassWordActivity.class.getName(), next.getComponent().getClassName());
		SettingPassWordActivity s = start(SettingPassWordActivity.class, "mobileNumber", "13800000002", "tag", "login");
		type(s, R.id.setting_password_edit1, "newpass1");
		type(s, R.id.setting_password_edit2, "newpass1");
		// The reset needs a fresh SMS code as well as the two matching passwords.
		type(s, R.id.setting_password_edit3, smsCode("13800000002"));
		assertEquals("设置成功", clickForToast(s, R.id.forget_password_subimt_button));
		// Resetting the login password keeps the activity open and shows its success layout,
		// whereas the pay-password path finishes the activity.
		assertEquals(View.VISIBLE, s.loginSuccessLayout.getVisibility());
		assertEquals("newpass1", field("13800000002", "password"));
	}

	@Test
	public void forgottenPayPasswordIsResetWithSmsCode() throws Exception {
		login("13800000001");
		Intent next = confirmCode("forget", "13800000001");
		assertEquals(SettingPassWordActivity.class.getName(), next.getComponent().getClassName());
		SettingPassWordActivity s = start(SettingPassWordActivity.class, "mobileNumber", "13800000001", "tag", "forget");
		type(s, R.id.setting_payment_password_edit1, "1122334");
		// Seven digits are refused before the other fields are even filled; the pay password must
		// be exactly six digits.
		assertEquals("支付密码必须为6位，请重新输入", clickForToast(s, R.id.setting_payment_password_subimt_button));
		type(s, R.id.setting_payment_password_edit1, "112233");
		type(s, R.id.setting_payment_password_edit2, "112233");
		type(s, R.id.setting_payment_password_edit3, smsCode("13800000001"));
		assertEquals("设置成功!", clickForToast(s, R.id.setting_payment_password_subimt_button));
		assertTrue(s.isFinishing());
		assertEquals("112233", field("13800000001", "payPassword"));
	}

	@Test
	public void firstPayPasswordIsSet() throws Exception {
		login("13800000002");
		// The tag setting routes the confirmed code to RegisterPassActivity instead of
		// SettingPassWordActivity.
		assertEquals(RegisterPassActivity.class.getName(), confirmCode("setting", "13800000002").getComponent().getClassName());
		RegisterPassActivity p = start(RegisterPassActivity.class, "mobileNumber", "13800000002", "tag", "setting");
		type(p, R.id.setting_payment_password_edit1, "445566");
		type(p, R.id.setting_payment_password_edit2, "445566");
		assertEquals("设置成功!", clickForToast(p, R.id.setting_payment_password_subimt_button));
		assertEquals("445566", field("13800000002", "payPassword"));
		// Besides the server field, a first pay password sets the boolean pay in the sample
		// preferences.
		assertTrue(p.getSharedPreferences("sample", Context.MODE_PRIVATE).getBoolean("pay", false));
	}

	@Test
	public void payPasswordChangeRefusesWrongOldOne() throws Exception {
		login("13800000001");
		UpdatePassWordActivity u = start(UpdatePassWordActivity.class);
		type(u, R.id.update_password_edit1, "000000");
		type(u, R.id.update_password_edit2, "222222");
		type(u, R.id.update_password_edit3, "222222");
		// 000000 does not match the member's current pay password, so the change is refused and
		// the screen stays; retyping only the old password with 654321 lets the same new pair
		// through.
		assertEquals("原支付密码错误", clickForToast(u, R.id.update_password_subimt_button));
		assertFalse(u.isFinishing());
		type(u, R.id.update_password_edit1, "654321");
		assertEquals("修改成功!", clickForToast(u, R.id.update_password_subimt_button));
		assertTrue(u.isFinishing());
		assertEquals("222222", field("13800000001", "payPassword"));
	}
}
