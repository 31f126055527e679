/*
 * Captures PageResponse<Product> through a TypeToken subclass, so loadProducts can give HttpClient
 * the full parameterized type for the member product reply.
 */
package cn.zenteria.mobile.sswt.ui.dreammall.fragment;

import cn.zenteria.mobile.library.remote.response.PageResponse;
import cn.zenteria.mobile.sswt.model.Product;

import com.google.gson.reflect.TypeToken;

class ProductTypeToken extends TypeToken<PageResponse<Product>> {
    final MembersBenetFragment fragment;

    ProductTypeToken(MembersBenetFragment memberbenetfragment) {
        super();
        fragment = memberbenetfragment;
    }
}
