/*
 * Watches the card number field and, after each edit, reads the text captured in
 * beforeTextChanged: if it is longer than 14 characters it makes nextButton clickable and sets
 * inputComplete, and otherwise it clears inputComplete. beforeTextChanged must run first, since it
 * stores lastText.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.text.Editable;
import android.text.TextWatcher;

class BoundBankCardTextWatcher implements TextWatcher {

	/**
	 * Word limit
	 */
	private final int maxLength = 14;
	
	
	/**
	 * Remember last input
	 */
	private CharSequence lastText;
	
	/**
	 * Remember edit text cursor's selectionStart
	 */
	private int selectionStart;
	
	/**
	 * Remember edit text cursor's selectionEnd
	 */
	private int selectionEnd;
	
	final BoundBankCardActivtiy activity;
	
	BoundBankCardTextWatcher(BoundBankCardActivtiy activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.cardNumberEdit.getSelectionStart();
		selectionEnd = activity.cardNumberEdit.getSelectionEnd();
		
		// With 15 characters both are set. With 14 or fewer, only inputComplete is reset, and the
		// button's clickable state is left as it was.
		if(this.lastText.length() > 14){
			activity.nextButton.setClickable(true);
			activity.inputComplete = true;
			
		}else{
			activity.inputComplete = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		this.lastText = s;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int count, int before) {

	}

}
