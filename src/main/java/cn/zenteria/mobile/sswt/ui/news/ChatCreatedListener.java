/*
 * Attaches an IncomingMessageListener to every chat the ChatManager reports, whether created
 * locally or remotely, so incoming bodies reach the activity's handler.
 */
package cn.zenteria.mobile.sswt.ui.news;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;

class ChatCreatedListener implements ChatManagerListener{

	final ChatActivity chatActivity;

	ChatCreatedListener(ChatActivity chatActivity){
		this.chatActivity = chatActivity;
	}
	
	@Override
	public void chatCreated(Chat chat, boolean createLocally) {
		chat.addMessageListener(new IncomingMessageListener(this));
	}
}
