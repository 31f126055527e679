/*
 * Checks point transfers between member accounts: the transfer dialog, its checks on the amount,
 * the server balances afterwards, and the history screen with its filters. transfer clicks a
 * target button and submits an amount through the dialog that opens; account(n) is compared with
 * the expected balance of account type n.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.IntegralConversionInfo;

@RunWith(RobolectricTestRunner.class)
public class IntegralConversionTest extends MemberTestBase {

	/** Opens the dialog of one target button and submits an amount. */
	static void transfer(IntegralConversionActivtiy a, int button, String amount) {
		a.findViewById(button).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.integral_conversion_dialog_edit)).setText(amount);
		d.findViewById(R.id.integral_conversion_dialog_button_submit_btn).performClick();
	}

	static ListView history(IntegralConversionDetailsActivtiy d) {
		return ((PullToRefreshListView) d.findViewById(R.id.integral_conversion_details_listview)).getRefreshableView();
	}

	@Test
	public void prepaidToGameMovesThePointsAndTheHistoryShowsIt() throws Exception {
		login();
		// Opened with type prepaid, the screen moves points out of the prepaid account, type 1.
		IntegralConversionActivtiy a = start(IntegralConversionActivtiy.class, token().putExtra("type", "prepaid"));
		TextView balance = a.findViewById(R.id.integral_conversion_balance);
		waitFor(() -> "500.00".equals(balance.getText().toString()));

		// Moving 100 leaves 500 - 100 = 400 in account 1 and raises account 3 from 200 to 300.
		transfer(a, R.id.integral_conversion_button2, "100");
		waitFor(() -> "400.00".equals(balance.getText().toString()));
		// The zero delta makes the double comparison exact.
		assertEquals(400, account(1), 0);
		assertEquals(300, account(3), 0);

		// the screen checks against the new balance, and a second press still means prepaid to game
		transfer(a, R.id.integral_conversion_button2, "450");
		// 450 exceeds the 400 left, so only a toast follows and the transfer table keeps its
		// single row.
		assertTrue(ShadowToast.getTextOfLatestToast().contains(a.getString(R.string.conversion_integral_num_lack)));
		assertEquals(1, server.table("pointTransfers").size());
		// A lone dot is not a valid number and is refused without a new transfer.
		transfer(a, R.id.integral_conversion_button2, ".");
		assertEquals("请输入正确的积分数！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.table("pointTransfers").size());
		transfer(a, R.id.integral_conversion_button2, "50");
		// The 50 leaves both balances at 350: 400 - 50 in account 1 and 300 + 50 in account 3.
		waitFor(() -> "350.00".equals(balance.getText().toString()));
		assertEquals(350, account(3), 0);

		IntegralConversionDetailsActivtiy d = start(IntegralConversionDetailsActivtiy.class, token());
		ListView lv = history(d);
		waitFor(() -> rows(lv) == 2);
		// Row 0 is the newest transfer, the 50-point one.
		IntegralConversionInfo last = (IntegralConversionInfo) item(lv, 0);
		assertEquals("预存积分", last.getOutScoreType());
		assertEquals("游戏积分", last.getInScoreType());
		assertEquals(50, last.getReturnPoint(), 0);
	}

	@Test
	public void historyFiltersBySourceAccountAndPeriod() throws Exception {
		login();
		// One day in milliseconds; each row's age is subtracted from now to set its overDate.
		long day = 24L * 3600 * 1000;
		server.table("pointTransfers").add(row("1", "预存积分", 2 * day));
		server.table("pointTransfers").add(row("3", "游戏积分", 40 * day));
		IntegralConversionDetailsActivtiy d = start(IntegralConversionDetailsActivtiy.class, token());
		ListView lv = history(d);
		// By default only one of the two added rows is listed.
		waitFor(() -> rows(lv) == 1);

		d.findViewById(R.id.integral_conversion_details_layout_type1).performClick();
		d.findViewById(R.id.integral_conversion_details_three_month_button).performClick();
		// After choosing the other source and three months, the one row listed must be the
		// 40-day-old one from the game account.
		waitFor(() -> rows(lv) == 1
				&& "游戏积分".equals(((IntegralConversionInfo) item(lv, 0)).getOutScoreType()));
	}

	/**
	 * Builds a transfer row for member U001 of 10 points from the given source, with an overDate
	 * age milliseconds before now.
	 */
	static JsonObject row(String outType, String outName, long age) {
		JsonObject t = new JsonObject();
		t.addProperty("memberId", "U001");
		t.addProperty("outType", outType);
		t.addProperty("outScoreType", outName);
		t.addProperty("inScoreType", "消费积分");
		t.addProperty("returnPoint", 10);
		t.addProperty("overDate", System.currentTimeMillis() - age);
		return t;
	}
}
