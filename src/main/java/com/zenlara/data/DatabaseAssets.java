/*
 * Wraps a prebuilt SQLite database shipped in the app's assets and stores "signs" across four
 * tables: sign, info, line and text, with the last three linked to a sign by idSign.
 * createDatabase copies the asset into the app's databases directory when the file cannot be
 * opened there. onCreate and onUpgrade are empty, so the schema comes entirely from that asset.
 * DB_PATH is static and set by the constructor, so an instance must exist before any path is
 * built. The query and write methods get their own connection from the helper and close it before
 * a normal return.
 */
package com.zenlara.data;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenlara.application.Logcat;
import com.zenlara.text.photo.object.ObjectSign;
import com.zenlara.text.photo.object.ObjectText;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Khởi tạo và truy xuất database internal
 * 
 */
public class DatabaseAssets extends SQLiteOpenHelper {

	/**
	 * Static, so each constructor call resets it for every instance; its value is dataDir plus
	 * "/databases/".
	 */
	private static String DB_PATH;
	private String DB_NAME;
	private static final int DB_VERSION = 3;
	/**
	 * Only openDatabase and close use this handle; the other methods work on local connections
	 * from the helper.
	 */
	SQLiteDatabase db;
	Context mContext;

	@SuppressLint("SdCardPath")
	/**
	 * khởi tạo component
	 * 
	 * @param context
	 * @param name
	 */
	public DatabaseAssets(Context context, String name) {
		super(context, name, null, DB_VERSION);
		this.mContext = context;
		this.DB_NAME = name;
		DB_PATH = mContext.getApplicationInfo().dataDir + "/" + "databases"
				+ "/";

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * get database
	 * 
	 * @throws SQLException
	 */
	public void openDatabase() throws SQLException {

		// Opens a separate read-only handle at the same file the helper uses.
		String path = DB_PATH + DB_NAME;
		db = SQLiteDatabase.openDatabase(path, null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public void close() {
		// Closes both the handle from openDatabase and the helper's own connection.
		if (db != null)
			db.close();
		super.close();
	}

	/**
	 * Opening read-only is the existence test; an SQLException is swallowed, so a missing or
	 * unopenable file both give false.
	 */
	private boolean checkDatabase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLException e) {
		}

		if (checkDB != null) {
			checkDB.close();
		}

		return checkDB == null ? false : true;
	}

	/**
	 * Streams the asset named DB_NAME over the target file in 1 KB chunks; read returns -1 at end
	 * of stream, which ends the loop.
	 */
	private void copyDatabase() throws IOException {
		InputStream myInput = mContext.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/*
	 * create database
	 * 
	 * @throws IOException
	 */
	public void createDatabase() throws IOException {
		boolean dbExist = checkDatabase();
		if (!dbExist) {

			// This function creates a database with the specified name and
			// returns a handler
			// to be used for all operation
			SQLiteDatabase db = this.getReadableDatabase();
			try {
				copyDatabase();

			} catch (IOException e) {
				e.printStackTrace();
				// The IOException is rethrown as an unchecked Error, so callers see an Error
				// rather than the declared IOException.
				throw new Error("Error copy database");
			} finally {
				db.close();
			}
		}
	}

	/*
	 * getAllSign()
	 * 
	 * @get danh sách Sign
	 */
	public ArrayList<ObjectSign> getAllSign() {
		ArrayList<ObjectSign> listSign = new ArrayList<ObjectSign>();
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "SELECT * FROM sign";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				// Column 0 holds the id as text and column 1 the name.
				final int currentID = Integer.parseInt(cursor.getString(0));
				final ObjectSign _sign = new ObjectSign();
				_sign.setIdSign(currentID);
				_sign.setNameSign(cursor.getString(1));

				listSign.add(_sign);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return listSign;
	}

	/**
	 * @param : ID Sign
	 * @return : InfoSign
	 */
	public ObjectSign getSign(int currentID) {
		ObjectSign _sign = new ObjectSign();
		SQLiteDatabase db = getReadableDatabase();

		// info
		String sql = "SELECT * FROM info where idSign ='" + currentID + "'";
		Cursor cursorInfo = db.rawQuery(sql, null);
		if (cursorInfo.moveToFirst()) {
			do {
				_sign.setIsBackground(Integer.parseInt(cursorInfo
						.getString(0)));
				_sign.setFont(Integer.parseInt(cursorInfo.getString(3)));
				_sign.setSize(Float.parseFloat(cursorInfo.getString(4)));
				_sign.setColorSign(Integer.parseInt(cursorInfo
						.getString(5)));
				_sign.setParagraph(Integer.parseInt(cursorInfo
						.getString(6)));
				_sign.setRadiusShadow(Float.parseFloat(cursorInfo
						.getString(7)));
				_sign.setDxShadow(Float.parseFloat(cursorInfo.getString(8)));
				_sign.setDyShadow(Float.parseFloat(cursorInfo.getString(9)));
				_sign.setColorShadow(Integer.parseInt(cursorInfo
						.getString(10)));
				_sign.setTypeBg(Integer.parseInt(cursorInfo.getString(11)));
				_sign.setImageBg(Integer.parseInt(cursorInfo.getString(12)));
				_sign.setPaddingBg(Integer.parseInt(cursorInfo
						.getString(13)));
				_sign
						.setRadiusBg(Integer.parseInt(cursorInfo.getString(14)));
				_sign
						.setStrokeBg(Integer.parseInt(cursorInfo.getString(15)));
				_sign.setStrokeColorBg(Integer.parseInt(cursorInfo
						.getString(16)));
				_sign.setColorBg(Integer.parseInt(cursorInfo.getString(17)));
			} while (cursorInfo.moveToNext());
		}
		cursorInfo.close();

		// line
		sql = "SELECT * FROM line where idSign ='" + currentID + "'";
		Cursor cursorLine = db.rawQuery(sql, null);
		ArrayList<Integer> arrLine = new ArrayList<Integer>();
		arrLine.clear();
		if (cursorLine.moveToFirst()) {
			do {
				// Only the third column of each line row is kept, in query order.
				arrLine.add(Integer.parseInt(cursorLine.getString(2)));
			} while (cursorLine.moveToNext());
		}
		_sign.setArrLine(arrLine);
		cursorLine.close();

		// sign -> text
		sql = "SELECT * FROM text where idSign ='" + currentID + "'";
		Cursor cursorText = db.rawQuery(sql, null);
		ArrayList<ObjectText> arrText = new ArrayList<ObjectText>();
		arrText.clear();
		if (cursorText.moveToFirst()) {
			do {
				ObjectText _text = new ObjectText();
				// Only the first character of column 2 is used; an empty value would throw
				// StringIndexOutOfBoundsException.
				_text.setCharacter(cursorText.getString(2).charAt(0));
				_text.setColor(cursorText.getString(3));
				_text.setColorTemp(cursorText.getString(4));
				arrText.add(_text);
			} while (cursorText.moveToNext());
		}
		_sign.setArrayListText(arrText);
		cursorText.close();

		db.close();
		return _sign;
	}

	/*
	 * checkAvailable()
	 * 
	 * @return id
	 */
	public Integer checkAvailable(String nameSign) {
		// Returns -1 when no sign has this name; with duplicate names, the id of the last matching
		// row is returned.
		int check = -1;
		SQLiteDatabase db = getReadableDatabase();
		// sign
		String sql = "SELECT * FROM sign WHERE name=?";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(nameSign) });
		if (cursor.moveToFirst()) {
			do {
				check = Integer.parseInt(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return check;

	}

	/*
	 * createSign()
	 * 
	 * @save data
	 */
	public boolean createSign(ObjectSign objSign) {
		boolean result = false;
		// The new sign's id is read back after the insert; 1 is used only if the sign table turns
		// out empty.
		int lastID = 1;
		final SQLiteDatabase db = this.getWritableDatabase();
		// sign
		try {

			ContentValues cv = new ContentValues();
			cv.put("name", objSign.getNameSign());
			db.insert("sign", null, cv);
			Logcat.e("", "name = " + objSign.getNameSign());

			cv.clear();
		} catch (Exception e) {
			return result;
		}

		// get id sign
		String sql = "SELECT * FROM sign";
		// Takes the id from the last row of the whole table as the row just inserted. For example,
		// with existing ids 1 to 4, the new row 5 yields lastID 5.
		Cursor cursor = db.rawQuery(sql, null);

		if (cursor.moveToLast()) {
			Logcat.e("Name  = " + cursor.getString(1),
					"ID = " + cursor.getString(0));
			lastID = Integer.parseInt(cursor.getString(0));
		}
		cursor.close();

		// info
		// Luu thông tin Info

		try {

			ContentValues cv = new ContentValues();
			cv.put("idSign", lastID);

			cv.put("font", objSign.getFont());
			cv.put("size", objSign.getSize());
			cv.put("colorSign", objSign.getColorSign());
			cv.put("paragraph", objSign.getParagraph());
			cv.put("radiusShadow", objSign.getRadiusShadow());
			cv.put("dxShadow", objSign.getDxShadow());
			cv.put("dyShadow", objSign.getDyShadow());
			cv.put("colorShadow", objSign.getColorShadow());
			cv.put("typeBg", objSign.getTypeBg());
			cv.put("imageBg", objSign.getImageBg());
			cv.put("paddingBg", objSign.getPaddingBg());
			cv.put("radiusBg", objSign.getRadiusBg());
			cv.put("strokeBg", objSign.getStrokeBg());
			cv.put("storeColorBg", objSign.getStrokeColorBg());
			cv.put("colorBg", objSign.getColorBg());
			cv.put("isBg", objSign.getIsBackground());

			db.insert("info", null, cv);

			cv.clear();
			Logcat.d("", "info save done");
		} catch (Exception e) {
			return result;
		}

		// arrLine
		Logcat.d("Constant", "---------arrLine--------");
		// One line row per entry, each tagged with category "NA".
		for (int i = 0; i < objSign.getArrLine().size(); i++) {
			Logcat.e("Constant", "arrLine: " + objSign.getArrLine().get(i));

			try {
				ContentValues cv = new ContentValues();
				cv.put("idSign", lastID);
				cv.put("indexLine", objSign.getArrLine().get(i));
				cv.put("category", "NA");
				db.insert("line", null, cv);
				cv.clear();
			} catch (Exception e) {
				return result;
			}

			Logcat.d("", "line save done");
		}

		Logcat.d("Constant", "-------arrayListText----------");
		for (int i = 0; i < objSign.getArrayListText().size(); i++) {

			Logcat.e("Constant", "Text: "
					+ objSign.getArrayListText().get(i).getCharacter()
					+ "color: " + objSign.getArrayListText().get(i).getColor());

			try {
				ContentValues cv = new ContentValues();
				cv.put("idSign", lastID);
				// The character is stored as a one-character string, matching getSign, which reads
				// it back with charAt(0).
				cv.put("character", ""
						+ objSign.getArrayListText().get(i).getCharacter());
				cv.put("color", objSign.getArrayListText().get(i).getColor());
				cv.put("colorTemp", objSign.getArrayListText().get(i)
						.getColorTemp());
				db.insert("text", null, cv);
				cv.clear();
			} catch (Exception e) {
				return result;
			}

			Logcat.d("", "text save done");
		}

		db.close();
		// True only when every insert step completed without throwing; any exception returns false
		// at once.
		return true;

	}

	/**
	 * @param index
	 *            id của sign
	 * @return true nếu thành công!
	 *         <p>
	 *         Xóa Thông tin dựa vào id của sign
	 * 
	 */
	public boolean deleteSign(int index) {
		boolean result = false;
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			// Removes the sign row by its id and then its info, line and text rows by idSign. An
			// exception on any step returns false, and deletes that already ran are not undone.
			db.delete("sign", "id ='" + index + "'", null);
			db.delete("info", "idSign ='" + index + "'", null);
			db.delete("line", "idSign ='" + index + "'", null);
			db.delete("text", "idSign ='" + index + "'", null);
			db.close();
			result = true;
		} catch (Exception e) {
		}

		return result;
	}

}
