/*
 * Shows a dialog where the member enters a number of points to move between two accounts, labelled
 * with the roll-out and roll-in texts given to the constructor. onCreate inflates the layout and
 * attaches CancelClickListener and SubmitClickListener. The submit listener checks the amount
 * against integralBalance and calls transferPoints. transferPoints posts the token, the transfer
 * type and the amount, and hands the reply to IntegralConversionCallback. On success the callback
 * closes the dialog and passes the new balance to memberPoints. The package-private fields are the
 * state these helper classes read.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.view;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.membercenter.AmountListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 会员积分互转
 * @file IntegralConversionDialog.java
 */
public class IntegralConversionDialog extends Dialog
{
    /**
     * This is the owning activity; it supplies the progress dialog, the toast context and the HTTP
     * context used by the listeners and the callback.
     */
    BaseActivity activity;
    private Button submitButton = null;
    private Button cancelButton = null;
    EditText amountEdit = null;
    private TextView rollOutText = null;
    private TextView rollInText = null;
    private String rollOutValue = "";// 转出
    private String rollInValue = "";// 转入
    
    String loginToken = "";// 登录令牌
    /**
     * SubmitClickListener compares the entered amount against this balance before any request is
     * sent; it is assigned only in the constructor.
     */
    double integralBalance = 0;// 积分余额
    int transferType = 0;// 转换类型
    
    AmountListener memberPoints;
    
    public IntegralConversionDialog(BaseActivity activity, AmountListener memberPoints, int theme, String loginToken
        , int transferType, String rollOutValue, String rollInValue, double integralBalance)
    {
        super(activity, theme);
        
        this.activity = activity;
        this.rollOutValue = rollOutValue;
        this.rollInValue = rollInValue;
        this.loginToken = loginToken;
        this.transferType = transferType;
        this.integralBalance = integralBalance;
        
        this.memberPoints = memberPoints;
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.dialog_integral_conversion);
        
        this.submitButton = (Button) findViewById(R.id.integral_conversion_dialog_button_submit_btn);
        this.cancelButton = (Button) findViewById(R.id.integral_conversion_dialog_button_cancel_btn);
        this.amountEdit = (EditText) findViewById(R.id.integral_conversion_dialog_edit);
        this.rollInText = (TextView) findViewById(R.id.integral_conversion_dialog_rool_in_tv);
        this.rollOutText = (TextView) findViewById(R.id.integral_conversion_dialog_rool_out_tv);
        
        // The views exist only after setContentView, so the labels are applied here rather than in
        // the constructor.
        this.rollInText.setText(rollInValue);
        this.rollOutText.setText(rollOutValue);
        
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.submitButton.setOnClickListener(new SubmitClickListener(this));
        
    }
    
    /**
     * 积分兑换
     * @param loginToken
     * @param transferType
     * @param point
     */
    final void transferPoints(String loginToken, String transferType, String point)
    {
        // IntegralConversionCallback hides this progress dialog when the reply or the error
        // arrives.
        activity.showProgressDialog(false);
        
        HttpClient client = HttpClient.getInstance(activity);
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("loginToken", loginToken));
        pairs.add(new BasicNameValuePair("transferType", transferType));
        pairs.add(new BasicNameValuePair("point", point));
        
        // The token carries the generic type EntityResponse<IntegralConversionInfo>, so the client
        // knows what to parse the reply into.
        IntegralConversionType type = new IntegralConversionType(this);
        client.request(activity, "https://server.example/mserver/sswt_transferVipPoint.bdo", pairs, type.getType(), new IntegralConversionCallback(this));
    }
    
}
