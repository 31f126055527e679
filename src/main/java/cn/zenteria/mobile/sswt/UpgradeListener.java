/*
 * Receives the database helper's upgrade callback for the application and keeps a reference to it.
 */
package cn.zenteria.mobile.sswt;

import android.database.sqlite.SQLiteDatabase;

import cn.zenteria.mobile.library.database.DBHelper;

class UpgradeListener implements DBHelper.DbUpgradeListener {
		final SampleApplicition app;
		
		
		 UpgradeListener(SampleApplicition app){
			this.app = app;
		}


		@Override
		public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		}
		
	}
