/*
 * Lets the user pick specifications and a quantity for one product passed in the "item_info"
 * intent extra. It then either sends the choice to OrderConfirmActivity or stores it in the local
 * cart table. initContent builds two lookups from the product's items before drawing the screen
 * and creating one radio button per spec value: skuMap, keyed by the concatenated spec values, and
 * skuListMap, keyed by single spec values. The checked buttons held in sku1Selected and
 * sku2Selected form the key that updateDisplay, increaseCount and buildOrderProduct look up in
 * skuMap. The quantity and the stock that payNow and addToCart use are parsed back from the text
 * of countTextView and stockTextView. initData must run before initContent, which uses the
 * discount views it finds.
 */
package cn.zenteria.mobile.sswt.ui.dreammall;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.ItemSKUInfo;
import cn.zenteria.mobile.sswt.model.OrderProduct;
import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @category 梦想商场，立即购买确认页
 */
public class ShoppingConfirmActivity extends SswtBaseActivity {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView logoImageView;
	/**
	 * countTextView's text is the working purchase quantity; every count check parses it with
	 * Integer.valueOf, so it has to stay a plain integer string.
	 */
	private TextView  nameTextView,priceTextView,
	                  sellingPriceTextView,stockTextView,restrictionTextView,
	                  countTextView,unitNameTextView;
	private RadioGroup sku1Group,sku2Group;
	// 可选规格-按规格的值划分
	private Map<String,List<ItemSKUInfo>> skuListMap;
	// 可选规格-按规格值拼接组成的名字
	private Map<String,ItemSKUInfo> skuMap;
	private DisplayImageOptions imageOptions;
	
	/**
	 * Set from the intent in initContent and read without null checks by the display, count and
	 * order methods.
	 */
	private Product product;
	// 默认单位
	private String unitName = "件";
	// 折扣布局
	private LinearLayout discountLayout;
	// 折扣
	private Button discountButton;
	
	/**
	 * @category 根据商品的id去购物车中计算购买总数
	 * @param helper
	 * @param productId
	 * @return
	 */
	private int getCartCountByProduct(DBHelper helper,String productId){
		// Sums count over every cart row with this productId, that is across all of its SKUs: rows
		// of 2 and 3 give 5, and no rows give 0.
		int num = 0 ;
		List<OrderProduct> productList =  helper.queryByWhere(OrderProduct.class,
				"productId=?", new String[] { productId });
		if(productList!=null && productList.size()>0){
			for(OrderProduct product:productList){
				// 获取已购商品的总数
				num += product.getCount();
			}
			// 商品已存在，返回总数
			return num;
		}else{
			// 商品不存在，返回0
			return num;
		}
	}
	
	/**
	 * @category 按照规格值将规格细节进行分类
	 * @param product
	 * @return
	 */
	private Map<String,List<ItemSKUInfo>> buildSkuListMap(Product product){
		// Maps each spec value to the items carrying it in the matching position: with values
		// "Red;Blue" and items Red/S, Red/M and Blue/S, "Red" maps to two items. Both specs share
		// one map, so a value that appears in both lists keeps the spec-2 entry, because the
		// second loop writes last.
		Map<String,List<ItemSKUInfo>> skuListMap = new HashMap<String, List<ItemSKUInfo>>();
		// 规格1
		if(!TextUtils.isEmpty(product.getItemPropValueNameList1())){
			String[] sku1Array = product.getItemPropValueNameList1().split(";");
			for(String sku1:sku1Array){
				List<ItemSKUInfo> skuInfos = new ArrayList<ItemSKUInfo>();
				for(ItemSKUInfo item:product.getItems()){
					if(!TextUtils.isEmpty(item.getPropValueName1())){
						if(item.getPropValueName1().equals(sku1)){
							skuInfos.add(item);
						}
					}
				}
				skuListMap.put(sku1,skuInfos);
			}
		}
		// 规格2
		if(!TextUtils.isEmpty(product.getItemPropValueNameList2())){
			String[] sku2Array = product.getItemPropValueNameList2().split(";");
			for(String sku2:sku2Array){
				List<ItemSKUInfo> skuInfos = new ArrayList<ItemSKUInfo>();
				for(ItemSKUInfo item:product.getItems()){
					if(!TextUtils.isEmpty(item.getPropValueName2())){
						if(item.getPropValueName2().equals(sku2)){
							skuInfos.add(item);
						}
					}
				}
				skuListMap.put(sku2,skuInfos);
			}
		}
		return skuListMap;
	}
	
