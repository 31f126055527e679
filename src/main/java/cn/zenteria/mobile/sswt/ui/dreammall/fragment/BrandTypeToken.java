/*
 * Captures the generic type PageResponse<BrandInfo> through a TypeToken subclass, so getType()
 * gives loadBrands the full parameterized type to pass to HttpClient.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.BrandInfo;

import com.google.gson.reflect.TypeToken;

class BrandTypeToken extends TypeToken<PageResponse<BrandInfo>> {
    final BrandSpecialFragment fragment;

    BrandTypeToken(BrandSpecialFragment brandspecialfragment) {
        super();
        fragment = brandspecialfragment;
    }
}
