/*
 * Follows one purchase end to end: a featured product is opened, a SKU is chosen and added to the
 * cart, and the cart is settled. A new address is then added and chosen, and the order is placed.
 * Afterwards the server's new order and the emptied cart are checked. The static helpers here are
 * also used by ProductAndCartTest.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshAdapterViewBase;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.database.DataLoader;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.WheelView;
import cn.zenteria.mobile.sswt.ui.order.OrderDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class ShoppingFlowTest extends DreamMallTestBase {

	/**
	 * Clicking the i-th button of the group checks it and fires the group's listeners, as a tap
	 * would.
	 */
	static void pick(Activity a, int group, int i) {
		((RadioGroup) a.findViewById(group)).getChildAt(i).performClick();
	}

	/**
	 * Sets the text directly; no key events are sent.
	 */
	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/** Scrolls a wheel to item i as a finger would: down, the item changes, up. */
	static void scroll(WheelView wheel, int i) {
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Setting the item between the down and up events puts the change inside one touch, the
		// way a drag would make it.
		wheel.setCurrentItem(i);
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	static void tap(ListView list, int i) {
		// Fires the list's item click listener with a freshly built row, position i and id 0; i is
		// not shifted for header views.
		list.performItemClick(row(list, i), i, 0);
	}

	@Test
	public void featuredProductToPlacedOrder() throws Exception {
		// Loads appInitData.xml into the local database before any address screen is opened.
		DataLoader.loadFromAssets(RuntimeEnvironment.getApplication(), "appInitData.xml");
		DreamMallActivity mall = start(DreamMallActivity.class, new Intent());
		AbsListView grid = ((PullToRefreshAdapterViewBase<?>) mall.findViewById(R.id.commodity_gridView1)).getRefreshableView();
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		grid.performItemClick(row(grid, 0), 0, 0);
		CommodityDetailActivity detail = start(CommodityDetailActivity.class, next(mall));
		waitFor(() -> detail.product != null);
		click(detail, R.id.commodity_confirm_shopping_button);

		ShoppingConfirmActivity confirm = start(ShoppingConfirmActivity.class, next(detail));
		// The second value of spec 1 and the first of spec 2 pick the SKU whose id the cart row
		// then holds, and one add-count tap makes the count 2.
		pick(confirm, R.id.commodity_sku1_value_radioGroup, 1);
		pick(confirm, R.id.commodity_sku2_value_radioGroup, 0);
		click(confirm, R.id.commodity_add_count_button);
		click(confirm, R.id.commodity_add_cart_button);
		assertEquals("P001-2", cart().get(0).getId());
		assertEquals(2, cart().get(0).getCount());

		ShoppingCartActivity cartScreen = start(ShoppingCartActivity.class, new Intent());
		// Two units at 99.00 give ¥198.00.
		assertEquals("¥198.00", text(cartScreen.getWindow().getDecorView(), R.id.order_real_price_textView));
		click(cartScreen, R.id.shopping_cart_settlement_button);
		OrderConfirmActivity order = start(OrderConfirmActivity.class, next(cartScreen));

		click(order, R.id.order_consignee_layout);
		Intent pickAddress = next(order);
		AddressManagerActivity manager = start(AddressManagerActivity.class, pickAddress);
		ListView addresses = (ListView) manager.findViewById(R.id.consignee_address_listView);
		waitFor(() -> addresses.getAdapter().getCount() == 1);
		// The manager starts with one address. Inserting a second goes through
		// AddressInsertActivity, whose result is handed back by hand.
		click(manager, R.id.consignee_address_insert_button);
		Intent insertIntent = next(manager);
		AddressInsertActivity insert = start(AddressInsertActivity.class, insertIntent);
		type(insert, R.id.consignee_name_edit, "小明");
		type(insert, R.id.consignee_address_edit, "南京东路2号");
		type(insert, R.id.consignee_zip_code_edit, "200001");
		type(insert, R.id.consignee_phone_edit, "13800000001");
		// Moving the province wheel to item 1 also moves the city and district, as the location
		// text shows.
		scroll((WheelView) insert.findViewById(R.id.consignee_location_province_wheelView), 1);
		assertEquals("上海市上海市黄浦区", text(insert.getWindow().getDecorView(), R.id.consignee_location_textView));
		click(insert, R.id.consignee_location_save_btn);
		waitFor(insert::isFinishing);
		shadowOf(manager).receiveResult(insertIntent, Activity.RESULT_OK, shadowOf(insert).getResultIntent());
		waitFor(() -> addresses.getAdapter().getCount() == 2);
		// The new address is row 1. Choosing it and returning the manager's result sets the order
		// screen's logistics fee and lets it submit.
		tap(addresses, 1);
		click(manager, R.id.consignee_address_confirm_button);
		shadowOf(order).receiveResult(pickAddress, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
		waitFor(() -> order.canSubmit);
		assertEquals(2000.0, order.logisticsFee, 0);

		click(order, R.id.order_submit_button);
		waitFor(order::isFinishing);
		JsonArray orders = server.table("orders");
		// The order just placed is the last one in the server's table.
		JsonObject placed = orders.get(orders.size() - 1).getAsJsonObject();
		assertEquals("黄浦区", placed.get("districtName").getAsString());
		JsonObject line = placed.getAsJsonArray("orderLines").get(0).getAsJsonObject();
		assertEquals("P001-2", line.get("itemId").getAsString());
		assertEquals(2, line.get("qty").getAsInt());
		// Placing the order empties the local cart and opens OrderDetailActivity for the new
		// order's id.
		assertTrue(cart().isEmpty());
		Intent shown = next(order);
		assertEquals(OrderDetailActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals(placed.get("id").getAsString(), shown.getStringExtra("order_id"));
	}
}
