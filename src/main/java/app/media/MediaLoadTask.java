/*
 * Turns a MediaStore files cursor into a flat list of MediaItem rows on a background thread,
 * adding a date label row whenever the formatted modification date changes. doInBackground skips
 * the first 100 rows, or all but the last row of a shorter cursor, and builds items in cursor
 * order. Any item whose path appears in paths is marked selected and also collected in matched.
 * Both lists come back in a LoadResult, and the cursor is closed whatever happens.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import app.gallery.model.MediaItem;
import lib.util.date.text.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;

public class MediaLoadTask extends AsyncTask<Cursor, Void, MediaLoadTask.LoadResult> {
    public Context context;
    /**
     * Starting value of position, the index given to the first row built; doInBackground reads it
     * but does not change it.
     */
    public int count = 0;
    /**
     * Formatted date of the previous row; a new label row is added each time a row's date differs
     * from it, ignoring case.
     */
    public String lastDate = "";
    public class LoadResult {
        public ArrayList<MediaItem> items = new ArrayList<>();
        public ArrayList<MediaItem> matched = new ArrayList<>();

        public LoadResult(ArrayList<MediaItem> items,ArrayList<MediaItem> matched){
            this.items = items;
            this.matched = matched;
        }
    }

    public MediaLoadTask(Context context) {
        this.context = context;
    }
    public ArrayList<MediaItem> matched = new ArrayList<>();
    public ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Paths to preselect: an item whose path is listed is flagged selected and also added to
     * matched, with a linear contains scan per row.
     */
    public ArrayList<String> paths = new ArrayList<>();
    @Override
    public MediaLoadTask.LoadResult doInBackground(Cursor... cursors) {
        int index = 100;
        Cursor cursor = cursors[0];
        if(cursor != null) {
            try {
                int dateAddedColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
                int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                int typeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
                int idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                int columnDisplayName = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME);
                int columnTitle = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE);
                int parentColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.PARENT);

                int dateModifiedColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED);
                // Continue after the first 100 rows, or at the last row of a shorter cursor
                if (cursor.getCount() < 100) {
                    // For a cursor of 40 rows this gives 39, so only the last row is visited; an
                    // empty cursor gives 0 and no rows.
                    index = Math.max(cursor.getCount() - 1, 0);
                }
                // move is relative to the current position, so this assumes the cursor still sits
                // before its first row; from there move(100) lands on row 99 and the loop's first
                // moveToNext reads row 100.
                cursor.move(index);
                // Locks on the context object, so this loop runs one at a time with any other code
                // synchronizing on that same context.
                synchronized (context) {
                    int position =count;
                    for (int i = index; i < cursor.getCount(); i++) {
                        cursor.moveToNext();
                        Uri u = Uri.withAppendedPath(MediaQuery.filesUri, "" + cursor.getInt(idColumn));
                        Calendar date = Calendar.getInstance();
                        // DATE_MODIFIED is stored in seconds, so it is multiplied to get the
                        // milliseconds Calendar expects; 1,700,000,000 becomes 1,700,000,000,000.
                        date.setTimeInMillis(cursor.getLong(dateModifiedColumn) * 1000);

                        String formatDate = DateFormatter.format(context, date);
                        int type = cursor.getInt(typeColumn);
                        String displayName = cursor.getString(columnDisplayName);
                        String title = cursor.getString(columnTitle);
                        String parent = cursor.getString(parentColumn);
                        if (!lastDate.equalsIgnoreCase(formatDate)) {
                            lastDate = formatDate;
                            // The label row carries only the date and the type of the row that
                            // starts its group, and it takes up one position.
                            MediaItem mediaItem = new MediaItem(formatDate, "", "", "", type);
                            items.add(mediaItem);
                            position++;
                        }

                        // The fourth argument and item.position both hold position, the index this
                        // item takes in the list, counting label rows.
                        MediaItem item = new MediaItem(lastDate, u + "", cursor.getString(dataColumn), position + "", type);
                        item.position = position;
                        if (paths.contains(item.path)) {
                            item.selected = true;
                            matched.add(item);
                        }
                        position++;
                        items.add(item);
                    }
                }
            } catch (Exception e) {
                // Any failure while reading is printed and swallowed, so the result holds only the
                // rows built before it.
                e.printStackTrace();
            } finally {
                // Closing here consumes the cursor, so it cannot be read again after this task.
                cursor.close();
            }
        }
        // Returns the task's own lists rather than copies; a null cursor returns them without
        // reading anything.
        return new LoadResult(items,matched);
    }

}
