/*
 * Checks the member-card tab screen, opened with the others tag and a login token: the card page
 * with its QR code and the locally saved card, then the coupon tab and a coupon's detail. Both
 * tabs fill in asynchronously, so each test polls before asserting.
 */
package cn.zenteria.mobile.sswt.ui.membercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberCardInfo;
import cn.zenteria.mobile.sswt.ui.order.OrderTestBase;
import cn.zenteria.mobile.sswt.ui.ticket.TicketDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class MemberCardTabActivityTest extends OrderTestBase {

	/**
	 * Every test opens the screen the same way, with TOKEN from OrderTestBase.
	 */
	private MemberCardTabActivity open() {
		return start(MemberCardTabActivity.class, new Intent().putExtra("tag", "others").putExtra("loginToken", TOKEN));
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void showsMemberCardWithQrCode() throws Exception {
		MemberCardTabActivity a = open();
		ImageView qr = a.findViewById(R.id.code_image);
		// The QR drawable appears once the card has loaded, so waiting for it comes before reading
		// the labels.
		waitFor(() -> qr.getDrawable() != null);
		assertEquals("8800000001", text(a.getWindow().getDecorView(), R.id.card_no_text));
		assertEquals("金卡", text(a.getWindow().getDecorView(), R.id.card_type_text));
		// The fetched card is also saved in the local database.
		assertEquals("8800000001", DBHelper.getInstance().findAll(MemberCardInfo.class).get(0).getCardNo());
	}

	@Test
	public void switchesToCouponsAndOpensOne() throws Exception {
		MemberCardTabActivity a = open();
		a.findViewById(R.id.titlebar_right_button2).performClick();
		// The coupon list may not exist until the tab switch completes, so the wait checks for the
		// view and its adapter before rows are counted.
		waitFor(() -> a.findViewById(R.id.ticket_listView) != null && ((ListView) a.findViewById(R.id.ticket_listView)).getAdapter() != null);
		ListView list = a.findViewById(R.id.ticket_listView);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("已使用", text(list.getAdapter().getView(1, null, list), R.id.coupon_label_status_tv));
		assertEquals("已过期", text(list.getAdapter().getView(2, null, list), R.id.coupon_label_status_tv));
		// Row 0 is clicked with position and id 0; the recorded intent then starts the ticket
		// detail, which must show its QR image.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		TicketDetailActivity d = start(TicketDetailActivity.class, next(a));
		assertEquals("满200减20券", text(d.getWindow().getDecorView(), R.id.ticket_title_textView));
		assertNotNull(((ImageView) d.findViewById(R.id.ticket_qr_code_imageView)).getDrawable());
	}
}
