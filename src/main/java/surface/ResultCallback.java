/*
 * Callback receiving one result: a Playable plus a text, an int and a flag.
 */
package surface;

import player.Playable;

public interface ResultCallback {

    void onResult(Playable playable, String text, int value, boolean flag);
}
