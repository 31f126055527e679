package cn.zenteria.mobile.library.remote.response;

import java.io.Serializable;

/**
 * Base of every model: id is the server's key, _id the local row id that DBHelper keeps.
 */
public class Entity implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private long _id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long get_id() {
		return _id;
	}

	public void set_id(long _id) {
		this._id = _id;
	}
}
