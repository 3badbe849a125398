package com.lantetra.marche.home;

import androidx.media3.common.K;

/**
 * A single abstract method; the event arrives as a K.
 */
public interface PlayerEventListener {
    void onPlayerEvent(K playerEvent);

}
