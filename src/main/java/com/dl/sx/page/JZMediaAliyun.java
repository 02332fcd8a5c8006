/*
 * Plays video for a Jzvd view using Android's MediaPlayer. prepare creates the player and a
 * private HandlerThread. Setup, start, pause, seek, volume and speed are posted to that thread,
 * while player callbacks are posted to the main looper and forwarded to jzvd. Playback begins when
 * the first SurfaceTexture becomes available; it is kept in SAVED_SURFACE and reused by later
 * texture views until release clears it. releasePlayer hands the old player and thread to the old
 * handler, so teardown runs after every task already queued.
 */
package com.dl.sx.page;

import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import java.util.Map;

/**
 * 轮播视频用的播放内核。播放 SDK 不在这里，用系统的 MediaPlayer 播放：
 * 播放器的操作在单独的线程里做，播放器的回调转到主线程交给 Jzvd。
 */
public class JZMediaAliyun extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null before prepare and after release. Every method that touches it checks for null, so
     * outside that window calls do nothing or return 0 or false.
     */
    private MediaPlayer mediaPlayer;

    public JZMediaAliyun(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // 同一个内核再次准备时先放掉上一个播放器
        releasePlayer();
        // A new thread is made for each prepare, because releasePlayer quits the previous one.
        mMediaHandlerThread = new HandlerThread("JZMediaAliyun");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        handler = new Handler(Looper.getMainLooper());
        // 播放器在这里创建，release 随时都能拿到它；设置数据源和准备放到播放线程
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        mMediaHandler.post(() -> {
            try {
                player.setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build());
                // Looping, the URL and the headers are read from jzvd.jzDataSource when this task
                // runs, not when prepare was called.
                player.setLooping(jzvd.jzDataSource.looping);
                player.setOnPreparedListener(this);
                player.setOnCompletionListener(this);
                player.setOnBufferingUpdateListener(this);
                player.setOnSeekCompleteListener(this);
                player.setOnErrorListener(this);
                player.setOnInfoListener(this);
                player.setOnVideoSizeChangedListener(this);
                player.setScreenOnWhilePlaying(true);
                Uri uri = Uri.parse(jzvd.jzDataSource.getCurrentUrl().toString());
                Map<String, String> headers = jzvd.jzDataSource.headerMap;
                player.setDataSource(jzvd.getContext(), uri, headers);
                // Without a saved texture the player has no video output yet; setSurface can
                // attach one later.
                if (SAVED_SURFACE != null) {
                    player.setSurface(new Surface(SAVED_SURFACE));
                }
                // Preparation is asynchronous: onPrepared fires later and is forwarded to jzvd on
                // the main thread, which is where jzvd learns it can start.
                player.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                // Any setup failure, such as a bad URL or an unreadable source, reaches jzvd as
                // error 1000/1000 on the main thread.
                handler.post(() -> jzvd.onError(1000, 1000));
            }
        });
    }

    @Override
    public void start() {
        runOnMedia(() -> {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        });
    }

    @Override
    public void pause() {
        runOnMedia(() -> {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        });
    }

    @Override
    public boolean isPlaying() {
        // Queried directly on the calling thread. A player in a state that throws
        // IllegalStateException is reported as not playing.
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public void seekTo(long time) {
        runOnMedia(() -> {
            if (mediaPlayer != null) {
                // MediaPlayer takes milliseconds as an int, so the long is narrowed here.
                mediaPlayer.seekTo((int) time);
            }
        });
    }

    @Override
    public void release() {
        releasePlayer();
        // Clearing the saved texture makes the next onSurfaceTextureAvailable call prepare again
        // instead of reusing the texture.
        SAVED_SURFACE = null;
    }

    private void releasePlayer() {
        // The fields are copied and then nulled, so new calls see no player at once while the
        // posted task still holds the old objects to free.
        MediaPlayer player = mediaPlayer;
        HandlerThread thread = mMediaHandlerThread;
        mediaPlayer = null;
        mMediaHandlerThread = null;
        // If prepare never ran there is no thread and nothing is posted. mMediaHandler keeps
        // pointing at the old thread until the next prepare replaces it.
        if (mMediaHandler != null && thread != null) {
            mMediaHandler.post(() -> {
                if (player != null) {
                    player.setSurface(null);
                    player.release();
                }
                // Quitting in the same task, after release, ensures the player is freed before its
                // thread stops.
                thread.quit();
            });
        }
    }

    @Override
    public long getCurrentPosition() {
        try {
            // Values are in milliseconds; 0 is returned when there is no player or the player is
            // in a state that throws.
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        runOnMedia(() -> {
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(leftVolume, rightVolume);
            }
        });
    }

    @Override
    public void setSpeed(float speed) {
        // PlaybackParams needs API 23 (M), so on older devices speed changes are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        runOnMedia(() -> {
            if (mediaPlayer != null) {
                PlaybackParams params = mediaPlayer.getPlaybackParams();
                params.setSpeed(speed);
                mediaPlayer.setPlaybackParams(params);
            }
        });
    }

    @Override
    public void setSurface(Surface surface) {
        // Unlike the calls above, this one runs on the caller's thread instead of being posted.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    private void runOnMedia(Runnable runnable) {
        if (mMediaHandler != null) {
            mMediaHandler.post(runnable);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Each callback below posts to the main-thread handler before calling jzvd, so jzvd is
        // only ever called there.
        handler.post(() -> jzvd.onPrepared());
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(() -> jzvd.onCompletion());
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        handler.post(() -> jzvd.setBufferProgress(percent));
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        handler.post(() -> jzvd.onSeekComplete());
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onError(what, extra));
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        handler.post(() -> jzvd.onInfo(what, extra));
        // Returning false tells MediaPlayer the event was not consumed; jzvd still receives it.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        handler.post(() -> jzvd.onVideoSizeChanged(width, height));
    }

    /**
     * 播放画面的 SurfaceTexture 第一次可用时开始准备播放；之后（如切全屏）沿用同一个
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture starts playback. A later one, for example from a new view after
        // switching to full screen, is swapped for the saved texture so the same player output
        // keeps showing.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false stops TextureView from releasing the texture, which has to survive so
        // SAVED_SURFACE can be reused.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
