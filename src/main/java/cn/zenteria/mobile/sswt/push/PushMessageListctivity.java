/*
 * Lists the messages PushHelper has stored, one row each, with the title and content on two lines.
 * initContent uses listView, so initData must have run first.
 */
package cn.zenteria.mobile.sswt.push;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.PushMessageInfo;
import cn.zenteria.mobile.sswt.ui.SswtBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表: the pushed messages received so far, title and content, newest first.
 */
public class PushMessageListctivity extends SswtBaseActivity {
	private ListView listView = null;

	@Override
	protected void initViews() {
		setContentView(R.layout.push_message_list);
	}

	@Override
	protected void initData() {
		super.initData();
		listView = (ListView) findViewById(R.id.push_message_listview);
		// The empty view appears while the list has no rows.
		listView.setEmptyView(findViewById(R.id.push_message_empty_tv));
	}

	@Override
	protected void initContent() {
		super.initContent();
		leftLogoButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.GONE);
		titleTextView.setText(R.string.push_message_title);
		List<String> rows = new ArrayList<String>();
		for (PushMessageInfo info : PushHelper.getMessages(this)) {
			// String concatenation shows a null title or content as "null".
			rows.add(info.getPushTitle() + "\n" + info.getPushContent());
		}
		// Messages are read once here; ones that arrive later appear only when initContent runs
		// again.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
	}
}
