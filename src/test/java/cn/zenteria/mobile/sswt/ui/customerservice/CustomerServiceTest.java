/*
 * Exercises the three customer-service tabs of the member centre against the test server's data.
 * Announcements open a detail screen, and self-service shows the answer to a picked question. A
 * left message, posted from its own screen or inline, is stored and listed. serviceTab logs a
 * member in with TOKEN, opens the member centre with that token and switches tabs. The tests then
 * poll with waitFor until the server's answers fill the views.
 */
package cn.zenteria.mobile.sswt.ui.customerservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.TestSupport;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;
import cn.zenteria.mobile.sswt.ui.mall.MallTestBase;
import cn.zenteria.mobile.sswt.ui.membercenter.MemberCenterTabActivity;

/** The customer-service tabs, as the member centre hosts them. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest extends MallTestBase {
	/**
	 * Set on the logged-in member and passed to the member centre as its loginToken extra.
	 */
	static final String TOKEN = "tok-cs";

	private void login() {
		TestSupport.login("id", "U001", TOKEN);
	}

	/** The member centre on its customer-service tab, switched to the tab whose layout is given. */
	private MemberCenterTabActivity serviceTab(int tabLayout) {
		login();
		MemberCenterTabActivity a = start(MemberCenterTabActivity.class, new Intent().putExtra("loginToken", TOKEN));
		a.findViewById(R.id.member_center_customer_services_im).performClick();
		// Idling after each click lets the tab switch take effect before the next lookup.
		shadowOf(a.getMainLooper()).idle();
		a.findViewById(tabLayout).performClick();
		shadowOf(a.getMainLooper()).idle();
		return a;
	}

	@Test
	public void announcementsAreNumberedAndOpenTheirText() throws Exception {
		MemberCenterTabActivity a = serviceTab(R.id.message_layout);
		// The tab fills its list from the server; three announcements are expected.
		waitFor(() -> count(list(a, R.id.cs_message_listview)) == 3);
		ListView list = list(a, R.id.cs_message_listview);
		// Position getHeaderViewsCount() is the first data row, past the list's header.
		View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		// Titles are shown with their number and 、 in front; the detail screen shows the bare
		// title.
		assertEquals("1、春节营业时间调整通知", ((TextView) first.findViewById(R.id.notice_board_list_item_title)).getText().toString());
		tapRow(list, 0);
		MessageDetailActivity detail = start(MessageDetailActivity.class, next(a));
		assertEquals("春节营业时间调整通知", text(detail, R.id.message_dteails_title_tv));
		assertEquals("春节期间商场营业时间调整为10:00-20:00。", text(detail, R.id.message_dteails_context_tv));
		assertEquals("信息公告", text(detail, R.id.titlebar_name_textview));
	}

	private static ListView list(MemberCenterTabActivity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/** Rows the list shows, headers left out. */
	private static int count(ListView list) {
		// Returns -1 before an adapter is set, so a wait for any row count, zero included, cannot
		// match early.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void selfServiceAnswersTheQuestionPicked() throws Exception {
		MemberCenterTabActivity a = serviceTab(R.id.self_service_layout);
		RadioGroup categories = a.findViewById(R.id.cs_self_service_rg);
		waitFor(() -> categories.getChildCount() == 3);
		// Asking before a question is picked only shows a prompt toast.
		a.findViewById(R.id.cs_self_service_question_btn).performClick();
		assertEquals("请选择你要查询的问题", ShadowToast.getTextOfLatestToast());

		// Picking the first category fills the question group with that category's two questions.
		categories.getChildAt(0).performClick();
		RadioGroup questions = a.findViewById(R.id.cs_self_service_question_rg);
		assertEquals(2, questions.getChildCount());
		questions.getChildAt(1).performClick();
		a.findViewById(R.id.cs_self_service_question_btn).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.cs_self_service_answer_layout).getVisibility());
		assertEquals("积分自获得之日起两年内有效。", text(a, R.id.cs_self_service_answer_tv));
	}

	@Test
	public void aLeftMessageAppearsInEveryonesMessages() throws Exception {
		MemberCenterTabActivity a = serviceTab(R.id.message_reply_layout);
		ListView list = list(a, R.id.cs_message_reply_listview);
		waitFor(() -> count(list) == 1);
		a.findViewById(R.id.cs_message_reply_submiit_button).performClick();
		Intent leave = next(a);
		assertEquals(LeaveMessageActivity.class.getName(), leave.getComponent().getClassName());

		// login first: from a screen opened before the login, the message goes once logged in
		AccountApi.clearMemberInfo(RuntimeEnvironment.getApplication(), null);
		ActivityController<LeaveMessageActivity> c = Robolectric.buildActivity(LeaveMessageActivity.class, leave).setup();
		LeaveMessageActivity l = c.get();
		((EditText) l.findViewById(R.id.message_ed)).setText("周末几点开门？");
		((EditText) l.findViewById(R.id.qq_phone_ed)).setText("13800000001");
		l.findViewById(R.id.dialog_button_submit_btn).performClick();
		assertEquals(LoginActivity.class.getName(), next(l).getComponent().getClassName());
		login();
		// Pausing and resuming after the login lets the screen see the stored member, so the
		// second submit posts.
		c.pause().resume();
		l.findViewById(R.id.dialog_button_submit_btn).performClick();
		waitFor(l::isFinishing);
		// The posted message also reaches the member centre's list, making two rows.
		waitFor(() -> count(list) == 2);
		// The newest message is the first data row, with the logged-in member's name as the
		// questioner.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("周末几点开门？", ((TextView) row.findViewById(R.id.questioner_qusetion_tv)).getText().toString());
		assertEquals("小明", ((TextView) row.findViewById(R.id.questioner_tv)).getText().toString());
	}

	@Test
	public void aMessagePostedInlineIsStoredAndTheFormCleared() throws Exception {
		MemberCenterTabActivity a = serviceTab(R.id.message_reply_layout);
		waitFor(() -> count(list(a, R.id.cs_message_reply_listview)) == 1);
		EditText message = a.findViewById(R.id.message_ed);
		message.setText("有停车场吗？");
		((EditText) a.findViewById(R.id.qq_phone_ed)).setText("13800000001");
		a.findViewById(R.id.dialog_button_submit_btn).performClick();
		// The server held one message; the inline post adds a second.
		waitFor(() -> server.table("leaveMessages").size() == 2);
		// The message field must also end up empty; this is awaited, not checked at once.
		waitFor(() -> message.getText().length() == 0);
		assertEquals("有停车场吗？", server.table("leaveMessages").get(1).getAsJsonObject().get("leaveMessage").getAsString());
	}
}
