package com.valvirio.android_googleplay.holeydungeon;

/**
 * The same callback is also invoked with a view tag and a numeric code instead of a width and
 * height.
 */
public interface VideoSizeListener
{
    void onSizeChanged(int width, int height);
}
