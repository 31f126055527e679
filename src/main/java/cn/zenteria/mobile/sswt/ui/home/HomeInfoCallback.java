/*
 * Applies the home page reply to NewHomeActivity. It caches the advertisements, replaces the
 * featured product and brand lists behind their adapters, then shows the cached advertisements and
 * ends the pull-to-refresh. On failure it only toasts the error, so the screen falls back to
 * advertisements already in the database and keeps its earlier products and brands.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.sswt.model.AdvertisementInfo;
import cn.zenteria.mobile.sswt.model.BrandInfo;
import cn.zenteria.mobile.sswt.model.HomeInfo;
import cn.zenteria.mobile.sswt.model.Product;

import java.util.List;

class HomeInfoCallback implements
		EntityCallback<HomeInfo> {
	final NewHomeActivity activity;

	HomeInfoCallback(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Throwable error, long reqKey,
			EntityResponse<HomeInfo> response) {

		// The dialog is dismissed first so that it closes on every path, including a reply with a
		// null object.
		activity.dismissProgressDialog();
		if (error == null) {
			HomeInfo homeInfo = response.getObject();
			if (homeInfo != null) {
				List<AdvertisementInfo> advertisements = homeInfo
						.getAdvertisement();
				PageEntity<Product> productPage = homeInfo.getProductschosen();

				PageEntity<BrandInfo> brandPage = homeInfo.getBrandlist();

				activity.saveAdvertisements(advertisements);

				activity.featuredProducts = productPage;
				// The list is cleared only when the new page has items, so an empty page keeps the
				// old content. With 6 products shown and 0 returned, all 6 stay; with 4 returned,
				// the 6 are replaced by the 4.
				if (activity.featuredProducts.getList().size() > 0) {
					activity.products.clear();

				}
				activity.products.addAll(activity.featuredProducts.getList());
				activity.productAdapter.notifyDataSetChanged();

				activity.brandPage = brandPage;
				if (activity.brandPage.getList().size() > 0) {
					activity.brands.clear();

				}
				activity.brands.addAll(activity.brandPage.getList());
				activity.brandAdapter.notifyDataSetChanged();
			}
		} else {
			Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}

		// Advertisements are read back from the database rather than taken from the reply. The
		// display therefore follows the same path whether the request succeeded, failed or had no
		// body.
		List<AdvertisementInfo> advertisements = activity.loadCachedAdvertisements();

		activity.showAdvertisements(advertisements);
		activity.refreshScrollView.onRefreshComplete();
	}

}
