/*
 * Single-method callback interface that receives an Exception argument.
 */
package c.d.a.a.b;

public interface d_2 {
    void a(Exception exception);
}
