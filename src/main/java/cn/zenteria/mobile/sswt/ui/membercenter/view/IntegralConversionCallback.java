/*
 * Handles the reply to the point-transfer request that IntegralConversionDialog.transferPoints
 * sends. It hides the progress dialog on every path. On an "ok" code it shows a success toast,
 * reports the remaining balance to the dialog's AmountListener and closes the dialog. Any other
 * non-empty code shows the server message, and a transport error shows the exception message; in
 * both cases the dialog stays open so the user can retry.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.view;

import android.text.TextUtils;
import android.widget.Toast;

import cn.zenteria.mobile.library.callback.EntityCallback;
import cn.zenteria.mobile.library.remote.response.EntityResponse;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.IntegralConversionInfo;
import cn.zenteria.mobile.sswt.ui.login.ImageToast;

class IntegralConversionCallback implements EntityCallback<IntegralConversionInfo>
{
    final IntegralConversionDialog dialog;

    IntegralConversionCallback(IntegralConversionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onResult(Throwable throwable, long requestId, EntityResponse<IntegralConversionInfo> response)
    {
        // This runs first on every path, to match the showProgressDialog call made before the
        // request was sent.
        dialog.activity.dismissProgressDialog();
        
        if (throwable == null)
        {
            String responseCode = response.getCode();
            // An empty or null code falls through silently and leaves the dialog open with no
            // message.
            if (!TextUtils.isEmpty(responseCode))
            {
                if ("ok".equals(responseCode))
                {
                    ImageToast.create(dialog.activity, R.drawable.register_success_toast_im, response.getMsg(), Toast.LENGTH_SHORT).show();
                    
                    IntegralConversionInfo infos = response.getObject();
                    
                    // 积分转换接口回调
                    dialog.memberPoints.onAmount(infos.getBxRestPoint());
                    
                    dialog.dismiss();
                    
                }
                else
                {
                    Toast.makeText(dialog.activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }
        else
        {
            Toast.makeText(dialog.activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    
}
