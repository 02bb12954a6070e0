package app.schedulers;

import h7.r_2;

import io.reactivex.internal.schedulers.b_2;
import io.reactivex.internal.schedulers.d_2;
import io.reactivex.internal.schedulers.j_2;
import io.reactivex.internal.schedulers.k_2;

import java.util.concurrent.Callable;

public final class AppSchedulers {
    /** The trampoline scheduler instance.  */
    static final r_2 trampolineScheduler = k_2.d();

    /** The computation scheduler.  */
    static final r_2 computationScheduler = p7.a_2.e(new ComputationCallable());

    /** The IO scheduler.  */
    static final r_2 ioScheduler = p7.a_2.f(new IoCallable());

    /** The new thread scheduler.  */
    static final r_2 newThreadScheduler = p7.a_2.g(new NewThreadCallable());

    /**
     * Each scheduler below is handed over as a Callable, not as an instance.
     */
    static final r_2 singleScheduler = p7.a_2.h(new SingleCallable());

    static final class ComputationCallable implements Callable<r_2> {
        @Override
        public r_2 call() {
            return ComputationHolder.scheduler;
        }
    }

    /**
     * Nothing here builds the instance until call() first runs. The JVM loads this holder class on
     * first access, so its instance is created once and lazily.
     */
    static final class ComputationHolder {
        static final r_2 scheduler = new b_2();
    }

    static final class SingleCallable implements Callable<r_2> {
        @Override
        public r_2 call() {
            return SingleHolder.scheduler;
        }
    }

    /**
     * Same lazy holder pattern: the instance is created only when SingleCallable.call() first
     * runs.
     */
    static final class SingleHolder {
        static final r_2 scheduler = new j_2();
    }

    static final class IoCallable implements Callable<r_2> {
        @Override
        public r_2 call() {
            return IoHolder.scheduler;
        }
    }

    /**
     * Same lazy holder pattern, triggered by IoCallable.call().
     */
    static final class IoHolder {
        static final r_2 scheduler = new io.reactivex.internal.schedulers.c_2();
    }

    static final class NewThreadCallable implements Callable<r_2> {
        @Override
        public r_2 call() {
            return NewThreadHolder.scheduler;
        }
    }

    /**
     * Same lazy holder pattern, triggered by NewThreadCallable.call().
     */
    static final class NewThreadHolder {
        static final r_2 scheduler = new d_2();
    }

    /**
     * Passes the stored instance through p7.a_2 on every call rather than returning the field
     * directly.
     */
    public static r_2 getIoScheduler() {
        return p7.a_2.r(ioScheduler);
    }

    public static r_2 getComputationScheduler() {
        return p7.a_2.p(computationScheduler);
    }
}
