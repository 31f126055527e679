/*
 * Lists the dart purchase options for BuyDartsActivity. Each config item becomes a row showing a
 * dart-count label, the item's V2 value as a coin cost, and a buy button that calls the activity's
 * buyItem with that row's position.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.game.ballon.BuyDartsActivity;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.ConfigInfo;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.ConfigInfo.ConfigItem;

public class BuyDartsAdapter extends BaseAdapter {

    /**
     * getView indexes these labels by row position, so the config list must hold at most three
     * items; row 0 reads 1 and row 2 reads 10.
     */
    public static String[] dartsOptions = {"1","5","10"};

    BuyDartsActivity activity=null;
    private ConfigInfo configInfo = null;

    public BuyDartsAdapter(Context context, ConfigInfo configInfo){
        // The context must be a BuyDartsActivity because the buy buttons call its buyItem; any
        // other context throws ClassCastException here.
        this.activity = (BuyDartsActivity)context;
        this.configInfo = configInfo;
    }

    @Override
    public int getCount() {
        return configInfo.getItemList().size();
    }

    @Override
    public Object getItem(int i) {
        return configInfo.getItemList().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        BuyDartsViewHolder holder = null;

        if (convertView == null) {
            holder = new BuyDartsViewHolder(this);
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.ballon_game_buy_darts_listitem, null);
            holder.countView = (TextView) convertView.findViewById(R.id.darts_count_tv);
            holder.costView = (TextView) convertView.findViewById(R.id.darts_cost_tv);
            holder.buyButton = (Button) convertView.findViewById(R.id.darts_buy_btn);
            // The holder is cached on the row view, so a recycled row skips the findViewById
            // lookups.
            convertView.setTag(holder);
        }
        else {
            holder = (BuyDartsViewHolder)convertView.getTag();
        }

        ConfigItem item = (ConfigItem) getItem(i);

        holder.countView.setText(dartsOptions[i]);
        holder.costView.setText(item.getV2()+" 金币");
        // A new listener is attached on every bind, so a recycled button reports the row it now
        // shows.
        holder.buyButton.setOnClickListener(new BuyDartsClickListener(this,i));

        return convertView;
    }

    /**
     * Rows themselves are not clickable; purchases go only through each row's buy button.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

}
