/*
 * Receives the exchange rate for CrossoverToolFragment, stores it in exchangeRate for later
 * conversions, and shows it in yieldText.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;

import java.text.DecimalFormat;

class CrossoverToolRateCallback implements EntityCallback<String> {
    final CrossoverToolFragment fragment;

    CrossoverToolRateCallback(CrossoverToolFragment crossovertoolfragment)
    {
        this.fragment = crossovertoolfragment;
    }

    @Override
    public void onResult(Throwable throwable, long l, EntityResponse<String> entityresponse)
    {
        fragment.hideLoading();
        if(throwable != null)
        {
            Toast.makeText(fragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } else
        {
            if(entityresponse.getObject() != null)
            {
                // Once this is set to a non-zero value, the fragment's check button stops refusing
                // conversions.
                fragment.exchangeRate = Double.valueOf(entityresponse.getObject());
                // Example: a rate string "100" is stored as 100.0 and displayed as "100.00" inside
                // the fixed explanatory text.
                String s = (new DecimalFormat("####0.00")).format(fragment.exchangeRate);
                fragment.yieldText.setText("\u8BF4\u660E\uFF1A" + s + "\u79EF\u5206\u5151\u6362\u6210\u4EBA\u6C11\u5E011\u5143\u3002");
            } else
            {
                // A null payload leaves exchangeRate at its previous value, which is 0 on the
                // first load.
                Toast.makeText(fragment.getActivity(), "\u6682\u65E0\u6570\u636E", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
