/*
 * Handler that toasts, over MissionActivity, the "message" string carried in each received
 * Message's data bundle; it reads the what code but uses it to choose nothing.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MissionMessageHandler extends Handler{
    final MissionActivity activity;

    MissionMessageHandler(MissionActivity _activity){
        activity = _activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        int code = message.what;
        // getData() creates an empty Bundle when none was attached, so every message reaches the
        // toast.
        Bundle bundle = message.getData();

        if(bundle != null){
            Toast.makeText(activity, bundle.getString("message"), Toast.LENGTH_SHORT).show();
        }
    }
}
