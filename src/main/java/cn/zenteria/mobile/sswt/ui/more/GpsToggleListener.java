package cn.zenteria.mobile.sswt.ui.more;

import android.location.LocationManager;
import android.provider.Settings;
import android.widget.CompoundButton;

import cn.zenteria.mobile.sswt.R;

/**
 * Keeps the toggle background and the GPS provider setting in step with the checked state.
 * initData sets the starting background from the current provider state.
 */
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
            // 打开gps
            Settings.Secure.setLocationProviderEnabled(activity.getContentResolver(), LocationManager.GPS_PROVIDER, true);
            
        } else {
            activity.positionToggle.setBackgroundResource(R.drawable.off);
            // 关闭gps
            Settings.Secure.setLocationProviderEnabled(activity.getContentResolver(), LocationManager.GPS_PROVIDER, false);
        }
    }
    
}
