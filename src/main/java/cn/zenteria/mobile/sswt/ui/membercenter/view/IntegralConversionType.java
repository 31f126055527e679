/*
 * Captures the generic type EntityResponse<IntegralConversionInfo> through Gson's TypeToken, so
 * transferPoints can pass getType() to the HTTP client when it parses the point-transfer reply.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.view;

import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.IntegralConversionInfo;

import com.google.gson.reflect.TypeToken;

class IntegralConversionType extends TypeToken<EntityResponse<IntegralConversionInfo>>
{
    final IntegralConversionDialog dialog;

    IntegralConversionType(IntegralConversionDialog dialog)
    {
        this.dialog = dialog;
    }
    
}
