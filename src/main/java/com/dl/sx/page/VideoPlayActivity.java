/*
 * Plays the video named by the "path" intent extra with standard media controls, and closes itself
 * when playback completes.
 */
package com.dl.sx.page;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.video)
    protected VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sx_activity_video_play);
        String path = getIntent().getStringExtra("path");
        videoView.setVideoURI(Uri.parse(path));
        // The controller and the VideoView are linked both ways, so the controls drive this player
        // and are anchored to it.
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
        mediaController.setPadding(0, 0, 0, 24);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Finishing on completion returns the user to the previous screen with no replay
                // step.
                finish();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The background is cleared only once the player is prepared, so any background
                // set in the layout shows until then.
                videoView.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
        // start may be called before preparation; VideoView begins playback once the stream is
        // prepared.
        videoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
