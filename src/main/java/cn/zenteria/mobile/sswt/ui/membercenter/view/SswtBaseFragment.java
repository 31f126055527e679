/*
 * A FragmentTabHost that passes tab changes to its parent only for the ids "information" and
 * "hand_book". For any other id it does nothing, so the tab switch never happens.
 */
package cn.zenteria.mobile.sswt.ui.membercenter.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * 只响应资讯和手册两个标签切换的 TabHost
 * @file SswtBaseFragment.java
 */
public class SswtBaseFragment extends FragmentTabHost
{
    private Context context;
    
    public SswtBaseFragment(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        
        
    }

    @Override
    public void onTabChanged(String tabId)
    {
        if (tabId.equals("information"))
        {
            super.onTabChanged(tabId);
        }
        else if (tabId.equals("hand_book"))
        {
            super.onTabChanged(tabId);
        }
        
        
    }
    

}
