/*
 * Binds card products to list rows, each showing a small image, a price and two label/value
 * property lines. The two properties are placed by name: whichever one is named 购买要求 fills the
 * requirement line, and the other fills the type line, so the row layout stays fixed whatever
 * order the data uses. Views are recycled through a CardViewHolder kept in the view tag, and
 * images load asynchronously with a placeholder shown while loading, for an empty URI or on
 * failure.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.CardProduct;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CardProductAdapter extends BaseAdapter {
	private Context context = null;
	
	private List<CardProduct> cards = null;
	private ImageLoader imageLoader = ImageLoader.getInstance();	
	/**
	 * Shared by every row. RGB_565 halves bitmap memory compared with ARGB_8888, and memory plus
	 * disk caching avoids reloading the same image while scrolling.
	 */
	private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loading_detail_bg)        // 设置图片在下载期间显示的图片
		.showImageForEmptyUri(R.drawable.loading_detail_bg)  // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.loading_detail_bg)       // 设置图片加载/解码过程中错误时候显示的图片
		.bitmapConfig(Bitmap.Config.RGB_565)	
		.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
		.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
		.build();
	
	public CardProductAdapter(Context context, List<CardProduct> aProducts) {
		this.context = context;		
		this.cards = aProducts;
	}
	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardProduct card = (CardProduct)getItem(position);
		CardViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new CardViewHolder();			
			convertView = LayoutInflater.from(context).inflate(R.layout.commodity_card_listview_item, null);
			
			viewHolder.logoImage = (ImageView)convertView.findViewById(R.id.commodity_logo_imageView);			
			viewHolder.typeText1 = (TextView)convertView.findViewById(R.id.commodity_card_type_tv);
			viewHolder.priceText = (TextView)convertView.findViewById(R.id.commodity_card_prices_tv);			
			viewHolder.requireText1 = (TextView)convertView.findViewById(R.id.commodity_card_buy_require_tv);
			viewHolder.typeText2 = (TextView)convertView.findViewById(R.id.commodity_card_type_tv1);			
			viewHolder.requireText2 = (TextView)convertView.findViewById(R.id.commodity_card_buy_require_tv1);
			
			// Storing the holder in the tag lets recycled rows reuse the looked-up views.
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (CardViewHolder)convertView.getTag();
		}
		
		// With a null card, a recycled row keeps whatever texts and image its previous bind set.
		if (card != null) {
			String logoUrl = ServerConfig.buildUrl(card.getSmallImageUrl());
			imageLoader.displayImage(logoUrl, viewHolder.logoImage, displayOptions);
			// The price text is shown exactly as the card supplies it, with no formatting here.
			viewHolder.priceText.setText(card.getFirstItemSalesPrice());
			// Property lines are written only when the first property name is non-empty; otherwise
			// the recycled row's earlier property texts remain.
			if(!TextUtils.isEmpty(card.getItemPropName1())){
				// When property 1 is named 购买要求, name 1 and value 1 fill the requirement line and
				// name 2 and value 2 the type line, each label suffixed with a colon.
				if (card.getItemPropName1().equals("购买要求")) {
					viewHolder.requireText2.setText(card.getItemPropName1()+":");
					viewHolder.requireText1.setText(card.getItemPropValueString1());
					viewHolder.typeText2.setText(card.getItemPropName2()+":");
					viewHolder.typeText1.setText(card.getItemPropValueString2());
					
				} else {
					// Otherwise property 2 becomes the requirement line and property 1 the type
					// line. For example, names (类型, 购买要求) still put 购买要求 on the requirement line.
					viewHolder.requireText2.setText(card.getItemPropName2()+":");
					viewHolder.requireText1.setText(card.getItemPropValueString2());
					viewHolder.typeText2.setText(card.getItemPropName1()+":");
					viewHolder.typeText1.setText(card.getItemPropValueString1());
				}
			}
		}
		return convertView;
	}

}
