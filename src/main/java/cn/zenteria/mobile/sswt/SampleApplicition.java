/*
 * Application that at startup enables the tools library, sets up the shared database helper with
 * an upgrade listener, and then starts the Baidu map manager. The map manager is kept in a public
 * field. A config version is read from the private preferences file on request.
 */
package cn.zenteria.mobile.sswt;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zenteria.mobile.library.BaseApplicition;
import cn.zenteria.mobile.library.database.DBConfig;
import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.library.tools.ToolsConfig;
import cn.zenteria.mobile.library.widgets.Toast;

import com.baidu.mapapi.BMapManager;

public class SampleApplicition extends BaseApplicition {

	public BMapManager mapManager = null;

	/**
	 * 获取配置版本号
	 * 
	 * @return 返回配置版本号
	 */
	public int getConfigVersion() {
		SharedPreferences sp = this.getSharedPreferences("sample",
				Context.MODE_PRIVATE);
		// Returns 0 when the key has never been written.
		int configVersion = sp.getInt("configVersion", 0);

		return configVersion;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		ToolsConfig.enabled = true;

		DBConfig dbconfig = new DBConfig.Builder(this).setDbName("new_sample.db")
				.setDbVersion(1).setDebug(true).build();
		DBHelper.getInstance().init(dbconfig);
		// The listener is attached to the same singleton that was just initialized.
		DBHelper.getInstance().setUpgradeListener(new UpgradeListener(this));

		initMapManager(this);
	}

	private void initMapManager(Context context) {
		// 初始化地图类
		if (mapManager == null) {
			mapManager = new BMapManager(context);
		}

		// A failed init only shows a toast; startup carries on.
		if (!mapManager.init(new MapListener(this))) {
			Toast.createToast(this, "BMapManager  初始化错误!",
					1).show();
		}
	}

}
