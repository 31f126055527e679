/*
 * Checks the feedback form before sending it. The trimmed content must be non-empty and at least
 * 10 characters long, and the trimmed contact must be non-empty. The first check that fails shows
 * a toast; if all pass, FeedBackActivity.submitFeedBack runs.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.view.View;

import cn.zenteria.mobile.library.widgets.Toast;

class FeedBackClickListener implements View.OnClickListener
{
    final FeedBackActivity activity;

    FeedBackClickListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        String content = activity.feedBackContent.getText().toString().trim();
        String contactWay = activity.contactInformation.getText().toString().trim();
        if (content == null || "".equals(content))
        {
            Toast.createToast(activity, "请输入点内容吧^_^", 0).show();
        }
        else if (content.length() < 10)
        {
            Toast.createToast(activity, "反馈信息必须大于10个汉字!", 0).show();
        }
        else if (contactWay == null || "".equals(contactWay))
        {
            Toast.createToast(activity, "请输入联系方式吧^_^", 0).show();
        }
        else
        {
            activity.submitFeedBack(activity.loginToken, contactWay, content);
        }
    }
    
}
