/*
 * Stand-in for com.pili.pldroid.player.PLOnPreparedListener (PLDroidPlayer), which no registry
 * serves: the video is ready to play.
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
