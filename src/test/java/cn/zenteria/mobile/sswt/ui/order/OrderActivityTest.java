/*
 * Checks the order list screen for member U001, logged in by OrderTestBase: paging, cancelling an
 * unpaid order after confirming, and opening an order. open() starts the screen with the others
 * marker and the token, then waits for the first page before any test touches the list.
 */
package cn.zenteria.mobile.sswt.ui.order;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderListItemInfo;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest extends OrderTestBase {

	private OrderActivity open() throws Exception {
		OrderActivity a = start(OrderActivity.class, new Intent().putExtra("login", "others").putExtra("loginToken", TOKEN));
		waitFor(() -> a.orderPage != null);
		return a;
	}

	@Test
	public void pagesTwentyOrdersAtATime() throws Exception {
		// Twenty copies of order O1002 are added with ids X0 to X19. With the seeded orders the
		// first page holds twenty, and the test expects 22 in all, with O1002 last.
		for (int i = 0; i < 20; i++) {
			JsonObject o = server.first("orders", "id", "O1002").deepCopy();
			o.addProperty("id", "X" + i);
			server.table("orders").add(o);
		}
		OrderActivity a = open();
		assertEquals(20, a.orders.size());
		ListView list = a.listView.getRefreshableView();
		// the list reports its last row shown and its scrolling stopped
		a.listView.onScroll(list, 0, 20, 20);
		// Calling onScroll with first row 0, 20 visible of 20 total and then the idle state is
		// what asks for the next page, awaited until 22 orders are held.
		a.listView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitFor(() -> a.orders.size() == 22);
		assertEquals("O1002", a.orders.get(21).getId());
	}

	@Test
	public void cancelsUnpaidOrderAfterConfirming() throws Exception {
		OrderActivity a = open();
		OrderListItemInfo unpaid = a.orders.get(0);
		assertEquals("O1001", unpaid.getId());
		ListView list = a.listView.getRefreshableView();
		// The adapter position is offset by the header count to get the view of the first order,
		// whose delete button brings up the confirmation dialog.
		list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.member_order_del_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "已取消".equals(unpaid.getStatusName()));
		// The status name changes on the order object already in the list, and the server row's
		// statusCode shows the cancel reached the server.
		assertEquals("STATUS_CANCELED", orderField("O1001", "statusCode"));
	}

	@Test
	public void opensAnOrder() throws Exception {
		OrderActivity a = open();
		// Row 1 after the headers is the second order, O1002, so that id is expected as the
		// order_id extra.
		tapRow(a.listView.getRefreshableView(), 1);
		Intent next = next(a);
		assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("O1002", next.getStringExtra("order_id"));
	}
}
