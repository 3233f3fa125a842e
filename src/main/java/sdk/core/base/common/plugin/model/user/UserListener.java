/*
 * Declares no methods, so any class may implement it without code.
 */
package sdk.core.base.common.plugin.model.user;

public interface UserListener {
}
