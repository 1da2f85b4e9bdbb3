/*
 * Holds one a0 and forwards a(result) to its b method.
 */
package c.d.a.a.b;

public class i<TResult> {
    public final a0<TResult> a = new a0<>();

    public boolean a(TResult result) {
        return a.b(result);
    }
}
