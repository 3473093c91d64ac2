/*
 * Tests pausing, resuming, cancelling and restarting CountDownTimer through a subclass that
 * records callbacks, advancing time with idleFor. They also test how TimerController formats the
 * time left and when it writes to its TextView and calls its listener, under Robolectric with a
 * started PlaygroundActivity. All helper calls come from AppTestSupport.
 */
package com.example.fansoundtemplate.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.fansoundtemplate.AppTestSupport;
import com.example.fansoundtemplate.activity.PlaygroundActivity;
import com.example.fansoundtemplate.databinding.ActivityPlayBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TimerRulesTest extends AppTestSupport {

    /**
     * Keeps each millisUntilFinished value passed to onTick in order and counts onFinish calls, so
     * tests can check both the tick timing and that finishing happens once.
     */
    private static class Recorder extends CountDownTimer {
        final List<Long> ticks = new ArrayList<>();
        int finished = 0;

        Recorder(long millisInFuture, long interval) {
            super(millisInFuture, interval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ticks.add(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            finished++;
        }
    }

    @Test
    public void countDownPausesKeepsTheTimeLeftAndResumesFromIt() {
        Recorder timer = new Recorder(3000, 1000);
        assertEquals(timer, timer.start());
        idleFor(1500);
        // Two ticks within 1500 ms of a 1000 ms interval: one right after start and one at 1000.
        assertEquals(2, timer.ticks.size());
        timer.pause();
        idleFor(10000);
        assertEquals(2, timer.ticks.size());
        assertEquals(0, timer.finished);
        timer.resume();
        // 3000 − 1500 elapsed leaves 1500 after the pause, so the finish must come after 1400 but
        // by 1600 more.
        idleFor(1400);
        assertEquals(0, timer.finished);
        idleFor(200);
        assertEquals(1, timer.finished);

        // A resume and pause after the timer has finished must not fire onFinish a second time.
        timer.resume();
        timer.pause();
        idleFor(5000);
        assertEquals(1, timer.finished);
    }

    @Test
    public void countDownCancelStopsItAndStartBeginsAgainFromTheFullTime() {
        Recorder timer = new Recorder(2000, 500);
        timer.start();
        idleFor(1000);
        timer.cancel();
        // After cancel, resume must not restart the countdown.
        timer.resume();
        idleFor(5000);
        assertEquals(0, timer.finished);
        timer.ticks.clear();
        timer.start();
        idle();
        // Start after cancel begins again at the full 2000, not at the time left when cancelled.
        assertEquals(Long.valueOf(2000), timer.ticks.get(0));
        idleFor(2000);
        assertEquals(1, timer.finished);
    }

    @Test
    public void formatSplitsHoursMinutesAndSecondsWithoutWrappingHours() {
        PlaygroundActivity fan = start(PlaygroundActivity.class);
        TimerController timer = new TimerController(fan, new TextView(fan));
        // 3,725,000 ms is 3725 s: 3600 s gives 1 h, and the remaining 125 s give 2 min 5 s.
        timer.setTimeMillisLeft(3_725_000L);
        assertEquals("01:02:05", timer.getFormattedTime());
        assertEquals(1, timer.getHour(3_725_000L));
        assertEquals(2, timer.getMinute(3_725_000L));
        assertEquals(5, timer.getSecond(3_725_000L));
        // The hours field is not wrapped and grows to three digits, and the 999 ms left over are
        // dropped rather than rounded up.
        timer.setTimeMillisLeft(100L * 3_600_000L + 59_999L);
        assertEquals("100:00:59", timer.getFormattedTime());
    }

    @Test
    public void countdownShowsTheTimeOnlyWhileSomethingPlaysAndFinishesPastZero() throws Exception {
        PlaygroundActivity fan = start(PlaygroundActivity.class);
        TextView display = new TextView(fan);
        TimerController timer = new TimerController(fan, display);
        AtomicInteger finished = new AtomicInteger();
        timer.setTimerControllerListener(finished::incrementAndGet);

        timer.setTimeMillisLeft(5000);
        timer.resumeTimer();
        assertTrue(timer.isTimerIsOn());
        assertTrue(waitFor(() -> finished.get() > 0, 5000));
        // With no sound playing, the display stays empty even after the countdown finishes.
        assertEquals("", display.getText().toString());
        timer.cancelTimer();
        assertFalse(timer.isTimerIsOn());

        loadSounds(fan);
        ActivityPlayBinding b = field(fan, "viewBinding");
        b.slowSpeedBtn.performClick();
        // Reset because the first countdown already incremented the counter.
        finished.set(0);
        timer.setTimeMillisLeft(1500);
        timer.resumeTimer();
        assertTrue(waitFor(() -> display.getText().length() > 0, 5000));
        // The display reads zero before the listener fires, so finishing comes only after the time
        // passes zero.
        assertEquals("00:00:00", display.getText().toString());
        assertEquals(0, finished.get());
        assertTrue(waitFor(() -> finished.get() > 0, 5000));
        timer.cancelTimer();
    }
}
