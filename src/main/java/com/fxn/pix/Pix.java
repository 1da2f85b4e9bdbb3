/*
 * Lists the device's images in a three-column grid with a full-width date row before each day, and
 * hands back the paths of the tapped images. onCreate wires SectionAdapter to a grid whose span
 * lookup widens date rows, adds a sticky header decoration, and calls load. load reads the first
 * cursor rows itself, then gives a fresh query to MediaLoadTask and appends that task's rows when
 * it finishes. Taps toggle an item's selected flag and its entry in selectedPaths, and the
 * activity ends when the list reaches count.
 */
package com.fxn.pix;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapter.SectionAdapter;
import app.gallery.model.MediaItem;
import app.media.MediaLoadTask;
import app.media.MediaQuery;
import app.media.StickyHeaderDecoration;
import app.pix.PixOptions;
import lib.util.date.text.DateFormatter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The app's photo picker: the device's images, newest first, under a date row for each day. Once
 * the asked count is tapped, it returns their paths under IMAGE_RESULTS.
 */
public class Pix extends AppCompatActivity implements View.OnClickListener {
    public static final String IMAGE_RESULTS = "image_results";

    public int count;
    public SectionAdapter adapter;
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Opens the picker for the fragment's onActivityResult, or asks the fragment for the storage
     * permission with request code 9921.
     */
    public static void start(Fragment fragment, PixOptions options) {
        // The picker is launched only when the permission is already granted, and count travels in
        // the intent extras.
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            fragment.startActivityForResult(new Intent(fragment.getContext(), Pix.class)
                    .putExtra("count", options.count), options.requestCode);
        } else {
            // Only asks. The answer goes to the fragment's onRequestPermissionsResult, and the
            // picker is not opened from here.
            fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 9921);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, count is 1, so the first tap ends the picker.
        count = getIntent().getIntExtra("count", 1);
        adapter = new SectionAdapter(this);
        RecyclerView recyclerView = new RecyclerView(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Date rows take all three spans and image cells take one.
                return adapter.getItemViewType(position) == 1 ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StickyHeaderDecoration(this, adapter));
        setContentView(recyclerView);
        load();
    }

    public Cursor query() {
        return getContentResolver().query(MediaQuery.filesUri, MediaQuery.projection, MediaQuery.imageSelection,
                null, MediaQuery.sortOrder);
    }

    /**
     * MediaLoadTask goes on after the first 100 rows, or at the last row of a shorter cursor; the
     * rows before that are read here, into the same rows that the task makes.
     */
    public void load() {
        Cursor cursor = query();
        if (cursor == null) return;
        // Rows are read while the position is below end - 1. With 250 rows end is 100, and
        // positions 0 to 99 are read. With 4 rows end is 3, and positions 0 to 2 are read, leaving
        // the last. With 0 or 1 rows nothing is read here.
        int end = cursor.getCount() < 100 ? cursor.getCount() - 1 : 100;
        String lastDate = "";
        while (cursor.getPosition() < end - 1 && cursor.moveToNext()) {
            Calendar date = Calendar.getInstance();
            // DATE_MODIFIED holds seconds, and Calendar takes milliseconds.
            date.setTimeInMillis(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000);
            String formatDate = DateFormatter.format(this, date);
            int type = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));
            // A date row is added whenever the day label differs from the previous row's, ignoring
            // case. Each day gets a single date row only if the cursor brings that day's images
            // together.
            if (!lastDate.equalsIgnoreCase(formatDate)) {
                lastDate = formatDate;
                // The empty uri and path make this a date row of view type 1. It carries the media
                // type of the image that opened the day.
                adapter.items.add(new MediaItem(formatDate, "", "", "", type));
            }
            Uri uri = Uri.withAppendedPath(MediaQuery.filesUri, "" + cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)));
            // positionText and position are the index the item is about to take in items: after
            // one date row, the first image is at 1. onClick passes position to notifyItemChanged.
            MediaItem item = new MediaItem(lastDate, uri + "", cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)),
                    adapter.items.size() + "", type);
            item.position = adapter.items.size();
            adapter.items.add(item);
        }
        cursor.close();

        MediaLoadTask task = new MediaLoadTask(this) {
            @Override
            protected void onPostExecute(LoadResult result) {
                // start is read when the task finishes, so its rows go after everything already
                // listed.
                int start = adapter.items.size();
                adapter.items.addAll(result.items);
                adapter.notifyItemRangeInserted(start, result.items.size());
            }
        };
        // The task gets the item count and the day label reached above, and works from a new
        // query() cursor rather than the closed one.
        task.count = adapter.items.size();
        task.lastDate = lastDate;
        task.execute(query());
    }

    /**
     * A tap selects an image or unselects it; once count images are selected, their paths are
     * the result.
     */
    @Override
    public void onClick(View view) {
        // The tag was set in SectionAdapter's bind. Unselecting removes the first path equal to
        // the item's path.
        MediaItem item = (MediaItem) view.getTag();
        item.selected = !item.selected;
        if (item.selected) {
            selectedPaths.add(item.path);
        } else {
            selectedPaths.remove(item.path);
        }
        adapter.notifyItemChanged(item.position);
        // The check is for equality: with count 2, the second selected image ends the picker,
        // while an unselect lowers the size and keeps it open. Paths are returned in the order
        // they were tapped.
        if (selectedPaths.size() == count) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, selectedPaths));
            finish();
        }
    }
}
