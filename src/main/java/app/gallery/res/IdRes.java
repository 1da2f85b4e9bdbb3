package app.gallery.res;

import com.supereazydating.speoiw.R;

/**
 * The view identifiers of the photo picker.
 */
public final class IdRes {
    public static final int header = R.id.header;
}
