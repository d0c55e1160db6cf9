package app.dispatch

import android.app.Application
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.Choreographer

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging

import components.DeferredProvider
import components.LazyProviderSet
import concurrent.PriorityThreadFactory
import concurrent.ScheduledTaskFuture
import future.ResolvableFuture
import handlers.AsyncHandlers
import inject.InstanceProvider
import tasks.CompletionSource
import util.ValueHolder
import work.ContextTask
import work.SerialExecutor

import io.sentry.A1
import io.sentry.K1_2
import io.sentry.M_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpotlightIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.N_2
import io.sentry.android.core.PhoneStateBreadcrumbsIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.core.TempSensorBreadcrumbsIntegration
import io.sentry.android.core.U_2
import io.sentry.b1_2
import io.sentry.protocol.t_2
import io.sentry.z_2

import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPOutputStream

/**
 * Runnable whose work is chosen by [kind] and performed on [target] with [payload].
 */
class TaskRunnable(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : Runnable {

    /**
     * Lets the first caller through by flipping the AtomicBoolean payload from false to true with
     * compareAndSet; every later run finds it already true and does nothing. The winning call
     * works under the lock of callbacks.r, calls e() on the r and i members of the object returned
     * by d_2.c(), and then removes the stored lifecycle callbacks from the stored application.
     */
    private fun releaseAppStartCallbacks() {
        val callbacks = target as U_2
        val handled = payload as AtomicBoolean
        if (handled.compareAndSet(false, true)) {
            val provider = callbacks.r
            // Code that synchronizes on the same provider object cannot interleave with these
            // steps.
            synchronized(provider) {
                val appStart = io.sentry.android.core.performance.d_2.c()
                appStart.r.e()
                appStart.i.e()
                val application = provider.e
                // Unregistering happens only when both the application and the callbacks object
                // were set. If either is null, this step is skipped.
                if (application != null) {
                    val registered = provider.i
                    if (registered != null) {
                        application.unregisterActivityLifecycleCallbacks(registered)
                    }
                }
            }
        }
    }

    /**
     * Calls a() under the integration's t lock, and only while its s flag is false. The payload is
     * cast to SentryAndroidOptions, so a plain SentryOptions instance throws ClassCastException
     * here.
     */
    private fun registerSystemEvents() {
        val integration = target as SystemEventsBreadcrumbsIntegration
        val options = payload as SentryOptions
        synchronized(integration.t) {
            if (!integration.s) {
                integration.a(options as SentryAndroidOptions)
            }
        }
    }

    /**
     * Uses the same lock-and-flag guard as registerSystemEvents, but passes the options to a()
     * uncast.
     */
    private fun registerTempSensor() {
        val integration = target as TempSensorBreadcrumbsIntegration
        val options = payload as SentryOptions
        synchronized(integration.t) {
            if (!integration.s) {
                integration.a(options)
            }
        }
    }

    /**
     * Dispatches on kind. Nothing checks target and payload against kind, so each branch's casts
     * fail with ClassCastException when the types do not match. Kinds 0 to 25 have their own
     * branches, and every other value falls through to the final else.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (target as TypefaceCallback).onTypefaceRetrieved(payload as Typeface?)
            }
            // The false argument to jobFinished tells the job scheduler not to reschedule the
            // finished job.
            1 -> {
                (target as JobInfoSchedulerService).jobFinished(payload as JobParameters?, false)
            }
            // Installs the delegate once. A second call finds delegate already replaced and
            // throws.
            2 -> {
                val provider = target as DeferredProvider
                val delegate = payload as InstanceProvider?
                if (provider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the provider's lock, the pending handler is taken and cleared and the new
                // delegate is stored in a single step. The handler is invoked after the lock is
                // released.
                val pendingHandler = synchronized(provider) {
                    val handler = provider.handler
                    provider.handler = null
                    provider.delegate = delegate
                    handler
                }
                // the pending handler receives the delegate it was waiting for
                pendingHandler!!.handle(delegate)
            }
            3 -> {
                val set = target as LazyProviderSet
                val provider = payload as InstanceProvider
                synchronized(set) {
                    // While values is null, the provider is only queued in providers. Once values
                    // exists, the provider is resolved right away with get() and its result is
                    // appended.
                    if (set.values == null) {
                        set.providers.add(provider)
                    } else {
                        set.values.add(provider.get())
                    }
                }
            }
            // The priority and optional StrictMode policy are applied to the thread running this
            // task. They stay in force on that thread after the wrapped runnable returns.
            4 -> {
                val factory = target as PriorityThreadFactory
                android.os.Process.setThreadPriority(factory.threadPriority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (payload as Runnable).run()
            }
            // Completes the future held in the ValueHolder with the callable's result. If the
            // callable throws an Exception, the future is completed with that exception instead.
            5 -> {
                val callable = target as Callable<*>
                val future: ResolvableFuture = (payload as ValueHolder).value as ScheduledTaskFuture
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            // Completes the CompletionSource with the result of messaging.a(). A thrown exception
            // is set on the source's task instead.
            6 -> {
                val source = payload as CompletionSource
                val messaging = target as FirebaseMessaging
                try {
                    source.setResult(messaging.a())
                } catch (e: Exception) {
                    source.task.setException(e)
                }
            }
            // Same completion pattern as kind 6, with o_2.a() as the result.
            7 -> {
                val source = payload as CompletionSource
                val operation = target as com.google.firebase.messaging.o_2
                try {
                    source.setResult(operation.a())
                } catch (e: Exception) {
                    source.task.setException(e)
                }
            }
            // The finally block calls scheduleNext even when the command throws, so the executor
            // moves on to its next queued command.
            8 -> {
                val command = payload as Runnable
                val executor = target as SerialExecutor
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // Posts a ContextTask with argument 1 to the main looper. The handler type depends on
            // the SDK level, P or newer using AsyncHandlers.create.
            9 -> {
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) AsyncHandlers.create(Looper.getMainLooper())
                else Handler(Looper.getMainLooper())
                // nextInt(1000) yields 0 to 999, so the post is delayed 5000 to 5999 ms. For
                // example, 437 gives 5437 ms.
                val delay = Random().nextInt(1000)
                handler.postDelayed(ContextTask(payload as Context, 1), (delay + 5000).toLong())
            }
            10 -> {
                val value = payload as A1?
                (target as io.sentry.k_2).s(value)
            }
            // Reads shutdownTimeoutMillis from the a member of the z_2 target and passes it to v()
            // on the M_2 payload.
            11 -> {
                val shutdownTimeoutMillis = (target as z_2).a.shutdownTimeoutMillis
                (payload as M_2).v(shutdownTimeoutMillis)
            }
            // Writes the envelope to a connection built by SpotlightIntegration.f. The URL is the
            // configured spotlightConnectionUrl when set; otherwise one of two fixed stream URLs
            // is chosen by the io.sentry.util.d_2.a flag.
            12 -> {
                val envelope = payload as b1_2
                val spotlight = target as SpotlightIntegration
                try {
                    // Missing options raise IllegalArgumentException, which the outer catch logs
                    // as a connection error.
                    val options = spotlight.d
                        ?: throw IllegalArgumentException("SentryOptions are required to send envelopes.")
                    val connection = SpotlightIntegration.f(
                        if (options.spotlightConnectionUrl != null) options.spotlightConnectionUrl
                        else if (io.sentry.util.d_2.a) "http://10.0.2.2:8969/stream"
                        else "http://localhost:8969/stream"
                    )
                    // The nested use blocks close the GZIP stream before the underlying output
                    // stream. Write errors are logged here and do not reach the outer catch.
                    try {
                        connection.outputStream.use { outputStream ->
                            GZIPOutputStream(outputStream).use { stream ->
                                options.serializer.l(envelope, stream)
                            }
                        }
                    } catch (e: Throwable) {
                        spotlight.e.log(
                            SentryLevel.ERROR,
                            "An exception occurred while submitting the envelope to the Sentry server.",
                            e
                        )
                    } finally {
                        // The finally block reads the response code, logs it at DEBUG and passes
                        // the connection to SpotlightIntegration.a, whether or not the write
                        // succeeded.
                        val responseCode = connection.responseCode
                        spotlight.e.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode)
                        SpotlightIntegration.a(connection)
                    }
                } catch (e: Exception) {
                    spotlight.e.log(
                        SentryLevel.ERROR,
                        "An exception occurred while creating the connection to spotlight.",
                        e
                    )
                }
            }
            // Same once-only registration guard, using the integration's i lock and e flag.
            13 -> {
                val integration = target as AnrIntegration
                val options = payload as SentryAndroidOptions
                synchronized(integration.i) {
                    if (!integration.e) {
                        integration.a(options)
                    }
                }
            }
            // Same guard as the other breadcrumb integrations: lock t, and call a() only while s
            // is false.
            14 -> {
                val integration = target as PhoneStateBreadcrumbsIntegration
                val options = payload as SentryOptions
                synchronized(integration.t) {
                    if (!integration.s) {
                        integration.a(options)
                    }
                }
            }
            15 -> releaseAppStartCallbacks()
            16 -> registerSystemEvents()
            17 -> registerTempSensor()
            // Choreographer.getInstance throws when the calling thread has no Looper. In that case
            // the error is logged through the N_2 payload and x is left unchanged.
            18 -> {
                val collector = target as io.sentry.android.core.internal.util.k_2
                try {
                    collector.x = Choreographer.getInstance()
                } catch (e: Throwable) {
                    (payload as N_2).log(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e
                    )
                }
            }
            // Clears e when x is null and unregisters the static callbacks B from the application.
            // If the timer in v is still running, it closes the timer and clears v.
            19 -> {
                val appStart = target as io.sentry.android.core.performance.d_2
                val application = payload as Application
                if (appStart.x == null) {
                    appStart.e = false
                }
                application.unregisterActivityLifecycleCallbacks(io.sentry.android.core.performance.d_2.B)
                val timer = appStart.v
                if (timer != null && timer.isRunning()) {
                    timer.close()
                    appStart.v = null
                }
            }
            // Catching Throwable keeps a failing capture task from propagating out of run(). The
            // failure is logged through the options' logger instead.
            20 -> {
                val task = target as Runnable
                val options = payload as SentryOptions
                try {
                    task.run()
                } catch (e: Throwable) {
                    options.logger.log(SentryLevel.ERROR, "Failed to execute task WindowRecorder.capture", e)
                }
            }
            // Same guarded execution as kind 20, with a different log message.
            21 -> {
                val task = target as Runnable
                val options = payload as SentryOptions
                try {
                    task.run()
                } catch (e: Throwable) {
                    options.logger.log(
                        SentryLevel.ERROR,
                        "Failed to execute task ReplayIntegration.finalize_previous_replay",
                        e
                    )
                }
            }
            // Hands the nullable contexts object to i() with "contexts.json" as the file name.
            22 -> {
                (target as io.sentry.android.replay.m_2).i(payload as io.sentry.protocol.c?, "contexts.json")
            }
            // Hands the nullable breadcrumbs object to i() with "breadcrumbs.json".
            23 -> {
                (target as io.sentry.android.replay.m_2).i(payload as K1_2?, "breadcrumbs.json")
            }
            // A null transaction is not written. Instead, a_2.a is called with the ".scope-cache"
            // and "transaction.json" names; a non-null one is written through i().
            24 -> {
                val observer = target as io.sentry.android.replay.m_2
                val transaction = payload as String?
                if (transaction == null) {
                    io.sentry.cache.a_2.a(observer.b as SentryAndroidOptions, ".scope-cache", "transaction.json")
                } else {
                    observer.i(transaction, "transaction.json")
                }
            }
            // Runs the serialization task and logs any Throwable through the observer's options
            // logger instead of propagating it.
            25 -> {
                val task = payload as Runnable
                val observer = target as io.sentry.android.replay.m_2
                try {
                    task.run()
                } catch (e: Throwable) {
                    (observer.b as SentryAndroidOptions).logger.log(SentryLevel.ERROR, "Serialization task failed", e)
                }
            }
            else -> {
                (target as io.sentry.android.replay.m_2).i(payload as t_2?, "replay.json")
            }
        }
    }
}
