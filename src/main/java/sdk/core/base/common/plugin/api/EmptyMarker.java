/*
 * Marker interface with no methods; implementing it adds no required behavior.
 */
package sdk.core.base.common.plugin.api;

public interface EmptyMarker {

}
