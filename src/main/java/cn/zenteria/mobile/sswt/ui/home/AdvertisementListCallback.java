/*
 * Handles the reply to an advertisement list request made by HomeActivity. A successful reply
 * hands its items to the activity to save, and a failed one shows the error message in a toast.
 * Both paths then load advertisements from the activity, display them and dismiss the progress
 * dialog.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.AdvertisementInfo;

import java.util.List;

class AdvertisementListCallback implements
		ListCallback<AdvertisementInfo> {
	final HomeActivity activity;

	AdvertisementListCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable error, long reqKey,
			ListResponse<AdvertisementInfo> response) {

		if (error == null) {
			activity.saveAdvertisements(response.getItems());
		} else {
			Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

		// This runs after both branches, so a failed request still shows whatever
		// loadAdvertisements returns.
		List<AdvertisementInfo> advertisements = activity.loadAdvertisements();

		activity.showAdvertisements(advertisements);

		activity.dismissProgressDialog();
	}

}
