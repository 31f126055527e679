package cn.zenteria.mobile.library.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zenteria.mobile.IdRes;
import cn.zenteria.mobile.LayoutRes;

/**
 * A fragment whose layout sits in LayoutRes.base_fragment's content container, under a loading
 * overlay. Subclasses set their layout in initContentLayout; initViews, initListeners and initData
 * then run once the view is in the activity, so views may be looked up through the activity.
 */
public class BaseFragment extends Fragment {
	private ViewGroup contentContainer;
	private View progressContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(LayoutRes.base_fragment, container, false);
		contentContainer = (ViewGroup) root.findViewById(IdRes.base_fragment_content_container);
		progressContainer = root.findViewById(IdRes.base_fragment_progress_container);
		progressContainer.setVisibility(View.GONE);
		initContentLayout();
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		initListeners();
		initData();
	}

	/** Sets the fragment's layout with setContentLayout. */
	public void initContentLayout() {
	}

	public void setContentLayout(int layoutId) {
		contentContainer.removeAllViews();
		LayoutInflater.from(getActivity()).inflate(layoutId, contentContainer, true);
	}

	public void setContentView(int layoutId) {
		setContentLayout(layoutId);
	}

	protected void initViews() {
	}

	protected void initListeners() {
	}

	protected void initData() {
	}

	/** Shows the loading overlay; a cancelable one goes away when touched. */
	public void showLoading(boolean cancelable) {
		if (progressContainer == null) {
			return;
		}
		progressContainer.setVisibility(View.VISIBLE);
		progressContainer.setOnClickListener(cancelable ? new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideLoading();
			}
		} : null);
		progressContainer.setClickable(true);
	}

	public void hideLoading() {
		if (progressContainer != null) {
			progressContainer.setVisibility(View.GONE);
		}
	}
}
