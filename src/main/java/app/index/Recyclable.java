/*
 * A generic marker type with no members, used only to tag types.
 */
package app.index;

public interface Recyclable<T> {

}
