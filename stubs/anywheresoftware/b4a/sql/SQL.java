/*
 * Opens one SQLite database per instance and runs raw statements on it; Initialize must come
 * before any query.
 */
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** Replacement for the B4A runtime (stubs/): SQLite through Android's SQLiteDatabase. */
public class SQL {
	private SQLiteDatabase db;

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public void setPosition(int position) {
			getObject().moveToPosition(position);
		}

		public int getPosition() {
			return getObject().getPosition();
		}

		public int getRowCount() {
			return getObject().getCount();
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public byte[] GetBlob(String column) {
			return getObject().getBlob(getObject().getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
				createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
	}

	public Cursor ExecQuery(String query) {
		return db.rawQuery(query, null);
	}

	public void ExecNonQuery(String statement) {
		db.execSQL(statement);
	}

	public void ExecNonQuery2(String statement, List args) {
		db.execSQL(statement, args.getObject().toArray());
	}

	public void Close() {
		if (db != null && db.isOpen())
			db.close();
	}
}
