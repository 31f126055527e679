/*
 * Binds a list of malls to rows that show the name, phone, address, a logo loaded through the
 * shared image loader, and a flag marking the selected mall. Rows are reused through a view holder
 * kept in each row's tag. The selection is held as a mall id and compared against each row; when
 * no id is set, the first row is flagged instead. Callers change the selection with the setter and
 * must then notify the adapter, because the setter does not redraw.
 */
package cn.zenteria.mobile.sswt.ui.mall.adapter;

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
import cn.zenteria.mobile.sswt.model.MallInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * <ul>
 * <li>项目名： sswt</li>
 * <li>包名 ：cn.zenteria.mobile.sswt.ui.mall.adapter</li>
 * <li>文件名：MallListAdapter.java</li>
 * <li>说明：用于显示选择商场列表</li>
 * </ul>
 */
public class MallListAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference, so items the caller adds appear after a data-set
     * notification.
     */
    private List<MallInfo> malls = null;

    // 保存选中的商场ID
    private String selectedMallId;

    /**
     * Built once in the constructor: the loading background is the placeholder and the empty-URI
     * image, and images are decoded as RGB_565 and cached in memory and on disk.
     */
    private DisplayImageOptions displayImageOptions;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    private LayoutInflater inflater;

    /**
     * 构造函数
     * 
     * @param context
     *            环境上下文
     */
    public MallListAdapter(Context context, List<MallInfo> listMalls, String selectedMallId) {
        super();
        // With a null context nothing is assigned, and the list, inflater and image options stay
        // null.
        if (context != null) {
            // 初始化图片参数
            displayImageOptions = new DisplayImageOptions.Builder()
                    .showStubImage(R.drawable.loading_detail_bg)
                    .showImageForEmptyUri(R.drawable.loading_detail_bg)
                    .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).cacheInMemory(true)
                    .build();
            // 初始化视图工具类
            inflater = LayoutInflater.from(context);
            // 赋值
            this.malls = listMalls;
            this.selectedMallId = selectedMallId;
        }
    }

    /**
     * 设置选择的商场的ID
     * 
     * @param mallId
     */
    public void setSelectedMallId(String mallId) {
        // Only the field changes; visible rows update after notifyDataSetChanged, which the
        // select-mall listener calls right after this.
        this.selectedMallId = mallId;
    }

    @Override
    public int getCount() {
        return malls.size();
    }

    @Override
    public Object getItem(int position) {
        return malls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an id names a slot, not a particular mall.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MallInfo mallInfo = (MallInfo)getItem(position);
        MallListViewHolder holder = null;

        // A row is inflated only when no recycled view is offered; otherwise its holder is read
        // back from the tag set below.
        if (convertView == null) {
            holder = new MallListViewHolder();

            convertView = inflater.inflate(R.layout.mall_list_item, null);

            if (convertView != null) {
                // 获取地址信息文本框
                holder.addressText = (TextView)convertView.findViewById(R.id.mall_list_item_address);

                // 获取选中标识与Logo图片
                holder.flagImage = (ImageView)convertView
                        .findViewById(R.id.mall_list_item_flag_img);
                holder.logoImage = (ImageView)convertView.findViewById(R.id.mall_list_item_logo);

                // 获取商场名称文本框
                holder.nameText = (TextView)convertView.findViewById(R.id.mall_list_item_name);

                // 获取联系电话文本框
                holder.phoneText = (TextView)convertView.findViewById(R.id.mall_list_item_phone);

                convertView.setTag(holder);
            }
        } else {
            holder = (MallListViewHolder)convertView.getTag();
        }

        if (mallInfo != null) {
            // 设置商场名称
            if (mallInfo.getName() != null) {
                // A null name clears the text, so a reused row does not keep the previous
                // mall's name.
                holder.nameText.setText(mallInfo.getName());
            } else {
                holder.nameText.setText("");
            }
            // 设置联系电话
            String strContact = "电话：";
            // A null number leaves only the label.
            strContact += mallInfo.getContactNumber() != null ? mallInfo.getContactNumber() : "";
            holder.phoneText.setText(strContact);

            // 设置地址信息
            String strAddress = "地址：";
            // This uses the same pattern as the phone: the label always stays, and a null address
            // adds nothing after it.
            strAddress += mallInfo.getAddress() != null ? mallInfo.getAddress() : "";
            holder.addressText.setText(strAddress);

            // The logo path goes through ServerConfig.buildUrl, and an empty result skips the
            // image request.
            String imageUrl = ServerConfig.buildUrl(mallInfo.getLogoImageUrl());
            if (!TextUtils.isEmpty(imageUrl)) {
                // 设置商场Logo
                imageLoader.displayImage(imageUrl, holder.logoImage, displayImageOptions);
            }

            // For example, with selectedMallId "m2" only the row whose mall id equals "m2" shows
            // the flag, and with a null or empty id only position 0 does. Every branch sets the
            // visibility, so a recycled row never keeps an old flag. INVISIBLE rather than GONE
            // keeps the flag's space, so the row layout does not shift.
            if (!TextUtils.isEmpty(this.selectedMallId)) {
                // 设置是否选中
                if (this.selectedMallId.equals(mallInfo.getId())) {
                    holder.flagImage.setVisibility(View.VISIBLE);
                } else {
                    holder.flagImage.setVisibility(View.INVISIBLE);
                }
            } else {
                if (position == 0) {
                    holder.flagImage.setVisibility(View.VISIBLE);
                } else {
                    holder.flagImage.setVisibility(View.INVISIBLE);
                }
            }
        }
        return convertView;
    }
}
