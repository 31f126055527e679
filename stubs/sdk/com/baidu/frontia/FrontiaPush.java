/* Stand-in for the Baidu Frontia SDK (push) (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.frontia;

import java.util.ArrayList;
import java.util.List;

/**
 * Push delivery is Baidu's service and is not rebuilt: the stand-in keeps the started state and the
 * tags this device is bound to, so callers can read them back.
 */
public class FrontiaPush {
	private boolean working;
	private final List<String> tags = new ArrayList<String>();

	public void start() {
		working = true;
	}

	public void stop() {
		working = false;
	}

	public boolean isPushWorking() {
		return working;
	}

	public void setTags(List<String> tags) {
		for (String tag : tags) {
			if (!this.tags.contains(tag)) {
				this.tags.add(tag);
			}
		}
	}

	public List<String> getTags() {
		return new ArrayList<String>(tags);
	}
}
