/*
 * List adapter that draws the shared MsgInfo list as chat rows. It inflates the incoming layout
 * when fromTo is "1" and the outgoing layout otherwise, then fills in the sender, time and text.
 */
package cn.zenteria.mobile.sswt.ui.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MsgInfo;

import java.util.List;

class ChatMessageAdapter extends BaseAdapter{

	final ChatActivity chatActivity;
	
	private Context context;
	private List<MsgInfo> messages;
	private LayoutInflater inflater = null;

	/**
	 * Both activity arguments receive the same ChatActivity. The list is stored as given, so rows
	 * the activity appends are counted on the next getCount.
	 */
	public ChatMessageAdapter(ChatActivity chatActivity,ChatActivity context,List messages) {
		this.chatActivity = chatActivity;
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A new row is inflated on every call; convertView is only returned as-is when the entry
		// is null.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		MsgInfo msgInfo = (MsgInfo)messages.get(position);
		if(msgInfo != null){
			// ChatHandler sets "1" for received messages and SendClickListener sets "2" for sent
			// ones.
			if(msgInfo.getFromTo().equals("1")){
				v = inflater.inflate(R.layout.sswt_client_chat_in, null);
			}else{
				v = inflater.inflate(R.layout.sswt_client_chat_out, null);
			}
			TextView from = (TextView)v.findViewById(R.id.formclient_row_userid);
			TextView date = (TextView)v.findViewById(R.id.formclient_row_date);
			TextView msg = (TextView)v.findViewById(R.id.formclient_row_msg);
			from.setText(msgInfo.getUserid());
			date.setText(msgInfo.getTime());
			msg.setText(msgInfo.getMsg());
		}
		return v;
	}
}
