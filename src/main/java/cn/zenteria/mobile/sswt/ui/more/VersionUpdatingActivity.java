/*
 * Version screen. initContent shows the installed versionName from the package manager, then calls
 * checkAppVersion. checkAppVersion posts the app type, the version name and the config file
 * version, and hands the reply to VersionCheckCallback. showUpdateDialog shows nothing when
 * upgradeSign is 0. Otherwise it shows a dialog that cannot be cancelled, with the latest version
 * number and description; ForcedUpgradeClickListener and UpgradeClickListener handle its buttons
 * and receive the same version info.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.SampleApplicition;
import cn.zenteria.mobile.sswt.model.AppVersionInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 版本更新
 * @file VersionUpdatingActivity.java
 */
public class VersionUpdatingActivity extends SswtBaseActivity
{
    
    private TextView versionText = null;
    private ImageView newVersionIcon = null;
    
    private void checkAppVersion()
    {
        showProgressDialog(false);
        
        // 获取版本信息
        SampleApplicition application = (SampleApplicition) getApplication();
        String versionNum = application.getVersionName();
        // Concatenating with an empty string turns the config version into text for the form
        // field.
        String configFileVersionNum = application.getConfigVersion() + "";
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("appType", "ANDROID"));
        pairs.add(new BasicNameValuePair("versionNum", versionNum));
        pairs.add(new BasicNameValuePair("configFileVersionNum", configFileVersionNum));
        
        // VersionResponseToken supplies the type to parse the reply into, and VersionCheckCallback
        // receives the parsed result.
        VersionResponseToken token = new VersionResponseToken(this);
        
        HttpClient httpClient = HttpClient.getInstance(this);
        httpClient.request(this, "https://server.example/mserver/checkAppVersion.bdo", pairs, token.getType(), new VersionCheckCallback(this));
    }
    
    @Override
    protected void initViews()
    {
        this.setContentView(R.layout.item_version_updating);
    }

    protected void showUpdateDialog(final AppVersionInfo infos)
    {
        // A zero upgradeSign means there is no new app version; the config-file flag is then
        // checked, but no dialog is shown either way.
        if (infos.getUpgradeSign() == 0)
        {
            if (infos.getConfigFileUpgradeSign() == 0)
            {
            }
        }
        else
        {
            // For example, with versionNum "2.1" and description "fixes", the message is the
            // latest_version text, then "2.1", a newline, then "fixes".
            String message = this.getString(R.string.latest_version) + infos.getVersionNum() + "\n" + infos.getDescription();
            
            
            // The dialog cannot be cancelled, so the back key does not close it and only its two
            // buttons do. The "later" button goes to ForcedUpgradeClickListener and "update now"
            // goes to UpgradeClickListener.
            new AlertDialog.Builder(this)
                .setTitle(R.string.app_update_title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.after_update, new ForcedUpgradeClickListener(this, infos))
                .setPositiveButton(R.string.now_update, new UpgradeClickListener(this, infos))
                .show();
        }
    }
    
    @Override
    protected void initData()
    {
        super.initData();
        
        this.versionText = (TextView) findViewById(R.id.app_version_tx);
        this.newVersionIcon = (ImageView) findViewById(R.id.soft_version_new_icon);
    }
    
    @Override
    protected void initListeners()
    {
        super.initListeners();
    }
    
    @Override
    protected void initContent()
    {
        super.initContent();
        
        this.setTitleText("版本信息");
        this.leftLogoButton.setVisibility(View.GONE);
        this.leftButton.setVisibility(View.VISIBLE);
        this.rightButton.setVisibility(View.GONE);

        // init data
        PackageManager pm = this.getPackageManager();
        PackageInfo pi = null;
        try
        {
            // Flag 0 asks for basic package info, which includes versionName.
            pi = pm.getPackageInfo(this.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        String versionName = pi.versionName;
        this.versionText.setText("示例商城  V " + versionName);
        
        // This runs after the version text is set, so the installed version is already shown while
        // the check is in progress.
        checkAppVersion();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
    }
    
}
