/*
 * Shows a paged list of announcements. initData requests page 1 of 20 and attaches the adapter
 * over the shared announcements list. AnnouncementLoadCallback appends each response, and
 * AnnouncementLoadMoreListener asks for the following page when the bottom of the list shows. page
 * and the list's refreshing state are the shared state that gates further requests.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.widget.ListView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.remote.response.PageEntity;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshBase.Mode;
import cn.zenteria.mobile.library.widgets.pulltorefresh.PullToRefreshListView;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.AnnouncementInfo;
import cn.zenteria.mobile.sswt.ui.customerservice.adapter.AnnouncementAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 活动通知
 * 
 */
public class MessageFragment extends BaseFragment {
	PullToRefreshListView listView = null;
	AnnouncementAdapter adapter;
	List<AnnouncementInfo> announcements = new ArrayList<AnnouncementInfo>();
	/**
	 * Latest page metadata, null until the first successful response; the load-more listener reads
	 * the next index and page size from it.
	 */
	PageEntity<AnnouncementInfo> page = null;

	@Override
	public void initContentLayout() {
		this.setContentLayout(R.layout.fragment_message_cs);
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView = (PullToRefreshListView) getActivity().findViewById(R.id.cs_message_listview);
		listView.requestFocus();
		// The refreshing state is turned on by the load-more listener and off by the load
		// callback, which marks a page request as in progress.
		listView.setMode(Mode.MANUAL_REFRESH_ONLY);
	}

	@Override
	protected void initListeners() {
		listView.setOnLastItemVisibleListener(new AnnouncementLoadMoreListener(this));
		listView.setOnItemClickListener(new AnnouncementItemClickListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		this.showLoading(false);
		loadMessages(null, 1, 20);
		// adapter must be set before the response arrives, because the callback calls
		// notifyDataSetChanged on it.
		adapter = new AnnouncementAdapter(getActivity(), announcements);
		ListView list = listView.getRefreshableView();
		list.setAdapter(adapter);
	}
	
	
	final void loadMessages(String key, int pageIndex, int pageSize) {
		HttpClient client = HttpClient.getInstance(getActivity());
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// key is sent as categoryCode; the shown callers pass null.
		params.add(new BasicNameValuePair("categoryCode", key));
		params.add(new BasicNameValuePair("pageIndex", pageIndex + ""));
		params.add(new BasicNameValuePair("pageSize", pageSize + ""));
		Type responseType = new AnnouncementPageType(this).getType();
		client.request(getActivity(), "http://service.example/mserver/pageNewsByParams.bdo", params, responseType, new AnnouncementLoadCallback(this));
	}
	
	

}
