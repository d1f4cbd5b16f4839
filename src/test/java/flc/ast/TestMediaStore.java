/*
 * Keeps the whole media store as one in-memory SQLite table, files, where the second path segment
 * of each content URI becomes the row's kind and an optional fourth segment picks one _id. Tests
 * call install() first, since the registration runs onCreate, which opens the database that the
 * static helpers addImage and count use. The app then reaches the same rows through query, insert,
 * update and delete, each of which builds its filter with where(). A row inserted without _data
 * gets a cache path, and the app writes that file through openFile, which looks the path up again
 * by the returned URI.
 */
package flc.ast;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's media store for tests: a provider of the "media" authority, rows in memory.
 * install(): registers a fresh one (before the activity starts); addImage(path, dateAddedSeconds):
 * a picture row (MediaLoader lists them newest first); count("images" or "video"): rows of a kind;
 * inserted(): files written through insert + openOutputStream (ImageUtils.save2Album, FileP2pUtil),
 * oldest first. Answers query/insert/update/delete on content://media/<volume>/<kind>/media[/<id>];
 * MediaStore.createDeleteRequest gets a PendingIntent that deletes nothing.
 */
public class TestMediaStore extends ContentProvider {

    /**
     * Static so the static helpers reach the provider's database; it is null before the first
     * install() and replaced by each onCreate, so rows never outlive an install() call.
     */
    private static SQLiteDatabase db;
    /**
     * Shared by every instance; install() empties it, so within one test it lists only that test's
     * inserts.
     */
    private static final List<File> inserted = new ArrayList<>();

    public static void install() {
        inserted.clear();
        // Registration creates the provider and runs onCreate, which swaps in an empty database.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    public static void addImage(String path, long dateAddedSeconds) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("date_added", dateAddedSeconds);
        values.put("kind", "images");
        db.insert("files", null, values);
    }

    public static int count(String kind) {
        return (int) DatabaseUtils.queryNumEntries(db, "files", "kind=?", new String[]{kind});
    }

    public static List<File> inserted() {
        return inserted;
    }

    // args gets the kind, then the caller's args.
    private static String where(Uri uri, String selection, String[] callerArgs, List<String> args) {
        List<String> segments = uri.getPathSegments();
        // The kind is added first because kind=? is the first placeholder; with selection
        // "_data=?", args {"/x"} and id 7 the clause becomes kind=? AND _id=7 AND (_data=?) with
        // args {images, /x}.
        args.add(segments.get(1));
        String where = "kind=?";
        // The id is parsed as a long before being joined into the clause, so a non-numeric fourth
        // segment throws NumberFormatException.
        if (segments.size() > 3) {
            where += " AND _id=" + Long.parseLong(segments.get(3));
        }
        if (callerArgs != null) {
            args.addAll(Arrays.asList(callerArgs));
        }
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each provider instance starts empty.
        db = SQLiteDatabase.create(null);
        // AUTOINCREMENT ids start at 1; kind is this store's own column, filled from the URI
        // rather than by callers.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _data TEXT,"
                + " _display_name TEXT, bucket_display_name TEXT, mime_type TEXT, relative_path TEXT, is_pending INTEGER,"
                + " date_added INTEGER, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> all = new ArrayList<>();
        return db.query("files", projection, where(uri, selection, args, all), all.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copied so the caller's values are left unchanged when _data, date_added and kind are
        // added.
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("_data")) {
            // nanoTime keeps names distinct when the same display name is inserted twice; the file
            // is only created later, when openFile opens it in a write mode such as "w".
            File file = new File(getContext().getCacheDir(), "media" + System.nanoTime() + "_"
                    + values.getAsString("_display_name"));
            inserted.add(file);
            row.put("_data", file.getPath());
        }
        if (!row.containsKey("date_added")) {
            // Seconds, the same unit addImage takes.
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        // Taken from the URI and overriding any kind in values.
        row.put("kind", uri.getPathSegments().get(1));
        long id = db.insert("files", null, row);
        // The insert URI plus the new id, e.g. .../images/media/3, which where() then narrows to
        // that single row.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<String> all = new ArrayList<>();
        return db.update("files", values, where(uri, selection, args, all), all.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<String> all = new ArrayList<>();
        return db.delete("files", where(uri, selection, args, all), all.toArray(new String[0]));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The URI is expected to carry an id, so the cursor's first row holds that file's _data.
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            c.moveToFirst();
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // Every method name gets the same answer, a PendingIntent for an activity Intent whose
        // action is the method name, and no row changes; a mutability flag is required on recent
        // Android versions.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
