/*
 * Interface declaring two type parameters and no methods at all.
 */
package c.d.a.a.b;

public interface g<TResult, TContinuationResult> {}
