/*
 * Abstract base whose listener-registration overloads each return an h, so calls can be chained.
 * The no-argument and c_2 overloads throw UnsupportedOperationException unless overridden.
 * Subclasses must supply the d_2 and e_2 overloads, a() for an Exception, b() for the result, and
 * the booleans c() and d().
 */
package c.d.a.a.b;

import java.util.concurrent.Executor;

public abstract class h<TResult> {
    public h<TResult> a(Executor executor, b_2 listener) {
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
    }

    public h<TResult> a(Executor executor, c_2<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    public abstract h<TResult> a(Executor executor, d_2 listener);

    public abstract h<TResult> a(Executor executor, e_2<? super TResult> listener);

    public abstract Exception a();

    public abstract TResult b();

    public abstract boolean c();

    public abstract boolean d();
}
