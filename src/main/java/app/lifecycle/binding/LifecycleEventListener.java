package app.lifecycle.binding;

import app.net.session.Connection;

public interface LifecycleEventListener {

    void onStart(Connection connection);
    void onStop(Connection connection);
    void onPause(Connection connection);
    void onResume(Connection connection);
    void onCreate(Connection connection);
    void onDestroy(Connection connection);
    void onRestart(Connection connection);
    void onSave(Connection connection);
    void onLoad(Connection connection);
    void onError(Connection connection);
    void onCancel(Connection connection);
    void onFinish(Connection connection);
    void onProgress(Connection connection);
    void onComplete(Connection connection);

    // The ad session's stages as app.databinding.mapper.PreloadManager calls them, under the stages above.
    default void onLoaded(Connection connection) { onLoad(connection); }
    default void onLoadFailed(Connection connection) { onError(connection); }
    default void onShow(Connection connection) { onProgress(connection); }
    default void onShowFailed(Connection connection) { onError(connection); }
    default void onClick(Connection connection) { }
    default void onReward(Connection connection) { onFinish(connection); }
    default void onSkip(Connection connection) { onCancel(connection); }

}
