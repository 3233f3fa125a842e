/*
 * Empty class with no members; it holds no state or behavior.
 */
package app.ads.identifier.activity;

public class Marker {
}
