/*
 * When a VoicePlayer2 finishes playing, tells its listener, clears its current item and calls
 * finish. None of these steps run when no listener is set.
 */
package com.ixvirio.mall.utils.voice;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayer2 player;

    PlaybackCompletionListener(VoicePlayer2 player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
		if (player.listener != null) {
			player.listener.onPlayComplete();
			player.current = null;
			player.finish();
		}
    }
}
