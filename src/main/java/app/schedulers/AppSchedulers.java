/*
 * Builds the app's RxJava schedulers once, as static fields. Each scheduler except trampoline is
 * passed to its RxJavaPlugins init hook as a Callable. The Callable reads a holder class, so the
 * real scheduler is only created when the hook actually calls it. The public getters then route
 * the stored io and computation instances through RxJavaPlugins' on-hooks. The single, new-thread
 * and trampoline instances are package-private and are not exposed by a getter here.
 */
package app.schedulers;

import io.reactivex.Scheduler;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class AppSchedulers {
    /** The trampoline scheduler instance.  */
    static final Scheduler trampolineScheduler = TrampolineScheduler.instance();

    /** The computation scheduler.  */
    static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationCallable());

    /** The IO scheduler.  */
    static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new IoCallable());

    /** The new thread scheduler.  */
    static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());

    /**
     * Created through the same init-hook and holder pattern as the other schedulers.
     */
    static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleCallable());

    /**
     * An init handler installed in RxJavaPlugins receives this Callable and may substitute its own
     * scheduler without calling it, in which case the holder is never loaded.
     */
    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return ComputationHolder.scheduler;
        }
    }

    /**
     * The JVM loads this class only on first access, so the scheduler is created lazily and
     * exactly once, even when threads race.
     */
    static final class ComputationHolder {
        static final Scheduler scheduler = new ComputationScheduler();
    }

    static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return SingleHolder.scheduler;
        }
    }

    static final class SingleHolder {
        static final Scheduler scheduler = new SingleScheduler();
    }

    static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return IoHolder.scheduler;
        }
    }

    static final class IoHolder {
        /**
         * The class name is fully qualified here because it is not among the imports.
         */
        static final Scheduler scheduler = new io.reactivex.internal.schedulers.IoScheduler();
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() {
            return NewThreadHolder.scheduler;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler scheduler = new NewThreadScheduler();
    }

    /**
     * Passes the stored instance through RxJavaPlugins on every call rather than returning the field
     * directly.
     */
    public static Scheduler getIoScheduler() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    /**
     * Like getIoScheduler, this applies any installed computation hook on every call, so a handler
     * set later still takes effect.
     */
    public static Scheduler getComputationScheduler() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }
}
