/*
 * Lists the lines of one order, binding image, title, formatted price, quantity and up to two SKU
 * name/value pairs, and picks which of three after-sales buttons to show. A button appears only
 * when the order status given to the constructor is STATUS_FINISHED and the line allows
 * after-sales; which button depends on how many properties the SKU text holds. A click goes
 * through ReturnClickListener to submitReturnRequest, which posts a return check with the login
 * token read in the constructor and hands the reply to ReturnCheckCallback.
 */
package cn.zenteria.mobile.sswt.ui.order.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.OrderLineInfo;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 订单条目适配器
 * 
 * <p>
 * 文件名称：OrderLineAdapter.java
 * </p>
 * 
 */
public class OrderLineAdapter extends BaseAdapter {

  /**
   * May be null; getCount then reports zero and getItem returns null.
   */
  private List<OrderLineInfo> orderLines;

  private ImageLoader imageLoader = ImageLoader.getInstance();

  private DisplayImageOptions displayOptions;

  /**
   * Compared with STATUS_FINISHED in getView to decide whether any after-sales button may appear.
   */
  private String orderStatus = "";

  /**
   * Package-visible so the listener and callback classes can use the activity for dialogs, toasts
   * and starting screens.
   */
  BaseActivity activity;

  public OrderLineAdapter(BaseActivity activity, List<OrderLineInfo> orderLines, String status) {
    this.activity = activity;
    this.orderLines = orderLines;
    this.orderStatus = status;

    // The same placeholder drawable is shown while loading, for an empty URL and on failure;
    // RGB_565 uses half the memory of ARGB_8888 per pixel, and images are cached in memory and on
    // disk.
    displayOptions = new DisplayImageOptions.Builder()
                                            .showImageOnLoading(R.drawable.loading_detail_bg)
                                            .showImageForEmptyUri(R.drawable.loading_detail_bg)
                                            .showImageOnFail(R.drawable.loading_detail_bg)
                                            .bitmapConfig(Bitmap.Config.RGB_565)
                                            .cacheInMemory(true)
                                            .cacheOnDisc(true)
                                            .build();

    // Read once here; ReturnClickListener passes this field to each return request.
    loginToken = AccountApi.getLoginToken(this.activity);
  }

  @Override
  public int getCount() {
    return orderLines == null ? 0 : orderLines.size();
  }

