/*
 * Screen that lists the dart packs from the game config, shows the member's coin balance, and buys
 * a pack after the user confirms. The base class drives setup in order: initViews sets the layout,
 * initData finds views and builds the adapter, initListeners hooks the close button, and
 * initContent fills the title, coins and list. buyItem shows a confirm dialog whose cost is the
 * item's V2 value and hands the chosen item to PurchaseConfirmListener. requestPurchase posts
 * memberId, loginToken and gamePropCode to GP1 and passes the reply to BuyDartsCallback.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.game.ballon.adapter.BuyDartsAdapter;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.ConfigInfo.ConfigItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 购买飞镖
 */
public class BuyDartsActivity extends SswtBaseActivity {
	TextView coinNumView = null;//会员游戏币数量
	/**列表*/
	private ListView dartsList = null;
	/**购买列表适配*/
	private BuyDartsAdapter dartAdapter = null;
	
	/**
	 * Set in initData; initContent reads coins from it, so initData must run first.
	 */
	BallonGame game = null;//游戏实例
	
	/**消息处理*/
	private Handler handler = new BuyDartsHandler(this);
	
	@Override
	protected void initViews() {
		setContentView(R.layout.ballon_game_buy_darts_activity);
	}
	
	/**
	 * 显示购买确认框<br>
	 * @param title 确认框标题
	 * @param coinNum 金币数
	 * @param confirmListener 确认监听
	 * @param cancelListener 取消监听
	 */
	private void showConfirmDialog(String title,String coinNum,DialogInterface.OnClickListener confirmListener,DialogInterface.OnClickListener cancelListener){
		AlertDialog.Builder builder = null;
		
		// OK is always added; Cancel only when cancelListener is non-null, so passing null gives a
		// dialog with one button.
		builder = new AlertDialog.Builder(this).setPositiveButton(getString(R.string.baseactivity_dialog_OK),confirmListener);
		
		if(cancelListener != null){
			builder.setNegativeButton(getString(R.string.baseactivity_dialog_cancel),cancelListener);
		}
		
		AlertDialog dialog = builder.create();
		dialog.setTitle(title);
		// The cost is inserted as given; a null coinNum shows as the text "null".
		dialog.setMessage("此次购买需要扣除 "+coinNum+" 金币，是否继续？");
		
		dialog.show();
	}
	
	/**
	 * 点击购买<br>
	 * @param position
	 */
	public void buyItem(int position){
		ConfigItem configItem = (ConfigItem) dartAdapter.getItem(position);

		//弹出对话框，由用户选择是否购买
		this.showConfirmDialog(getString(R.string.baseactivity_exit_title), configItem.getV2(), new PurchaseConfirmListener(this,configItem), new BuyCancelListener(this));

	}
	
	/**
	 * 购买飞镖请求<br>
	 */
	void requestPurchase(String purcode,String memberId,String loginToken){
		
		// The progress dialog is shown before the request starts, so it covers the whole round
		// trip.
		this.showProgressDialog(false);
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("memberId",memberId));
		params.add(new BasicNameValuePair("loginToken",loginToken));
		params.add(new BasicNameValuePair("gamePropCode",purcode));
		
		// Gson-style type used by HttpClient to parse the purchase reply.
		BuyDartsResultType buyDartsResultType = new BuyDartsResultType(BuyDartsActivity.this);
		Type entityType = buyDartsResultType.getType();
		
		HttpClient httpClient = HttpClient.getInstance(BuyDartsActivity.this);
		httpClient.request(BuyDartsActivity.this, "http://mall.example/mserver/GP1.bdo", params, entityType, new BuyDartsCallback(BuyDartsActivity.this));
	}
	
	@Override
	protected void initData() {
		super.initData();
		dartsList = (ListView) this.findViewById(R.id.buy_darts_list);
		coinNumView = (TextView) this.findViewById(R.id.ballon_game_coinnum_tv);
		game = BallonGame.getInstance(this);
		// The adapter is built only when config has loaded; otherwise it stays null, and
		// setAdapter(null) leaves the list empty.
		if(game.getConfig() != null){
			dartAdapter = new BuyDartsAdapter(this,game.getConfig());
		}
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		leftButton.setOnClickListener(new BuyDartsCloseListener(this));
	}
	
	@Override
	protected void initContent() {
		super.initContent();
		setTitleText("购买飞镖");
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		// Shows the coin count last stored by setCoinNum, or null if none was set.
		coinNumView.setText(game.getCoinNum());
		dartsList.setAdapter(dartAdapter);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only the first press is handled; held-key repeats go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			Intent data = null;
			// Returns RESULT_OK with no data Intent, so the caller gets no extras.
			this.setResult(Activity.RESULT_OK, data);
			this.finish();
			result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
