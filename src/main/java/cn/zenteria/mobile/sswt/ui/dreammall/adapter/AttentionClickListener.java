/*
 * Click handler for a product row's like button. Without a login token it opens the login screen,
 * tagged "attention". With a token it shows a progress dialog and posts the token and product id,
 * using AttentionResponseType for the Gson reply type and an AttentionCallback that applies the
 * reply to the same holder and product.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.model.Product;
import cn.zenteria.mobile.sswt.ui.login.LoginActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class AttentionClickListener implements View.OnClickListener {

	final ProductAdapter owner;
	private String productId;
	ListItemHolder holder;
	Product product;

	AttentionClickListener(ProductAdapter owner, ListItemHolder holder, String productId, Product product) {
		super();
		this.owner = owner;
		this.productId = productId;
		this.holder = holder;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		// TextUtils.isEmpty treats both a null and an empty token as logged out.
		if (TextUtils.isEmpty(owner.memberInfo.getLoginToken())) {// 登陆
			Intent intent = new Intent();
			intent.setClass(owner.activity, LoginActivity.class);
			intent.putExtra("login", "others");
			intent.putExtra("tag", "attention");
			owner.activity.startActivity(intent);
		} else {// 提交关注请求
			owner.activity.showProgressDialog(false);
			String uri = "http://mall.example/mserver/sswt_doProductSupport.bdo";
			List<NameValuePair> parameters = new ArrayList<NameValuePair>();
			parameters.add(new BasicNameValuePair("loginToken", owner.memberInfo.getLoginToken()));
			parameters.add(new BasicNameValuePair("productId", productId));
			// A TypeToken subclass keeps the generic type EntityResponse<JsonTemp> at runtime,
			// which plain class literals cannot express.
			Type responseType = new AttentionResponseType(this).getType();
			HttpClient.getInstance(owner.activity).request(owner.activity, uri, parameters, responseType,
					new AttentionCallback(this));
		}
	}
}
