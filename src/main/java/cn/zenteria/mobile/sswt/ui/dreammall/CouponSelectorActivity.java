/*
 * Lets the user pick one coupon from a list passed in the intent extras and hands the choice back
 * to the caller as an activity result. initContent reads the extras "total", "ticketNo" and
 * "list", then showCoupons builds the adapter and pre-selects the coupon whose number matches
 * ticketNo. Row taps move or clear the adapter's selected position. The back key and the left
 * title button go through confirmSelection, while the right title button has its own copy of that
 * logic. listView comes from initData, and both initListeners and showCoupons use it, so initData
 * must run before them.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.TicketInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.CouponListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠劵页面
 * 
 * 
 */
public class CouponSelectorActivity extends SswtBaseActivity {

	/**
	 * 优惠劵列表
	 */
	private ListView listView = null;

	/**
	 * Stays null when showCoupons finds no coupons. In that case confirmSelection and the
	 * right-button branch return without finishing the screen.
	 */
	CouponListAdapter adapter = null;
	
	/**
	 * 总销售金额
	 */
	double total = 0.00;

	/**
	 * 已经选择的券
	 */
	String selectedNo = "0";
	
	/**
	 * 初始选中的CELL
	 */
	int selectedIndex = -1;
	
	private String ticketNo = "";
	
	/**
	 * 用户持有的优惠券列表
	 */
	private List<TicketInfo> ticketList = null;

	/**
	 * Returns after a toast, without building an adapter, for a null or empty list. The match loop
	 * has no break, so when two coupons share ticketNo the later index wins: matches at 1 and 3
	 * give selectedIndex 3. A null ticketNo counts as empty and skips the loop.
	 */
	private void showCoupons(List<TicketInfo> ticketList) {
		if(ticketList == null || ticketList.size() == 0){
			Toast.makeText(CouponSelectorActivity.this, R.string.no_database, Toast.LENGTH_SHORT)
			.show();
			return;
		}
		
		if(!TextUtils.isEmpty(ticketNo)){
			for(int i = 0;i < ticketList.size();i++){
				if(ticketList.get(i).getTicketNo().equals(ticketNo)){
					selectedIndex = i;
				}
			}
		}
		
		adapter = new CouponListAdapter(CouponSelectorActivity.this,  ticketList);

		listView.setAdapter(adapter);
		
		// With no match, selectedIndex stays -1 and the adapter keeps its own initial selection.
		if(selectedIndex >= 0){
			adapter.setSelectedPosition(selectedIndex);
			
			adapter.notifyDataSetChanged();
		}
		
	}

	
	/**
	 * 确定选择
	 */
	private void confirmSelection() {
		if (adapter == null)
			return;

		// A position of -1 (a tap cleared the selection) or one past the end means nothing is
		// chosen, so the screen returns code 2 with no data.
		if (adapter.getSelectedPosition() >= adapter.getCount()
				|| adapter.getSelectedPosition() < 0) {
			
				setResult(2, null);
				finish();
				return;
		}
		
		TicketInfo info = (TicketInfo) adapter.getItem(adapter.getSelectedPosition());

		Intent intent = new Intent();

		if (info != null) {
				intent.putExtra("info", info);
				// Code 1 with the coupon in "info" means a coupon was chosen, and code 2 means
				// none was. The right title button uses RESULT_OK instead of 1.
				setResult(1, intent);
			
		}else{
			setResult(2, null);
		}

		finish();
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.select_coupon);
	}

	@Override
	protected void initData() {
		super.initData();

		listView = (ListView) findViewById(R.id.select_coupon_listview);

	}

	@Override
	protected void initListeners() {
		super.initListeners();

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {

				// A coupon whose minimum spend is above the order total is refused; the selection stays.
				if (((TicketInfo) adapter.getItem(position)).getDiscountManAccount() > total) {
					Toast.makeText(CouponSelectorActivity.this, R.string.coupon_select_no_use, Toast.LENGTH_SHORT).show();
					return;
				}

				// Tapping the row that is already selected clears the selection to -1, so
				// confirming then returns code 2.
				if (adapter.getSelectedPosition() == position) {
					adapter.setSelectedPosition(-1);
					adapter.notifyDataSetChanged();
					return;
				}

				adapter.setSelectedPosition(position);
				adapter.notifyDataSetChanged();
			}

		});

	}

	@Override
	protected void initContent() {
		super.initContent();

		setTitleText(getString(R.string.coupon_select));

		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);

		rightButton1.setVisibility(View.VISIBLE);
		rightButton1.setBackgroundResource(R.drawable.sure_button_selector);

		rightButton1.setOnClickListener(this);

		// Defaults to 0.00 when the extra is missing. Then every coupon whose minimum spend is
		// above zero is refused on tap.
		total = getIntent().getDoubleExtra("total", 0.00);
		
		ticketNo = getIntent().getStringExtra("ticketNo");

		ticketList = new ArrayList<TicketInfo>();

		// Replaces the empty list just created. If "list" is absent this is null, and showCoupons
		// shows the toast.
		ticketList = (List<TicketInfo>) getIntent().getSerializableExtra("list");
	
		showCoupons(ticketList);
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.titlebar_left_button:
			confirmSelection();
			break;
		case R.id.titlebar_right_button1:
			Intent intent = new Intent();

			if (adapter == null)
				return;

			if (adapter.getSelectedPosition() >= adapter.getCount()
					|| adapter.getSelectedPosition() < 0) {
					setResult(2, intent);
					finish();
					return;

			}

			// When the adapter item is null, no result is set and the screen stays open.
			TicketInfo info = (TicketInfo) adapter.getItem(adapter.getSelectedPosition());

			if (info != null) {
					intent.putExtra("info", info);
					setResult(RESULT_OK, intent);
					finish();
				}
			break;
			default:
				break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnVal = false;

		// Requiring a repeat count of 0 makes a held key confirm once. Returning true consumes the
		// event, so the base class does not also handle it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

			confirmSelection();

			returnVal = true;
		} else {
			returnVal = super.onKeyDown(keyCode, event);
		}

		return returnVal;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
