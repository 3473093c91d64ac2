/*
 * Play screen that only inflates activity_play in onCreate. If inflating throws or runs out of
 * memory, it shows a short toast and finishes. The timer-controller callback, the back-press
 * override and the other declared helpers have empty bodies here, and the review fields and timer
 * dialog field are never assigned.
 */
package com.example.fansoundtemplate.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.fansoundtemplate.R;
import com.example.fansoundtemplate.helper.TimerController;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public class PlayActivity extends AppCompatActivity implements View.OnClickListener, TimerController.TimerControllerListener {

    private ReviewManager reviewManager;
    private ReviewInfo reviewInfo;
    Dialog timerDialog;
    boolean updateTimerData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception or OutOfMemoryError during setContentView is caught, so a failed inflate
        // closes the screen instead of crashing it.
        try {
            setContentView(R.layout.activity_play);
        } catch (Exception | OutOfMemoryError e) {
            Toast.makeText(this, getString(R.string.outOfMemoryError), Toast.LENGTH_SHORT).show();
            this.finish();
            // Returning right after finish keeps the rest of onCreate from running once the
            // activity is already closing.
            return;
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void initLayouts() {
    }

    private void setNotificationManager() {
    }

    private void initListeners() {
    }

    private void updateFan() {
    }

    private void incCount() {
    }

    private void showNumberPicker(NumberPicker hourNP, NumberPicker minNP, NumberPicker secondNP, int operation) {
    }

    public void showTimerDialog() {
    }

    private void playFan() {
    }

    private void stopFan() {
    }

    private void playMusic() {
    }

    private void pauseMusic() {
    }

    private void launchReviewFlow() {
    }

    private void requestReviewInfo() {
    }

    private void createReviewManager() {
    }

    private void checkIfToShowReview() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void timerFinished() {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showNotification() {
    }

    public void removeNotification() {
    }

    private void countDownToNotifyZenMusic() {
    }

    private void rewardVideoForMusic() {
    }

    /**
     * Returns null for every item and looping flag.
     */
    private MediaPlayer getFanAsset(String item, boolean isLooping) {
        return null;
    }

    /**
     * Always returns false.
     */
    public boolean runTimer() {
        return false;
    }

    private void updateTheme() {
    }

    private void clearDrawable() {
    }

    private void loadGifDrawable() {
    }

    private void setGifDrawable() {
    }

    private void destroyMediaPlayer(MediaPlayer mediaPlayer) {
    }

    private void zenMusicOnClick() {
    }
}
