/*
 * Robolectric tests for the picker against a fake media store. MediaStoreRows is registered under
 * the "media" authority and answers every query with its static rows. AsyncTask background work
 * runs on the calling thread, and idle() then delivers MediaLoadTask's rows. The tests cover
 * picking a photo during registration, the item order and pinned date row across the split between
 * load and the task, and the permission request and refusal.
 */
package com.supereazydating.speoiw;

import static com.supereazydating.speoiw.AppTest.fragment;
import static com.supereazydating.speoiw.AppTest.idle;
import static com.supereazydating.speoiw.AppTest.prefs;
import static com.supereazydating.speoiw.AppTest.registerAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.model.MediaItem;
import app.media.MediaQuery;
import app.onboarding.register.PhotoFragment;
import lib.util.date.text.DateFormatter;

import com.fxn.pix.Pix;
import com.supereazydating.speoiw.Activities.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    /**
     * The day is counted in seconds, because the rows' times are seconds, which Pix multiplies by
     * 1000.
     */
    static final long DAY = 24 * 60 * 60;
    static final long NEWEST = 1700000000;

    /** The device's media store: its rows, newest first, in MediaQuery.projection's order. */
    public static class MediaStoreRows extends ContentProvider {
        /**
         * The list is static and cleared in setUp, because Robolectric creates the provider
         * instance itself.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The caller's projection names the columns. Selection, arguments and sort order are
            // ignored, so rows come back in the order they were added.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static String image(int id) {
        // Ids cycle through six drawable files: id 7 gives 7 % 6 + 1 = 2, so img2.png, and id 2
        // gives img3.png.
        return new File("src/main/res/drawable/img" + (id % 6 + 1) + ".png").getAbsolutePath();
    }

    static void addRow(int id, long modified) {
        // The values must line up with MediaQuery.projection. The path is a real drawable file so
        // that BitmapFactory can decode it.
        MediaStoreRows.rows.add(new Object[]{image(id), id, 0, "img" + id, modified, modified, 1, "image/png", "img" + id});
    }

    static String label(long modified) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(modified * 1000);
        // The test uses the same formatter and application context as Pix, so the labels match its
        // date rows.
        return DateFormatter.format(RuntimeEnvironment.getApplication(), date);
    }

    static RecyclerView list(Pix pix) {
        // Pix sets its RecyclerView as the content view, so the list is the first child of the
        // content frame.
        return (RecyclerView) ((ViewGroup) pix.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Before
    public void setUp() {
        MediaStoreRows.rows.clear();
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
        // Runs AsyncTask background work inline instead of on a pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void thePickedPhotoShowsAndNextSavesItsPath() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Two images a day apart give two date rows and two images, 4 items. Position 3 is image
        // id 2, so image(2) is the path that must be saved.
        addRow(1, NEWEST);
        addRow(2, NEWEST - DAY);
        RegisterActivity activity = registerAt(3);
        PhotoFragment step = fragment(activity, PhotoFragment.class);
        step.photoView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();

        Pix pix = Robolectric.buildActivity(Pix.class, request.intent).setup().get();
        idle();
        assertEquals(4, pix.adapter.getItemCount());
        list(pix).findViewHolderForAdapterPosition(3).itemView.performClick();

        assertTrue(pix.isFinishing());
        // Pix's result code and intent are handed to the registration activity by hand.
        shadowOf(activity).receiveResult(request.intent, shadowOf(pix).getResultCode(), shadowOf(pix).getResultIntent());
        assertFalse(step.photoView.getDrawable() instanceof ColorDrawable);
        step.nextButton.performClick();
        assertEquals(image(2), prefs().getString("photo", null));
        assertEquals(4, activity.pager.getCurrentItem());
    }

    @Test
    public void everyImageComesOnceAfterItsDateRowAndTheTopDateStaysPinned() {
        // Days change every 45 ids: ids 0 to 44 are the newest day, 45 to 89 the day before, and
        // 90 to 129 two days before. load reads cursor rows 0 to 99 and the task the rest, so the
        // split falls inside the third day, and that day must still have one date row.
        for (int id = 0; id < 130; id++) addRow(id, NEWEST - (id / 45) * DAY);
        List<String> expected = new ArrayList<>();
        String lastLabel = "";
        for (int id = 0; id < 130; id++) {
            String label = label(NEWEST - (id / 45) * DAY);
            if (!label.equals(lastLabel)) expected.add("date " + label);
            lastLabel = label;
            expected.add(label + " " + Uri.withAppendedPath(MediaQuery.filesUri, "" + id));
        }

        Pix pix = Robolectric.buildActivity(Pix.class, new Intent().putExtra("count", 2)).setup().get();
        idle();
        List<String> shown = new ArrayList<>();
        for (MediaItem item : pix.adapter.items) {
            shown.add(item.uri.isEmpty() ? "date " + item.dateLabel : item.dateLabel + " " + item.uri);
            // Each image's position must equal its index in items.
            if (!item.uri.isEmpty()) assertEquals(shown.size() - 1, item.position);
        }
        assertEquals(expected, shown);

        RecyclerView list = list(pix);
        // Scrolls partway into the list. The top-left pixel must still be the header colour drawn
        // by the pinned date.
        list.scrollBy(0, list.getWidth() / 3 * 2);
        idle();
        Bitmap screen = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(screen));
        assertEquals(pix.getColor(R.color.header), screen.getPixel(1, 1));
    }

    @Test
    public void withoutThePermissionItIsAskedForAndARefusalIsToldOf() {
        RegisterActivity activity = registerAt(3);
        fragment(activity, PhotoFragment.class).photoView.performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request went through a fragment, so the activity packs the fragment's index into the
        // upper bits, and only the low 16 bits hold 9921.
        assertEquals(9921, request.requestCode & 0xffff);
        // A denial sent to the activity reaches the fragment, which must show the toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Approve permissions to open Pix ImagePicker", ShadowToast.getTextOfLatestToast());
    }
}
