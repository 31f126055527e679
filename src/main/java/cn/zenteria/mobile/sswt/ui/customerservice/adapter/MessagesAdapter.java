/*
 * Binds visitor messages and their replies to list rows, showing the asker's name, the question
 * with its time, and the reply with its time. Row views are recycled through a holder kept in each
 * view's tag. Every text field is set on each bind, so no value carries over from an earlier row.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.MessagesInfo;

import java.util.List;

public class MessagesAdapter extends BaseAdapter {

	/**
	 * Shared by reference with the owning fragment, which appends fetched pages to it and clears
	 * it before a reload.
	 */
	private List<MessagesInfo> messages = null;
	private Context context;
	private LayoutInflater inflater;

	public MessagesAdapter(Context context, List<MessagesInfo> messages) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessagesViewHolder holder;
		// A new row is inflated once, and its five text views are looked up and cached in the
		// holder; later binds read them back from the tag.
		if (convertView == null) {
			holder = new MessagesViewHolder();
			convertView = inflater.inflate(R.layout.self_service_list_item,
					null);
			if (convertView != null) {
				holder.memberName = (TextView)convertView.findViewById(R.id.questioner_tv);
				holder.question = (TextView)convertView.findViewById(R.id.questioner_qusetion_tv);
				holder.questionDate = (TextView)convertView.findViewById(R.id.questioner_date_tv);
				holder.reply = (TextView)convertView.findViewById(R.id.reply_tv);
				holder.replyDate = (TextView)convertView.findViewById(R.id.reply_date_tv);
				convertView.setTag(holder);
			}
		} else {
			holder = (MessagesViewHolder)convertView.getTag();
		}
		MessagesInfo mi = (MessagesInfo)getItem(position);
		if(mi != null) {
			// An empty or null member name falls back to a fixed guest label.
			if(TextUtils.isEmpty(mi.getMemberName())) {
				holder.memberName.setText("游客");
			} else {
				holder.memberName.setText(mi.getMemberName());
			}
			// An empty question, question date or reply date is shown as empty text, so the
			// view never keeps text from a recycled row.
			if(!TextUtils.isEmpty(mi.getLeaveMessage())) {
				holder.question.setText(mi.getLeaveMessage());
			} else {
				holder.question.setText("");
			}
			if(!TextUtils.isEmpty(mi.getCreateMessageTime())) {
				holder.questionDate.setText(mi.getCreateMessageTime());
			} else {
				holder.questionDate.setText("");
			}
			if(!TextUtils.isEmpty(mi.getReplyMessage())) {
				// The reply prefix is always shown: a reply "ok" becomes 回复：ok, and an empty reply
				// leaves only the prefix.
				holder.reply.setText("回复：" + mi.getReplyMessage());
			} else {
				holder.reply.setText("回复：");
			}
			if(!TextUtils.isEmpty(mi.getReplyMessageTime())) {
				holder.replyDate.setText(mi.getReplyMessageTime());
			} else {
				holder.replyDate.setText("");
			}
		}
		
		return convertView;
	}

}
