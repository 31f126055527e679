/*
 * Checks the order detail screen for member U001: paying with the pay password, a rejected
 * password, shipping tracking, and an after-sales return. open() starts the screen with the
 * order_id extra and waits until its order has loaded. pay() taps pay, types into the latest
 * dialog and submits. Results are read both from the views and from the server's orders, members
 * and returnOrders tables.
 */
package cn.zenteria.mobile.sswt.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.sswt.R;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends OrderTestBase {

	private OrderDetailActivity open(String orderId) throws Exception {
		OrderDetailActivity a = start(OrderDetailActivity.class, new Intent().putExtra("order_id", orderId));
		waitFor(() -> a.order != null);
		return a;
	}

	/**
	 * Relies on the pay button opening a dialog, so that the latest dialog is the password prompt.
	 */
	private void pay(OrderDetailActivity a, String password) {
		a.findViewById(R.id.order_detail_paying_button).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.input_pay_password_ed_pay)).setText(password);
		d.findViewById(R.id.input_pay_password_btn_pay).performClick();
	}

	@Test
	public void paysUnpaidOrderWithPayPassword() throws Exception {
		OrderDetailActivity a = open("O1001");
		pay(a, "654321");
		waitFor(() -> "已付款".equals(a.statusView.getText().toString()));
		assertEquals("STATUS_PAYMENTED", orderField("O1001", "statusCode"));
		// Paying O1001 is expected to lower the member's points from 1200 by 259.
		assertEquals(1200 - 259, member().get("points").getAsDouble(), 0.001);
		assertEquals(View.GONE, a.findViewById(R.id.order_detail_paying_button).getVisibility());
		// back from the title bar tells the order list to reload
		a.findViewById(R.id.titlebar_left_button).performClick();
		assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("flag", false));
	}

	@Test
	public void wrongPayPasswordShowsServerMessage() throws Exception {
		OrderDetailActivity a = open("O1001");
		pay(a, "111111");
		waitFor(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertEquals("STATUS_NOT_PAY", orderField("O1001", "statusCode"));
		// A wrong password leaves both the order status and the 1200 points unchanged.
		assertEquals(1200, member().get("points").getAsDouble(), 0.001);
	}

	@Test
	public void tracksShipping() throws Exception {
		OrderDetailActivity a = open("O1002");
		a.shippingButton.performClick();
		Intent next = next(a);
		assertEquals("O1002", next.getStringExtra("id"));
		// The intent started by the detail screen is reused to open OrderStatusActivity, still
		// carrying the id extra O1002.
		OrderStatusActivity s = start(OrderStatusActivity.class, next);
		ListView route = s.findViewById(R.id.order_status_item_listview);
		waitFor(() -> route.getAdapter() != null);
		// Two route entries are expected; row 1 is the second and holds the signed-for message.
		assertEquals(2, route.getAdapter().getCount());
		View row = route.getAdapter().getView(1, null, route);
		assertEquals("已签收，签收人：小明", ((TextView) row.findViewById(R.id.order_status_item_message_tv)).getText().toString());
	}

	@Test
	public void asksAfterSalesAndSubmitsReturn() throws Exception {
		OrderDetailActivity a = open("O1002");
		ListView lines = a.findViewById(R.id.order_detail_order_lines_listView);
		// The return button on the first order line must be visible for this order. Its tap opens
		// the service form with num 2 only after a background step, hence the wait for a started
		// activity.
		View ask = lines.getAdapter().getView(0, null, lines).findViewById(R.id.commodity_sales_return3_btn);
		assertEquals(View.VISIBLE, ask.getVisibility());
		ask.performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = next(a);
		assertEquals("2", next.getStringExtra("num"));
		ApplyServiceActivity apply = start(ApplyServiceActivity.class, next);
		// Tapping the add-count button is expected to select the return image. Tapping the barter
		// layout then moves the check to barter and clears return.
		apply.addCountButton.performClick();
		assertEquals(R.drawable.checked_bg, drawableOf(apply, R.id.my_sales_return_im));
		apply.findViewById(R.id.my_barter_relayout).performClick();
		assertEquals(R.drawable.checked_bg, drawableOf(apply, R.id.my_barter_im));
		assertEquals(R.drawable.unchecked_bg, drawableOf(apply, R.id.my_sales_return_im));
		((EditText) apply.findViewById(R.id.my_moblie_num_ed)).setText("13800000001");
		apply.findViewById(R.id.submit_apply_btn).performClick();
		waitFor(apply::isFinishing);
		// The stored return row for O1002 has qty 2, matching the num extra, and returnType 2.
		assertEquals("2", server.first("returnOrders", "orderId", "O1002").get("qty").getAsString());
		assertEquals("2", server.first("returnOrders", "orderId", "O1002").get("returnType").getAsString());
		// nothing is left to return
		ask.performClick();
		waitFor(() -> "该商品已全部申请售后".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	/**
	 * Gives the resource id that an image view's drawable was built from, so checked and unchecked
	 * states can be compared.
	 */
	private static int drawableOf(ApplyServiceActivity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
