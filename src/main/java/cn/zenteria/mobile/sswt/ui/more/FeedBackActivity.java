/*
 * Feedback screen. initViews sets the layout, and initData finds the content and contact fields.
 * initContent sets up the title bar with a confirm button and reads the login token from the
 * launching intent. initListeners attaches FeedBackClickListener to that button. The listener
 * checks both fields and then calls submitFeedBack, which posts the token, the contact and the
 * content and hands the parsed reply to FeedBackCallback.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 意见反馈
 * @file FeedBackActivity.java
 */
public class FeedBackActivity extends SswtBaseActivity
{
    /**
     * These fields are package-private so FeedBackClickListener can read the typed text.
     */
    EditText feedBackContent = null;
    EditText contactInformation = null;
    /**
     * MoreActivity passes this in under the "loginToken" extra; it is null if the extra is absent.
     */
    String loginToken;
    
    /**
     * 反馈意见
     * @param loginToken
     * @param contactWay
     * @param content
     */
    void submitFeedBack(String loginToken, String contactWay, String content)
    {
        showProgressDialog(false);
        
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("loginToken", loginToken));
        pairs.add(new BasicNameValuePair("contactWay", contactWay));
        pairs.add(new BasicNameValuePair("content", content));
        
        // FeedBackResponseToken supplies the type to parse the reply into, and FeedBackCallback
        // receives the parsed result.
        FeedBackResponseToken token = new FeedBackResponseToken(this);
        
        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.request(this, "https://server.example/mserver/feedBack.bdo", pairs
                , token.getType(), new FeedBackCallback(this));
    }
    
    @Override
    protected void initViews()
    {
        this.setContentView(R.layout.item_feed_back);
    }

    @Override
    protected void initData()
    {
        super.initData();
        
        feedBackContent = (EditText)findViewById(R.id.feed_back_content);
        contactInformation = (EditText)findViewById(R.id.contact_information);
    }

    @Override
    protected void initListeners()
    {
        super.initListeners();
        
        // rightButton1 is the confirm button that initContent makes visible.
        rightButton1.setOnClickListener(new FeedBackClickListener(this));
    }

    @Override
    protected void initContent()
    {
        super.initContent();

        this.setTitleText("意见反馈");
        this.leftLogoButton.setVisibility(View.GONE);
        this.leftButton.setVisibility(View.VISIBLE);
        this.rightButton.setVisibility(View.GONE);
        this.rightButton1.setBackgroundResource(R.drawable.sure_button_selector);
        this.rightButton1.setVisibility(View.VISIBLE);
        
        loginToken = getIntent().getStringExtra("loginToken");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
