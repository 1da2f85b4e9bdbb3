package c.d.a.a.b;

import java.util.concurrent.Executor;

/**
 * Runs each runnable at once on the calling thread.
 */
public final class z implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
