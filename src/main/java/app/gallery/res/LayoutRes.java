package app.gallery.res;

import com.supereazydating.speoiw.R;

/**
 * The layout identifiers of the photo picker.
 */
public final class LayoutRes {
    public static final int header_row = R.layout.header_row;
}
