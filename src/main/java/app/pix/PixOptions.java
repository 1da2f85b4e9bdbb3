package app.pix;

/**
 * What the photo picker is asked for: the request code of its result and how many images to pick.
 */
public class PixOptions {
    public int requestCode;
    public int count;
    public boolean returnAfterCapture;
}
