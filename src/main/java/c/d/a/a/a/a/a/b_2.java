/*
 * Empty interface declaring no methods, usable only as a type.
 */
package c.d.a.a.a.a.a;

public interface b_2 {}
