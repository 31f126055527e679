/*
 * Closes the integral conversion dialog when its cancel button is tapped, and discards any amount
 * typed into it.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final IntegralConversionDialog dialog;

    CancelClickListener(IntegralConversionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
    
}