  @Override
  public Object getItem(int position) {
    return orderLines == null ? null : orderLines.get(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    OrderLineViewHolder holder = null;
    // A new row inflates the layout and stores its views in a holder set as the view's tag; a
    // recycled row reuses that holder, so findViewById runs once per row view.
    if (convertView == null) {
      holder = new OrderLineViewHolder();
      convertView = LayoutInflater.from(activity).inflate(R.layout.order_lines_list_item, null);
      if(convertView != null) {
        holder.skuName1 = (TextView) convertView.findViewById(R.id.commodity_sku_prop_name1_textView);
        holder.skuName2 = (TextView) convertView.findViewById(R.id.commodity_sku_prop_name2_textView);
        holder.skuValue1 =
            (TextView) convertView.findViewById(R.id.commodity_sku_prop_value1_textView);
        holder.skuValue2 =
            (TextView) convertView.findViewById(R.id.commodity_sku_prop_value2_textView);
        holder.count = (TextView) convertView.findViewById(R.id.commodity_count_textView);
        holder.image = (ImageView) convertView.findViewById(R.id.commodity_logo_imageView);
        holder.name = (TextView) convertView.findViewById(R.id.commodity_name_textView);
        holder.price = (TextView) convertView.findViewById(R.id.commodity_price_textView);
        holder.return1Button = (Button) convertView.findViewById(R.id.commodity_sales_return1_btn);
        holder.return2Button = (Button) convertView.findViewById(R.id.commodity_sales_return2_btn);
        holder.return3Button = (Button) convertView.findViewById(R.id.commodity_sales_return3_btn);
        convertView.setTag(holder);
      }
    } else {
      holder = (OrderLineViewHolder) convertView.getTag();
    }
    OrderLineInfo info = (OrderLineInfo) getItem(position);
    // Listeners are set on every bind so a recycled row acts on the line it now shows, not on an
    // earlier one.
    holder.return1Button.setOnClickListener(new ReturnClickListener(this, info));
    holder.return2Button.setOnClickListener(new ReturnClickListener(this, info));
    holder.return3Button.setOnClickListener(new ReturnClickListener(this, info));
    if (info != null) {
      String path = ServerConfig.buildUrl(info.getImageUrl());
      imageLoader.displayImage(path, holder.image, displayOptions);
      holder.name.setText(info.getTitle());
      // The pattern groups thousands and always keeps two decimals, so 1234.5 shows as 1,234.50
      // after the currency sign string.
      DecimalFormat df = new DecimalFormat("###,###,##0.00");
      String price =
          new StringBuilder().append(activity.getString(R.string.rmb_sign_str))
                             .append(df.format(info.getSalesPrice()))
                             .toString();
      holder.price.setText(price);
      holder.count.setText(info.getQty() + "");
      // Every button and property view is hidden first, so a recycled row does not keep visibility
      // from a previous line; the branches below show only what this line needs.
      holder.return1Button.setVisibility(View.GONE);
      holder.return2Button.setVisibility(View.GONE);
      holder.return3Button.setVisibility(View.GONE);
      holder.skuName1.setVisibility(View.GONE);
      holder.skuValue1.setVisibility(View.GONE);
      holder.skuName2.setVisibility(View.GONE);
      holder.skuValue2.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(info.getSkuProps())) {
        // Properties are separated by semicolons, and each splits into name and value on a
        // full-width colon; only the first two are shown. Example: "Color：Red;Size：L" gives
        // Color/Red and Size/L.
        String[] skuPropStr = info.getSkuProps().split(";");
        if (skuPropStr.length > 1) {
          String[] skuProps1 = skuPropStr[0].split("：");
          String[] skuProps2 = skuPropStr[1].split("：");
          String expandSkuProp1 = null;
          String expandSkuProp2 = null;
          String expandSkuValue1 = null;
          String expandSkuValue2 = null;
          if (skuProps1 == null || skuProps1.length <= 1) {
          } else {
            expandSkuProp1 = skuProps1[0];
            expandSkuValue1 = skuProps1[1];
          }
          if (skuProps2 == null || skuProps2.length <= 1) {
          } else {
            expandSkuProp2 = skuProps2[0];
            expandSkuValue2 = skuProps2[1];
          }
          holder.skuName1.setVisibility(View.VISIBLE);
          holder.skuName2.setVisibility(View.VISIBLE);
          holder.skuValue1.setVisibility(View.VISIBLE);
          holder.skuValue2.setVisibility(View.VISIBLE);
          holder.skuName1.setText(expandSkuProp1 + "：");
          holder.skuName2.setText(expandSkuProp2 + "：");
          holder.skuValue1.setText(expandSkuValue1);
          holder.skuValue2.setText(expandSkuValue2);
          // With two or more properties the third after-sales button is used, with one property
          // the second, and with no property text the first.
          if (!TextUtils.isEmpty(orderStatus)
              && orderStatus.equals("STATUS_FINISHED")) {
            if(info.isSellPromise()) {
              holder.return3Button.setVisibility(View.VISIBLE);//售后按钮
            }
            
          }
        } else {
          String[] skuProps = skuPropStr[0].split("：");
          String expandSkuProp = null;
          String expandSkuValue = null;
          if (skuProps == null || skuProps.length <= 1) {
          } else {
            expandSkuProp = skuProps[0];
            expandSkuValue = skuProps[1];
          }
          holder.skuName1.setVisibility(View.VISIBLE);
          holder.skuValue1.setVisibility(View.VISIBLE);
          holder.skuName1.setText(expandSkuProp + "：");
          holder.skuValue1.setText(expandSkuValue);
          if (!TextUtils.isEmpty(orderStatus)
              && orderStatus.equals("STATUS_FINISHED")) {
            if(info.isSellPromise()) {
              holder.return2Button.setVisibility(View.VISIBLE);//售后按钮
            }
          }
        }
      } else {
        if(!TextUtils.isEmpty(orderStatus) &&info.isSellPromise() && orderStatus.equals("STATUS_FINISHED")) {
          holder.return1Button.setVisibility(View.VISIBLE);//售后按钮
        }
      }
    }
    return convertView;
  }
  
  /**
   * Login token sent with return checks; package-visible so ReturnClickListener can read it.
   */
  String loginToken = "";
  
  /**
   * Shows a progress dialog, then posts the token, line id, order id and return type to the return
   * check endpoint. ReturnCheckCallback dismisses the dialog and either opens the service screen
   * or shows the error.
   */
  final void submitReturnRequest(String loginToken, String orderId, String itemId, String returnType, OrderLineInfo info) {  
    activity.showProgressDialog(false);
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    params.add(new BasicNameValuePair("loginToken", loginToken));
    params.add(new BasicNameValuePair("itemId", itemId));
    params.add(new BasicNameValuePair("orderId", orderId));
    params.add(new BasicNameValuePair("returnType", returnType));
    Type type = new ReturnCheckTypeToken(this).getType();
    
    HttpClient.getInstance(activity).request(activity, "http://server.example/mserver/checkReturnOrder.bdo", params, type, new ReturnCheckCallback(this, info));
  }
}
