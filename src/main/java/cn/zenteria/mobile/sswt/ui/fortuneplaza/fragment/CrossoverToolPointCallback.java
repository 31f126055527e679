/*
 * Handles the point-total response for CrossoverToolFragment. It hides loading, reports an error
 * or an empty result as a toast, and otherwise writes the formatted total into the fragment's
 * totalIntegralText.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza.fragment;

import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.model.CrossoverToolPoint;

import java.text.DecimalFormat;

class CrossoverToolPointCallback implements EntityCallback<CrossoverToolPoint> {
    final CrossoverToolFragment fragment;

    CrossoverToolPointCallback(CrossoverToolFragment crossovertoolfragment)
    {
        this.fragment = crossovertoolfragment;
    }

    @Override
    public void onResult(Throwable throwable, long l, EntityResponse<CrossoverToolPoint> entityresponse)
    {
        // Runs before any branch, so the loading indicator goes away on success and on failure
        // alike.
        fragment.hideLoading();
        if(throwable != null)
        {
            Toast.makeText(fragment.getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } else
        {
            if(entityresponse.getObject() != null)
            {
                CrossoverToolPoint crossovertoolpoint = entityresponse.getObject();
                if(crossovertoolpoint != null && crossovertoolpoint.getSumScore() != null)
                {
                    // The score arrives as a string; for example, "1234.5" is shown as "1234.50".
                    // A null score leaves the text unchanged and shows no toast.
                    double value = Double.valueOf(crossovertoolpoint.getSumScore());
                    String s = (new DecimalFormat("####0.00")).format(value);
                    fragment.totalIntegralText.setText(s);
                }
            } else
            {
                Toast.makeText(fragment.getActivity(), "\u6682\u65E0\u6570\u636E", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
