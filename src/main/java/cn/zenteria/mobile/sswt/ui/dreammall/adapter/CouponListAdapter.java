/*
 * List adapter for choosing a coupon. Each row shows the ticket image, its name, a line with two
 * amounts and the validity period, and one stored index marks the chosen row. Rows reuse a
 * CouponViewHolder kept in the view tag, and the selection is redrawn from the stored index on
 * every bind.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.zenteria.mobile.library.tools.DateUtil;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.TicketInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class CouponListAdapter extends BaseAdapter {
	private List<TicketInfo> coupons = null;
	private Activity context = null;
	/**
	 * -1 means no coupon is selected, so no row gets the checked background until an index is set.
	 */
	private int selectedPosition = -1;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	public CouponListAdapter(Activity context, List<TicketInfo> result) {
		this.context = context;
		this.coupons = result;
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.loading_detail_bg)
				.showImageForEmptyUri(R.drawable.loading_detail_bg)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)// 是否缓存到内存
				.cacheOnDisc(true)// 是否完全缓存到磁盘
				.build();// 创建配置过得DisplayImageOption对象
	}
	public int getSelectedPosition() {
		return selectedPosition;
	}
	/**
	 * Stores the index only; call notifyDataSetChanged so getView redraws the backgrounds.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	
	@Override
	public int getCount() {

		return coupons.size();
	}

	@Override
	public Object getItem(int position) {

		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TicketInfo apm=coupons.get(position);
		View view = convertView;
		CouponViewHolder vh;
		if (view == null) {
			vh = new CouponViewHolder(this);
			view = LayoutInflater.from(context).inflate(	R.layout.select_coupon_list_item, null);
				
			vh.logoView = (ImageView)  view.findViewById(R.id.ticket_logo_imageView);
			vh.titleView = (TextView) view.findViewById(R.id.ticket_title_textView);
			vh.validityView = (TextView) view.findViewById(R.id.ticket_time_left_textView);
			vh.contentView = (TextView) view.findViewById(R.id.ticket_content_textView);
			vh.checkBox = (RadioButton) view.findViewById(R.id.coupon_item_radio_check);

				
			view.setTag(vh);
		} else {
			vh = (CouponViewHolder) view.getTag();

		}
		if (apm != null) {
			TicketInfo couponInfo = (TicketInfo) getItem(position);
			String url = couponInfo.getImageUrl();

			
			url = ServerConfig.buildUrl(url);

			imageLoader.displayImage(url, vh.logoView, displayOptions);
			
			vh.titleView.setText(couponInfo.getTicketName());
			// Groups thousands and keeps two decimals with a leading zero; for example, 1234.5
			// gives "1,234.50" and 0.5 gives "0.50".
			DecimalFormat   df   = new DecimalFormat("###,###,##0.00");
			String overTotalFormat =df.format(couponInfo.getDiscountManAccount());//金额format
			String lessTotalFormat =df.format(couponInfo.getDiscountSongAccount());//金额format
			// Fills the two formatted amounts into a fixed template: the first comes from
			// getDiscountManAccount and the second from getDiscountSongAccount.
			vh.contentView.setText("满 "+overTotalFormat+" 抵 "+lessTotalFormat);
			
			
			// Both ends of the allowed period use the same year.month.day pattern and are joined
			// with a hyphen.
			String start=DateUtil.getFormatDateTime(couponInfo.getAllowUseStartTime(), "yyyy.MM.dd");
			String end=DateUtil.getFormatDateTime(couponInfo.getAllowUseEndTime(), "yyyy.MM.dd");
			vh.validityView.setText("有效期："+start+"-"+end);
			
			
		}
		// Selection is shown by swapping the radio button's background. Both branches set it, so a
		// recycled row never keeps a stale mark.
		if(selectedPosition == position){
        	vh.checkBox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.checked_bg));
        }else{
        	vh.checkBox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.unchecked_bg));
        }

		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
