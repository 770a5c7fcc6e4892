/*
 * Repeating timer on an Android Handler. startTiming posts a Runnable that reposts itself every
 * duration milliseconds and calls the listener on each tick. The ticks continue until stopTiming
 * sets the stop flag and removes any pending posts.
 */
package bus.cydavo.systech.com.gj.Model.Utils;

import android.content.Context;
import android.os.Handler;

public class Timing {

    private Handler handler;

    private boolean isStop;

    private long duration;

    private OnTimingListener listener;

    public Timing(Context context, OnTimingListener listener) {
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one.
        handler = new Handler();
        this.listener = listener;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isStop){
                return;
            }
            // Reposting before the listener call lets onTimeUp call stopTiming and still cancel
            // the next tick.
            handler.postDelayed(this, duration);
            if (listener != null){
                listener.onTimeUp();
            }
        }
    };

    public void startTiming(long ms) {
        duration = ms;
        isStop = false;
        // Removing pending posts first keeps repeated starts from stacking parallel tick chains.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, ms);
    }

    public void stopTiming() {
        isStop = true;
        handler.removeCallbacks(runnable);
    }

    public void setOnTimingListener(OnTimingListener listener){
        this.listener = listener;
    }

    public interface OnTimingListener{
        void onTimeUp();
    }
}
