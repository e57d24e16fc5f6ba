package so.ateya.ahmed.feqh_muasar.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the book, which ships as assets/sample.sqlite and is copied into the app's
 * databases folder on first use. Three tables: chapters (sid, stitle, sfav), babs (bid, btitle,
 * bcate, bnote, bfav) and sections (id, title, details, cate, babnum, note, fav).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DBNAME = "sample.sqlite";
    private static final String CHAPTERS = "SELECT sid, stitle, sfav FROM chapters";
    private static final String BABS = "SELECT bid, btitle, bcate, bnote, bfav FROM babs";
    private static final String SECTIONS = "SELECT id, title, details, cate, babnum, note, fav FROM sections";

    public DatabaseHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade: the tables are whatever the bundled file
        // holds, and this helper never creates or alters them.
        super(context, DBNAME, null, 1);
        // Runs before any open, so SQLiteOpenHelper finds the copied book instead of creating an
        // empty file.
        copyDatabase(context);
    }

    /**
     * Copies the bundled book when the database file is not there yet. Written to a temporary
     * file first, so a reader never opens a half-copied book.
     */
    private static synchronized void copyDatabase(Context context) {
        // Locked on the class, so helpers built on different threads, such as MyAsyncTask's, never
        // copy at once. The later one sees the file and returns.
        File db = context.getDatabasePath(DBNAME);
        // An existing file is kept as it is, with its stored favourites and notes.
        if (db.exists()) {
            return;
        }
        File tmp = new File(db.getPath() + ".tmp");
        // The databases folder may not exist before the first open.
        db.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DBNAME); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buff = new byte[8192];
            int len;
            while ((len = in.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
        } catch (IOException e) {
            // db still does not exist afterwards, so the next helper tries the copy again.
            tmp.delete();
            throw new IllegalStateException("cannot copy the book: " + e.getMessage(), e);
        }
        // If the rename fails, db stays missing and the next copy overwrites the temporary file.
        if (!tmp.renameTo(db)) {
            throw new IllegalStateException("cannot copy the book to " + db);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ===== chapters =====
    public List<BookItems> getListBookItemssura() {
        return query(CHAPTERS + " ORDER BY sid");
    }

    /** The chapters whose favourite flag is sfav. */
    public List<BookItems> getRandomBookItems2(int sfav) {
        return query(CHAPTERS + " WHERE sfav = ? ORDER BY sid", sfav);
    }

    public BookItems getChapterTitle(int sid) {
        return first(query(CHAPTERS + " WHERE sid = ?", sid));
    }

    public void updatefav2(int sid, int sfav) {
        update("chapters", "sfav", sfav, "sid", sid);
    }

    // ===== babs =====
    /** The babs of the chapter sid. */
    public List<BookItems> getbabItemsByCate(int sid) {
        return query(BABS + " WHERE bcate = ? ORDER BY bid", sid);
    }

    public List<BookItems> getListBookItems22() {
        return query(BABS + " ORDER BY bid");
    }

    public BookItems getBabTitle(int bid) {
        return first(query(BABS + " WHERE bid = ?", bid));
    }

    /** The babs whose favourite flag is bfav. */
    public List<BookItems> getBabFav(int bfav) {
        return query(BABS + " WHERE bfav = ? ORDER BY bid", bfav);
    }

    public BookItems getBabItemsfav(int bid) {
        return getBabTitle(bid);
    }

    public void update_Babfav(int bid, int bfav) {
        update("babs", "bfav", bfav, "bid", bid);
    }

    public BookItems getMain_Bab_Note(int bid) {
        return getBabTitle(bid);
    }

    public void setMain_Bab_Note(int bid, String note) {
        update("babs", "bnote", note, "bid", bid);
    }

    public void makeMain_Bab_notenull(int bid) {
        update("babs", "bnote", null, "bid", bid);
    }

    public List<BookItems> getBab_AllNote() {
        // Only NULL counts as no note: a note cleared through makeMain_Bab_notenull leaves this
        // list, but an empty string stays in it.
        return query(BABS + " WHERE bnote IS NOT NULL ORDER BY bid");
    }

    /** Every section of the bab, title then text, in order: the text to share or copy a whole bab. */
    public StringBuilder getBabItemsByCate(int bid) {
        StringBuilder sb = new StringBuilder();
        // Matched by cate, the bid as text. Each section ends with a blank line, e.g.
        // "t1\nd1\n\nt2\nd2\n\n" for two sections.
        for (BookItems item : getBookItemsByCate(String.valueOf(bid))) {
            sb.append(item.getTitle()).append("\n").append(item.getDetails()).append("\n\n");
        }
        return sb;
    }

    // ===== sections =====
    /** The sections of the bab whose bid is given as text, in their order in the bab. */
    public List<BookItems> getBookItemsByCate(String bid) {
        // Ordered by babnum, the place in the bab, not by id.
        return query(SECTIONS + " WHERE cate = ? ORDER BY babnum", bid);
    }

    public List<BookItems> getListBookItems() {
        return query(SECTIONS + " ORDER BY id");
    }

    /** The whole section row, with its favourite flag. */
    public BookItems getBookItemsfav(int id) {
        return first(query(SECTIONS + " WHERE id = ?", id));
    }

    public void updatefav3(int id, int fav) {
        update("sections", "fav", fav, "id", id);
    }

    /** The sections whose favourite flag is fav. */
    public List<BookItems> getRandomBookItems3(int fav) {
        return query(SECTIONS + " WHERE fav = ? ORDER BY id", fav);
    }

    public BookItems getBab_Note(int id) {
        return getBookItemsfav(id);
    }

    public void setBab_Note(int id, String note) {
        update("sections", "note", note, "id", id);
    }

    public void makeBab_notenull(int id) {
        update("sections", "note", null, "id", id);
    }

    public List<BookItems> getFasl_AllNote() {
        return query(SECTIONS + " WHERE note IS NOT NULL ORDER BY id");
    }

    /** The sections whose text contains the term. */
    public List<BookItems> Contentsearch(String term) {
        // instr gives 0 when the term is absent. The term must match the stored text as is,
        // diacritics included.
        return query(SECTIONS + " WHERE instr(details, ?) > 0 ORDER BY id", term);
    }

    /** The sections whose title, diacritics removed, contains the term. */
    public List<BookItems> searchfasl(String term) {
        List<BookItems> found = new ArrayList<>();
        // Filters every section in Java because the diacritic removal is ArabicDiacritics, not
        // SQL. The term itself is neither stripped nor lower-cased here.
        for (BookItems item : getListBookItems()) {
            if (new ArabicDiacritics(item.getTitle()).getOutput().contains(term)) {
                found.add(item);
            }
        }
        return found;
    }

    // ===== helpers =====
    /** Runs a select of one of the three tables and reads each row at that table's level. */
    private List<BookItems> query(String sql, Object... args) {
        String[] params = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Each argument is bound as text as a ? parameter, e.g. 3 as "3", never pasted into
            // the SQL.
            params[i] = String.valueOf(args[i]);
        }
        List<BookItems> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor c = db.rawQuery(sql, params)) {
            while (c.moveToNext()) {
                // The row shape follows the SELECT prefix, so every sql here must start with
                // CHAPTERS, BABS or SECTIONS exactly. Anything else is read as a section.
                if (sql.startsWith(CHAPTERS)) {
                    list.add(new BookItems(c.getInt(0), c.getString(1), c.getInt(2)));
                } else if (sql.startsWith(BABS)) {
                    list.add(new BookItems(c.getInt(0), c.getString(1), c.getInt(2), c.getString(3), c.getInt(4)));
                } else {
                    list.add(new BookItems(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
                            c.getInt(4), c.getString(5), c.getInt(6)));
                }
            }
        } finally {
            // The whole result is read before the database is closed. Each query or update reopens
            // it.
            close();
        }
        return list;
    }

    private static BookItems first(List<BookItems> list) {
        // No match gives null, so callers of getChapterTitle, getBabTitle and getBookItemsfav get
        // null for an unknown key.
        return list.isEmpty() ? null : list.get(0);
    }

    private void update(String table, String column, Object value, String keyColumn, int key) {
        ContentValues values = new ContentValues();
        // Writes SQL NULL, which is how a note is cleared so that the IS NOT NULL lists drop the
        // row.
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else {
            values.put(column, value.toString());
        }
        try {
            // A key that matches no row changes nothing and raises no error.
            getWritableDatabase().update(table, values, keyColumn + " = ?", new String[]{String.valueOf(key)});
        } finally {
            close();
        }
    }
}
