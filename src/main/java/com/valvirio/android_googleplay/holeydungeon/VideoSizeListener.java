package com.valvirio.android_googleplay.holeydungeon;

/**
 * Receives a video view's events as the view's tag and an event code.
 */
public interface VideoSizeListener
{
    void onVideoEvent(int tag, int event);
}
