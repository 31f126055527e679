/*
 * Scans a QR code for one mission and sends the decoded text to the server. onCreate reads the
 * "position" extra and takes that mission from BallonGame's mission list, so the list must already
 * be loaded. When QRCodeActivity delivers a decode result, submitCapture posts memberId,
 * loginToken, the mission id as memberTaskId, and the scanned string to GT16. The reply is parsed
 * with MissionItemType and handled by MissionCaptureCallback.
 */
package cn.zenteria.mobile.sswt.ui.game.ballon;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import cn.zenteria.mobile.library.activity.QRCodeActivity;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.ui.game.ballon.entity.MissionItemInfo;
import cn.zenteria.mobile.sswt.ui.membercard.bean.StateHolder;

import com.google.zxing.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 任务捕捉
 */
public class GameCaptureActivity extends QRCodeActivity {
	
	private Handler handler = new MissionCaptureHandler(this);
	
	private BallonGame game = null;
	/**
	 * onDestroy calls cleanUp only when this is non-null and reports itself disabled.
	 */
	private StateHolder captureTask = null;
	private MissionItemInfo mission = null;
	
	private void submitCapture(String memberId,String loginToken,String missionId,String qrCodeString){
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("memberId",memberId));
		params.add(new BasicNameValuePair("loginToken",loginToken));
		params.add(new BasicNameValuePair("memberTaskId",missionId));
		params.add(new BasicNameValuePair("qrCodeString",qrCodeString));
		
		MissionItemType missionItemToken = new MissionItemType(GameCaptureActivity.this);
		Type missionItemType = missionItemToken.getType();
		
		HttpClient.getInstance(GameCaptureActivity.this).request(GameCaptureActivity.this, "http://mall.example/mserver/GT16.bdo", params, missionItemType, new MissionCaptureCallback(GameCaptureActivity.this));
	}
	
	@Override
	public void handleDecodeResult(Result result, Bitmap bitmap) {
		
		// The superclass handles the decode first; the scanned text is then submitted for the
		// mission chosen in onCreate.
		super.handleDecodeResult(result, bitmap);
		
		submitCapture(game.getMemberId(),game.getLoginToken(),mission.getId(),result.getText());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		game = BallonGame.getInstance(this);
		
		// A missing extra gives -1, and get(-1) then throws IndexOutOfBoundsException.
		int position = this.getIntent().getIntExtra("position", -1);
		
		game = BallonGame.getInstance(this);
		mission = game.getMissions().get(position);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(captureTask != null && !captureTask.getEnabled()){
			this.cleanUp();
		}
		
	}
}
