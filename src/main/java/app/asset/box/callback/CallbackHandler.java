/*
 * A single-method listener that receives its result as one JSON string.
 */
package app.asset.box.callback;

/** The game's callback for the box (mini-game) page that the game bridge registers with its API. */
public interface CallbackHandler {
    void onCallback(String json);
}
