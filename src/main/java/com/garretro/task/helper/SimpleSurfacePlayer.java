/*
 * Implements ISurfacePlayer with no behaviour. Each void method does nothing, and each query
 * returns a fixed default of 0, false or null. It can be supplied wherever this player interface
 * is required without doing any decoding or playback. Callers of getGyro and getExtra get null and
 * must handle it.
 */
package com.garretro.task.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;

import com.melsatra.arplayer.GlTarget;

import java.io.FileDescriptor;

import org.rajawali3d.materials.textures.ISurfacePlayer;

public class SimpleSurfacePlayer implements ISurfacePlayer {

    @Override
    public void initPlayer() {

    }

    @Override
    public void setDataSource(Context context, Uri uri) {

    }

    @Override
    public void setDataSource(String uri) {

    }

    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length) {

    }

    @Override
    public void setDataSource(FileDescriptor fd) {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void setVolume(float gain) {

    }

    @Override
    public float getVolume() {
        // Always 0; the gain passed to setVolume is not stored.
        return 0;
    }

    @Override
    public void seekTo(int msec) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isPlaying() {
        // Always false, whatever start, pause or resume were called before.
        return false;
    }

    @Override
    public String getGyro() {
        // Returns null rather than a reading.
        return null;
    }

    @Override
    public int getCurrentPosition() {
        // Position and duration are always 0.
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public Bundle getExtra() {
        // Returns null, and readExtras below reports false.
        return null;
    }

    @Override
    public boolean readExtras() {
        return false;
    }

    @Override
    public void setOption(String key, int value) {

    }

    @Override
    public void setOption(String key, long value) {

    }

    @Override
    public void setOption(String key, boolean value) {

    }

    @Override
    public void setOption(String key, double value) {

    }

    @Override
    public boolean useGLTarget() {
        // Reports false; the GL target hooks below would do nothing here anyway.
        return false;
    }

    @Override
    public void onCreateGLTarget(GlTarget target) {

    }

    @Override
    public void onReleaseGLTarget(GlTarget target) {

    }

    /**
     * The surface is not kept, so nothing is ever drawn into it, and the release hook has nothing
     * to free.
     */
    @Override
    public void onCreateSurface(Surface surface) {

    }

    @Override
    public void onReleaseSurface(Surface surface) {

    }

    @Override
    public void setLooping(boolean looping) {

    }

    /**
     * Listeners passed to this and the following setters are dropped and never invoked.
     */
    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {

    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {

    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {

    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {

    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {

    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {

    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {

    }

    @Override
    public void setOnRenderingFpsUpdateListener(OnRenderingFpsUpdateListener listener) {

    }
}
