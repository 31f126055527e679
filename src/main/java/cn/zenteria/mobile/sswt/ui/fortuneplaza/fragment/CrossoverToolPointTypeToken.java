/*
 * Subclasses Gson's TypeToken so that getType() returns the full generic
 * EntityResponse<CrossoverToolPoint> type; the stored fragment is not read in this class.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.CrossoverToolPoint;

import com.google.gson.reflect.TypeToken;

class CrossoverToolPointTypeToken extends TypeToken<EntityResponse<CrossoverToolPoint>> {
    final CrossoverToolFragment fragment;

    CrossoverToolPointTypeToken(CrossoverToolFragment crossovertoolfragment)
    {
        super();
        this.fragment = crossovertoolfragment;
    }
}
