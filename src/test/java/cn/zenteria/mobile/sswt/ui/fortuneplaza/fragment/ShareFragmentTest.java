/*
 * Checks that ShareFragment builds its share text from the week figure, the day figure and the
 * seven-day text, and that tapping the week figure's image removes the week part from that text.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import cn.zenteria.mobile.TestSupport;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.FortunePlazaTabActivity;
import cn.zenteria.mobile.sswt.ui.fortuneplaza.FortunePlazaTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {

	@Test
	public void untickingAFigureTakesItOutOfTheSharedText() throws Exception {
		// This class has no @Before, so the test starts its own server and gives U001 the token
		// that FortunePlazaTest.start passes.
		TestSupport.startServer().first("members", "id", "U001").addProperty("loginToken", "tok");
		FortunePlazaTabActivity a = FortunePlazaTest.start(FortunePlazaTabActivity.class, new Intent());
		((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		TestSupport.waitFor(() -> a.findViewById(R.id.week_gain_tv) != null && ((TextView) a.findViewById(R.id.week_gain_tv)).length() > 0);
		// The share tab's fragment is found by its tag "share" in the support fragment manager.
		ShareFragment share = (ShareFragment) a.getSupportFragmentManager().findFragmentByTag("share");
		assertEquals("我的一周收益:0.42,我的当天收益:0.15,七日年化收益:" + share.shareTitleText, share.shareUrl);
		a.findViewById(R.id.week_gain_im).performClick();
		// Only the week part, label included, is removed; the comma that joins it to the day part
		// stays at the front.
		assertEquals(",我的当天收益:0.15,七日年化收益:" + share.shareTitleText, share.shareUrl);
	}
}
