package app.gallery.model;

/**
 * One row of the picker: a date label row when uri is empty, else an image of that date.
 */
public class MediaItem {
    public String dateLabel, uri, path, positionText;
    public int mediaType;
    public int position;
    public boolean selected;

    public MediaItem(String dateLabel, String uri, String path, String positionText, int mediaType) {
        this.dateLabel = dateLabel;
        this.uri = uri;
        this.path = path;
        this.positionText = positionText;
        this.mediaType = mediaType;
    }
}
