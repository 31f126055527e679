/*
 * Handles the floor list reply. The progress dialog is dismissed first; an error is toasted, a
 * null or empty list shows a no-data toast, and otherwise floors are split before buttons are
 * built.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.FloorInfo;

import java.util.List;

class FloorListCallback implements ListCallback<FloorInfo> {
	final FloorInfoActivity activity;
	
	FloorListCallback(FloorInfoActivity foo){
		activity = foo;
	}
	
	@Override
	public void onResult(Throwable exception, long id,
			ListResponse<FloorInfo> response) {
		activity.dismissProgressDialog();
		if(exception != null){
			Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();;
		}else{
			List<FloorInfo> floors = response.getItems();
			if(floors != null && floors.size() > 0){
				for(FloorInfo f : floors){
					// A floor with image type ALL becomes selectedFloor instead of getting a
					// button; if several match, the last one wins.
					if("ALL".equals(f.getImageType())){
						activity.selectedFloor = f;
					}else{
						activity.floors.add(f);
					}
				}
				activity.addFloorButtons(activity.floors);
			}else{
				Toast.makeText(activity, "暂无数据!", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
