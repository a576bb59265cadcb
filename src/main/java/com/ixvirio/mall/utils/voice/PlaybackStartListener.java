/*
 * Starts the VoicePlayer's media player as soon as it reports that it is prepared.
 */
package com.ixvirio.mall.utils.voice;

import android.media.MediaPlayer;

class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    final VoicePlayer holder;

    PlaybackStartListener(VoicePlayer holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        holder.mediaPlayer.start();
    }
}
