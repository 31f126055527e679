/*
 * Holds one private boolean with a getter but no setter, so it keeps its default false.
 */
package cn.zenteria.mobile.sswt.ui.membercard.bean;

public class StateHolder {
	private boolean enabled;

	public boolean getEnabled() {
		return enabled;
	}

}
