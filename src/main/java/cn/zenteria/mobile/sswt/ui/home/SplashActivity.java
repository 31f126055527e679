/*
 * Runs the launch screen. initViews records the installed version in preferences, and initContent
 * asks the server about newer app and configuration versions, with AppVersionCallback receiving
 * the reply. handleVersionInfo either starts InitDataTask on appInitData.xml or shows an upgrade
 * dialog that cannot be cancelled. enterNextScreen starts push, closes the splash and opens the
 * guide pages on a first launch, or NewHomeActivity otherwise.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.activity.BaseActivity;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.SampleApplicition;
import cn.zenteria.mobile.sswt.model.AppVersionInfo;
import cn.zenteria.mobile.sswt.push.PushHelper;
import cn.zenteria.mobile.sswt.ui.guide.GuidesActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SplashActivity extends BaseActivity {
	
	private SampleApplicition application = null;

	private static String placeholder = "";
	
	private void requestAppVersion() {
		SampleApplicition application = (SampleApplicition) getApplication();
		String versionName = application.getVersionName();
		// Appending "" turns the config version number into the string form a request parameter
		// needs.
		String configVersion = application.getConfigVersion() + "";
		List<NameValuePair> requestValues = new ArrayList<NameValuePair>();
		requestValues.add(new BasicNameValuePair("appType", "ANDROID"));
		requestValues.add(new BasicNameValuePair("versionNum", versionName));
		requestValues.add(new BasicNameValuePair("configFileVersionNum",
				configVersion));
		Type type = new AppVersionResponseType(this).getType();
		
		HttpClient.getInstance(this).request(this,
				"http://api.example/mserver/checkAppVersion.bdo", requestValues, type,
				new AppVersionCallback(this));
	}

	/**
	 * 启动推送后进入引导页或首页
	 */
	final void enterNextScreen() {
	
		//initPush
		PushHelper.startPush(this);
		
		// finish() only marks the splash for closing, so the intent below still starts and the
		// splash stays off the back stack.
		finish();
		Intent intent = new Intent();
		SharedPreferences prefs = getSharedPreferences(
				"sample", Context.MODE_PRIVATE);

		// The flag defaults to true, so a fresh install shows the guides. It is cleared right
		// after that, and recordAppVersion sets it again when the version rises.
		boolean flag = prefs.getBoolean("firstLaunch", true);
		if (flag) {
			intent.setClass(this, GuidesActivity.class);
			startActivity(intent);
			Editor editor = prefs.edit();
			editor.putBoolean("firstLaunch", false);
			editor.commit();
		} else {
			intent.setClass(this,NewHomeActivity.class);
			startActivity(intent);
		}
	}
	
	private void recordAppVersion(){
		SharedPreferences intentPref = getSharedPreferences(
				"sample", Context.MODE_PRIVATE);
		String versionName = application.getVersionName();
		// The version name must parse as a float, such as "2.1"; a name like "2.1.3" makes
		// parseFloat throw NumberFormatException. If 2.1 is compared with a stored 2.0, or with
		// the default 0 on a first run, 2.1 is stored and firstLaunch is set so the guides show
		// again.
		float versionFloat = Float.parseFloat(versionName);
		float currentVersionFloat = intentPref.getFloat(
				"appVersion", 0);
		if (versionFloat > currentVersionFloat) {
			SharedPreferences preferences = getSharedPreferences(
					"sample", Context.MODE_PRIVATE);
			Editor preferenceEditor = preferences.edit();
			preferenceEditor
					.putFloat("appVersion", versionFloat);
			preferenceEditor.putBoolean("firstLaunch", true);
			preferenceEditor.commit();
		}
		// This read comes after the commit above, so right after an upgrade it returns true.
		application.setDebug(intentPref.getBoolean("firstLaunch", true));
	}
	
	protected void handleVersionInfo(AppVersionInfo appVersionInfo){
		// An upgrade sign of 0 means no app upgrade is offered. Both config-sign branches start
		// the same InitDataTask on appInitData.xml.
		if (appVersionInfo.getUpgradeSign() == 0) {
			if (appVersionInfo.getConfigFileUpgradeSign() == 0) {
				new InitDataTask(this)
						.execute("appInitData.xml");
			} else {
				new InitDataTask(this)
						.execute("appInitData.xml");
			}
		} else {
			StringBuilder builder = new StringBuilder();
			builder.append(getString(R.string.latest_version));
			builder.append(appVersionInfo.getVersionNum());
			builder.append("\n");
			builder.append(appVersionInfo.getDescription());
			// setCancelable(false) forces a choice between the later button and the now button,
			// and both listeners receive the version info.
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder
					.setTitle(R.string.app_update_title)
					.setMessage(builder.toString())
					.setCancelable(false)
					.setNegativeButton(R.string.after_update,
							new UpgradeDialogClickListener(this, appVersionInfo))
					.setPositiveButton(
							R.string.now_update,
							new DownloadClickListener(this, appVersionInfo))
					.show();
		}
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_splash);
		application = (SampleApplicition) getApplication();
		recordAppVersion();
		
	}

	@Override
	protected void initContent() {
		super.initContent();
		requestAppVersion();
	}

	@Override
	protected void onDestroy() {
		// Asks HttpClient to cancel work under this activity, the same first argument that
		// requestAppVersion passes to request. This happens before the base teardown.
		HttpClient.getInstance(this).cancel(this);

		super.onDestroy();
	}
}
