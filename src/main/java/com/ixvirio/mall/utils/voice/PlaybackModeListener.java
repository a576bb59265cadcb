/*
 * When the media player is prepared, sets the VoicePlayer2 audio manager to the mode given at
 * construction, and only then starts playback, so the mode is in place before sound plays.
 */
package com.ixvirio.mall.utils.voice;

import android.media.MediaPlayer;

class PlaybackModeListener implements MediaPlayer.OnPreparedListener {
    final VoicePlayer2 player;
    final int mode;

    PlaybackModeListener(VoicePlayer2 player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    	player.audioManager.setMode(mode);
    	player.mediaPlayer.start();
    }
}
