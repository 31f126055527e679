/*
 * Settings screen with logout, GPS, weibo and clear-cache controls. The init overrides set the
 * layout and look up the views. They also paint the GPS toggle from whether the GPS provider is
 * on, attach the listeners and paint the weibo button from the stored access tokens. onResume
 * reloads the member from the database and paints the logout button. Tapping logout with a login
 * token opens a confirm dialog, whose LogoutConfirmListener reads the preferences and memberInfo
 * fields set here; without a token, a toast says the user is not logged in.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.config.ServerConfig;
import cn.zenteria.mobile.sswt.model.MemberInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import java.util.List;

/**
 * 设置
 * @file AppSettingActivity.java
 */
public class AppSettingActivity extends SswtBaseActivity
{

    /**
     * This field is package-private so LogoutConfirmListener can repaint the button after logging
     * out.
     */
    ImageButton logoutButton = null;
    private ImageButton weiboButton = null;
    private ImageButton clearCacheButton = null;
    /**
     * Holds the member last loaded by loadMemberInfo. LogoutConfirmListener reads its id to clear
     * per-member preference keys, then sets it to null.
     */
    MemberInfo memberInfo = null;
    /**
     * The project-named preferences are opened in initContent; this field is null until then.
     */
    SharedPreferences preferences = null;
    private String qqAccessToken = null;
    private String accessToken = null;
    private ToggleButton pushToggle = null;
    ToggleButton positionToggle = null;

    private SharedPreferences userPreferences = null;
    
    private void refreshLogoutButton(MemberInfo memberInfo)
    {
        // An empty token means the user is not logged in, so the button gets the "down"
        // background; a token gives it the "up" one.
        if (TextUtils.isEmpty(memberInfo.getLoginToken()))
        {
            this.logoutButton.setBackgroundResource(R.drawable.res_button_setting_down);
        }
        else
        {
            this.logoutButton.setBackgroundResource(R.drawable.res_button_setting_up);
        }
    }

    /**
     * 弹出退出登录窗口
     */
    private void showLogoutDialog()
    {
        String title = getString(R.string.baseactivity_exit_title);
        String message = getString(R.string.logout_str);

        showAlertDialog(title, message, new LogoutConfirmListener(this), new DialogDismissListener(this));
    }

    private MemberInfo loadMemberInfo()
    {
        // Uses the first stored MemberInfo row. When the table is empty, callers get a fresh
        // MemberInfo with no login token rather than null.
        List<MemberInfo> memberInfoList = DBHelper.getInstance().queryAll(MemberInfo.class);
        MemberInfo memberInfo = null;
        if (memberInfoList != null && memberInfoList.size() > 0)
        {
            memberInfo = memberInfoList.get(0);
        }
        else
        {
            memberInfo = new MemberInfo();
        }

        return memberInfo;
    }

    @Override
    protected void initViews()
    {
        this.setContentView(R.layout.item_app_setting);
    }

    @Override
    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener onClickListener,
        DialogInterface.OnClickListener negativeClick)
    {
        // When this activity has a parent activity, the dialog is built on the parent; otherwise
        // it is built on this activity.
        Activity activity = getParent();
        if (activity == null)
        {
            activity = this;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(getString(R.string.baseactivity_dialog_OK), onClickListener);
        // The cancel button is added only when a negative listener is given; the OK button is
        // always added.
        if (negativeClick != null)
        {
            builder.setNegativeButton(getString(R.string.baseactivity_dialog_cancel), negativeClick);
        }

        AlertDialog alertDialog = builder.create();

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.show();
    }

    @Override
    protected void initData()
    {
        super.initData();

        this.logoutButton = (ImageButton) findViewById(R.id.bt_logout);
        this.weiboButton = (ImageButton) findViewById(R.id.bt_weibo);
        this.clearCacheButton = (ImageButton) findViewById(R.id.bt_clear_cache);
        this.pushToggle = (ToggleButton) findViewById(R.id.tb_push);
        this.positionToggle = (ToggleButton) findViewById(R.id.tb_position);

        // 判断gps有没有开启
        if (Settings.Secure.isLocationProviderEnabled(getContentResolver(),
                LocationManager.GPS_PROVIDER)) {
            // 开启
            positionToggle.setBackgroundResource(R.drawable.on);
        } else {
            // 关闭
            positionToggle.setBackgroundResource(R.drawable.off);
        }

    }

    @Override
    protected void initListeners()
    {
        super.initListeners();
        this.logoutButton.setOnClickListener(this);
        this.positionToggle.setOnCheckedChangeListener(new GpsToggleListener(this));
        this.weiboButton.setOnClickListener(this);

        this.clearCacheButton.setOnClickListener(this);
    }

    @Override
    protected void initContent()
    {
        super.initContent();

        this.setTitleText("设置");
        this.leftLogoButton.setVisibility(View.GONE);
        this.leftButton.setVisibility(View.VISIBLE);
        this.rightButton.setVisibility(View.GONE);

        this.preferences = getSharedPreferences(ServerConfig.projectName, Context.MODE_PRIVATE);
        this.accessToken = preferences.getString("access_token", null);

        this.qqAccessToken = preferences.getString("qq_access_token", null);
        // The weibo button shows "down" when neither stored access token has a value, and "up"
        // when either one does.
        if ((qqAccessToken == null || "".equals(qqAccessToken))
            && (accessToken == null || "".equals(accessToken)))
        {
            this.weiboButton.setBackgroundResource(R.drawable.res_button_setting_down);
        }
        else
        {
            this.weiboButton.setBackgroundResource(R.drawable.res_button_setting_up);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.bt_logout:
                // The member is reloaded on each tap, so a login made since onResume is seen.
                memberInfo = loadMemberInfo();

                if (TextUtils.isEmpty(memberInfo.getLoginToken()))
                {
                    Toast.makeText(AppSettingActivity.this, "对不起!您还未登陆.", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    showLogoutDialog();
                }
                break;

            case R.id.bt_weibo:
                // Both this button and the clear-cache button only show the same hint toast;
                // nothing else runs for them.
                Toast.makeText(AppSettingActivity.this, R.string.developed_hint, Toast.LENGTH_SHORT).show();
            break;

            case R.id.bt_clear_cache:
                Toast.makeText(AppSettingActivity.this, R.string.developed_hint, Toast.LENGTH_SHORT).show();
            break;

            default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Refreshed on each resume, so the logout button reflects a login or logout made on
        // another screen.
        memberInfo = loadMemberInfo();
        refreshLogoutButton(memberInfo);
    }

}
