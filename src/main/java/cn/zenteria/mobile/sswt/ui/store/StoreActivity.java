/*
 * Shows a mall's stores grouped by category in an expandable list. initContent reads the mall id
 * and name from the intent and, when the network is available, requests the mall's stores.
 * StoreListCallback then groups the response using the local categories from loadCategories and
 * installs the adapter on listView, which initData looked up. A child click reaches
 * openStoreDetail, which opens StoreDetailActivity with the store id.
 */
package cn.zenteria.mobile.sswt.ui.store;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.Toast;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.exception.service.DatabaseException;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.tools.LogUtil;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CategoryInfo;
import cn.zenteria.mobile.sswt.model.StoreInfo;
import cn.zenteria.mobile.sswt.model.StoreListCategoryInfo;
import cn.zenteria.mobile.sswt.ui.SampleBaseActivity;
import cn.zenteria.mobile.sswt.ui.store.adapter.StoreCategoryAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StoreActivity extends SampleBaseActivity {
	// 定义商场名称
	String mallName = null;
	// 定义商场ID
	String mallId = null;
	// 定义可扩展式的ListView
	protected ExpandableListView listView;
	// 定义店铺分类的适配器
	protected StoreCategoryAdapter adapter;

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_store);
	}

	/**
	 * 打开商铺详情
	 * @param info 商铺信息
	 */
	public void openStoreDetail(StoreInfo info) {
		// StoreDetailActivity reads this "storeId" extra in its own initContent.
		Intent intent = new Intent(this, StoreDetailActivity.class);
		intent.putExtra("storeId", info.getId());
		startActivity(intent);
	}

	@Override
	protected void initData() {
		super.initData();
		// Kept in a field because StoreListCallback sets the adapter on this list once the stores
		// arrive.
		listView = (ExpandableListView) findViewById(R.id.my_store_browse);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initContent() {
		super.initContent();
		midImageView.setImageResource(R.drawable.titlebar_store_img);
		setTitleText(getString(R.string.store_list_title));
		Intent intent = getIntent();
		mallName = intent.getStringExtra("mallName");
		mallId = intent.getStringExtra("mallId");

		LogUtil.log("店铺列表", "mallId=" + mallId);
		LogUtil.log("店铺列表", "mallName=" + mallName);

		// 加载商场的店铺数据
		if (isNetworkAvailable()) {
			showProgressDialog(false);
			// StoreListCallback dismisses the progress dialog on both success and failure.
			loadStores();
		} else {
			Toast.makeText(this, "网络异常,请检查网络连接!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sends the mall id and a showSize of 6. The reply is parsed as ListResponse<StoreInfo> using
	 * StoreListTypeToken and handed to StoreListCallback.
	 */
	private void loadStores() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("mallId", mallId));
		nvps.add(new BasicNameValuePair("showSize", "6"));
		// The TypeToken subclass keeps the generic type available at runtime, so the HTTP client
		// can deserialize the list's element type.
		Type type = new StoreListTypeToken(this).getType();
		HttpClient.getInstance(this).request(this, "http://api.example/mserver/findStoresByMall.bdo", nvps, type, new StoreListCallback(this));
	}

	/**
	 * Reads each stored category whose catalogCode is CATALOG_STORE and copies its id, name,
	 * parent code, code and sort order into an empty group, in query order. StoreListCallback
	 * attaches the stores later. Any failure, including a null query result, becomes a
	 * DatabaseException.
	 */
	final List<StoreListCategoryInfo<StoreInfo>> loadCategories() throws DatabaseException {
		DBHelper dbHelper = DBHelper.getInstance();
		try {
			List<CategoryInfo> categorys = (List<CategoryInfo>)dbHelper.query(CategoryInfo.class, "catalogCode=?", 
					new String[]{"CATALOG_STORE"}, null);
			List<StoreListCategoryInfo<StoreInfo>> target = new ArrayList<StoreListCategoryInfo<StoreInfo>>();
			for (CategoryInfo info : categorys) {
				StoreListCategoryInfo<StoreInfo> storeListCategory = new StoreListCategoryInfo<StoreInfo>();
				storeListCategory.setId(info.getId());
				storeListCategory.setName(info.getName());
				storeListCategory.setParentCategoryCode(info.getParentCategoryCode());
				storeListCategory.setCategoryCode(info.getCategoryCode());
				storeListCategory.setSortOrder(info.getSortOrder());
				target.add(storeListCategory);
			}
			return target;
		} catch (Exception e) {
			e.printStackTrace();
			throw new DatabaseException("数据异常");
		}
	}

}
