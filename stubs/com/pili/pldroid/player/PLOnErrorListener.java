/*
 * Stand-in for com.pili.pldroid.player.PLOnErrorListener (PLDroidPlayer): playback failed with
 * the given code; true means handled.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
