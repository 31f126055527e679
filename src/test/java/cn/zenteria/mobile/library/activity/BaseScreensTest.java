package cn.zenteria.mobile.library.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zenteria.mobile.IdRes;
import cn.zenteria.mobile.library.widgets.Toast;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

/** What every screen rests on: the title bar, the progress overlay and the custom toast. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

	/** A title-bar screen as the app's screens are: its layout holds base_titlebar. */
	public static class TitleScreen extends SswtBaseActivity {
		@Override
		protected void initViews() {
			setContentView(R.layout.base_titlebar);
		}
	}

	@Test
	public void titleScreenOpensAndBackCloses() {
		TitleScreen screen = Robolectric.buildActivity(TitleScreen.class).setup().get();
		screen.findViewById(R.id.titlebar_left_button).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void progressOverlayShowsAndBackCancelsIt() {
		TitleScreen screen = Robolectric.buildActivity(TitleScreen.class).setup().get();
		screen.showProgressDialog(true, "正在提交");
		TextView message = (TextView) screen.findViewById(IdRes.base_progress_message);
		assertEquals(View.VISIBLE, message.getVisibility());
		assertEquals("正在提交", message.getText().toString());

		// Back with a cancelable overlay only removes the overlay; the next back closes the screen.
		screen.finish();
		assertNull(screen.findViewById(IdRes.base_progress_message));
		assertFalse(screen.isFinishing());
		screen.finish();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void createToastShowsItsText() {
		TitleScreen screen = Robolectric.buildActivity(TitleScreen.class).setup().get();
		Toast.createToast(screen, "已加入购物车", Toast.LENGTH_SHORT).show();
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(IdRes.base_toast_message);
		assertEquals("已加入购物车", text.getText().toString());
	}
}
