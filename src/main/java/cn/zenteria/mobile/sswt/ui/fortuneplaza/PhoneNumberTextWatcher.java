/*
 * After each edit of the phone field, makes phoneEdit itself clickable once the text captured in
 * beforeTextChanged is longer than 10 characters. beforeTextChanged must run first, since it
 * stores lastText.
 */
package cn.zenteria.mobile.sswt.ui.fortuneplaza;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneNumberTextWatcher implements TextWatcher {

	/**
	 * Word limit
	 */
	private final int maxLength = 10;
	
	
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
	
	final WriteBankCardInfoActivtiy activity;
	
	PhoneNumberTextWatcher(WriteBankCardInfoActivtiy activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.phoneEdit.getSelectionStart();
		selectionEnd = activity.phoneEdit.getSelectionEnd();
		
		// Example: 11 characters passes and 10 does not. Nothing here ever sets clickable back to
		// false.
		if(this.lastText.length() > 10){
			activity.phoneEdit.setClickable(true);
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
