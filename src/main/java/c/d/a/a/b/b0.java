/*
 * Runnable that calls the stored Callable and passes its return value to b.a. If the call throws
 * an Exception, that exception goes to b.a instead.
 */
package c.d.a.a.b;

import java.util.concurrent.Callable;

public final class b0 implements Runnable {
    public final a0 b;
    public final Callable c;

    public b0(a0 task, Callable callable) {
        b = task;
        c = callable;
    }

    @Override
    public final void run() {
        try {
            b.a(c.call());
        } catch (Exception e) {
            b.a(e);
        }
    }
}
