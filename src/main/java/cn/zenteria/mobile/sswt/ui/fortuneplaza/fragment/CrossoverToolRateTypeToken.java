/*
 * Captures the generic type EntityResponse<String> through a TypeToken subclass for the rate
 * request; the fragment field is only stored.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import cn.zenteria.mobile.library.remote.response.EntityResponse;

import com.google.gson.reflect.TypeToken;

class CrossoverToolRateTypeToken extends TypeToken<EntityResponse<String>> {
    final CrossoverToolFragment fragment;

    CrossoverToolRateTypeToken(CrossoverToolFragment crossovertoolfragment)
    {
        super();
        this.fragment = crossovertoolfragment;
    }
}
