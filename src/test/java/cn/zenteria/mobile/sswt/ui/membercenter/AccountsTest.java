/*
 * Checks the member account screens (the prepaid, consume and game accounts and the favourites)
 * after login, each started with the token extras. Balances and record lists load asynchronously,
 * so each test polls until both are in, then presses a period button and waits for the row count
 * to change. Tapping a record opens a receipt dialog, and receiptLines reads its line list from
 * the latest dialog.
 */
package cn.zenteria.mobile.sswt.ui.membercenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshGridView;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CrmShopDetail;
import cn.zenteria.mobile.sswt.ui.dreammall.CommodityDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends MemberTestBase {

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static ListView list(Activity a, int id) {
		return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
	}

	/**
	 * Reads from whichever dialog was shown last, so it is only meaningful after a record has been
	 * tapped.
	 */
	static ListView receiptLines() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d.findViewById(R.id.shopping_sheet_details_list);
	}

	@Test
	public void prepaidAccountShowsBalanceRecordsByPeriodAndAReceipt() throws Exception {
		login();
		PrepaidAccountActivtiy a = start(PrepaidAccountActivtiy.class, token());
		ListView lv = list(a, R.id.prepaid_account_listView);
		// The default period lists one record; the month button lists two.
		waitFor(() -> "500.00".equals(text(a, R.id.prepaid_account_balance_textView)) && rows(lv) == 1);
		a.findViewById(R.id.prepaid_account_month_button).performClick();
		waitFor(() -> rows(lv) == 2);
		tapRow(lv, 0);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && receiptLines().getAdapter().getCount() == 1);
		assertEquals("预存充值", ((CrmShopDetail) receiptLines().getAdapter().getItem(0)).getItemName());
	}

	@Test
	public void consumeAccountShowsCardRecordsByPeriodAndAReceiptsLines() throws Exception {
		login();
		ConsumeAccountActivtiy a = start(ConsumeAccountActivtiy.class, token());
		ListView lv = list(a, R.id.consume_account_listView);
		// The balance is shown with a thousands separator and two decimals.
		waitFor(() -> "1,200.00".equals(text(a, R.id.consume_account_balance_textView)) && rows(lv) == 1);
		assertEquals("8800000001", text(a, R.id.consume_account_card_textView));
		tapRow(lv, 0);
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog d = ShadowDialog.getLatestDialog();
		// This receipt has two lines, and its total and POS number appear on the same dialog.
		assertEquals(2, receiptLines().getAdapter().getCount());
		assertEquals("258.00", ((TextView) d.findViewById(R.id.shoppingsheet_payment_total_tv)).getText().toString());
		assertEquals("POS-01", ((TextView) d.findViewById(R.id.shoppingsheet_details_pos_number_tv)).getText().toString());
		// The dialog is closed before switching periods; for this account the month period lists
		// one record and three months lists two.
		d.findViewById(R.id.image_close).performClick();
		a.findViewById(R.id.consume_account_month_button).performClick();
		waitFor(() -> rows(lv) == 1);
		a.findViewById(R.id.consume_account_three_month_button).performClick();
		waitFor(() -> rows(lv) == 2);
	}

	@Test
	public void gameAccountShowsBalanceAndRecordsByPeriod() throws Exception {
		login();
		GameAccountActivtiy a = start(GameAccountActivtiy.class, token());
		ListView lv = list(a, R.id.game_account_listView);
		// The game account widens from one record to two when three months are chosen.
		waitFor(() -> "200.00".equals(text(a, R.id.game_account_balance_textView)) && rows(lv) == 1);
		a.findViewById(R.id.game_account_three_month_button).performClick();
		waitFor(() -> rows(lv) == 2);
	}

	@Test
	public void favouritesListTheMembersProductsAndATapOpensOne() throws Exception {
		login();
		FavoritesActivtiy a = start(FavoritesActivtiy.class, token());
		GridView grid = ((PullToRefreshGridView) a.findViewById(R.id.member_favorites_gridView)).getRefreshableView();
		// Favourites use a grid rather than a list, polled until both products are in.
		waitFor(() -> rows(grid) == 2);
		tapRow(grid, 1);
		Intent opened = next(a);
		assertEquals(CommodityDetailActivity.class.getName(), opened.getComponent().getClassName());
		// The second favourite opens the commodity detail, identified by its item_id extra.
		assertEquals("P003", opened.getStringExtra("item_id"));
	}
}
