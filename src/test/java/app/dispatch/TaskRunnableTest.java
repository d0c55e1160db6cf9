/*
 * Tests how TaskRunnable dispatches on the int kind given with a target and a payload, plus the
 * PriorityThreadFactory and SerialExecutor it works beside. Each TaskRunnable test builds a
 * target, runs one kind synchronously on the test thread, and then checks the side effect.
 * Depending on the kind, the result goes into a callback, a job service, a provider, a future held
 * in a ValueHolder, a CompletionSource, or a delayed post on the main looper. Failure paths are
 * checked too, where an exception either lands in the result object or escapes run.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.os.SystemClock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.o_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import components.DeferredProvider;
import components.LazyProviderSet;
import concurrent.PriorityThreadFactory;
import concurrent.ScheduledTaskFuture;
import inject.InstanceProvider;
import tasks.CompletionSource;
import util.ValueHolder;
import work.SerialExecutor;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /**
     * Builds a fresh TaskRunnable for each call and runs it on the calling thread, so its effects
     * are visible as soon as run returns.
     */
    static void run (Object target, int kind, Object payload) {
        new TaskRunnable(target, kind, payload).run();
    }

    /**
     * The returned provider hands back the same captured value on every get, so two runs with
     * different values can be told apart.
     */
    static InstanceProvider provides (Object value) {
        return () -> value;
    }

    @Test
    public void handsTheTypefaceToItsCallback () {
        AtomicReference<Typeface> received = new AtomicReference<>();
        // Kind 0 passes the payload straight to onTypefaceRetrieved. assertSame then checks that
        // the very same Typeface instance arrives.
        run(new TypefaceCallback() {
            @Override
            public void onTypefaceRetrieved (Typeface typeface) {
                received.set(typeface);
            }
        }, 0, Typeface.DEFAULT_BOLD);
        assertSame(Typeface.DEFAULT_BOLD, received.get());
    }

    @Test
    public void finishesTheJobWithoutReschedule () {
        JobInfoSchedulerService service = new JobInfoSchedulerService();
        // Kind 1 with a null payload must mark the job finished and leave the reschedule flag
        // false, both read back through the Robolectric shadow.
        run(service, 1, null);
        ShadowJobService shadow = shadowOf(service);
        assertTrue(shadow.getIsJobFinished());
        assertFalse(shadow.getIsRescheduleNeeded());
    }

    @Test
    public void providesTheDelegateOnlyOnce () {
        DeferredProvider provider = new DeferredProvider();
        // Before any delegate has been set, get yields null rather than failing.
        assertNull(provider.get());
        List<Object> received = new ArrayList<>();
        // The handler is called with the delegate once it is set, so received records what the
        // delegate produced at that moment.
        provider.handler = delegate -> received.add(delegate.get());
        run(provider, 2, provides("value"));
        assertEquals(List.of("value"), received);
        assertEquals("value", provider.get());
        // A second delegate is rejected with IllegalStateException, and the first value stays in
        // place.
        assertThrows(IllegalStateException.class, () -> run(provider, 2, provides("other")));
        assertEquals("value", provider.get());
    }

    @Test
    public void queuesProvidersUntilTheSetResolvesThenAddsAtOnce () {
        LazyProviderSet set = new LazyProviderSet();
        // While the set has not been read, kind 3 only queues the provider, so values stays null.
        run(set, 3, provides("queued"));
        assertNull(set.values);
        // The first get resolves the set from the queued providers.
        assertEquals(Set.of("queued"), set.get());
        // Once the set is resolved, a new provider is added directly, and the queue is left empty.
        run(set, 3, provides("late"));
        assertEquals(Set.of("queued", "late"), set.get());
        assertTrue(set.providers.isEmpty());
    }

    @Test
    public void runsTheCommandAtTheFactorysPriorityAndPolicy () throws InterruptedException {
        // The policy is compared through toString because the test records the thread's policy as
        // a string.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().penaltyLog().build();
        List<Object> seen = new ArrayList<>();
        // The runnable records its own priority and StrictMode policy from inside the new thread,
        // so both values come from what the factory applied before running it.
        Thread thread = new PriorityThreadFactory(Process.THREAD_PRIORITY_BACKGROUND, policy).newThread(() -> {
            seen.add(Process.getThreadPriority(Process.myTid()));
            seen.add(StrictMode.getThreadPolicy().toString());
        });
        thread.start();
        // join makes sure the list is filled before the assertion reads it.
        thread.join();
        assertEquals(List.of(Process.THREAD_PRIORITY_BACKGROUND, policy.toString()), seen);
    }

    @Test
    public void resolvesTheFutureWithTheCallablesResultOrException () throws Exception {
        ValueHolder holder = new ValueHolder();
        holder.value = new ScheduledTaskFuture();
        // Kind 5 reads the future out of holder.value and completes it with the callable's result,
        // so get returns 5 at once.
        run((Callable<Object>) () -> 5, 5, holder);
        assertEquals(5, ((ScheduledTaskFuture) holder.value).get());

        holder.value = new ScheduledTaskFuture();
        // A checked exception from the callable completes the future exceptionally, and get wraps
        // the cause in an ExecutionException.
        run((Callable<Object>) () -> { throw new java.io.IOException("io"); }, 5, holder);
        ExecutionException failure = assertThrows(ExecutionException.class, () -> ((ScheduledTaskFuture) holder.value).get());
        assertEquals("io", failure.getCause().getMessage());

        holder.value = new ScheduledTaskFuture();
        // An AssertionError is not caught: it escapes run, and the future is left not done.
        assertThrows(AssertionError.class,
                () -> run((Callable<Object>) () -> { throw new AssertionError(); }, 5, holder));
        assertFalse(((ScheduledTaskFuture) holder.value).isDone());
    }

    @Test
    public void completesTheTaskWithTheTokenOrOperationResultOrException () throws Exception {
        CompletionSource token = new CompletionSource();
        // Kind 6 completes token.task with the token that the FirebaseMessaging target obtains.
        run(new FirebaseMessaging(() -> "token"), 6, token);
        assertEquals("token", token.task.get());
        CompletionSource result = new CompletionSource();
        // Kind 7 with an o_2 target whose supplier returns 7 completes result.task with 7.
        run(new o_2(() -> 7), 7, result);
        assertEquals(7, result.task.get());

        CompletionSource failedToken = new CompletionSource();
        // A failure in either kind completes the task exceptionally instead of throwing out of
        // run.
        run(new FirebaseMessaging(() -> { throw new IllegalStateException("no token"); }), 6, failedToken);
        assertTrue(failedToken.task.isCompletedExceptionally());
        CompletionSource failedResult = new CompletionSource();
        run(new o_2(() -> { throw new java.io.IOException(); }), 7, failedResult);
        assertTrue(failedResult.task.isCompletedExceptionally());
    }

    @Test
    public void serialExecutorSchedulesTheNextCommandEvenWhenOneThrows () {
        ArrayDeque<Runnable> backing = new ArrayDeque<>();
        List<String> ran = new ArrayList<>();
        // Because the backing executor only appends to a deque, nothing runs until the test polls
        // and runs a command itself.
        SerialExecutor executor = new SerialExecutor(backing::add);
        executor.execute(() -> { throw new IllegalStateException(); });
        executor.execute(() -> ran.add("second"));
        // Only one command has been handed to the backing executor; the second waits until the
        // first has run.
        assertEquals(1, backing.size());
        // The first command's exception reaches the caller, yet the second command has been queued
        // by then, so the next poll finds it.
        assertThrows(IllegalStateException.class, () -> backing.poll().run());
        backing.poll().run();
        assertEquals(List.of("second"), ran);
        // Nothing is left queued after the last command runs.
        assertTrue(backing.isEmpty());
    }

    @Test
    public void postsTheContextTaskFiveToSixSecondsAhead () {
        // Kind 9 with a null target and the application as payload posts a task to the main
        // looper.
        run(null, 9, RuntimeEnvironment.getApplication());
        // The delay is the next scheduled time minus the current uptime; for example, a task due
        // at uptime 5300 with now at 0 gives 5300, which is inside the 5000 to 5999 window.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue("delay " + delay, delay >= 5000 && delay <= 5999);
    }
}
