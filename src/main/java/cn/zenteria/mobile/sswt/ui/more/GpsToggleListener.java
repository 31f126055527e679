/*
 * Handles the GPS toggle in AppSettingActivity. It paints the toggle on or off to match the new
 * checked state, then opens the system location settings, where the user actually switches GPS.
 */
package cn.zenteria.mobile.sswt.ui.more;

import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;

import cn.zenteria.mobile.sswt.R;

class GpsToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final AppSettingActivity activity;

    GpsToggleListener(AppSettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Location Toggle
        if (isChecked) {
            activity.positionToggle.setBackgroundResource(R.drawable.on);
            
        } else {
            activity.positionToggle.setBackgroundResource(R.drawable.off);
        }
        // 打开定位设置，由用户开启或关闭gps
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
    
}
