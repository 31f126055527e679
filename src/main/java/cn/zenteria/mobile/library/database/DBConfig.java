/*
 * Carries the context, file name, schema version and debug flag that DBHelper.init reads. The
 * Builder starts from database.db, version 1 and debug off, and build() copies its current values
 * into a config whose fields are final.
 */
package cn.zenteria.mobile.library.database;

import android.content.Context;

/**
 * Where and how DBHelper opens its database.
 */
public class DBConfig {
	final Context context;
	final String dbName;
	final int dbVersion;
	final boolean debug;

	private DBConfig(Builder builder) {
		context = builder.context;
		dbName = builder.dbName;
		dbVersion = builder.dbVersion;
		debug = builder.debug;
	}

	public static class Builder {
		private final Context context;
		private String dbName = "database.db";
		private int dbVersion = 1;
		private boolean debug;

		public Builder(Context context) {
			// Keeps the application context when there is one, so a config built from an activity
			// holds the longer-lived context instead. It falls back to the given context when
			// getApplicationContext() returns null.
			this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
		}

		public Builder setDbName(String dbName) {
			this.dbName = dbName;
			return this;
		}

		public Builder setDbVersion(int dbVersion) {
			this.dbVersion = dbVersion;
			return this;
		}

		public Builder setDebug(boolean debug) {
			this.debug = debug;
			return this;
		}

		public DBConfig build() {
			return new DBConfig(this);
		}
	}
}
