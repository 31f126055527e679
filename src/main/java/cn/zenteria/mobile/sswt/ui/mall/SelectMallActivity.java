/*
 * Lets the user pick a mall from those stored in the local database, listed by sortOrder
 * descending. The current choice arrives in the mallId extra and is handed to the list adapter,
 * and finish always returns RESULT_OK with whatever mallId then holds, so any close that goes
 * through finish reports a result.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.content.Intent;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MallInfo;
import cn.zenteria.mobile.sswt.ui.SampleBaseActivity;
import cn.zenteria.mobile.sswt.ui.mall.adapter.MallListAdapter;

import java.util.List;

/**
 * 选择门店Activity
 */
public class SelectMallActivity extends SampleBaseActivity {
	private PullToRefreshListView listView = null;
	MallListAdapter adapter;
	List<MallInfo> malls = null;
	
	/**
	 * Read from the intent in initContent and sent back unchanged by finish unless replaced before
	 * closing.
	 */
	String mallId;
	
	private List<MallInfo> loadMalls(){
		// Queries every MallInfo row with no filter, highest sortOrder first.
		return DBHelper.getInstance().query(MallInfo.class, null, null, "sortOrder DESC");
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_select_mall);
	}

	@Override
	protected void initData() {
		super.initData();
		listView = (PullToRefreshListView)findViewById(R.id.mall_list);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		listView.setOnItemClickListener(new SelectMallItemClickListener(SelectMallActivity.this));
	}

	@Override
	protected void initContent() {
		super.initContent();
		mallId = this.getIntent().getStringExtra("mallId");
		
		leftButton.setText(R.string.titlebar_back);
		midImageView.setImageResource(R.drawable.titlebar_mall_img);
		titleTextView.setText("选择门店");
		
		malls = loadMalls();
		adapter = new MallListAdapter(this, malls, mallId);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void finish() {
		Intent intent = new Intent();
		// With no mallId extra and no change, the result carries null.
		intent.putExtra("mallId", mallId);
		this.setResult(RESULT_OK, intent);
		super.finish();
	}
}
