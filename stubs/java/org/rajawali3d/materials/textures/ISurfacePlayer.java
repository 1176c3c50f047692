// Stands in for the Rajawali fork's surface player interface (absent from served Rajawali).
package org.rajawali3d.materials.textures;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;

import com.melsatra.arplayer.GlTarget;

import java.io.FileDescriptor;

public interface ISurfacePlayer {
    interface OnPreparedListener { void onPrepared(ISurfacePlayer player); }
    interface OnSeekCompleteListener { void onSeekComplete(ISurfacePlayer player); }
    interface OnCompletionListener { void onCompletion(ISurfacePlayer player); }
    interface OnBufferingUpdateListener { void onBufferingUpdate(ISurfacePlayer player, int percent); }
    interface OnInfoListener { boolean onInfo(ISurfacePlayer player, int what, int extra); }
    interface OnErrorListener { boolean onError(ISurfacePlayer player, int what, int extra); }
    interface OnStateChangedListener { void onStateChanged(ISurfacePlayer player, int state); }
    interface OnRenderingFpsUpdateListener { void onRenderingFpsUpdate(ISurfacePlayer player, int fps); }

    void initPlayer();
    void setDataSource(Context context, Uri uri);
    void setDataSource(String uri);
    void setDataSource(FileDescriptor fd, long offset, long length);
    void setDataSource(FileDescriptor fd);
    void start();
    void stop();
    void pause();
    void resume();
    void setVolume(float gain);
    float getVolume();
    void seekTo(int msec);
    void destroy();
    boolean isPlaying();
    String getGyro();
    int getCurrentPosition();
    long getDuration();
    Bundle getExtra();
    boolean readExtras();
    void setOption(String key, int value);
    void setOption(String key, long value);
    void setOption(String key, boolean value);
    void setOption(String key, double value);
    boolean useGLTarget();
    void onCreateGLTarget(GlTarget target);
    void onReleaseGLTarget(GlTarget target);
    void onCreateSurface(Surface surface);
    void onReleaseSurface(Surface surface);
    void setLooping(boolean looping);
    void setOnSeekCompleteListener(OnSeekCompleteListener listener);
    void setOnPreparedListener(OnPreparedListener listener);
    void setOnCompletionListener(OnCompletionListener listener);
    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);
    void setOnInfoListener(OnInfoListener listener);
    void setOnErrorListener(OnErrorListener listener);
    void setOnStateChangedListener(OnStateChangedListener listener);
    void setOnRenderingFpsUpdateListener(OnRenderingFpsUpdateListener listener);
}
