/*
 * Binds a list of TicketInfo coupons to rows of the ticket_list_item layout for a ListView.
 * getView inflates a row only when none is recycled, keeps its child views in a ViewHolder stored
 * as the row's tag, and on every call fills the logo, title, spend-and-discount amounts, validity
 * dates and a status look chosen from the ticket's status string. Logo images load asynchronously
 * through the shared ImageLoader, using the options built once in the constructor.
 */
package cn.zenteria.mobile.sswt.ui.membercard.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.TicketInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class TicketListAdapter extends BaseAdapter {

	private Context context;
	private List<TicketInfo> tickets;
	private DisplayImageOptions displayOptions;
	// 加载图片
	private ImageLoader imageLoader = ImageLoader.getInstance();

	public TicketListAdapter(Context context, List<TicketInfo> tickets) {
		// A context is required because getView inflates every row through
		// LayoutInflater.from(context); tickets may be null, and getCount then reports an empty
		// list.
		if (context == null) {
			throw new IllegalArgumentException("Parameter context can't be null");
		}

		this.context = context;
		// The list is held by reference, so changes the owning fragment makes to that same list
		// show up on the next redraw.
		this.tickets = tickets;

		// 异步加载图片
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_detail_bg) // 正在读取中的图片
				.showImageForEmptyUri(R.drawable.loading_detail_bg) // 地址为空时的图片
				.bitmapConfig(Bitmap.Config.RGB_565) // 使用565的图片
				.cacheInMemory(true) // 是否在内存中保存此图
				.cacheOnDisc(true) // 是否在硬盘上保存此图
				.build();
	}

	@Override
	public int getCount() {
		return tickets == null ? 0 : tickets.size();
	}

	@Override
	public Object getItem(int position) {
		// ListView only asks for positions below getCount, so the null branch is not reached that
		// way; an out-of-range position makes List.get throw.
		return tickets == null ? null : tickets.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so click handlers have to work from the position instead.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// A null convertView means no row is available for reuse, so one is inflated and its views
		// are looked up once; otherwise the cached holder comes back from the tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
		    convertView = LayoutInflater.from(context).inflate(R.layout.ticket_list_item, null);
		    holder.logoImage = (ImageView) convertView.findViewById(R.id.ticket_logo_imageView);
		    holder.timeLeftText = (TextView) convertView.findViewById(R.id.ticket_time_left_textView);
			//优惠券标题
		    holder.titleText = (TextView) convertView.findViewById(R.id.ticket_title_textView);
		    holder.statusText = (TextView) convertView.findViewById(R.id.coupon_label_status_tv);
		    holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.coupon_item_layout);
		    holder.labelButton = (Button) convertView.findViewById(R.id.coupon_label_button);
		    holder.contentText = (TextView) convertView.findViewById(R.id.ticket_content_textView);
		    
		    convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
	
		TicketInfo ticket = (TicketInfo) getItem(position);
		// The stored image path goes through ServerConfig.buildUrl before loading; the options
		// show the loading drawable while loading and for an empty URI.
		String imageUrl = ServerConfig.buildUrl(ticket.getImageUrl());
		imageLoader.displayImage(imageUrl, holder.logoImage, displayOptions);
		
		
		holder.titleText.setText(ticket.getTicketName());
		//格式化金额
		DecimalFormat df = new DecimalFormat("###,###,##0.00");
		// The pattern groups thousands and always keeps two decimals: 1234.5 becomes "1,234.50"
		// and 0.5 becomes "0.50".
		String accountManText = df.format(ticket.getDiscountManAccount());
		String accountSongText = df.format(ticket.getDiscountSongAccount());
		holder.contentText.setText("满 " + accountManText + " 抵 " + accountSongText);
		// Both dates use the pattern yyyy.MM.dd, giving a text such as
		// "有效期：2020.01.01-2020.02.01".
		String allowUseStartTime = DateUtil.getFormatDateTime(ticket.getAllowUseStartTime(), "yyyy.MM.dd");
		String allowUseEndTime = DateUtil.getFormatDateTime(ticket.getAllowUseEndTime(), "yyyy.MM.dd");
		holder.timeLeftText.setText("有效期：" + allowUseStartTime + "-" + allowUseEndTime);
		// Every branch sets the background, the label and the status visibility, because a
		// recycled row still shows whatever the previous ticket set; an empty status gets the same
		// look as an unused ticket.
		if (!TextUtils.isEmpty(ticket.getTicketStatus())) {
			//已过期
			if ("OVERDUE".equals(ticket.getTicketStatus())) {
				// Only OVERDUE uses the bg2/label2 drawables; MONEYOUT keeps the normal drawables
				// and only shows the status text.
				holder.itemLayout.setBackgroundResource(R.drawable.coupon_item_layout_bg2);
				holder.labelButton.setBackgroundResource(R.drawable.coupon_label2);
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText("已过期");
			//已使用
			}else if("MONEYOUT".equals(ticket.getTicketStatus())){
				holder.itemLayout.setBackgroundResource(R.drawable.coupon_item_layout_bg1);
				holder.labelButton.setBackgroundResource(R.drawable.coupon_label1);
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText("已使用");
			//未使用
			}else{
				holder.itemLayout.setBackgroundResource(R.drawable.coupon_item_layout_bg1);
				holder.labelButton.setBackgroundResource(R.drawable.coupon_label1);
				holder.statusText.setVisibility(View.GONE);
			}
		}else{
			holder.itemLayout.setBackgroundResource(R.drawable.coupon_item_layout_bg1);
			holder.labelButton.setBackgroundResource(R.drawable.coupon_label1);
			holder.statusText.setVisibility(View.GONE);
		}
		return convertView;
	}

}
