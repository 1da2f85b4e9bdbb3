/*
 * Empty class with no fields or methods, holding no state.
 */
package c.d.a.a.a.a.a;

public class a_2 {}
