/*
 * Single-method callback interface that receives a value of the result type.
 */
package c.d.a.a.b;

public interface e_2<TResult> {
    void a(TResult result);
}
