/*
 * Checks that editing a member's sex, birthday and email reaches both the server and the locally
 * kept member. login returns the server's member row, which the tests read after the screen saves,
 * and AccountApi.getMemberInfo returns the local copy.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

@RunWith(RobolectricTestRunner.class)
public class InformationActivtiyTest extends MemberTestBase {

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void choosingASexStoresItOnTheServerAndInTheMember() throws Exception {
		JsonObject m = login();
		InformationActivtiy a = start(InformationActivtiy.class, token());
		assertEquals("小明", text(a, R.id.member_information_name_tv));
		assertEquals("8800000001", text(a, R.id.member_information_cardno_tv));

		a.findViewById(R.id.member_information_item4).performClick();
		a.findViewById(R.id.layout_setting_sex_famale).performClick();
		// The sex label changes only after the server has answered, so the test waits on the
		// label.
		waitFor(() -> "女".equals(text(a, R.id.member_information_sex_tv)));
		assertEquals("FEMALE", m.get("sex").getAsString());
		// Fields the screen did not touch, such as the address, must survive the update.
		assertEquals("杭州市上城区解放路1号", m.get("address").getAsString());
		assertEquals("FEMALE", AccountApi.getMemberInfo(a).getSex());
	}

	@Test
	public void pickingABirthdaySendsItWithTheLoginToken() throws Exception {
		JsonObject m = login();
		InformationActivtiy a = start(InformationActivtiy.class, token());
		a.findViewById(R.id.member_information_item3).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so month 4 is shown and stored as month 5, with no
		// zero padding.
		picker.updateDate(2000, 4, 6);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "2000-5-6".equals(text(a, R.id.member_information_birthday_tv)));
		assertEquals("2000-5-6", m.get("birthday").getAsString());
		assertEquals("2000-5-6", AccountApi.getMemberInfo(a).getBirthday());
	}

	@Test
	public void editingTheEmailSavesItAndReturnsIt() throws Exception {
		JsonObject m = login();
		Intent extras = token().putExtra("tag", "email").putExtra("content", "xiaoming@example.com");
		InformationEditActivtiy a = start(InformationEditActivtiy.class, extras);
		((EditText) a.findViewById(R.id.edit_member_address)).setText("ming.new@example.com");
		// The save button sends the email, then finishes with the new value as a result extra
		// named email.
		a.findViewById(R.id.titlebar_right_button1).performClick();
		waitFor(a::isFinishing);
		assertEquals("ming.new@example.com", shadowOf(a).getResultIntent().getStringExtra("email"));
		assertEquals("ming.new@example.com", m.get("email").getAsString());
		assertEquals("ming.new@example.com", AccountApi.getMemberInfo(a).getEmail());
	}
}
