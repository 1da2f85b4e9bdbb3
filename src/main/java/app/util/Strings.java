package app.util;

public class Strings {

    /**
     * The text followed by the number: ("img", 1) gives "img1".
     */
    public static String format(String text, int number) {
        return text + number;
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
