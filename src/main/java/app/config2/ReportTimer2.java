/*
 * Forwards a text message to EventTracker as a tracked event, with the same text used as the event
 * name and stored under a single key in its parameter map. A lazily created instance drives a
 * Timer that posts four such reports from one call to scheduleReports.
 */
package app.config2;

import com.zc.dc.StringDecoder;
import com.zc.dc.ORIM;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class ReportTimer2 {

    private static ReportTimer2 instance;

    private ReportTimer2() {
    }

    public static void report(String message) {
        recordEvent(message);
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ReportTimer2 getInstance() {
        if (instance == null) {
            instance = new ReportTimer2();
        }
        return instance;
    }

    private static void recordEvent(String message) {
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put(ORIM.decrypt(new byte[]{}, 133), message);
        // The message is passed twice: as the event name and inside eventParams.
        EventTracker.getInstance().trackEvent(message, eventParams);
    }

    // Sends reports after 1, 3, 5 and 10 minutes, then stops the timer.
    public void scheduleReports() {
        try {
            // Each call creates a new Timer, whose single background thread runs these tasks in
            // delay order.
            Timer scheduler = new Timer();
            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(StringDecoder.decode(new byte[]{}, 185));
                }
            }, 60000L);
            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(StringDecoder.decode(new byte[]{}, 228));
                }
            }, 180000L);
            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(ORIM.decrypt(new byte[]{}, 185));
                }
            }, 300000L);
            scheduler.schedule(new TimerTask() {
                @Override
                public void run() {
                    report(StringDecoder.decode(new byte[]{}, 3));
                    if (scheduler != null) {
                        // Cancelling after the last report ends the timer thread, and purge drops
                        // the cancelled tasks.
                        scheduler.cancel();
                        scheduler.purge();
                    }
                }
            }, 600000L);
        } catch (Throwable th) {
            // Only failures while scheduling reach this handler, since the tasks run later on the
            // timer thread.
            th.printStackTrace();
        }
    }
}