	/**
	 * @category 组装某一件商品的sku对照表SkuMap
	 * @param itemSkus
	 * @return
	 */
	private Map<String,ItemSKUInfo> buildSkuMap(List<ItemSKUInfo> itemSkus){
		// Returns null for a missing or empty item list, which is why every skuMap lookup is
		// guarded against null.
		if(itemSkus == null || itemSkus.size() == 0){
			return null;
		}
		Map<String,ItemSKUInfo> map = new HashMap<String, ItemSKUInfo>();
		for(ItemSKUInfo item:itemSkus){
			// The key is spec value 1 followed directly by spec value 2, e.g. "Red" and "XL" give
			// "RedXL". This is the same form getSelectedSkuKey builds from the checked buttons.
			StringBuilder keyBuilder = new StringBuilder();
			if(!TextUtils.isEmpty(item.getPropValueName1())){
				keyBuilder.append(item.getPropValueName1());
			}
			if(!TextUtils.isEmpty(item.getPropValueName2())){
				keyBuilder.append(item.getPropValueName2());
			}
			String key = keyBuilder.toString();
			// Items with neither spec value are left out, so no item is stored under an empty key.
			if(!TextUtils.isEmpty(key)){
				map.put(key, item);
			}
		}
		return map;
	}
	
	/**
	 * @category 根据规格信息，参数组添加规格选择按钮
	 * @param skuGroup
	 * @param values
	 */
	private void addSkuButtons(RadioGroup skuGroup,String[] values){
		RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT, 
                RadioGroup.LayoutParams.WRAP_CONTENT);
		// Button ids are the positions 0..n-1 within the group, so the two groups reuse the same
		// ids; the tag, not the id, carries the value used to build keys.
		int index = 0;
		for(String value:values){
			RadioButton button = new RadioButton(this);
			button.setId(index);
            button.setLayoutParams(layoutParams);
            button.setGravity(Gravity.CENTER);
            // 消除前面的钩钩
            button.setButtonDrawable(android.R.color.transparent);
            button.setBackgroundResource(R.drawable.commodity_sku_selector_bg);
            button.setTextColor(getResources().getColorStateList(R.color.commodity_sku_text_color_selector));
            button.setText(value);
            button.setTag(value);
            // Each button gets its own ShoppingSkuClickListener bound to this activity.
            button.setOnClickListener(new ShoppingSkuClickListener(this));
            skuGroup.addView(button);
            index++;
		}
	}
	
	/**
	 * @category 根据选中的规格值刷新规格1的可选状态
	 * @param sku1Value
	 */
	void updateSku1Enabled(String sku1Value,boolean enabled){
		// Looks up the items carrying the given value. With enabled true, a spec-1 button stays
		// clickable only if one of those items has that button's tag as its first spec value, and
		// a value missing from skuListMap disables every button. With enabled false, all buttons
		// are enabled again.
		List<ItemSKUInfo> sku1Items = skuListMap.get(sku1Value);
		RadioButton radioButton;
		int count = sku1Group.getChildCount();
		for(int i=0;i<count;i++){
			radioButton = (RadioButton) sku1Group.getChildAt(i);
			if(radioButton!=null){
				if(enabled){
					radioButton.setEnabled(hasSku1Value((String)radioButton.getTag(),sku1Items));
				}else{
					radioButton.setEnabled(true);
				}
			}
		}
	}
	
	/**
	 * @category 判断规格列表中是否存在该规格1的值
	 * @param sku1Value
	 * @param sku1Items
	 * @return
	 */
	private boolean hasSku1Value(String sku1Value,List<ItemSKUInfo> sku1Items){
		if(sku1Items != null){
			for(ItemSKUInfo item:sku1Items){
				if(item.getPropValueName1().equals(sku1Value)){
					return true;
				}
			}
			return false;
		}else{
			return false;
		}
	}
	
	/**
	 * @category 根据选中的规格值刷新规格2的可选状态
	 * @param sku2Value
	 */
	void updateSku2Enabled(String sku2Value,boolean enabled){
		// Works like updateSku1Enabled, acting on the spec-2 group and on each item's second spec
		// value.
		List<ItemSKUInfo> sku2Items = skuListMap.get(sku2Value);
		RadioButton radioButton;
		int count = sku2Group.getChildCount();
		for(int i=0;i<count;i++){
			radioButton = (RadioButton) sku2Group.getChildAt(i);
			if(radioButton!=null){
				if(enabled){
					radioButton.setEnabled(hasSku2Value((String)radioButton.getTag(),sku2Items));
				}else{
					radioButton.setEnabled(true);
				}
			}
		}
	}
	
	private int getCartCountById(DBHelper helper,String id){
        int num = 0;
        try{
        	// Reads only the first row whose id matches; any exception from the query is printed
        	// and the count stays 0.
        	List<OrderProduct> productList = helper.queryByWhere(OrderProduct.class,"id=?",new String[]{id});
        	if(productList!=null && productList.size()>0){
        		OrderProduct orderProduct =  productList.get(0);
                num += orderProduct.getCount();
        	}
        }catch(Exception e){
        	e.printStackTrace();
        }
        return num;
    }
	
	/**
	 * @category 判断规格列表中是否存在该规格2的值
	 * @param sku2Value
	 * @param sku2Items
	 * @return
	 */
	private boolean hasSku2Value(String sku2Value,List<ItemSKUInfo> sku2Items){
		if(sku2Items != null){
			for(ItemSKUInfo item:sku2Items){
				if(item.getPropValueName2().equals(sku2Value)){
					return true;
				}
			}
			return false;
		}else{
			return false;
		}
	}
	
	/**
	 * @category 初始化规格选择按钮
	 */
	private void initSkuViews(){
		// A spec section is shown only when its spec name is set. Its buttons come from the
		// ';'-separated value list, in the same order buildSkuListMap splits it.
		String sku1Name = product.getItemPropName1();
		if(!TextUtils.isEmpty(sku1Name)){
			findViewById(R.id.commodity_sku1_layout).setVisibility(View.VISIBLE);
			TextView nameTextView = (TextView) findViewById(R.id.commodity_sku1_name_textView);
			if(nameTextView != null){
				nameTextView.setText(sku1Name);
			}
			addSkuButtons(sku1Group,product.getItemPropValueNameList1().split(";"));
		}
		String sku2Name = product.getItemPropName2();
		if(!TextUtils.isEmpty(sku2Name)){
			findViewById(R.id.commodity_sku2_layout).setVisibility(View.VISIBLE);
			TextView nameTextview = (TextView) findViewById(R.id.commodity_sku2_name_textView);
			if(nameTextview != null){
				nameTextview.setText(sku2Name);
			}
			addSkuButtons(sku2Group,product.getItemPropValueNameList2().split(";"));
		}
	}
	
	/**
	 * @category 获取当前选中规格对应的key值
	 * @return
	 */
	final String getSelectedSkuKey(){
		// Joins the checked buttons' tags in spec-1 then spec-2 order to match the buildSkuMap
		// keys.
		StringBuilder skuBuffer = new StringBuilder("");
		if(sku1Selected != null){
			skuBuffer.append((String)sku1Selected.getTag());
		}
		if(sku2Selected != null){
			skuBuffer.append((String)sku2Selected.getTag());
		}
		return skuBuffer.toString();
	}
	
	/**
	 * @category 增加购买数量
	 */
	private void increaseCount(){
		CharSequence countText = countTextView.getText();
		// A null text counts as 1. The incremented count is checked against stock first, then
		// against the restriction.
		int count = (countText == null)?1:Integer.valueOf(countText.toString());
		count++;
		String skuKey = getSelectedSkuKey();
		// Stock defaults to the product total and is replaced by the selected SKU's stock when the
		// key matches an entry.
		int stock = (int) product.getTotalRemainingStock();
		ItemSKUInfo selectedSku = (skuMap == null) ? null : skuMap.get(skuKey);
		if(selectedSku != null){
			stock = (int) selectedSku.getStock();
		}
		if(count>stock){
			Toast.makeText(this, "该商品的库存为"+stock+unitName+"!", Toast.LENGTH_SHORT).show();
		}else{
			// With a positive restriction the count must fit both limits. With stock 5 and
			// restriction 3, a count of 3 becomes 4, which passes stock but shows the limit toast,
			// and the count stays 3.
			if(product.getRestriction()>0){
				if(count<=product.getRestriction()){
					countTextView.setText(count+"");
				}else{
					Toast.makeText(this, "该商品限购"+product.getRestriction()+unitName+"!",
							Toast.LENGTH_SHORT).show();
				}
			}else{
				if(count<=stock){
					countTextView.setText(count+"");
				}
			}
		}
	}
	
	/**
	 * @category 减少购买数量
	 */
	private void decreaseCount(){
		CharSequence countText = countTextView.getText();
		int count = (countText == null) ? 1 : Integer.valueOf(countText.toString());
		// The quantity never drops below 1; a press at 1 leaves it unchanged.
		count--;
		if (count >= 1) {
			countTextView.setText(count + "");
		}
	}
    /**
     * @category 生成OrderProduct实例
     * @return
     */
    private OrderProduct buildOrderProduct(){
    	CharSequence countText = countTextView.getText();
		// A null text counts as 0, which yields no order product.
		int count = (countText == null) ? 0 : Integer.valueOf(countText.toString());
		String skuKey = getSelectedSkuKey();
		ItemSKUInfo selectedSku = (skuMap == null) ? null : skuMap.get(skuKey);
		OrderProduct orderProduct = null;
		// Returns null when no SKU matches the current key, so a product with specs needs a full
		// selection before it can be ordered or added to the cart.
		if (count <= 0 || selectedSku == null) {
			return orderProduct;
		} else {
			orderProduct = new OrderProduct(selectedSku);
			orderProduct.setProductId(product.getId());
			orderProduct.setProductName(product.getTitle());
			orderProduct.setCount(count);
			// 设置商品流通渠道
			orderProduct.setChannel(product.getChannel());
			// logo
			orderProduct.setProductLogo(product.getSmallImageUrl());
			// 限购数量
			orderProduct.setRestriction(product.getRestriction());
			// 计量单位
			orderProduct.setUnitName(product.getUnitName());
			return orderProduct;
		}
    }
    
    /**
     * @category 提交订单
     */
    private void payNow(){
    	// Stock is parsed from the displayed text, which updateDisplay sets to the matched SKU's
    	// stock or the product total and never below 0.
    	CharSequence stockText = stockTextView.getText();
    	int stock = (null == stockText)?0:Integer.valueOf(stockText.toString());
    	if(stock == 0){
    		Toast.makeText(this, "该商品暂时缺货！", Toast.LENGTH_SHORT).show();
		} else {
			OrderProduct orderProduct = buildOrderProduct();
			// Beyond the displayed stock, the built SKU's own stock must also be positive.
			if (orderProduct == null) {
				Toast.makeText(this, R.string.no_select_product,
						Toast.LENGTH_SHORT).show();
			} else if (orderProduct.getStock() <= 0) {
				Toast.makeText(this, R.string.no_remaining_stock,
						Toast.LENGTH_SHORT).show();
			} else {
				// A one-item list is passed as the "product_list" extra; ArrayList is
				// Serializable, so the cast holds.
				List<OrderProduct> productList = new ArrayList<OrderProduct>();
				productList.add(orderProduct);
				Intent orderConfirmIntent = new Intent();
				orderConfirmIntent.setClass(this, OrderConfirmActivity.class);
				orderConfirmIntent
						.putExtra("product_list", (Serializable) productList);
				startActivity(orderConfirmIntent);
			}
		}
	}
    
	/**
	 * @category 加入购物车
	 */
	private void addToCart() {
		DBHelper helper = DBHelper.getInstance();
    	CharSequence stockText = stockTextView.getText();
    	int stock = (null == stockText)?0:Integer.valueOf(stockText.toString());
    	if(stock == 0){
    		Toast.makeText(this, "该商品暂时缺货！", Toast.LENGTH_SHORT).show();
    	} else {
    		OrderProduct orderProduct = buildOrderProduct();
			if (orderProduct == null) {
				Toast.makeText(this, R.string.no_select_product,
						Toast.LENGTH_SHORT).show();
			} else if (orderProduct.getStock() <= 0) {
				Toast.makeText(this, R.string.no_remaining_stock,
						Toast.LENGTH_SHORT).show();
			} else {
				// averageCount totals this product across all SKUs in the cart and drives the
				// restriction check. productCount is only the row whose id matches this SKU and
				// drives the stock check.
				int averageCount = 0;
				int productCount = 0;
				averageCount = getCartCountByProduct(helper,orderProduct.getProductId());
				productCount = getCartCountById(helper,orderProduct.getId());
				String inputCount = countTextView.getText().toString().trim();
				// countInt re-parses the displayed quantity; it is the amount added to the cart
				// totals below.
				int countInt = Integer.valueOf(inputCount);
				if(product.getRestriction() > 0){
                    // 限购
                    if((averageCount == 0)){
                    	// 商品不存在,购物车没有数量限制
                        helper.save(orderProduct);
                        showCartTipsDialog();
                    }else{
                    	// 商品存在
                        if((productCount + countInt) > stock){
                            // 已达到库存数,存在的商品的数量已上限
                            Toast.makeText(this, "购物车已存在该商品,数量已上限!", Toast.LENGTH_SHORT).show();
                        }else{
                            // The restriction covers the whole product: with restriction 5 and 3
                            // already in the cart across SKUs, adding 3 is rejected because 3 + 3
                            // = 6.
                            if((averageCount + countInt) > product.getRestriction()){
                                // 没有达到库存数,但其他商品数量加上存在的商品数量超出限购
                                Toast.makeText(this, "购物车已存在该商品,超出限购数量!", Toast.LENGTH_SHORT).show();
                            }else{
                                // 没有达到库存数,其他所有加上存在的商品数量没有超出限购
                                if(productCount != 0){
                                    // 商品存在,则对该商品进行更新
                                	ContentValues cv = new ContentValues();
                        			// An existing SKU row has its count raised in place instead of
                        			// a second row being saved, e.g. 2 in the cart plus 3
                        			// requested stores 5.
                        			cv.put("count", productCount + countInt);
                        			helper.update(OrderProduct.class, cv, "id=?",
                                            new String[] { orderProduct.getId()});
                                }else{
                                    // 商品不存在,进行增加
                                    helper.save(orderProduct);
                                }
                                showCartTipsDialog();
                            }
                        }
                    }
				}else{
                    // 不限购
                    if((productCount + countInt) > stock){
                        // 存在的商品数量已上限
                        Toast.makeText(this, "购物车已存在该商品,数量已上限!", Toast.LENGTH_SHORT).show();
                    }else{
                        // Reached only when the cart count plus the requested count stays within
                        // stock, e.g. 1 + 3 against stock 4.
                        if(productCount != 0){
                            // 商品存在,在原有基础上增加
                        	ContentValues cv = new ContentValues();
                			cv.put("count", productCount + countInt);
                			helper.update(OrderProduct.class, cv, "id=?",
                                    new String[] { orderProduct.getId()});
                        }else{
                            // 商品不存在，增加
                            helper.save(orderProduct);
                        }
                        showCartTipsDialog();
                    }
				}
			}
    	}
	}
	
	private void showCartTipsDialog() {
		// The dialog is shown before its window gets the custom layout, so that layout replaces
		// the AlertDialog's own content rather than being overwritten when the dialog first
		// appears.
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.show();
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.shopping_cart_tips_dialog);
		Button continueButton = (Button) window
				.findViewById(R.id.shopping_continue_button);
		// Both button listeners receive the dialog along with this activity.
		continueButton.setOnClickListener(new LogoutConfirmListener(this,
				alertDialog));
		Button cartButton = (Button) window
				.findViewById(R.id.check_shopping_cart_button);
		cartButton.setOnClickListener(new CartHomeClickListener(this,
				alertDialog));
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_shopping_confirm);
	}
	
	@Override
	protected void initData() {
		super.initData();
		logoImageView = (ImageView) findViewById(R.id.commodity_logo_imageView);
		nameTextView = (TextView) findViewById(R.id.commodity_name_textView);
		priceTextView = (TextView) findViewById(R.id.commodity_price_textView);
		sellingPriceTextView = (TextView) findViewById(R.id.commodity_selling_textView);
		stockTextView = (TextView) findViewById(R.id.commodity_stock_textView);
		restrictionTextView = (TextView) findViewById(R.id.commodity_restriction_textView);
		countTextView = (TextView) findViewById(R.id.commodity_count_textView);
		unitNameTextView = (TextView) findViewById(R.id.commodity_stock_unitename_tv);
		sku1Group = (RadioGroup) findViewById(R.id.commodity_sku1_value_radioGroup);
		sku2Group = (RadioGroup) findViewById(R.id.commodity_sku2_value_radioGroup);
		discountLayout = (LinearLayout) findViewById(R.id.commodity_detail_discount_layout);
		discountButton = (Button) findViewById(R.id.commodity_detail_discount_button);
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		findViewById(R.id.commodity_add_count_button).setOnClickListener(this);
		findViewById(R.id.commodity_sub_count_button).setOnClickListener(this);
		findViewById(R.id.commodity_pay_button).setOnClickListener(this);
		findViewById(R.id.commodity_add_cart_button).setOnClickListener(this);
	}
	
	@Override
	protected void initContent() {
		super.initContent();
		setTitleText(getString(R.string.shopping_confirm_sub_title));
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		// The product is the serialized "item_info" extra; when it is absent the maps, display and
		// spec buttons below are skipped.
		product = (Product) getIntent().getSerializableExtra("item_info");
		String priceType = getIntent().getStringExtra("tag");
		// The discount row and its rule text appear only when the "tag" extra is exactly "1".
		if(!TextUtils.isEmpty(priceType) && "1".equals(priceType)){
			discountLayout.setVisibility(View.VISIBLE);
			discountButton.setText(AccountApi.getRuleText(ShoppingConfirmActivity.this));
		}
		// 初始化图片显示
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loading_detail_bg)
		.showImageForEmptyUri(R.drawable.loading_detail_bg)
		.showImageOnFail(R.drawable.loading_detail_bg)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
		// skuMap and skuListMap are built before updateDisplay and the spec buttons because both
		// read them. updateDisplay(null) shows the first item's prices and the total stock.
		if (product != null) {
			skuMap = buildSkuMap(product.getItems());
			skuListMap = buildSkuListMap(product);
			updateDisplay(null);
			// 完善规格选择按钮
			initSkuViews();
		}
	}
	
	/**
	 * @category 根据已选择的规格信息，更新展示界面
	 * @param selectedSkuKey
	 */
	final void updateDisplay(String selectedSkuKey) {
		String imageUrl = ServerConfig.buildUrl(product.getSmallImageUrl());
		imageLoader.displayImage(imageUrl, logoImageView, imageOptions);
		nameTextView.setText(product.getTitle());
		// Groups thousands and keeps two decimals: 12345.6 shows as "12,345.60".
		DecimalFormat format = new DecimalFormat("###,###,##0.00");
		// 限购
		int restriction = product.getRestriction();
		// 单位
		unitName = product.getUnitName();
		// 默认价格，由第一个规格的价格组成
		String priceString = getString(R.string.rmb_sign_str)
				+ format.format(product.getFirstItemSalesPrice());
		String sellingString = getString(R.string.rmb_sign_str)
				+ format.format(product.getFirstItemStandardPrice());
		unitNameTextView.setText(unitName);
		int stockNum = 0;
		String stockString;
		// Negative stock displays as 0.
		if ((int) product.getTotalRemainingStock() > 0) {
			stockNum = (int) (product.getTotalRemainingStock());
		}
		stockString = stockNum + "";
		// A key with no matching SKU, including null, keeps the first item's prices and the
		// product's total stock.
		ItemSKUInfo selectedSkuItem = (skuMap == null) ? null : skuMap.get(selectedSkuKey);
		if (selectedSkuItem != null) {
			priceString = getString(R.string.rmb_sign_str)
					+ format.format(Double.valueOf(selectedSkuItem.getSalesPrice()));
			sellingString = getString(R.string.rmb_sign_str)
					+ format.format(Double.valueOf(selectedSkuItem.getStandardPrice()));
			stockNum = 0;
			if ((int) (selectedSkuItem.getStock()) > 0) {
				stockNum = (int) (selectedSkuItem.getStock());
			}
			stockString = stockNum + "";
		}
		CharSequence currentText = countTextView.getText();
		int count = (currentText == null) ? 1 : Integer.valueOf(currentText.toString());
		int stock = Integer.valueOf(stockString);
		// The quantity is clamped to the shown stock: a count of 4 with SKU stock 2 becomes 2, and
		// zero stock sets it to 0.
		if (count > stock) {
			countTextView.setText(stockString);
		}
		priceTextView.setText(priceString);
		sellingPriceTextView.setText(sellingString);
		sellingPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		stockTextView.setText(stockString);
		// Without a positive restriction the label is hidden, and nothing in this class makes it
		// visible again.
		if (restriction > 0) {
			restrictionTextView.setText("(最多限购" + restriction + unitName + ")");
		} else {
			restrictionTextView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.commodity_add_count_button:
			// 增加已选择数量
			increaseCount();
			break;
		case R.id.commodity_sub_count_button:
			// 减少已选择数量
			decreaseCount();
			break;
		case R.id.commodity_pay_button:
			// 立即付款
			payNow();
			break;
		case R.id.commodity_add_cart_button:
			// 加入购物车
			addToCart();
			break;
		default:
			break;
		}
	}
	
	// 当前选中的规格按钮
	RadioButton sku1Selected, sku2Selected;
}
