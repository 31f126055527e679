/*
 * Lists the user's coupons. On first entry, initData requests them from the ticket service.
 * TicketListCallback stores the reply in the package-visible tickets field, sorts it and calls
 * showTickets, which binds it to a TicketListAdapter. When tickets is already set, initData reuses
 * it without a request. TicketItemClickListener indexes the same field by click position, so the
 * field and the adapter's list must stay one object in one order.
 */
package cn.zenteria.mobile.sswt.ui.membercard.fragment;

import android.text.TextUtils;
import android.widget.ListView;
import android.widget.Toast;

import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.TicketInfo;
import cn.zenteria.mobile.sswt.ui.membercard.adapter.TicketListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TicketFragment extends BaseFragment {

	// 优惠券列表数据
	List<TicketInfo> tickets;
	// 优惠券列表
	private ListView ticketListView;

	// 排序方式
	private SortType sortType = SortType.LASTED;

	/**
	 * Sorts the tickets field in place with the comparator that matches sortType. The null check
	 * is on the argument, and the callback passes that same field. All three comparators return 0
	 * and Collections.sort is stable, so the order stays as received.
	 */
	void sortTickets(List<TicketInfo> tickets, SortType sortType) {
		if (tickets != null) {
			if (sortType == SortType.LASTED) {
				Collections.sort(this.tickets, new LatestComparator(this));
			} else if (sortType == SortType.DISCOUNT) {
				Collections.sort(this.tickets, new DiscountComparator(this));
			} else if (sortType == SortType.TIME) {
				Collections.sort(this.tickets, new TimeComparator(this));
			}
		}
	}

	/**
	 * 加载优惠券
	 */
	private void loadTickets(String loginToken) {

		// With a null or empty token, no request is made and no progress is shown, and tickets
		// stays null.
		if (!TextUtils.isEmpty(loginToken)) {
			// 显示进度条
			showLoading(false);
			List<NameValuePair> paramList = new ArrayList<NameValuePair>();
			paramList.add(new BasicNameValuePair("loginToken", loginToken));
			// The token makes the reply decode as ListResponse<TicketInfo>, which the callback
			// reads with getItems.
			Type type = new TicketListType(this).getType();
			HttpClient httpClient = HttpClient.getInstance(getActivity());
			httpClient.request(getActivity(), "https://api.example/mserver/findMemberTickets.bdo", paramList, type,
					new TicketListCallback(this));
		}
	}

	/**
	 * 显示优惠券
	 * 
	 * @param tickets
	 */
	void showTickets(List<TicketInfo> tickets) {
		// An empty list shows the no-data toast and leaves the view's earlier adapter in place.
		if (tickets == null || tickets.size() == 0) {
			// 显示没网络或没数据提示
			Toast.makeText(getActivity(), R.string.no_database, Toast.LENGTH_SHORT).show();
		} else {

			// The adapter wraps the field itself, not a copy, so clicks and rows refer to the same
			// list.
			TicketListAdapter adapter = new TicketListAdapter(getActivity(), this.tickets);

			// 显示在页面上
			ticketListView.setAdapter(adapter);
		}
	}

	// -----------------------------------------------------------------------------------
	//
	// Overridable methods
	//
	// -----------------------------------------------------------------------------------
	@Override
	public void initContentLayout() {
		setContentView(R.layout.fragment_ticket);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// 优惠券列表
		ticketListView = (ListView) getActivity().findViewById(R.id.ticket_listView);
	}

	@Override
	protected void initListeners() {
		super.initListeners();

		// Needs ticketListView, which initViews assigns.
		ticketListView.setOnItemClickListener(new TicketItemClickListener(this));
	}

	@Override
	protected void initData() {
		super.initData();

		// 首次进入需要加载优惠券，否则从缓存中调用优惠券
		if (tickets == null) {
			// tickets is still null until a successful reply, because a failed request leaves it
			// untouched, so the next initData tries again; an empty reply sets it and is only
			// redisplayed after that.
			loadTickets(getArguments().getString("loginToken"));
		} else {
			showTickets(tickets);
		}
	}

}
