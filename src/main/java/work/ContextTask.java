package work;

import android.content.Context;

/** The task TaskRunnable kind 9 posts; what it does when it runs is not part of this code. */
public class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    /**
     * Holds the context reference for as long as the task lives.
     */
    public ContextTask (Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run () {
    }
}
