/*
 * Hosts one fragment per TabHost tab: addTab records a TabInfo, the TabHost shows only an empty
 * placeholder, and each fragment is created on first selection and then detached and attached as
 * tabs change. Switches are committed only while the window is attached. onAttachedToWindow
 * reconciles the fragments the fragment manager restored and makes the first switch.
 */
package cn.zenteria.mobile.library.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import cn.zenteria.mobile.AnimRes;
import cn.zenteria.mobile.IdRes;

import java.util.ArrayList;

public abstract class BaseTabActivity extends FragmentActivity implements TabHost.OnTabChangeListener,
		TabHost.TabContentFactory {
	/**
	 * Tabs in the order added; switchTab searches them by tag.
	 */
	private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
	private FragmentManager fragmentManager;
	private TabInfo currentTab;
	protected TabHost tabHost;
	/**
	 * True between onAttachedToWindow and onDetachedFromWindow.
	 */
	private boolean attached;

	/**
	 * Returns the transaction to commit, or the given one (possibly null) when tag is already
	 * current; a new transaction is begun only when none was passed in. An unknown tag throws
	 * IllegalStateException.
	 */
	private FragmentTransaction switchTab(String tag, FragmentTransaction fragmentTransaction) {
		TabInfo newTab = null;
		for (int i = 0; i < tabs.size(); i++) {
			TabInfo tab = tabs.get(i);
			if (tab.tag.equals(tag)) {
				newTab = tab;
			}
		}
		if (newTab == null) {
			throw new IllegalStateException("No tab known for tag " + tag);
		}
		if (currentTab != newTab) {
			FragmentTransaction ft = fragmentTransaction;
			if (ft == null) {
				ft = fragmentManager.beginTransaction();
			}
			if (currentTab != null && currentTab.fragment != null) {
				ft.detach(currentTab.fragment);
			}
			if (newTab != null) {
				if (newTab.fragment == null) {
					// The fragment is added under its tag so findFragmentByTag finds it again
					// after a restore.
					newTab.fragment = Fragment.instantiate(this, newTab.clazz.getName(), newTab.args);
					ft.add(IdRes.base_real_tab_content, newTab.fragment, newTab.tag);
				} else {
					ft.attach(newTab.fragment);
				}
			}
			currentTab = newTab;
			return ft;
		}
		return fragmentTransaction;
	}

	/**
	 * Adds a tab whose fragment, of class clazz with arguments args, is created when the tab is
	 * first selected. Call after onCreate has set up tabHost (from initData on).
	 */
	protected void addTab(TabHost.TabSpec tabSpec, Class<?> clazz, Bundle args) {
		tabSpec.setContent(this);
		TabInfo tab = new TabInfo();
		tab.tag = tabSpec.getTag();
		tab.clazz = clazz;
		tab.args = args;
		tabs.add(tab);
		tabHost.addTab(tabSpec);
	}

	/** The tab host only gets an empty view; the fragments go into base_real_tab_content. */
	@Override
	public View createTabContent(String tag) {
		return new View(this);
	}

	@Override
	public void onTabChanged(String tabId) {
		// Before attach, onAttachedToWindow does the first switch.
		if (attached) {
			FragmentTransaction ft = switchTab(tabId, null);
			if (ft != null) {
				ft.commit();
			}
		}
	}

	protected void initViews() {}

	protected abstract void initParams(Bundle params);

	protected void initListeners() {}

	protected void initData() {}

	protected abstract void initContent();

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(AnimRes.base_push_left_in, AnimRes.base_push_right_out);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Example: after a restore with tabs a and b both attached and b current, a is detached in
		// ft, b becomes currentTab, and switchTab returns ft unchanged for the commit.
		String currentTabTag = tabHost.getCurrentTabTag();
		final int size = tabs.size();
		FragmentTransaction ft = null;
		for (int i = 0; i < size; i++) {
			TabInfo tab = tabs.get(i);
			tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
			if (tab.fragment != null && !tab.fragment.isDetached()) {
				if (tab.tag.equals(currentTabTag)) {
					// The fragment for this tab is already there and is
					// active.
					currentTab = tab;
				} else {
					// This fragment was restored in the active state,
					// but is not the current tab. Deactivate it.
					if (ft == null) {
						ft = fragmentManager.beginTransaction();
					}
					ft.detach(tab.fragment);
				}
			}
		}
		// Set before the switch so that later onTabChanged calls commit their own transactions.
		attached = true;
		ft = switchTab(currentTabTag, ft);
		if (ft != null) {
			ft.commit();
			// Applies the committed transaction immediately instead of leaving it queued.
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initialize
		initParams(savedInstanceState);
		fragmentManager = getSupportFragmentManager();
		// Among the hooks, only initParams runs before this lookup, so the layout holding
		// android.R.id.tabhost must be set there.
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.setOnTabChangedListener(this);
		// fill the content
		initData();
		initViews();
		initContent();
		initListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		overridePendingTransition(AnimRes.base_push_right_in, AnimRes.base_push_left_out);
	}

}
