/*
 * Provides two static Executors shared by all callers. a posts each Runnable through a Handler
 * bound to the main Looper, queuing it behind earlier posts. b is a z instance.
 */
package c.d.a.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = new a_2();
    public static final Executor b = new z();

    // Runs tasks on the main thread
    public static final class a_2 implements Executor {
        public final Handler a = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable runnable) {
            a.post(runnable);
        }
    }
}
