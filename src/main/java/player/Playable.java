package player;

/**
 * Something that can be played; surface.ResultCallback reports its results for one.
 */
public interface Playable {
}
