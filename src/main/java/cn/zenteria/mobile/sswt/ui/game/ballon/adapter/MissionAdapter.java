/*
 * Binds the mission list for MissionActivity. Each row shows the mission's value as its bounty, a
 * logo loaded by Universal Image Loader from the image URL, the mission's two names and its task
 * status name.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 任务列表适配器
 */
public class MissionAdapter extends BaseAdapter{
    private Context context = null;
    private List<MissionItemInfo> missions = null;
    /**
     * This is the shared ImageLoader singleton, and it must be initialised elsewhere before
     * displayImage is called.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions options;

    public MissionAdapter(Context context,List<MissionItemInfo> missions){
        this.context = context;
        this.missions = missions;
        // Shows a stub icon until each logo loads, decodes images in RGB_565 (two bytes per pixel
        // instead of four), and caches them in memory and on disk so that scrolling back reuses
        // them.
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.commodity_browse_small_icon)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .build();
    }

    @Override
    public int getCount() {
        return missions.size();
    }

    @Override
    public Object getItem(int i) {
        return missions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MissionViewHolder viewHolder = null;
        // A new row inflates the layout once and keeps its views in a MissionViewHolder tag, and
        // recycled rows reuse those views.
        if (convertView == null) {
            viewHolder = new MissionViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ballon_game_mission_listitem, null);
            viewHolder.bountyView = (TextView) convertView.findViewById(R.id.game_mission_bounty);
            viewHolder.logoImage = (ImageView) convertView.findViewById(R.id.game_mission_logo_img);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.game_mission_name);
            viewHolder.chromometer = (TextView) convertView.findViewById(R.id.game_mission_chromometer);
            viewHolder.name1View = (TextView) convertView.findViewById(R.id.game_mission_name1);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (MissionViewHolder) convertView.getTag();
        }
        MissionItemInfo item = (MissionItemInfo) getItem(i);
        viewHolder.bountyView.setText(item.getValue());
        // The logo loads in the background, and the null listener means no load callbacks are
        // handled.
        this.imageLoader.displayImage(item.getImageUrl(), viewHolder.logoImage, options,null);
        viewHolder.nameView.setText(item.getName1());
        viewHolder.name1View.setText(item.getName());
        viewHolder.chromometer.setText(item.getTaskStatusName());

        return convertView;
    }

}
