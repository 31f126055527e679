/*
 * Runs the one-time import of an asset data file off the main thread during splash startup, then
 * moves the splash screen on. A shared-preferences flag records a successful load, so later
 * launches skip the import and go straight to the next screen.
 */
package cn.zenteria.mobile.sswt.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zenteria.mobile.sswt.database.DataLoader;

class InitDataTask extends AsyncTask<String, Integer, Boolean> {
    final SplashActivity activity;

    InitDataTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        SharedPreferences prefs = activity.getSharedPreferences("sample",
                Context.MODE_PRIVATE);
        boolean isDataLoad = prefs.getBoolean("initData", false);
        if (!isDataLoad) {
            // params[0] is the asset file name, such as appInitData.xml, so the caller must pass
            // one.
            String fileName = params[0];
            return DataLoader.loadFromAssets(activity,fileName);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Only a true result sets the flag and advances; on false the splash stays put and the
        // next launch tries the import again.
        if (result == true) {
            SharedPreferences.Editor editor = activity.getSharedPreferences(
                    "sample", Context.MODE_PRIVATE).edit();
            editor.putBoolean("initData", true);
            editor.commit();
            activity.enterNextScreen();
        }
    }

}
