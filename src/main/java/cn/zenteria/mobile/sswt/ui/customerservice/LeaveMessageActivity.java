/*
 * Screen where a member leaves a message and a contact detail for customer service. initData finds
 * the two inputs and the submit button, and initListeners wires CancelClickListener to the left
 * title-bar button and SubmitClickListener to submit. onResume reloads the stored member.
 * SubmitClickListener validates the input, shows a progress dialog and calls submitLeaveMessage.
 * That method posts three named parameters through the shared HttpClient, and LeaveMessageCallback
 * closes the dialog and handles the reply.
 */
package cn.zenteria.mobile.sswt.ui.customerservice;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;
import cn.zenteria.mobile.sswt.ui.callback.AccountApi;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LeaveMessageActivity extends SswtBaseActivity {
    /**
     * Package-private so the click listeners in this package can read and hide these fields.
     */
    EditText messageEdit = null;
    EditText contactEdit = null;
    /**
     * Null until the first onResume assigns it.
     */
    MemberInfo memberInfo = null;// 得到会员的对象
    private Button submitButton =null;	//提交按钮

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_leave_message);
    }

    @Override
    protected void initData() {
        super.initData();
        submitButton = (Button) findViewById(R.id.dialog_button_submit_btn);
        messageEdit = (EditText) findViewById(R.id.message_ed);
        contactEdit = (EditText) findViewById(R.id.qq_phone_ed);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // submitButton must already be found by initData, or setting its listener fails.
        leftButton.setOnClickListener(new CancelClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void initContent() {
        super.initContent();
        setTitleText("我要留言");
        leftLogoButton.setVisibility(View.GONE);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SubmitClickListener reads the login token from this object; re-read on each resume so
        // a login made from here counts.
        memberInfo = AccountApi.getMemberInfo(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 提交留言信息.
     * 
     * @param loginToken
     *            登录标识
     * @param leaveMessage
     *            留言信息
     * @param contactNumber
     *            联系方式
     */
    void submitLeaveMessage(String loginToken,
                            String leaveMessage,
                            String contactNumber) {
        HttpClient httpClient = HttpClient.getInstance(this);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("loginToken", loginToken));
        params.add(new BasicNameValuePair("leaveMessage", leaveMessage));
        params.add(new BasicNameValuePair("contactNumber", contactNumber));
        // The type token supplies EntityResponse<String> for parsing the reply. The callback
        // receives the parsed result and owns closing the progress dialog.
        httpClient.request(this, "https://api.example/mserver/saveLeaveMessage.bdo", params,
                        new LeaveMessageResponseType(this).getType(), new LeaveMessageCallback(this));
    }
}
