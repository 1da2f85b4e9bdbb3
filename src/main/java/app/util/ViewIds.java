package app.util;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIds {

    public static final AtomicInteger nextId = new AtomicInteger(1);

    /**
     * Generates a new {@code View} id.
     *
     * @return a new id
     */
    public static int newViewId() {
        return View.generateViewId();
    }
}
