/*
 * Feeds PlayGameActivity's prize grid from a list of GamePrizeItemInfo. Each cell's state picks
 * its foreground image (A, B or C), and states 1 and 2 also load the prize picture from
 * BallonResources by image uid. The prize type decides whether the value text shows. Before a
 * recycled cell is rebound, the previous prize bitmap it held is recycled, and the selected
 * position is kept for callers to set and read.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.game.ballon.BallonResources;
import cn.zenteria.mobile.sswt.ui.game.ballon.PlayGameActivity;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GamePrizeInfo;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.GamePrizeItemInfo;

import java.util.ArrayList;
import java.util.List;

public class GamePrizeAdapter extends BaseAdapter
{
    private ArrayList<GamePrizeItemInfo> prizes = null;
    /**
     * -1 means no cell is selected; PlayGameItemClickListener sets this to the tapped index.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private Context context = null;
    /**
     * The context must be a PlayGameActivity, because getView casts it to report an image that
     * fails to load.
     */
    public GamePrizeAdapter(Context context,List<GamePrizeItemInfo> prizes)
    {
        setPrizes(prizes);
        this.context = context;
    }

    public void setPrizes(List<GamePrizeItemInfo> prizeList)
    {
        // The list is kept by reference, not copied, and it must be an ArrayList or this cast
        // throws ClassCastException.
        prizes = (ArrayList<GamePrizeItemInfo>) prizeList;
    }

    public int getCount() {
        return prizes.size();
    }

    public Object getItem(int i) {
        return prizes.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        GamePrizeViewHolder holder = null;
        if (convertView == null) {
            holder = new GamePrizeViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.ballon_game_grideview_listitem, null);
            holder.fgImage = (ImageView) convertView.findViewById(R.id.ballon_game_result_img_fg);
            holder.resultImage = (ImageView) convertView.findViewById(R.id.ballon_game_result_img);
            holder.valueText = (TextView)convertView.findViewById(R.id.ballon_game_result_tv);
            convertView.setTag(holder);
        }
        else
        {
            holder = (GamePrizeViewHolder) convertView.getTag();
        }
        GamePrizeItemInfo prize = (GamePrizeItemInfo) getItem(i);
        // 奖项信息
        GamePrizeInfo prizeInfo = prize.getResult();
        // Only "YRB" shows the value text, while "RW" and "MY" hide it; any other type leaves the
        // visibility the recycled view already had. A null prize type makes equals throw.
        if(prizeInfo !=null)
        {
            if(prizeInfo.getPrizeType().equals("YRB"))
            {
                holder.valueText.setVisibility(View.VISIBLE);
                holder.valueText.setText(prize.getResult().getPrizeValue());
            }
            else if(prizeInfo.getPrizeType().equals("RW"))
            {
                holder.valueText.setVisibility(View.GONE);
            }
            else if(prizeInfo.getPrizeType().equals("MY"))
            {
                holder.valueText.setVisibility(View.GONE);
            }
        }
        // 背景显示状态
        BitmapDrawable resultBitmapDrawable = (BitmapDrawable)holder.resultImage.getDrawable();
        // Each bind creates a fresh bitmap, so the reused cell's old one is freed here, and
        // clearing the view right after stops it from drawing a recycled bitmap.
        if(resultBitmapDrawable !=null && resultBitmapDrawable.getBitmap() !=null && !resultBitmapDrawable.getBitmap().isRecycled()) // 回收旧的奖品图像
            resultBitmapDrawable.getBitmap().recycle();
        holder.resultImage.setImageBitmap(null);
        // State 1 shows image B and state 2 shows image C, each with the prize picture; for
        // example, a state-2 "RW" prize gets image C and its picture but no value text. Any other
        // state shows image A with no picture.
        if(prize.getState() == 1)
        {
            holder.fgImage.setImageResource(prize.getBallonImgB()); // 背景B
            Bitmap bmp = BallonResources.loadBitmap(prize.getResult().getImageUid());// 获取奖品图像
            // A missing bitmap is reported through the activity instead of being drawn, which
            // leaves the prize view empty.
            if(bmp ==null)
                ((PlayGameActivity)context).showResourceDamaged();
            else
                holder.resultImage.setImageBitmap(bmp);
        }
        else if(prize.getState() == 2)
        {
            holder.fgImage.setImageResource(prize.getBallonImgC()); // 背景C
            Bitmap bmp = BallonResources.loadBitmap(prize.getResult().getImageUid());// 获取奖品图像
            if(bmp ==null)
                ((PlayGameActivity)context).showResourceDamaged();
            else
                holder.resultImage.setImageBitmap(bmp);
        }
        else
        {
            holder.fgImage.setImageResource(prize.getBallonImgA()); // 背景A
            holder.resultImage.setImageBitmap(null);
        }
        return convertView;
    }

}
