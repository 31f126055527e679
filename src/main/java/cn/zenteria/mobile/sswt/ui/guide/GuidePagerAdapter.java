/*
 * Feeds guide pages to a ViewPager. The page count comes from the views list, but each page is
 * inflated anew from guide_content, and its image is taken from the activity's guideImages at the
 * page's position. Only the last page shows the button, and that button gets a
 * GuideButtonClickListener bound to this adapter.
 */
package cn.zenteria.mobile.sswt.ui.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zenteria.mobile.sswt.R;

import java.util.List;

class GuidePagerAdapter extends PagerAdapter {
    private Context context;
    private List<View> views;
    public GuidePagerAdapter(final GuidesActivity activity,List views,Context context) {
        this.activity = activity;
        this.context=context;
        this.views=views;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Counts the entries in views. GuidesActivity builds that list from guideImages, so it has
        // one entry per image.
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // An identity check is enough, because instantiateItem returns the page view itself as its
        // key.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup arg0, int arg1) {
        // Inflated with a null parent, so the XML root's layout attributes are not turned into
        // LayoutParams; the view is attached to the container afterwards.
        View view = inflater.inflate(
                R.layout.guide_content, null);
        ImageView imageView = (ImageView) 
                view.findViewById(R.id.guide_content_imageview);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Indexes guideImages by position, so the array must not be recycled yet. GuidesActivity
        // recycles it only in onDestroy.
        imageView.setImageDrawable(activity.guideImages.getDrawable(arg1));
        //设置最后一个引导界面的按钮显示与否
        if(arg1==views.size()-1){
        	 // Only position size minus one shows the button. With 4 pages that is position 3;
        	 // every earlier page hides the button with GONE.
        	 view.findViewById(R.id.guide_content_button).setVisibility(View.VISIBLE);
        	 view.findViewById(R.id.guide_content_button).setOnClickListener(new GuideButtonClickListener(this));
        }else{
        	 view.findViewById(R.id.guide_content_button).setVisibility(View.GONE);
        }
        arg0.addView(view);
        return view;
    }

	final GuidesActivity activity;
	LayoutInflater inflater;

}
