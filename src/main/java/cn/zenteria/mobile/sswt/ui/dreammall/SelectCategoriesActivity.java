/*
 * Lets the user pick from a single list of either brands or commodity categories, chosen by the
 * "tag" extra. A tag of "2" loads brands, any other non-empty tag loads commodity categories, and
 * an empty or missing tag loads nothing. Each kind is read from the local database first and
 * fetched from the server only when that read gives null or no rows. The list then gets a fresh
 * adapter that carries the tag.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.BrandCategoryInfo;
import cn.zenteria.mobile.sswt.model.CommodityCategoryInfo;
import cn.zenteria.mobile.sswt.model.CommoditySubclassCategoryInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.BrandCategoryAdapter;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.CategoryListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 选择分类
 */
public class SelectCategoriesActivity extends SswtBaseActivity {

	/**
	 * 分类标签 2表示品牌 其它表示商品
	 */
	private String categoryTag;
	/**
	 * 显示分类列表
	 */
	private ListView categoryListView;
	/**
	 * Only one of these two adapters is set on categoryListView at a time, depending on the tag.
	 */
	private CategoryListAdapter commodityAdapter;
	private BrandCategoryAdapter brandAdapter;

	List<CommodityCategoryInfo> commodityCategories = new ArrayList<CommodityCategoryInfo>();
	List<BrandCategoryInfo> brandCategories = new ArrayList<BrandCategoryInfo>();
	List<CommoditySubclassCategoryInfo> subclassCategories = new ArrayList<CommoditySubclassCategoryInfo>();

	/**
	 * 显示商品分类列表
	 */
	void showCommodityCategories(List<CommodityCategoryInfo> list) {
		// Each call builds a new adapter that replaces any earlier one and hands the tag on to it.
		commodityAdapter = new CategoryListAdapter(this, list, categoryTag);
		categoryListView.setAdapter(commodityAdapter);
		commodityAdapter.notifyDataSetChanged();
	}

	/**
	 * 显示品牌列表
	 */
	final void showBrandCategories(List<BrandCategoryInfo> list) {
		brandAdapter = new BrandCategoryAdapter(this, list , categoryTag);
		categoryListView.setAdapter(brandAdapter);
		brandAdapter.notifyDataSetChanged();
	}

	/**
	 * 加载分类列表 先从数据库读取，如果没有则请求
	 */
	private void loadCommodityCategories() {
		// The field is replaced by the query result, so it may be null here; the null check covers
		// that before falling back to the server.
		commodityCategories = DBHelper.getInstance().queryAll(
				CommodityCategoryInfo.class);
		if (commodityCategories != null && commodityCategories.size() > 0) {// 从数据库读取
			showCommodityCategories(commodityCategories);
		} else {
			requestCommodityCategories();
		}
	}

	/**
	 * 加载分类列表 先从数据库读取，如果没有则请求
	 */
	private void loadBrandCategories() {
		// As with commodities, a null or empty result from the database sends a server request
		// instead.
		brandCategories = DBHelper.getInstance().queryAll(
				BrandCategoryInfo.class);
		if (brandCategories != null && brandCategories.size() > 0) {// 从数据库读取
			showBrandCategories(brandCategories);
		} else {
			requestBrandCategories();
		}
	}

	/**
	 * 请求品牌分类
	 */
	private void requestBrandCategories() {
		showProgressDialog(false);
		Type type = new BrandListTypeToken(this).getType();
		// The brand request sends no parameters; the reply is parsed as BrandListTypeToken and
		// handled by BrandListCallback.
		HttpClient.getInstance(this).request(this,
				"http://mall.example/mserver/getBrandCategory.bdo", null, type,
				new BrandListCallback(this));
	}

	/**
	 * 请求商品分类列表
	 */
	private void requestCommodityCategories() {
		showProgressDialog(false);
		// An empty parameter list is sent; the reply is parsed as CategoryListTypeToken and
		// handled by CategoryListCallback.
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		Type type = new CategoryListTypeToken(this).getType();
		HttpClient.getInstance(this).request(this,
				"http://mall.example/mserver/sswt_getProductCategoryList.bdo", parameters, type,
				new CategoryListCallback(this));
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_select_categories);
	}

	@Override
	protected void initData() {
		super.initData();
		// categoryListView must be set before either show method runs, since both set their
		// adapter on it.
		categoryListView = (ListView) super
				.findViewById(R.id.commodity_categories_listview);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.commodity_categories_select));
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);

		categoryTag = getIntent().getStringExtra("tag");
		if (!TextUtils.isEmpty(categoryTag)) {
			if ("2".equals(categoryTag)) {
				loadBrandCategories();
			} else {
				loadCommodityCategories();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
