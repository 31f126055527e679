/*
 * Receives the common-question list. It hides the loading indicator and shows any error as a
 * toast; a non-empty list is stored in the fragment and regrouped by service type.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.ListCallback;
import cn.zenteria.mobile.library.remote.response.ListResponse;
import cn.zenteria.mobile.sswt.model.SelfServiceInfo;

/**
 * 常见问题请求回调
 * 
 */
class SelfServiceListCallback implements ListCallback<SelfServiceInfo>
{
	final SelfServiceFragment selfServiceFragment;

	SelfServiceListCallback( SelfServiceFragment selfServiceFragment )
	{
		this.selfServiceFragment = selfServiceFragment;
	}

	@Override
	public void onResult( Throwable e, long id, ListResponse<SelfServiceInfo> entity )
	{
		// The indicator is hidden before the activity check, so it is dismissed even when nothing
		// else follows.
		selfServiceFragment.hideLoading();
		if (selfServiceFragment.getActivity() != null)
		{
			if (e != null)
			{
				Toast.makeText(selfServiceFragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
			}
			else
			{
				// A null or empty list leaves the previous services and grouping untouched.
				if (entity.getItems() != null
						&& entity.getItems().size() > 0)
				{
					selfServiceFragment.services = entity.getItems();
					selfServiceFragment.groupByServiceType();
				}
			}
		}
	}
}
