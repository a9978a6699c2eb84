/*
 * Creates four scheduler instances lazily, each in its own holder class, and during static
 * initialization passes a Callable for each one to SchedulerUtils.callScheduler. A holder class
 * loads only when a supplier's call reads its DEFAULT, so no instance exists before then, and
 * afterwards every call returns that same instance. The static block makes these registrations in
 * a fixed order, with the read of this__2.do__5 placed before the last one.
 */
package app.scheduler;

import app.scheduling.SchedulerUtils;

import io.reactivex.internal.schedulers.goto__2;
import io.reactivex.internal.schedulers.if__2;
import io.reactivex.internal.schedulers.new__2;
import io.reactivex.internal.schedulers.this__2;
import io.reactivex.internal.schedulers.try__2;

import java.util.concurrent.Callable;

public final class SchedulerRegistry {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        SchedulerUtils.callScheduler(new SingleSupplier());
        SchedulerUtils.callScheduler(new ComputationSupplier());
        SchedulerUtils.callScheduler(new NewThreadSupplier());
        // reads the field so that its class is initialized at this point
        int ignored = this__2.do__5;
        SchedulerUtils.callScheduler(new TrampolineSupplier());
    }

    public static final class SingleSupplier implements Callable {
        @Override // java.util.concurrent.Callable
        public final Object call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }

    public static final class ComputationSupplier implements Callable {
        @Override // java.util.concurrent.Callable
        public final Object call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

    public static final class NewThreadSupplier implements Callable {
        @Override // java.util.concurrent.Callable
        public final Object call() throws Exception {
            return NewThreadHolder.DEFAULT;
        }
    }

    public static final class TrampolineSupplier implements Callable {
        @Override // java.util.concurrent.Callable
        public final Object call() throws Exception {
            return TrampolineHolder.DEFAULT;
        }
    }

    /**
     * Java initializes a nested class once, on first use, under the JVM's class-initialization
     * lock, so concurrent first calls still see a single DEFAULT.
     */
    public static final class SingleHolder {
        public static final goto__2 DEFAULT = new goto__2();
    }

    public static final class ComputationHolder {
        public static final if__2 DEFAULT = new if__2();
    }

    public static final class NewThreadHolder {
        public static final new__2 DEFAULT = new new__2();
    }

    public static final class TrampolineHolder {
        public static final try__2 DEFAULT = new try__2();
    }
}
