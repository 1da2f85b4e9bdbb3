/*
 * Unchecked exception whose only constructor wraps a given cause.
 */
package c.d.a.a.b;

public class f_2 extends RuntimeException {
    public f_2(Throwable cause) {
        super(cause);
    }
}
