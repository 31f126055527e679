/*
 * Runs DBHelper against a real database under Robolectric. It saves three Item rows, queries with
 * a filter and an order, then updates and deletes by different key columns. It reads the table
 * back after a second init and finally clears it.
 */
package cn.zenteria.mobile.library.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;

import cn.zenteria.mobile.library.database.annotation.Table;
import cn.zenteria.mobile.library.remote.response.Entity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBHelperTest {
	/**
	 * Rows go to table t_item; the double and boolean fields must come back from a query
	 * unchanged.
	 */
	@Table(name = "t_item")
	static class Item extends Entity {
		String title;
		int sortOrder;
		double price;
		boolean chosen;
		List<Item> children;

		Item() {
		}

		Item(String id, String title, int sortOrder) {
			setId(id);
			this.title = title;
			this.sortOrder = sortOrder;
		}
	}

	private DBHelper db;
	private DBConfig config;

	@Before
	public void setUp() {
		config = new DBConfig.Builder(RuntimeEnvironment.getApplication()).setDbName("test.db").setDbVersion(1).build();
		db = DBHelper.getInstance();
		db.init(config);
	}

	@Test
	public void savesQueriesUpdatesAndDeletes() {
		Item b = new Item("b", "second", 2);
		b.price = 9.5;
		b.chosen = true;
		// save fills the local _id, which the later delete uses.
		db.save(b);
		db.save(new Item("a", "first", 1));
		db.save(new Item("c", "third", 3));
		assertTrue(b.get_id() > 0);

		// sortOrder>1 matches b and c; DESC puts c first, so the second hit is b.
		List<Item> found = db.query(Item.class, "sortOrder>?", new String[] { "1" }, "sortOrder DESC");
		assertEquals(2, found.size());
		assertEquals("third", found.get(0).title);
		Item second = found.get(1);
		assertEquals("b", second.getId());
		assertEquals(b.get_id(), second.get_id());
		assertEquals(9.5, second.price, 0);
		assertTrue(second.chosen);

		ContentValues values = new ContentValues();
		values.put("title", "renamed");
		// The update matches the id column set through setId, while the delete matches the
		// generated _id.
		db.update(Item.class, values, "id=?", new String[] { "a" });
		db.delete(Item.class, "_id=?", new String[] { String.valueOf(b.get_id()) });

		db.init(config);
		// What is left is a, renamed, then c.
		List<Item> all = db.query(Item.class, null, null, "sortOrder ASC");
		assertEquals(2, all.size());
		assertEquals("renamed", all.get(0).title);
		db.deleteAll(Item.class);
		assertEquals(0, db.queryAll(Item.class).size());
	}
}
