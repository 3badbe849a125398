package com.lantetra.marche.home;

import androidx.media3.common.Player;

/**
 * A single abstract method; the event arrives as a Player.
 */
public interface PlayerEventListener {
    void onPlayerEvent(Player playerEvent);

}
