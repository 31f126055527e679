/*
 * Handler that shows the "message" string from each received Message's data bundle as a short
 * toast over MissionDetailActivity; it reads the what code but never acts on it.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MissionDetailMessageHandler extends Handler{
    final MissionDetailActivity activity;

    MissionDetailMessageHandler(MissionDetailActivity _activity){
        activity = _activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int code = message.what;
        Bundle bundle = message.getData();

        // Message.getData() creates an empty Bundle when none was set, so this check passes for
        // every message.
        if (bundle != null) {
            Toast.makeText(activity, bundle.getString("message"), Toast.LENGTH_SHORT).show();
        }
    }
}
