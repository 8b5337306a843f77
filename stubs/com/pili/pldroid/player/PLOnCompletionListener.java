/*
 * Stand-in for com.pili.pldroid.player.PLOnCompletionListener (PLDroidPlayer): the video ended.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
