/*
 * A single-assignment task whose state sits behind lock. finish sets complete, result and
 * exception once, then hands each queued listener to the executor it was queued with. listen
 * queues a listener while the task is open and runs it at once after completion. The two listener
 * overloads wrap failure and success listeners so that each runs only for its own outcome. The
 * getters read under the same lock, and b throws until the task completes, then rethrows a failure
 * wrapped in f_2.
 */
package c.d.a.a.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The task: completed once, with a result or a failure; its success and failure listeners run on
 * their executors when it completes, or at once when it already has.
 */
public final class a0<TResult> extends h<TResult> {
    public final Object lock = new Object();
    public final List<Executor> executors = new ArrayList<>();
    public final List<Runnable> listeners = new ArrayList<>();
    public boolean complete;
    public TResult result;
    public Exception exception;

    /**
     * Both a overloads throw on a second completion, while b(result) reports one by returning
     * false.
     */
    public final void a(TResult result) {
        if (!finish(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final void a(Exception exception) {
        if (!finish(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public final boolean b(TResult result) {
        return finish(result, null);
    }

    public boolean finish(TResult result, Exception exception) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        // Once complete is set under the lock, listen stops appending, so the two parallel lists
        // no longer change and index i pairs each listener with its executor. The listeners run
        // outside the lock.
        for (int i = 0; i < listeners.size(); i++) {
            executors.get(i).execute(listeners.get(i));
        }
        return true;
    }

    public h<TResult> listen(Executor executor, Runnable listener) {
        synchronized (lock) {
            if (!complete) {
                executors.add(executor);
                listeners.add(listener);
                return this;
            }
        }
        // After completion the listener runs at once on its executor, with the lock no longer
        // held.
        executor.execute(listener);
        return this;
    }

    @Override
    public h<TResult> a(Executor executor, final d_2 listener) {
        return listen(executor, new Runnable() {
            @Override
            public void run() {
                // A failure listener does nothing after a success, and a success listener does
                // nothing after a failure. A success with a null result still calls the listener,
                // passing null.
                if (exception != null) {
                    listener.a(exception);
                }
            }
        });
    }

    @Override
    public h<TResult> a(Executor executor, final e_2<? super TResult> listener) {
        return listen(executor, new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    listener.a(result);
                }
            }
        });
    }

    @Override
    public Exception a() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public TResult b() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new f_2(exception);
            }
            return result;
        }
    }

    @Override
    public boolean c() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean d() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }
}
