/*
 * Holds the shared query pieces for reading images and videos from the external MediaStore files
 * table, newest modification first.
 */
package app.media;

import android.net.Uri;
import android.provider.MediaStore;

public class MediaQuery {
    /**
     * Lists every column MediaLoadTask looks up; a column left out here would make its
     * getColumnIndex return -1.
     */
    public static String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.PARENT, MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Files.FileColumns.TITLE};

    /**
     * Matches rows that are either images or videos, with no other media types.
     */
    public static String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    public static String imageSelection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ;

    public static Uri filesUri = MediaStore.Files.getContentUri("external");
    /**
     * Orders by the column MediaLoadTask formats into date labels, newest first, so its label rows
     * follow this order.
     */
    public static String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
}
