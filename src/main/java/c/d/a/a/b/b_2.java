/*
 * Callback interface with a single no-argument method a.
 */
package c.d.a.a.b;

public interface b_2 {
    void a();
}
