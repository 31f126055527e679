/*
 * Fills the mall detail screen from a fetched MallInfo. After the progress dialog is dismissed, a
 * successful result is stored on the activity, its hours, address, transport and phone go into
 * text views, and the logo is loaded through the shared image loader; an error shows its message
 * in a toast.
 */
package cn.zenteria.mobile.sswt.ui.mall;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.MallInfo;

import com.nostra13.universalimageloader.core.ImageLoader;

class MallDetailCallback implements EntityCallback<MallInfo>  {
	final MallDetailActivity activity;
	
	MallDetailCallback(MallDetailActivity foo){
		activity = foo;
	}
	
	@Override
	public void onResult(Throwable exception, long id,
			EntityResponse<MallInfo> response) {
		activity.dismissProgressDialog();
		if(exception == null){
			activity.mall = response.getObject();
			
			// Opening and closing text come from the first and second shop-hour fields, in that
			// order.
			activity.openingTimeText.setText(activity.mall.getShopHour1());
			activity.closedTimeText.setText(activity.mall.getShopHour2());
			activity.addressText.setText(activity.mall.getAddress());
			activity.busDetailText.setText(activity.mall.getTransport());
			activity.contactPhoneText.setText(activity.mall.getContactNumber());
			String logoUrl = ServerConfig.buildUrl(activity.mall.getImageUrl());
			ImageLoader.getInstance().displayImage(logoUrl, activity.logoImage, activity.imageOptions);
			
		}else{
			Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
