/*
 * Methodless interface, separate from AdData's DownloadProgressListener callbacks.
 */
package sdk.core.base.common.plugin.model;

public interface DownloadListener {
}
