/*
 * Passes MediaPlayer errors to the VoicePlayer2 listener with the what code. Returning false marks
 * the error as unhandled, so MediaPlayer then calls its completion listener.
 */
package com.ixvirio.mall.utils.voice;

import android.media.MediaPlayer;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    final VoicePlayer2 player;

    PlaybackErrorListener(VoicePlayer2 player) {
        this.player = player;
    }
    
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.listener.onPlayError(what);
        return false;
    }
}
