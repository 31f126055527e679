/*
 * Shows one product's detail screen and its actions. initContent sets up the image options, reads
 * item_id and tag from the intent, starts loadProduct for the item, and registers a logout
 * receiver that closes the screen. showProductDetail fills the texts, prices, SKU rows and square
 * image areas from a Product. onResume reloads memberInfo, and each of the four action buttons
 * sends a member without a login token to LoginActivity. Sharing goes through OnekeyShare with
 * this activity as listener; onComplete, onError and onCancel each post a Message whose arg1 holds
 * the result, arg2 the action and obj the platform, and handleMessage turns it into a toast.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.library.widgets.viewpager.ViewPagerEx;
import cn.zenteria.mobile.library.widgets.viewpagerindicator.CirclePageIndicator;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;
import cn.zenteria.mobile.sswt.ui.dreammall.adapter.CommodityPicPagerAdapter;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;
import cn.zenteria.mobile.sswt.ui.news.ChatActivity;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import sharesdk.onekeyshare.OnekeyShare;

public class CommodityDetailActivity extends SswtBaseActivity implements Handler.Callback, PlatformActionListener {
    private ImageView logoImage;
    private ViewPagerEx logoPager;
    private TextView nameView = null;
    private TextView brandView;
    private TextView descView;
    private TextView priceView;
    private TextView sellingPriceView;
    private TextView soldCountView;
    private TextView transportView;
    private TextView effectiveTimeView = null;
    private LinearLayout skuLayout;
    private Button discountButton;
    private TextView expressWayView;
    private TextView locationView;
    private ViewPagerEx detailPager;
    private CirclePageIndicator detailIndicator;
    private TextView erpCodeView;
    
    /**
     * Shared loader instance; every image call here uses displayOptions from initContent.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions;
    
    private List<String> pictureList = null;
    private MemberInfo memberInfo = null;
    
    /**
     * Rebuilt from the product's semicolon-separated image string each time setupDetailImages
     * runs.
     */
    private List<String> imageUrls = null;
    private String imageUrlString = null;
    
    /**
     * Tag extra from the intent; it picks the screen variant in initContent and is passed on to
     * ShoppingConfirmActivity.
     */
    String tag;
    
    CommodityDetailActivity$myBroadCast logoutReceiver;
    IntentFilter intentFilter;
    private LinearLayout discountLayout;
    /**
     * Read by shareProduct and by the confirm and favorite buttons, so it must be set before those
     * run.
     */
    Product product;

    @SuppressWarnings("deprecation")
    private void showSkuProperties(Product product) {
        if (this.skuLayout == null || product == null) {
            return;
        }
        List<String> propList = new ArrayList<String>();
        List<String> valueNameList = new ArrayList<String>();
        if (!TextUtils.isEmpty(product.getItemPropName1())) {
            propList.add(product.getItemPropName1());
            valueNameList.add(product.getItemPropValueNameList1());
        }
        if (!TextUtils.isEmpty(product.getItemPropName2())) {
            propList.add(product.getItemPropName2());
            valueNameList.add(product.getItemPropValueNameList2());
        }
        for (int i=0; i<propList.size(); i++) {
            String prop = propList.get(i);
            String value = valueNameList.get(i);
            
            LinearLayout subLayout = new LinearLayout(this);
            subLayout.setOrientation(LinearLayout.HORIZONTAL);
            subLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            
            TextView propNameTextView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            propNameTextView.setLayoutParams(layoutParams);
            // The full-width colon joins the property name to its value in the same row.
            propNameTextView.setText(prop + "：");
            propNameTextView.setTextColor(getResources().getColor(R.color.black));
            subLayout.addView(propNameTextView);
            
            TextView propValueTextView = new TextView(this);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.setMargins(0, 0, 0, 0);
            propValueTextView.setLayoutParams(layoutParams1);
            propValueTextView.setText(value);
            propValueTextView.setTextColor(getResources().getColor(R.color.black));
            subLayout.addView(propValueTextView);
            
            skuLayout.addView(subLayout);
        }
    }
    
    /**
     * Shows a progress dialog and posts the token and product id; the response is parsed to the
     * CommodityDetailObjectType type and handed to CommodityOperationCallback.
     */
    private void toggleFavorite(String loginToken, String productId) {
        showProgressDialog(false);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("loginToken", loginToken));
        params.add(new BasicNameValuePair("productId", productId));
        
        String url = "http://shop.example/mserver/sswt_doMemberProductFavorite.bdo";
        Type type = new CommodityDetailObjectType(this).getType();
        HttpClient.getInstance(this).request(this, url, params, type, new CommodityOperationCallback(this));
    }
    
    /**
     * 显示更多图片
     * @param pictureList 图片链接列表
     */
    private void setupPicturePager(List<String> pictureList) {
        // An empty list leaves the pager and its indicator as they were.
        if (pictureList.size() > 0) {
            CommodityPicPagerAdapter adapter = new CommodityPicPagerAdapter(this, pictureList);
            detailPager.setAdapter(adapter);
            // The indicator is bound only after the pager has its adapter, so it can read the page
            // count.
            detailIndicator.setViewPager(detailPager);
        }
    }
    
    /**
     * 显示商品信息
     * @param product 商品
     */
    void showProductDetail(Product product) {
        if (product == null) {
            return;
        }
        
        LinearLayout.LayoutParams layoutParams = null;
        
        // Layouts 1 and 2 are always shown once a product arrives; layouts 4 to 7 appear below
        // only when their field is non-empty.
        findViewById(R.id.commodity_layout1).setVisibility(View.VISIBLE);
        findViewById(R.id.commodity_layout2).setVisibility(View.VISIBLE);
        
        showSkuProperties(product);
        
        String productUrl = ServerConfig.buildUrl(product.getMainImageUrl());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The main image is a square of the screen width; for example, a 1080-pixel-wide screen
        // gives a 1080 by 1080 image.
        int width = dm.widthPixels;
        layoutParams = new LinearLayout.LayoutParams(width, width);
        logoImage.setLayoutParams(layoutParams);
        imageLoader.displayImage(productUrl, logoImage, displayOptions);
        
        // The detail pager uses the same square size, so both images line up at full width.
        int picWidth = dm.widthPixels;
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(picWidth, picWidth);
        detailPager.setLayoutParams(rlParams);
        setupDetailImages(product);
        
        // name
        if (!TextUtils.isEmpty(product.getTitle())) {
            nameView.setText(product.getTitle());
        }
        if (!TextUtils.isEmpty(product.getBrandName())) {
            brandView.setText(product.getBrandName());
        }
        
        // The sold count is always shown, even when it is 0.
        soldCountView.setText(String.valueOf(product.getAllSoldQty()));
        
        // Grouped with two decimals and at least one integer digit; for example, 1234567.5 becomes
        // "1,234,567.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        
        // The sales price is the main price; the standard price follows with a strike-through as
        // the old price.
        String priceText = getString(R.string.rmb_sign_str) + df.format(product.getFirstItemSalesPrice());
        String sellingPrice = getString(R.string.rmb_sign_str) + df.format(product.getFirstItemStandardPrice());
        priceView.setText(priceText);
        sellingPriceView.setText(getString(R.string.commodity_selling) + sellingPrice);
        sellingPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        
        // Start and end times go to Date(long), so they are epoch milliseconds; the two dates are
        // joined with "至".
        String prefix = DateUtil.getFormatDate(new Date(product.getStartTime()));
        String suffix = DateUtil.getFormatDate(new Date(product.getEndTime()));
        String effectiveTimeText = prefix + "至" + suffix;
        effectiveTimeView.setText(effectiveTimeText);
        
        if (!TextUtils.isEmpty(product.getDescription())) {
            findViewById(R.id.commodity_layout7).setVisibility(View.VISIBLE);
            descView.setText(product.getDescription());
        }
        if (!TextUtils.isEmpty(product.getErpCode())) {
            findViewById(R.id.commodity_layout5).setVisibility(View.VISIBLE);
            erpCodeView.setText(product.getErpCode());
        }
        if (!TextUtils.isEmpty(product.getLocation())) {
            findViewById(R.id.commodity_layout6).setVisibility(View.VISIBLE);
            locationView.setText(product.getLocation());
        }
        // Material text goes into the view held as expressWayView, inside layout 4.
        if (!TextUtils.isEmpty(product.getMaterial())) {
            findViewById(R.id.commodity_layout4).setVisibility(View.VISIBLE);
            expressWayView.setText(product.getMaterial());
        }
    }
    
    /**
     * Call service to get product data.
     * 
     * @param productId product's id
     */
    private void loadProduct(String productId) {
        // Shows a progress dialog until CommodityDetailCallback receives the answer parsed to the
        // CommodityDetailType type; itemId can be null if the intent had no extra.
        showProgressDialog(false);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("productId", productId));
        String url = "http://shop.example/mserver/getProduct.bdo";
        Type type = new CommodityDetailType(this).getType();
        HttpClient.getInstance(this).request(this, url, params, type, new CommodityDetailCallback(CommodityDetailActivity.this));
    }
    
    /**
     * set product's picture
     * 
     * @param p product
     */
    private void setupDetailImages(Product p) { 
        this.imageUrlString = p.getImageUrl();
        // Cleared first so that a second product does not keep the previous product's URLs.
        this.imageUrls.clear();
        // For example, "a.jpg;b.jpg;" splits into two URLs, because split drops trailing empty
        // strings, and the indicator stays visible; "a.jpg" gives one URL and hides it.
        String[] imageStringArray = this.imageUrlString.split(";");
        if (imageStringArray != null && imageStringArray.length > 0) {
            if (imageStringArray.length < 2) {
                this.detailIndicator.setVisibility(View.GONE);
            }
            for (String url : imageStringArray) {
                this.imageUrls.add(url);
            }
            setupPicturePager(this.imageUrls);
        }
    }
    
    /**
     * Shares the current product via ShareSDK.
     */
    private void shareProduct() { 
        // The SDK is initialised before the share builder is created.
        ShareSDK.initSDK(this); 
        OnekeyShare oks = new OnekeyShare();
         
        oks.a();
         
        oks.a(R.drawable.ic_launcher, getString(R.string.app_name));
        // product must already be set here, since its title is read directly.
        oks.a(product.getTitle());
         
        // The text is the title followed by the description when the description is non-empty, and
        // only the title otherwise.
        if (!TextUtils.isEmpty(product.getDescription())) {
            oks.b(product.getTitle() + product.getDescription());
        }else {
            oks.b(product.getTitle());
        }
        
        oks.c(ServerConfig.buildUrl(product.getSmallImageUrl()));
        // The share link carries the product id as showId together with showType=BKQ.
        oks.d("http://shop.example/mserver/showWXPage.bdo?&showId=" + product.getId() + "&showType=BKQ");
        
        // Registers this activity as the PlatformActionListener, so share results reach
        // onComplete, onError and onCancel.
        oks.setCallback(this);
        oks.a(this);
    }
    
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_product_detail_new);
    }
    
    @SuppressWarnings("deprecation")
    @Override
    protected void initData() {
        super.initData();
        logoPager = (ViewPagerEx)findViewById(R.id.commodity_logo_viewPager);
        logoImage = (ImageView) findViewById(R.id.commodity_logo_imageView);
        nameView = (TextView) findViewById(R.id.commodity_name_textView);
        effectiveTimeView = (TextView) findViewById(R.id.commodity_effective_time_textView);
        brandView = (TextView) findViewById(R.id.commodity_brand_textView);
        descView = (TextView) findViewById(R.id.commodity_desc_textView);
        priceView = (TextView) findViewById(R.id.commodity_price_textView);
        sellingPriceView = (TextView) findViewById(R.id.commodity_selling_textView);
        skuLayout = (LinearLayout) findViewById(R.id.commodity_sku_layout);
        discountLayout = (LinearLayout) findViewById(R.id.commodity_detail_discount_layout);
        discountButton = (Button) findViewById(R.id.commodity_detail_discount_button);
        expressWayView = (TextView) findViewById(R.id.bargain_detail_expressWay);
        soldCountView = (TextView) findViewById(R.id.commodity_detail_sold_count_tv);
        detailPager = (ViewPagerEx) findViewById(R.id.commodity_details_viewpager);
        // The detail pager pages on its own once it has an adapter.
        detailPager.setAutoStart(true);
        detailIndicator = (CirclePageIndicator) findViewById(R.id.commodity_details_viewpager_indicator);
        erpCodeView = (TextView) findViewById(R.id.commodity_erpcode_tv);
        locationView = (TextView) findViewById(R.id.commodity_location_tv);
        transportView = (TextView)findViewById(R.id.commodity_details_transport_tv);
    }
    
    @Override
    protected void initListeners() {
        super.initListeners();
        // All four buttons route to onClick, which checks the login token first.
        findViewById(R.id.commodity_confirm_shopping_button).setOnClickListener(this);
        findViewById(R.id.commodity_favorites_button).setOnClickListener(this);
        findViewById(R.id.commodity_share_button).setOnClickListener(this);
        findViewById(R.id.commodity_chat_button).setOnClickListener(this);
    }
    
    @SuppressWarnings("deprecation")
    @Override
    protected void initContent() {
        super.initContent();
        setTitleText(getString(R.string.product_details));
        rightLogoButton.setVisibility(View.GONE);
        
        leftButton.setVisibility(View.VISIBLE);
        
        // Created before loadProduct runs, since setupDetailImages clears imageUrls rather than
        // creating it.
        imageUrls = new ArrayList<String>();
        this.pictureList = new ArrayList<String>();
        // RGB_565 uses 2 bytes per pixel instead of 4; a stub image shows while loading and
        // another for an empty URI, and results are cached in memory and on disk.
        this.displayOptions = new DisplayImageOptions.Builder()
                                                      .bitmapConfig(Bitmap.Config.RGB_565)
                                                      .showStubImage(R.drawable.loading_adv_detail_bg)
                                                      .showImageForEmptyUri(R.drawable.loading_product_detail_bg)
                                                      .cacheOnDisc(true)
                                                      .cacheInMemory(true)
                                                      .build();
        
        Intent intent = getIntent();
        String itemId = intent.getStringExtra("item_id");
        tag = intent.getStringExtra("tag");
        // Tag "1" shows the discount layout with the rule text from AccountApi, tag "3" swaps the
        // back button image, and any other or missing tag changes nothing.
        if (!TextUtils.isEmpty(tag)) {
            if ("1".equals(tag)) {
                this.discountLayout.setVisibility(View.VISIBLE);
                this.discountButton.setText(AccountApi.getRuleText(this));
            }else if ("3".equals(tag)) {
                leftButton.setBackgroundResource(R.drawable.titlebar_home_back);
            }
        }
        loadProduct(itemId);
        // Registered here and unregistered in onDestroy; while it is registered, a logout
        // broadcast finishes this screen.
        this.logoutReceiver = new CommodityDetailActivity$myBroadCast(this);
        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction("com.broadcast.logout");
        registerReceiver(this.logoutReceiver, this.intentFilter);
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        // arg1 is the result set by the listener methods: 1 complete, 2 error, 3 cancel. For
        // example, arg1 2 with arg2 9 gives "<platform> caught error at ACTION_SHARE"; any other
        // arg1 shows only the action name.
        Platform platform = (Platform) msg.obj;
        String text = getActionName(msg.arg2);
        switch (msg.arg1) {
            case 1: { // 成功
                 text = platform.getName() + " completed at " + text;
             } break;
             case 2: { // 失败
                 text = platform.getName() + " caught error at " + text;
             } break;
             case 3: { // 取消
                 text = platform.getName() + " canceled at " + text;
             } break;
        }
        
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        return false;
    }
    
    /**
     * Only the codes 1, 2 and 5 to 9 have names; 3, 4 and any other value give "UNKNOWN".
     */
    public static String getActionName(int action) {
        switch (action) {
            case 1: {
                return "ACTION_AUTHORIZING";
            }
            case 2: {
                return "ACTION_GETTING_FRIEND_LIST";
            }
            case 6: {
                return "ACTION_FOLLOWING_USER";
            }
            case 5: {
                return "ACTION_SENDING_DIRECT_MESSAGE";
            }
            case 7: {
                return "ACTION_TIMELINE";
            }
            case 8: {
                return "ACTION_USER_INFOR";
            }
            case 9: {
                return "ACTION_SHARE";
            }
        }
        
        return "UNKNOWN";
    }
    
    @Override
    public void onCancel(Platform platform, int action) {
        // The cancel is not shown here; it is handed to handleMessage through UIHandler with arg1
        // set to 3.
        Message msg = new Message();
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        switch(v.getId()) {
        case R.id.commodity_confirm_shopping_button:
            // A null memberInfo counts as logged out. The product is put in the intent as an
            // extra, so Product must be Serializable or Parcelable.
            if (this.memberInfo == null || TextUtils.isEmpty(this.memberInfo.getLoginToken())) {
                intent.setClass(this, LoginActivity.class);
                // Only this login path adds the "others" extra; the other buttons open
                // LoginActivity without it.
                intent.putExtra("login", "others");
                startActivity(intent);
            }else {
                intent.putExtra("item_info", this.product);
                intent.putExtra("tag", tag);
                intent.setClass(this, ShoppingConfirmActivity.class);
                startActivity(intent);
            }
            break;
        case R.id.commodity_share_button:
            if (this.memberInfo == null || TextUtils.isEmpty(memberInfo.getLoginToken())) {
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
            }else {
                shareProduct();
            }
            break;
        case R.id.commodity_favorites_button:
            if (this.memberInfo == null || TextUtils.isEmpty(memberInfo.getLoginToken())) {
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
            }else {
                // Uses the id of the loaded product, so product must be set before this button
                // works.
                toggleFavorite(this.memberInfo.getLoginToken(), this.product.getId());
            }
            break;
        case R.id.commodity_chat_button:
            if (this.memberInfo == null || TextUtils.isEmpty(memberInfo.getLoginToken())) {
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
            }else {
                intent.setClass(this, ChatActivity.class);
                // Opens the chat with the member's own mobile number.
                intent.putExtra("mobileNumber", this.memberInfo.getMobileNumber());
                startActivity(intent);
            }
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onComplete(Platform platform, int action,
            HashMap<String, Object> res) {
        // The result map res is ignored; only the action and platform go to handleMessage, with
        // arg1 set to 1.
        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initContent.
        unregisterReceiver(this.logoutReceiver);
    }
    
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The stack trace is printed, then an error message with arg1 set to 2 goes to
        // handleMessage.
        t.printStackTrace();
        
        // 错误监听
        Message msg = new Message();
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a login made in LoginActivity takes effect in onClick when
        // the user comes back here.
        this.memberInfo = AccountApi.getMemberInfo(this);
    }
}
