/*
 * Feeds an expandable list in which each group is a store category and each child row shows three
 * store cells, each a circular logo with a name. getChildItems slices a category's stores into
 * rows of exactly three and pads short rows with placeholder stores whose id is "empty".
 * getChildView then hides those placeholder cells. getChildrenCount limits a group to two rows
 * unless it is the expanded group with its flag set. Header button taps go to
 * CategoryClickListener and logo taps go to StoreItemClickListener; both listeners read this
 * adapter's package-private context and mall fields.
 */
package cn.zenteria.mobile.sswt.ui.store.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.StoreInfo;
import cn.zenteria.mobile.sswt.model.StoreListCategoryInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryAdapter extends BaseExpandableListAdapter {
    /**
     * This is the only group that can show all of its rows, and only while its entry in
     * expandedStates is also true.
     */
    private int expandedPosition = 0;
    /**
     * The constructor adds one flag per category, and the list is indexed by group position, so it
     * must stay as long as categories.
     */
    private List<Boolean> expandedStates = new ArrayList<Boolean>();
	private List<StoreListCategoryInfo<StoreInfo>> categories = new ArrayList<StoreListCategoryInfo<StoreInfo>>();
    /**
     * mallName and mallId are read by CategoryClickListener and passed on to StoreListActivity.
     */
    String mallName = null;
    String mallId = null;
	/**
	 * This context is used for inflating rows, and StoreItemClickListener casts it to
	 * StoreActivity, so it has to be that activity.
	 */
	Context context;
	private LayoutInflater inflater;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	DisplayImageOptions displayOptions;

	public StoreCategoryAdapter(Context context, List<StoreListCategoryInfo<StoreInfo>> categories, ListView listView, String mallId, String mallName) {
		this.categories = categories;
		this.context = context;
		this.mallId = mallId;
		this.mallName = mallName;
		inflater = LayoutInflater.from(context);
        // The options show the stub drawable while loading and for missing URIs, use RGB_565 to
        // halve bitmap memory against ARGB_8888, cache on disk and in memory, and draw each logo
        // as a circle.
        displayOptions = new DisplayImageOptions.Builder()
        		.showStubImage(R.drawable.loading_detail_bg)
        		.showImageForEmptyUri(R.drawable.loading_detail_bg)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
		for (int i = 0; i < categories.size(); i++) {
            expandedStates.add(false);
        }
	}
	
	public StoreListCategoryInfo<StoreInfo> getCategory(int index)
    {
        return categories.get(index);
    }
	
	/**
	 * Returns the stores for one grid row, always three entries. Example: with 7 stores, row 2
	 * gives start 6 and end 9; since 9 > 7, store 6 is copied and two "empty" placeholders fill
	 * indexes 7 and 8.
	 */
	public List<StoreInfo> getChildItems(int groupPosition, int childPosition)
    {
        List<StoreInfo> items = new ArrayList<StoreInfo>();

        int start = childPosition * 3;
        int end = start + 3;

        // When the row runs past the last store, subList would throw, so the existing stores are
        // copied and the rest is padded instead.
        if (end > categories.get(groupPosition).getItems().size())
        {
            // Fill the row with the remaining stores, then pad it with empty placeholders
            int i = start;
            for(; i < categories.get(groupPosition).getItems().size(); i++)
            {
                items.add(categories.get(groupPosition).getItems().get(i));
            }
            for(; i < end; i++)
            {
                StoreInfo sto = new StoreInfo();
                sto.setId("empty");
                items.add(sto);
            }


            return items;
        }

        // For a full row the stores are copied into a new list, so the caller never holds a view
        // of the category's own list.
        items.addAll(categories.get(groupPosition).getItems().subList(start, end));
        return items;
    }

    /**
     * Returns the row's list of three stores, not a single store.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItems(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {

        List<StoreInfo> items;
        ImageView[] logoViews;
        TextView[] nameViews;

        ChildViewHolder childViewHolder;
        // Only a fresh row is inflated and searched; a recycled row reuses the holder kept in its
        // tag.
        if (view == null) {
            childViewHolder = new ChildViewHolder();
            view = inflater.inflate(R.layout.list_child_store_new, null);
            childViewHolder.logoView1 = (ImageView) view
                    .findViewById(R.id.img_row1_col1);
            childViewHolder.logoView2 = (ImageView) view
                    .findViewById(R.id.img_row1_col2);
            childViewHolder.logoView3 = (ImageView) view
                    .findViewById(R.id.img_row1_col3);
            childViewHolder.nameView1 = (TextView) view
                    .findViewById(R.id.text_row1_col1);
            childViewHolder.nameView2 = (TextView) view
                    .findViewById(R.id.text_row1_col2);
            childViewHolder.nameView3 = (TextView) view
                    .findViewById(R.id.text_row1_col3);

            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        items = getChildItems(groupPosition, childPosition);
        logoViews = new ImageView[] { childViewHolder.logoView1, childViewHolder.logoView2,
                childViewHolder.logoView3 };
        nameViews = new TextView[] { childViewHolder.nameView1, childViewHolder.nameView2,
                childViewHolder.nameView3 };

        // items always has three entries, matching the three cells, so the indexes into logoViews
        // and nameViews stay in range.
        for (int i = 0; i < items.size(); i++) {
            StoreInfo store = items.get(i);
            ImageView logoView = logoViews[i];
            TextView nameView = nameViews[i];

            // Visibility is set in both branches because a recycled row may still carry the state
            // of a previous row.
            if (!store.getId().equalsIgnoreCase("empty")) {
                logoView.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.VISIBLE);

                nameViews[i].setText(store.getName());
                imageLoader.displayImage(ServerConfig.buildUrl(store.getLogoImageUrl()), logoView, displayOptions);
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's space, so real stores stay in
                // their columns.
                logoView.setVisibility(View.INVISIBLE);
                nameView.setVisibility(View.INVISIBLE);
            }
            // StoreItemClickListener reads the store back from this tag.
            logoView.setTag(store);
            logoView.setOnClickListener(new StoreItemClickListener(this));
        }
        return view;
    }

    /**
     * The row count is the number of stores divided by three, rounded up, and a collapsed group
     * shows at most two rows. Example: 7 stores give ceil(2.33) = 3 rows, shown as 2 unless this
     * group is expandedPosition and its flag is true.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int count = (int) Math.ceil(categories.get(groupPosition).getItems()
                .size() / 3.0);
        int itemCount = count < 2 ? count : 2;
        return (expandedPosition == groupPosition
                && expandedStates.get(groupPosition) ? count
                : itemCount);

    }

	@Override
	public Object getGroup(int groupPosition) {
        return getCategory(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return categories.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view,
			ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		if(view == null) {
			groupViewHolder = new GroupViewHolder();
			view = inflater.inflate(R.layout.list_group_store, null);
			groupViewHolder.titleView = (TextView) view.findViewById(R.id.text1);
			groupViewHolder.expandButton = (Button) view.findViewById(R.id.expand_button);
			view.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) view.getTag();
		}
		
		groupViewHolder.titleView.setText(getCategory(groupPosition).getName());

		groupViewHolder.expandButton.setVisibility(View.VISIBLE);
		// The button opens the category's full store list instead of expanding the group, and a
		// new listener captures the current position on each bind.
		groupViewHolder.expandButton.setOnClickListener(new CategoryClickListener(this, groupPosition));

		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
	
}
