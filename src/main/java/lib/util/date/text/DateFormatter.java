package lib.util.date.text;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

public class DateFormatter {

    /**
     * The label of the day that holds the date, in the device's medium date format.
     */
    public static String format(Context context, Calendar date) {
        return DateFormat.getMediumDateFormat(context).format(date.getTime());
    }
}
