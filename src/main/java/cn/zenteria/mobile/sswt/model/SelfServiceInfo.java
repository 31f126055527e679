/*
 * Holds one self-service entry as three strings: a question, its answer and a service type. Each
 * is set and read through a plain accessor that applies no checks.
 */
package cn.zenteria.mobile.sswt.model;

import cn.zenteria.mobile.library.remote.response.Entity;

public class SelfServiceInfo extends Entity {
	private static final long serialVersionUID = 6579950986544125L;

	private String answer;

	private String question;

	/**
	 * serviceType is free text here, and no list of allowed values is checked.
	 */
	private String serviceType;

	public String getAnswer() {
		return answer;
	}

	public String getQuestion() {
		return question;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

}
