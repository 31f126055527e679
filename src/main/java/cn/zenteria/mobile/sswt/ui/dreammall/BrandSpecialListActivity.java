/*
 * Lists one brand's products in a pull-to-refresh grid. initContent reads brand_id, brand_name and
 * tag from the intent, binds the adapter to the shared products list, and registers a receiver for
 * the "com.broadcast.attentionCommodity" action; that receiver clears the list and calls
 * refreshProducts. refreshProducts reads the member's login token and asks loadProducts for page 1
 * of 20 items, and BrandProductPageCallback receives the response. The right title-bar button
 * sends members without a token to login and the others to the shopping cart.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshGridView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.ProductAdapter;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BrandSpecialListActivity extends SswtBaseActivity {
    PullToRefreshGridView gridView;
    private RadioGroup sortRadioGroup;
    ProductAdapter adapter;
    List<Product> products;
    MemberInfo memberInfo = null;
    PageEntity<Product> productPage;
    /**
     * Sort value sent as selectCondition; it starts as "DEFAULT" and is held here so each refresh
     * reuses the current sort.
     */
    String sortCondition = "DEFAULT";
    
    String brandId;
    /**
     * Created and registered in initContent and unregistered in onDestroy, so those two calls must
     * stay paired.
     */
    BrandSpecialListActivity$myBroadCast1 broadcastReceiver;
    IntentFilter intentFilter;
    
    /**
     * Shows a progress dialog, then posts every argument as a form pair, with categoryCode always
     * empty. The page result is parsed to the type from BrandProductPageType and handed to
     * BrandProductPageCallback.
     */
    final void loadProducts(String loginToken, String brandId, String selectCondition, String keyword, int pageIndex, int pageSize) {
        showProgressDialog(false);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("loginToken", loginToken));
        params.add(new BasicNameValuePair("categoryCode", ""));
        params.add(new BasicNameValuePair("brandId", brandId));
        params.add(new BasicNameValuePair("keyword", keyword));
        params.add(new BasicNameValuePair("selectCondition", selectCondition));
        params.add(new BasicNameValuePair("pageIndex", String.valueOf(pageIndex)));
        params.add(new BasicNameValuePair("pageSize", String.valueOf(pageSize)));
        String url = "http://shop.example/mserver/sswt_pageProductsByBrands.bdo";
        Type type = new BrandProductPageType(this).getType();
        // The request only starts here; the grid is filled later by the callback, not by this
        // method.
        HttpClient.getInstance(this).request(this, url, params, type, new BrandProductPageCallback(BrandSpecialListActivity.this));
    }
    
    /**
     * Also stores memberInfo, which onClick reads later. The request always asks for page 1 with
     * 20 items, the current sortCondition and an empty keyword.
     */
    final void refreshProducts() {
        memberInfo = AccountApi.getMemberInfo(this);
        String loginToken;
        // TextUtils.isEmpty treats null and "" alike, so a member without a token is sent as
        // loginToken "".
        if (!TextUtils.isEmpty(memberInfo.getLoginToken())) {
            loginToken = memberInfo.getLoginToken();
        }else {
            loginToken = "";
        }
        loadProducts(loginToken, brandId, sortCondition, "", 1, 20);
    }
    
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_commodity_list);
    }
    
    @Override
    protected void initData() {
        super.initData();
        gridView = (PullToRefreshGridView) findViewById(R.id.commodity_gridView);
        sortRadioGroup = (RadioGroup) findViewById(R.id.commodity_sort_radioGroup);
    }
    
    @Override
    protected void initListeners() {
        super.initListeners();
        
        // setup sort conditions
        sortRadioGroup.setOnCheckedChangeListener(new CommoditySortChangeListener(this));
        
        gridView.setOnLastItemVisibleListener(new BrandLoadMoreListener(this));
        gridView.setOnItemClickListener(new BrandProductClickListener(this));
    }
    
    @Override
    protected void initContent() {
        super.initContent();
        this.broadcastReceiver = new BrandSpecialListActivity$myBroadCast1(this);
        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction("com.broadcast.attentionCommodity");
        // From here until onDestroy, any broadcast with this action clears and reloads the list.
        registerReceiver(this.broadcastReceiver, this.intentFilter);
        
        rightLogoButton.setVisibility(View.GONE);
        leftButton.setVisibility(View.VISIBLE);
        rightButton1.setVisibility(View.VISIBLE);
        rightButton1.setOnClickListener(this);
        
        String mark = getIntent().getStringExtra("tag");
        // Only the tag "3" swaps the back button image; a missing or other tag keeps the default.
        if (!TextUtils.isEmpty(mark) && "3".equals(mark)) {
            leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
        }
        
        // This list instance is shared by the adapter and the receiver, so replacing it instead of
        // clearing it would detach it from the grid.
        this.products = new ArrayList<Product>();
        this.adapter = new ProductAdapter(this, this.products, "2");
        this.gridView.setAdapter(this.adapter);
        // Pull-down refresh is limited to manual mode; more items come through the
        // last-item-visible listener set in initListeners.
        this.gridView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        
        // Read after the listeners are set; loadProducts sends it as brandId, and a missing extra
        // leaves it null.
        this.brandId = getIntent().getStringExtra("brand_id");
        String brandName = getIntent().getStringExtra("brand_name");
        setTitleText(brandName);
        
        RadioButton defaultSortRadioButton = (RadioButton)findViewById(R.id.commodity_sort_default_radioButton);
        if (defaultSortRadioButton != null) {
            defaultSortRadioButton.setChecked(true);
        }
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        switch(v.getId()) {
        case R.id.titlebar_right_button1:
            // memberInfo is the value last stored by refreshProducts; an empty token leads to
            // login with the "others" extra.
            if (TextUtils.isEmpty(memberInfo.getLoginToken())) {
                intent.setClass(this, LoginActivity.class);
                intent.putExtra("login", "others");
                startActivity(intent);
            }else {
                intent.setClass(this, ShoppingCartActivity.class);
                intent.putExtra("loginToken", memberInfo.getLoginToken());
                intent.putExtra("flag", "home");
                startActivity(intent);
            }
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initContent.
        unregisterReceiver(this.broadcastReceiver);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
}
