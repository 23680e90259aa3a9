/*
 * Deprecated marker interface with no members; it only tags the types that implement it.
 */
package app.tracking.api;

@Deprecated
public interface LegacyMarker {
}
