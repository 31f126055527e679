/*
 * Robolectric test that first files a return request through ApplyServiceActivity for order O1002.
 * It then expects ReturnsOrderActivity to list that single request and to open
 * ReturnsOrderDetailsActivity for it, showing its applyNo, its status and its item count.
 */
package cn.zenteria.mobile.sswt.ui.returnsorder;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.OrderLineInfo;
import cn.zenteria.mobile.sswt.ui.order.ApplyServiceActivity;
import cn.zenteria.mobile.sswt.ui.order.OrderTestBase;

@RunWith(RobolectricTestRunner.class)
public class ReturnsOrderActivityTest extends OrderTestBase {

	@Test
	public void listsReturnRequestAndOpensIt() throws Exception {
		OrderLineInfo line = new OrderLineInfo();
		line.setOrderId("O1002");
		line.setItemId("P001-1");
		ApplyServiceActivity apply = start(ApplyServiceActivity.class, new Intent().putExtra("info", line).putExtra("num", "2"));
		((EditText) apply.findViewById(R.id.my_moblie_num_ed)).setText("13800000001");
		apply.findViewById(R.id.submit_apply_btn).performClick();
		// The apply screen has to finish, which the test takes as the request being stored, before
		// the list screen is started to read it.
		waitFor(apply::isFinishing);

		ReturnsOrderActivity a = start(ReturnsOrderActivity.class, new Intent().putExtra("loginToken", TOKEN));
		// A non-null page is taken as the first load being done, so items can be counted.
		waitFor(() -> a.page != null);
		assertEquals(1, a.items.size());
		// applyNo is generated by the server, so the test reads it from the stored row for order
		// O1002 rather than fixing it in advance.
		String applyNo = server.first("returnOrders", "orderId", "O1002").get("applyNo").getAsString();
		assertEquals(applyNo, a.items.get(0).getApplyNo());
		tapRow(a.listView.getRefreshableView(), 0);
		ReturnsOrderDetailsActivity d = start(ReturnsOrderDetailsActivity.class, next(a));
		assertEquals(applyNo, ((TextView) d.findViewById(R.id.returns_order_detail_order_number_textView)).getText().toString());
		assertEquals("待审核", ((TextView) d.findViewById(R.id.returns_order_detail_order_status_textView)).getText().toString());
		assertEquals("1件", ((TextView) d.findViewById(R.id.commodity_count_textView)).getText().toString());
	}
}
