/*
 * Single-method callback that receives an h instance of the same result type.
 */
package c.d.a.a.b;

public interface c_2<TResult> {
    void a(h<TResult> task);
}
