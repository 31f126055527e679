/*
 * Checks the amount typed into the integral conversion dialog. If the amount is positive and no
 * more than the dialog's integralBalance, it hides the keyboard and starts the transfer through
 * IntegralConversionDialog.transferPoints; otherwise it shows a toast and leaves the dialog open.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.zenteria.mobile.library.tools.KeyboardUtils;
import cn.zenteria.mobile.sswt.R;

class SubmitClickListener implements View.OnClickListener
{
    final IntegralConversionDialog dialog;

    SubmitClickListener(IntegralConversionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // 获取输入的数量
        String amount = dialog.amountEdit.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(dialog.activity, dialog.activity.getString(R.string.please_input_conversion_integral_num), Toast.LENGTH_SHORT).show();
        } else {
            // 账户积分
            double currentIntegral = dialog.integralBalance;
            // 要转换的积分
            double transferAmount;
            try {
                // For example, "12.5" parses to 12.5; with a balance of 10 the balance check below
                // fails and the shortage toast is shown.
                transferAmount = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                // Unparsable input such as "." or "-" is treated as an invalid amount
                transferAmount = 0;
            }
            
            if (transferAmount <= 0) {
                // 请输入正确的积分数量！
                Toast.makeText(dialog.activity, "请输入正确的积分数！", Toast.LENGTH_SHORT).show();
            } else if (currentIntegral < transferAmount) {
                Toast.makeText(dialog.activity, "您目前该账户的积分为：" + dialog.integralBalance + ",需要转换的积分为：" + 
                        String.valueOf(transferAmount) + "," + dialog.activity.getString(R.string.conversion_integral_num_lack), Toast.LENGTH_SHORT).show();
            } else {
                // 隐藏键盘
                KeyboardUtils.hideKeyboard(dialog.amountEdit);
                
                // 用户积分互转
                dialog.transferPoints(dialog.loginToken, String.valueOf(dialog.transferType), amount);
                
            }
        }
    }
    
}
