/*
 * Maps model objects onto SQLite rows by reflection through one shared instance. init opens the
 * database from a DBConfig and must come first, since db() uses openHelper. Every later call
 * resolves its table through table(), which runs CREATE TABLE IF NOT EXISTS the first time a name
 * is seen after init. save writes each stored field except _id and then writes the new row id
 * back. query rebuilds objects and fills the fields whose columns are present and not NULL.
 */
package cn.zenteria.mobile.library.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cn.zenteria.mobile.library.database.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small ORM over SQLite: a model is stored in the table its @Table names (else its class name),
 * one column a field of a plain type, its own and inherited ones; the row id is the field _id.
 */
public class DBHelper {
	private static final String TAG = "DBHelper";
	private static final String ROW_ID = "_id";
	private static DBHelper instance;

	public interface DbUpgradeListener {
		void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
	}

	private SQLiteOpenHelper openHelper;
	private DbUpgradeListener upgradeListener;
	private boolean debug;
	/**
	 * Holds the table names created since the last init, so the DDL runs at most once per name.
	 * init clears it because the new database may lack those tables.
	 */
	private final Set<String> tables = new HashSet<String>();

	public static synchronized DBHelper getInstance() {
		if (instance == null) {
			instance = new DBHelper();
		}
		return instance;
	}

