/*
 * Empty concrete class with only the implicit no-argument constructor.
 */
package sdk.core.base.common.plugin.model;

public class FinishCallbackB {
}
