/*
 * Walks the product detail, cart and checkout screens against the server data, checking what the
 * screens show and what the server and local database hold afterwards. cartRow() writes cart rows
 * straight into the local OrderProduct table, so the cart, settlement and order screens start with
 * known contents. Screens that return results are started by hand from the intent the caller sent.
 * Their result is then handed back with receiveResult on the caller's shadow, which is how the
 * address, coupon, invoice and cart-edit steps chain together.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshAdapterViewBase;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.ItemSKUInfo;
import cn.zenteria.mobile.sswt.model.OrderProduct;
import cn.zenteria.mobile.sswt.model.TicketInfo;
import cn.zenteria.mobile.sswt.ui.invoice.InvoiceAcitivty;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;
import cn.zenteria.mobile.sswt.ui.news.ChatActivity;
import cn.zenteria.mobile.sswt.ui.dreammall.view.wheel.WheelView;
import mserver.MallServer;

@RunWith(RobolectricTestRunner.class)
public class ProductAndCartTest extends DreamMallTestBase {

	/**
	 * Opens the detail screen with tag 0 and waits for its product field, which is filled once the
	 * server replies, so callers can read the screen at once.
	 */
	private CommodityDetailActivity detail(String id) throws Exception {
		CommodityDetailActivity d = start(CommodityDetailActivity.class, new Intent().putExtra("item_id", id).putExtra("tag", "0"));
		waitFor(() -> d.product != null);
		return d;
	}

	/** A cart row of the SKU, as ShoppingConfirmActivity saves it. */
	private OrderProduct cartRow(String productId, int sku, int count) {
		JsonObject p = server.first("products", "id", productId);
		// Builds the row from the sku-th entry of the product's items array, then copies the
		// product's id, title, channel and purchase limit onto it. A product with no channel field
		// gets NORMAL.
		OrderProduct o = new OrderProduct(MallServer.GSON.fromJson(p.getAsJsonArray("items").get(sku), ItemSKUInfo.class));
		o.setProductId(productId);
		o.setProductName(p.get("title").getAsString());
		o.setChannel(p.has("channel") ? p.get("channel").getAsString() : "NORMAL");
		o.setRestriction(p.get("restriction").getAsInt());
		o.setCount(count);
		// Saving puts the row in the local table that cart() and ShoppingCartActivity read.
		DBHelper.getInstance().save(o);
		return o;
	}

	private boolean favourite() {
		// Only P001 is looked for, among member U001's favourites, because that is the product the
		// detail test works on.
		for (JsonObject f : server.where("favorites", "memberId", "U001")) {
			if ("P001".equals(f.get("productId").getAsString())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void detailFavouriteShareChatAndBuy() throws Exception {
		CommodityDetailActivity d = detail("P001");
		assertEquals("雅氏纯棉T恤", text(d.getWindow().getDecorView(), R.id.commodity_name_textView));
		assertEquals("2026-06-01至2027-05-31", text(d.getWindow().getDecorView(), R.id.commodity_effective_time_textView));
		// The server data starts with P001 in U001's favourites, so the first click removes it and
		// the second adds it back.
		assertTrue(favourite());
		click(d, R.id.commodity_favorites_button);
		waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(favourite());
		click(d, R.id.commodity_favorites_button);
		waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(favourite());
		click(d, R.id.commodity_share_button);
		// String.valueOf keeps the check from failing on a null toast while the share is still
		// running.
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("completed"));
		click(d, R.id.commodity_chat_button);
		Intent chat = next(d);
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("13800000001", chat.getStringExtra("mobileNumber"));
		// Buying from the detail screen passes the product on to the next screen in item_info.
		click(d, R.id.commodity_confirm_shopping_button);
		assertNotNull(next(d).getSerializableExtra("item_info"));
	}

	@Test
	public void productRowLikesAndUnlikes() throws Exception {
		DreamMallActivity a = start(DreamMallActivity.class, new Intent());
		AbsListView grid = ((PullToRefreshAdapterViewBase<?>) a.findViewById(R.id.commodity_gridView1)).getRefreshableView();
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		View first = row(grid, 0);
		assertEquals("已有1人点赞", text(first, R.id.attention_count_tv));
		// Each tap toggles the like: 1 becomes 2, then 1 again, leaving one support row for P001
		// on the server.
		first.findViewById(R.id.attention_btn).performClick();
		waitFor(() -> "已有2人点赞".equals(text(first, R.id.attention_count_tv)));
		first.findViewById(R.id.attention_btn).performClick();
		waitFor(() -> "已有1人点赞".equals(text(first, R.id.attention_count_tv)));
		assertEquals(1, server.where("productSupports", "productId", "P001").size());
	}

	@Test
	public void productRowLikesAfterLoggingInFromIt() throws Exception {
		// Logged out, a like tap opens LoginActivity. After logging in, the attentionCommodity
		// broadcast makes the grid reload, and idling the main looper delivers that broadcast.
		login("");
		DreamMallActivity a = start(DreamMallActivity.class, new Intent());
		AbsListView grid = ((PullToRefreshAdapterViewBase<?>) a.findViewById(R.id.commodity_gridView1)).getRefreshableView();
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		row(grid, 0).findViewById(R.id.attention_btn).performClick();
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
		// the login screen logs in and tells the grid so
		login(TOKEN);
		a.sendBroadcast(new Intent("com.broadcast.attentionCommodity"));
		ShadowLooper.idleMainLooper();
		waitFor(() -> grid.getAdapter().getCount() == 3);
		View first = row(grid, 0);
		first.findViewById(R.id.attention_btn).performClick();
		waitFor(() -> "已有2人点赞".equals(text(first, R.id.attention_count_tv)));
		// The like after logging in needs no second login screen, so no activity was started.
		assertEquals(null, next(a));
	}

	@Test
	public void confirmKeepsStockAndLimits() throws Exception {
		CommodityDetailActivity d = detail("P001");
		click(d, R.id.commodity_confirm_shopping_button);
		ShoppingConfirmActivity c = start(ShoppingConfirmActivity.class, next(d));
		// Choosing the first value of each spec group selects one SKU.
		ShoppingFlowTest.pick(c, R.id.commodity_sku1_value_radioGroup, 0);
		ShoppingFlowTest.pick(c, R.id.commodity_sku2_value_radioGroup, 0);
		// a spec-1 pick leaves the other sizes open
		assertTrue(((android.widget.RadioGroup) c.findViewById(R.id.commodity_sku1_value_radioGroup)).getChildAt(1).isEnabled());
		// The count goes from 1 to 2, and two add-to-cart taps merge into one cart row of 2 + 2 =
		// 4.
		click(c, R.id.commodity_add_count_button);
		click(c, R.id.commodity_add_cart_button);
		click(c, R.id.commodity_add_cart_button);
		assertEquals(1, cart().size());
		assertEquals(4, cart().get(0).getCount());
		// A third tap would make 4 + 2 = 6, over the limit of 5 named in the later toast, so it is
		// refused.
		click(c, R.id.commodity_add_cart_button);
		assertEquals("购物车已存在该商品,超出限购数量!", ShadowToast.getTextOfLatestToast());
		// The count starts at 2, so three taps reach 5 and the fourth is refused. Paying then
		// passes the 5 on in product_list.
		for (int i = 0; i < 4; i++) {
			click(c, R.id.commodity_add_count_button);
		}
		assertEquals("该商品限购5件!", ShadowToast.getTextOfLatestToast());
		click(c, R.id.commodity_pay_button);
		List<?> bought = (List<?>) next(c).getSerializableExtra("product_list");
		assertEquals(5, ((OrderProduct) bought.get(0)).getCount());
	}

	@Test
	public void cartTotalsCheckedRowsDeletesAndEdits() throws Exception {
		cartRow("P001", 0, 2);
		cartRow("P002", 1, 1);
		ShoppingCartActivity a = start(ShoppingCartActivity.class, new Intent());
		View screen = a.getWindow().getDecorView();
		// the member row (P002) is priced at the member's rule, 0.9
		assertEquals("¥377.10", text(screen, R.id.order_real_price_textView));
		ListView list = (ListView) a.findViewById(R.id.shopping_cart_listView);
		// Unchecking row 0 takes its share out of the total: 377.10 − 179.10 = 198.00.
		row(list, 0).findViewById(R.id.shopping_cart_checkView).performClick();
		assertEquals("¥179.10", text(screen, R.id.order_real_price_textView));
		// Deleting asks first: the positive button confirms, and idling the looper runs what the
		// dialog posted. The total stays 179.10 because the deleted row was already unchecked.
		row(list, 0).findViewById(R.id.shopping_cart_delete_commodity_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, cart().size());
		assertEquals("¥179.10", text(screen, R.id.order_real_price_textView));
		// Settlement sends on only the remaining checked row.
		click(a, R.id.shopping_cart_settlement_button);
		assertEquals(1, ((List<?>) next(a).getSerializableExtra("product_list")).size());

		// The edit screen is started from the intent the cart sent, so that same intent is matched
		// when its result comes back.
		click(a, R.id.titlebar_right_button1);
		Intent editIntent = next(a);
		ShoppingCartEditActivity e = start(ShoppingCartEditActivity.class, editIntent);
		ListView edit = (ListView) e.findViewById(R.id.shopping_cart_listView);
		View r = row(edit, 0);
		// The remaining row held 1, so two taps give 3. Saving writes that count to the cart table
		// and finishes the editor, and the RESULT_OK handed back makes the cart screen show the
		// new count.
		r.findViewById(R.id.commodity_add_count_button).performClick();
		r.findViewById(R.id.commodity_add_count_button).performClick();
		assertEquals("3", text(r, R.id.commodity_count_textView));
		click(e, R.id.titlebar_right_button1);
		assertTrue(e.isFinishing());
		assertEquals(3, cart().get(0).getCount());
		shadowOf(a).receiveResult(editIntent, Activity.RESULT_OK, null);
		assertEquals("3", text(screen, R.id.shopping_cart_discount_price_textView));
	}

	@Test
	public void orderWithCouponAndInvoice() throws Exception {
		ArrayList<OrderProduct> items = new ArrayList<OrderProduct>();
		items.add(cartRow("P001", 0, 2));
		OrderConfirmActivity o = start(OrderConfirmActivity.class, new Intent().putExtra("product_list", (Serializable) items));
		// couponSelectable turns true once the order screen has its coupons; canSubmit waits for
		// the chosen address.
		waitFor(() -> o.couponSelectable);
		click(o, R.id.order_consignee_layout);
		Intent pick = next(o);
		AddressManagerActivity m = start(AddressManagerActivity.class, pick);
		ListView addresses = (ListView) m.findViewById(R.id.consignee_address_listView);
		waitFor(() -> addresses.getAdapter().getCount() == 1);
		// tap selects the only address, and the manager's result intent carries it back to the
		// order screen.
		ShoppingFlowTest.tap(addresses, 0);
		click(m, R.id.consignee_address_confirm_button);
		shadowOf(o).receiveResult(pick, Activity.RESULT_OK, shadowOf(m).getResultIntent());
		waitFor(() -> o.canSubmit);

		click(o, R.id.select_coupon_layout);
		Intent couponIntent = next(o);
		CouponSelectorActivity c = start(CouponSelectorActivity.class, couponIntent);
		ListView coupons = (ListView) c.findViewById(R.id.select_coupon_listview);
		// One coupon is offered for this order, and confirming it puts its threshold and amount on
		// the order screen.
		assertEquals(1, coupons.getAdapter().getCount());
		ShoppingFlowTest.tap(coupons, 0);
		click(c, R.id.titlebar_right_button1);
		shadowOf(o).receiveResult(couponIntent, Activity.RESULT_OK, shadowOf(c).getResultIntent());
		assertEquals("满 200.00 抵 20.00", text(o.getWindow().getDecorView(), R.id.use_coupon_textView));

		click(o, R.id.order_invoice_layout);
		Intent invoiceIntent = next(o);
		InvoiceAcitivty inv = start(InvoiceAcitivty.class, invoiceIntent);
		// The title is typed, tv_message is tapped and the content wheel is moved to item 2, which
		// the placed order records as its invoice content.
		ShoppingFlowTest.type(inv, R.id.et_title, "杭州某公司");
		click(inv, R.id.tv_message);
		ShoppingFlowTest.scroll((WheelView) inv.findViewById(R.id.invoice_content), 2);
		click(inv, R.id.titlebar_right_button1);
		shadowOf(o).receiveResult(invoiceIntent, Activity.RESULT_OK, shadowOf(inv).getResultIntent());

		// Submitting sends the order and finishes the screen. The server then holds the order
		// under the coupon's ticket number, and the ticket's status is checked too.
		click(o, R.id.order_submit_button);
		waitFor(o::isFinishing);
		JsonObject placed = server.first("orders", "ticketNo", "TK00001");
		assertEquals("杭州某公司", placed.get("invoiceName").getAsString());
		assertEquals("商品明细", placed.get("invoiceContent").getAsString());
		assertEquals(39580.0, placed.get("paymentFee").getAsDouble(), 0.001);
		assertEquals("MONEYOUT", server.first("tickets", "ticketNo", "TK00001").get("ticketStatus").getAsString());
	}

	@Test
	public void couponAboveTheOrderTotalIsRefused() throws Exception {
		ArrayList<TicketInfo> tickets = new ArrayList<TicketInfo>();
		tickets.add(MallServer.GSON.fromJson(server.first("tickets", "ticketNo", "TK00001"), TicketInfo.class));
		// An order total of 150.0 is below the 200.00 this ticket asks for, so tapping it only
		// shows the no-use toast, and confirming leaves result code 2.
		CouponSelectorActivity c = start(CouponSelectorActivity.class, new Intent().putExtra("total", 150.0)
				.putExtra("list", (Serializable) tickets).putExtra("ticketNo", ""));
		ShoppingFlowTest.tap((ListView) c.findViewById(R.id.select_coupon_listview), 0);
		assertEquals(c.getString(R.string.coupon_select_no_use), ShadowToast.getTextOfLatestToast());
		click(c, R.id.titlebar_right_button1);
		assertEquals(2, shadowOf(c).getResultCode());
	}

	@Test
	public void cartRowWithoutChannelAfterAMemberRowKeepsItsPrice() throws Exception {
		// The member row is saved first, and P001 then gets an empty channel. The total is the
		// same 377.10 as when the rows come the other way round, so neither the order nor the
		// empty channel changes either row's price.
		cartRow("P002", 1, 1);
		server.first("products", "id", "P001").addProperty("channel", "");
		cartRow("P001", 0, 2);
		ShoppingCartActivity a = start(ShoppingCartActivity.class, new Intent());
		assertEquals("¥377.10", text(a.getWindow().getDecorView(), R.id.order_real_price_textView));
	}

	@Test
	public void addressWithARegionMissingLocallyOpensForEditing() throws Exception {
		// Region data comes from appInitData.xml loaded into the local database. The address is
		// given a district code that data lacks, so the edit screen opens with an empty location.
		cn.zenteria.mobile.sswt.database.DataLoader.loadFromAssets(org.robolectric.RuntimeEnvironment.getApplication(), "appInitData.xml");
		server.first("addresses", "id", "A1").addProperty("districtCode", "999999");
		AddressManagerActivity m = start(AddressManagerActivity.class, new Intent());
		ListView addresses = (ListView) m.findViewById(R.id.consignee_address_listView);
		waitFor(() -> addresses.getAdapter().getCount() == 1);
		ShoppingFlowTest.tap(addresses, 0);
		click(m, R.id.consignee_address_update_button);
		AddressInsertActivity e = start(AddressInsertActivity.class, next(m));
		assertEquals("", text(e.getWindow().getDecorView(), R.id.consignee_location_textView));
	}

	@Test
	public void addressEditAndDelete() throws Exception {
		cn.zenteria.mobile.sswt.database.DataLoader.loadFromAssets(org.robolectric.RuntimeEnvironment.getApplication(), "appInitData.xml");
		AddressManagerActivity m = start(AddressManagerActivity.class, new Intent());
		ListView addresses = (ListView) m.findViewById(R.id.consignee_address_listView);
		waitFor(() -> addresses.getAdapter().getCount() == 1);
		ShoppingFlowTest.tap(addresses, 0);
		click(m, R.id.consignee_address_update_button);
		Intent editIntent = next(m);
		AddressInsertActivity e = start(AddressInsertActivity.class, editIntent);
		assertEquals("浙江省杭州市上城区", text(e.getWindow().getDecorView(), R.id.consignee_location_textView));
		// Moving the district wheel to item 1 changes the district code that is saved, which is
		// checked on the server below.
		ShoppingFlowTest.scroll((WheelView) e.findViewById(R.id.consignee_location_district_wheelView), 1);
		ShoppingFlowTest.type(e, R.id.consignee_name_edit, "大明");
		click(e, R.id.consignee_location_save_btn);
		waitFor(e::isFinishing);
		JsonObject a1 = server.first("addresses", "id", "A1");
		assertEquals("大明", a1.get("name").getAsString());
		assertEquals("330106", a1.get("districtCode").getAsString());
		// Handing the editor's result back makes the manager reload, so row 0 shows the new name.
		shadowOf(m).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(e).getResultIntent());
		waitFor(() -> "大明".equals(text(row(addresses, 0), R.id.consignee_name_textView)));

		// Deleting the selected address empties both the list and U001's addresses on the server.
		ShoppingFlowTest.tap(addresses, 0);
		click(m, R.id.consignee_address_delete_button);
		waitFor(() -> addresses.getAdapter().getCount() == 0);
		assertTrue(server.where("addresses", "memberId", "U001").isEmpty());
	}

	@Test
	public void payPasswordBoxesFillAsDigitsAreTyped() throws Exception {
		InputPayPasswordActivity p = start(InputPayPasswordActivity.class, new Intent().putExtra("orderNo", "SO1"));
		ImageView box = (ImageView) p.findViewById(R.id.input_pay_password_0);
		// inputIndex is the index of the last filled box: one digit sets it to 0 and fills box 0,
		// and delete takes it back to −1, meaning no digits.
		p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
		assertEquals(0, p.inputIndex);
		assertEquals(R.drawable.input_pay_password_box_left1, shadowOf(box.getBackground()).getCreatedFromResId());
		p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		assertEquals(-1, p.inputIndex);
	}
}