	public synchronized void init(DBConfig config) {
		if (openHelper != null) {
			openHelper.close();
		}
		tables.clear();
		debug = config.debug;
		// onCreate is empty because table() creates tables on first use. onUpgrade reads the
		// listener only when it fires, on the first db() after a version rise, so
		// setUpgradeListener must be called before that.
		openHelper = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				if (upgradeListener != null) {
					upgradeListener.onUpgrade(db, oldVersion, newVersion);
				}
			}
		};
	}

	public void setUpgradeListener(DbUpgradeListener listener) {
		upgradeListener = listener;
	}

	private SQLiteDatabase db() {
		return openHelper.getWritableDatabase();
	}

	public void beginTransaction() {
		db().beginTransaction();
	}

	public void setTransactionSuccessful() {
		db().setTransactionSuccessful();
	}

	public void endTransaction() {
		db().endTransaction();
	}

	/** Inserts the object as a new row and sets its _id; returns the row id. */
	public long save(Object entity) {
		String table = table(entity.getClass());
		ContentValues values = new ContentValues();
		Field rowId = null;
		try {
			// _id is held back rather than written, so AUTOINCREMENT picks the key; it is set on
			// the object after the insert.
			for (Field field : columns(entity.getClass()).values()) {
				if (ROW_ID.equals(field.getName())) {
					rowId = field;
				} else {
					put(values, field, field.get(entity));
				}
			}
			// insert returns -1 on failure instead of throwing, and the object's _id is then left
			// as it was.
			long id = db().insert(table, null, values);
			if (debug) {
				Log.d(TAG, "insert " + table + " " + values + " -> " + id);
			}
			if (rowId != null && id != -1) {
				// An int or Integer _id needs an Integer box for Field.set to accept it, while a
				// long one, as in Entity, takes the long as is.
				rowId.set(entity, rowId.getType() == int.class || rowId.getType() == Integer.class ? (Object) (int) id : (Object) id);
			}
			return id;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public long insert(Object entity) {
		return save(entity);
	}

	public int update(Class<?> type, ContentValues values, String where, String[] args) {
		return db().update(table(type), values, where, args);
	}

	public int delete(Class<?> type, String where, String[] args) {
		return db().delete(table(type), where, args);
	}

	public int deleteAll(Class<?> type) {
		return delete(type, null, null);
	}

	public <T> List<T> query(Class<T> type, String where, String[] args) {
		return query(type, where, args, null);
	}

	public <T> List<T> query(Class<T> type, String where, String[] args, String orderBy) {
		String table = table(type);
		List<T> result = new ArrayList<T>();
		// Selects all columns and matches them to fields by name. A column with no field is
		// ignored, and a field with no column keeps its default.
		Cursor cursor = db().query(table, null, where, args, null, null, orderBy);
		try {
			// Needs a no-argument constructor, and a private one is allowed. Without one the call
			// ends in IllegalStateException, and finally still closes the cursor.
			Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			Map<String, Field> columns = columns(type);
			while (cursor.moveToNext()) {
				T entity = constructor.newInstance();
				for (Field field : columns.values()) {
					int index = cursor.getColumnIndex(field.getName());
					if (index >= 0 && !cursor.isNull(index)) {
						field.set(entity, read(cursor, index, field.getType()));
					}
				}
				result.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return result;
	}

	public <T> List<T> queryByWhere(Class<T> type, String where, String[] args) {
		return query(type, where, args, null);
	}

	public <T> List<T> queryAll(Class<T> type) {
		return query(type, null, null, null);
	}

	public <T> List<T> findAll(Class<T> type) {
		return queryAll(type);
	}

	/** The table's name, after making sure the table exists. */
	private synchronized String table(Class<?> type) {
		Table annotation = type.getAnnotation(Table.class);
		String name = type.getSimpleName();
		if (annotation != null) {
			// @Table(a = "user") gives user. With a empty and name = "users" it gives users. With
			// both empty it falls back to the simple class name.
			name = annotation.a().length() > 0 ? annotation.a() : annotation.name().length() > 0 ? annotation.name() : name;
		}
		if (tables.add(name)) {
			// For fields name (String) and age (int) this builds CREATE TABLE IF NOT EXISTS "T"
			// ("_id" INTEGER PRIMARY KEY AUTOINCREMENT, "name" TEXT, "age" INTEGER). An existing
			// table is left as it is.
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (\"")
					.append(ROW_ID).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field field : columns(type).values()) {
				if (!ROW_ID.equals(field.getName())) {
					sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
				}
			}
			db().execSQL(sql.append(")").toString());
		}
		return name;
	}

	/** The fields stored as columns: plain types, the class's own before inherited ones. */
	private static Map<String, Field> columns(Class<?> type) {
		Map<String, Field> columns = new LinkedHashMap<String, Field>();
		// Walks up the class chain to, but not including, Object. Because a name already present
		// is skipped, a subclass field wins over an inherited field of the same name.
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				// Fields whose type sqlType returns null for, such as lists or dates, are not
				// stored.
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
						|| sqlType(field.getType()) == null || columns.containsKey(field.getName())) {
					continue;
				}
				field.setAccessible(true);
				columns.put(field.getName(), field);
			}
		}
		return columns;
	}

	/**
	 * Null means the type is not stored; byte and char are among those types.
	 */
	private static String sqlType(Class<?> type) {
		if (type == String.class) {
			return "TEXT";
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
			return "REAL";
		}
		return null;
	}

	private static void put(ContentValues values, Field field, Object value) {
		String key = field.getName();
		if (value == null) {
			values.putNull(key);
		} else if (value instanceof Boolean) {
			// Stores 1 or 0, and read() turns any nonzero integer back into true.
			values.put(key, (Boolean) value ? 1 : 0);
		} else if (value instanceof Double || value instanceof Float) {
			// Float and Double keep their fraction as double, while other numbers are widened to
			// long.
			values.put(key, ((Number) value).doubleValue());
		} else if (value instanceof Number) {
			values.put(key, ((Number) value).longValue());
		} else {
			values.put(key, value.toString());
		}
	}

	private static Object read(Cursor cursor, int index, Class<?> type) {
		if (type == String.class) {
			return cursor.getString(index);
		}
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		}
		if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		}
		if (type == short.class || type == Short.class) {
			return cursor.getShort(index);
		}
		if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) != 0;
		}
		if (type == float.class || type == Float.class) {
			return cursor.getFloat(index);
		}
		return cursor.getDouble(index);
	}
}
