/*
 * Gson type token for PageResponse<Product>; the subclass keeps the generic type at runtime, and
 * the fragment field is only stored.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.Product;

import com.google.gson.reflect.TypeToken;

class SelectedProductTypeToken extends TypeToken<PageResponse<Product>> {
    final SelectedCommodityFragment fragment;

    SelectedProductTypeToken(SelectedCommodityFragment fragment) {
        this.fragment = fragment;
    }
}
