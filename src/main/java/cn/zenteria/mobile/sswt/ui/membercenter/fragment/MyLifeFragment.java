/*
 * Lists card products in a pull-to-refresh grid, loading pages from the card-products service.
 * initData creates an empty product list and binds an adapter to it, then loadBrandProducts
 * requests page 1 with 20 items. showProducts appends each page's results to that list and
 * notifies the adapter. Reaching the last item and tapping an item are handled by listener objects
 * built with this fragment.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.fragment;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshGridView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.CardProduct;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.CardProductAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyLifeFragment extends BaseFragment {
	
	PullToRefreshGridView gridView;
	private CardProductAdapter adapter;
	private List<CardProduct> products;
	PageEntity<CardProduct> pageEntity;
	private String keyword = null;
	private String brandId;
	private MemberInfo memberInfo = null;
	
	void showProducts(PageEntity<CardProduct> response) {
		// Appends rather than replaces, so earlier pages stay. A null response leaves the list as
		// it is, but the adapter is still notified.
		if (products != null && response != null && response.getList() != null) {
			products.addAll(response.getList());
		}
		
		// The adapter set in initData wraps the same list object, so items appended above appear
		// after the notify below.
		if (adapter == null) {
			adapter = new CardProductAdapter(getActivity(), products);
			gridView.setAdapter(adapter);
		}
		gridView.setMode(Mode.MANUAL_REFRESH_ONLY);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 加载商品列表数据
	 * @param loginToken
	 * @param tag
	 * @param page
	 * @param pagesize
	 * @param searchVlause
	 */
	final void loadProducts(String loginToken, String tag, int page, int pagesize,
			String searchVlause) {

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		// Only pageIndex and pageSize go into the request; for page 1 and pagesize 20 they are
		// sent as the strings 1 and 20.
		parameters.add(new BasicNameValuePair("pageIndex", page + ""));
		parameters.add(new BasicNameValuePair("pageSize", pagesize + ""));

		Type type = new CardProductPageType(this).getType();
		HttpClient.getInstance(getActivity()).request(getActivity(),
				"http://mall.example/mserver/sswt_pageProductsByCards.bdo", parameters,
				type,new CardProductPageCallback(this));
	}
	
	private void loadBrandProducts() {
		// Reads brand_id from the host activity's intent, which gives null if that extra is
		// absent.
		brandId = getActivity().getIntent().getStringExtra("brand_id");
		showLoading(false);
		// Starts from the first page with 20 items per page; showLoading is called first, before
		// the request.
		loadProducts("","",1,20,"");
	}
	@Override
	public void initContentLayout() {
		setContentView(R.layout.fragment_my_life_list);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		gridView = (PullToRefreshGridView)getActivity().findViewById(R.id.my_life_commodity_card_listView);
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		gridView.setOnLastItemVisibleListener(new MyLifeLoadMoreListener(this));
		gridView.setOnItemClickListener(new MyLifeItemClickListener(this));
	}
	
	@Override
	protected void initData() {
		super.initData();
		// The list must exist before showProducts runs, or the null check there skips appending
		// the results.
		products = new ArrayList<CardProduct>();
		adapter = new CardProductAdapter(getActivity(), products);
		gridView.setAdapter(adapter);
		gridView.setMode(Mode.MANUAL_REFRESH_ONLY);

		loadBrandProducts();
	}
}
