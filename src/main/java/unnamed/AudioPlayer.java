/*
 * Plays one audio URL at a time through a single static MediaPlayer shared by every caller. play
 * always releases the previous player first, so a new song cuts off the old one. pause, stop and
 * release act on whatever player is current and do nothing when there is none.
 */
package unnamed;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {

    private static MediaPlayer player;

    /**
     * Plays url from the start, replacing any player still held. With async the player prepares in
     * the background and starts once prepared; otherwise it prepares before returning.
     */
    public static void play(String url, MediaPlayer.OnCompletionListener onCompletion, boolean async) {
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(onCompletion);
        try {
            player.setDataSource(url);
            if (async) {
                // MediaPlayer::start fits OnPreparedListener because onPrepared receives the
                // player that has just become ready.
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } else {
                player.prepare();
                player.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
            release();
        }
    }

    public static void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public static void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
