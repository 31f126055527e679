/*
 * Handles a tap on a problem-category option: it clears the shown answer and the question
 * selection, then asks the fragment to list the questions for the tapped option's label.
 */
package cn.zenteria.mobile.sswt.ui.customerservice.fragment;

import android.view.View;
import android.widget.RadioButton;

/**
 * 问题分类选项点击监听
 * 
 */
class ProblemOptionClickListener implements View.OnClickListener
{
	final SelfServiceFragment selfServiceFragment;
	private final RadioButton optionButton;

	ProblemOptionClickListener(SelfServiceFragment selfServiceFragment,
			RadioButton optionButton)
	{
		this.selfServiceFragment = selfServiceFragment;
		this.optionButton = optionButton;
	}

	@Override
	public void onClick(View v)
	{
		selfServiceFragment.answerView.setText("");
		selfServiceFragment.selectedIndex = -1;
		selfServiceFragment.questionGroup.clearCheck();
		// The reset runs first so an old selectedIndex never points into the new question list.
		selfServiceFragment.showQuestions(optionButton.getText().toString());
	}
}
