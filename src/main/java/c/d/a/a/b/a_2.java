/*
 * Interface declaring two type parameters and no methods at all.
 */
package c.d.a.a.b;

public interface a_2<TResult, TContinuationResult> {}
