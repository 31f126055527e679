/*
 * Shows frequently asked questions grouped by category. initData requests the full list. Once
 * services is filled, groupByServiceType buckets the entries by service type and builds one radio
 * button per category. showQuestions later fills the question group for a chosen category key.
 * loadQuestions copies that category's questions and answers into parallel arrays, so a button's
 * index in questionGroup is also an index into answers.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zenteria.mobile.library.http.HttpClient;
import cn.zenteria.mobile.library.fragment.BaseFragment;
import cn.zenteria.mobile.sswt.R;
import cn.zenteria.mobile.sswt.model.SelfServiceInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 常见问题及其解答
 * 
 */
public class SelfServiceFragment extends BaseFragment {
	List<SelfServiceInfo> services;
	/**
	 * Insertion-ordered, so categories appear in the order in which their service type first
	 * occurs in services.
	 */
	Map<String, List<SelfServiceInfo>> servicesByType = new LinkedHashMap<String, List<SelfServiceInfo>>();
	Object[] keys;
	/**
	 * questions and answers are parallel arrays: entry i of each comes from the same record.
	 */
	String[] categories, questions, answers;
	private RadioGroup categoryGroup;
	RadioGroup questionGroup;
	private Button questionButton;
	TextView answerView;
	LinearLayout answerLayout;
	private ScrollView questionScroll;

	@Override
	public void initContentLayout() {
		this.setContentLayout(R.layout.fragment_self_service_cs);
	}

	@Override
	protected void initViews() {
		super.initViews();
		questionGroup = (RadioGroup) getActivity().findViewById(R.id.cs_self_service_question_rg);
		categoryGroup = (RadioGroup) getActivity().findViewById(R.id.cs_self_service_rg);
		questionButton = (Button) getActivity().findViewById(R.id.cs_self_service_question_btn);
		questionScroll = (ScrollView) getActivity().findViewById(R.id.cs_self_service_question_sc);
		answerView = (TextView) getActivity().findViewById(R.id.cs_self_service_answer_tv);
		answerLayout = (LinearLayout) getActivity().findViewById(R.id.cs_self_service_answer_layout);

	}

	/**
	 * 问题选项选择事件
	 */
	@Override
	protected void initListeners() {
		super.initListeners();
		questionButton.setOnClickListener(new QueryClickListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		services = new ArrayList<SelfServiceInfo>();
		loadSelfServiceData();
	}

	/**
	 * Starts at -1, which is not a valid index into questions or answers.
	 */
	int selectedIndex = -1;

	/**
	 * 显示问题列表
	 * 
	 */
	void showQuestions(String key) {
		loadQuestions(key);
		// loadQuestions leaves the arrays untouched for an unknown or empty key, so questions then
		// still holds whatever it held before.
		int length = questions.length;
		if (length > 0) {
			questionScroll.setVisibility(View.VISIBLE);
			this.questionGroup.removeAllViews();
			for (int i = 0; i < length; i++) {
				RadioButton rb = new RadioButton(getActivity());
				// Ids run from 0 to length-1, matching each button to its index in questions and
				// answers.
				rb.setId(i);
				rb.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.cs_self_service_single_btn_selector, 0);
				// The default radio mark is hidden, and the selector drawable is drawn to the
				// right of the text instead.
				rb.setButtonDrawable(android.R.color.transparent);
				rb.setPadding(0, 0, 0, 0);
				rb.setText(questions[i]);
				rb.setOnClickListener(new SelectedIdClickListener(this));
				// -1 is MATCH_PARENT width; 65 is a fixed height in pixels.
				questionGroup.addView(rb, -1, 65);
			}
		} // end if for question group
	}

	/**
	 * 显示问题分类
	 */
	private void showCategories(int length) {
		categoryGroup.removeAllViews();
		for (int i = 0; i < length; i++) {
			RadioButton rb = new RadioButton(getActivity());
			rb.setId(i);
			rb.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.cs_self_service_single_btn_selector, 0);
			rb.setButtonDrawable(android.R.color.transparent);
			// Categories get 70 pixels of left padding, while questions get none.
			rb.setPadding(70, 0, 0, 0);
			rb.setText(categories[i]);
			// Each category button gets its own listener bound to that button.
			rb.setOnClickListener(new ProblemOptionClickListener(this, rb));
			categoryGroup.addView(rb, -1, 65);
		}
	}

	/**
	 * 加载问题
	 * 
	 * @param key
	 * 
	 */
	private void loadQuestions(String key) {
		List<SelfServiceInfo> curResponses = new ArrayList<SelfServiceInfo>();
		// Replaces the empty list created above; the result is null when no category has this key.
		curResponses = servicesByType.get(key);
		if (curResponses != null && curResponses.size() > 0) {
			int count = curResponses.size();
			questions = new String[count];
			answers = new String[count];
			for (int i = 0; i < count; i++) {
				questions[i] = curResponses.get(i).getQuestion();
				answers[i] = curResponses.get(i).getAnswer();
			}
		}// end if
	}

	private void loadSelfServiceData() {
		// Skipped when the fragment has no activity; the request carries no parameters.
		if (getActivity() != null) {
			Type responseType = new SelfServiceListTypeToken(this).getType();
			HttpClient client = HttpClient.getInstance(getActivity());
			client.request(getActivity(), "http://service.example/mserver/getConsulAll.bdo", null,
					responseType, new SelfServiceListCallback(this));
		}
	}

	/**
	 * 归类
	 * 
	 */
	final void groupByServiceType() {
		// Example: records of types A, B, A give {A: [first, third], B: [second]} and categories
		// [A, B].
		for (SelfServiceInfo ssi : services) {
			if (servicesByType.get(ssi.getServiceType()) == null) {
				List<SelfServiceInfo> tmpList = new ArrayList<SelfServiceInfo>();
				tmpList.add(ssi);
				servicesByType.put(ssi.getServiceType(), tmpList);
			} else {
				servicesByType.get(ssi.getServiceType()).add(ssi);
			}
		}

		// keys and categories keep the map's insertion order, so category button i shows
		// categories[i].
		keys = servicesByType.keySet().toArray();
		categories = new String[servicesByType.size()];
		int length = keys.length;
		for (int i = 0; i < length; i++) {
			categories[i] = keys[i].toString();
		}
		showCategories(length);
	}

}
