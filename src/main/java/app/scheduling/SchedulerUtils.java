/*
 * Two helpers for reactive scheduling code. One obtains a TaskScheduler from a Callable and turns
 * any failure or null result into an unchecked throw. The other normalises an error and hands it
 * to the current thread's uncaught exception handler. The methods share no state and can be called
 * in any order.
 */
package app.scheduling;

import reactive.TaskScheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

public final class SchedulerUtils {

  public static TaskScheduler callScheduler(Callable<TaskScheduler> scheduler) {
    try {
      TaskScheduler schedulerResult = scheduler.call();
      // A null result is thrown as a NullPointerException inside the try, so it leaves through the
      // catch below unchanged, because it is already a RuntimeException.
      if (schedulerResult == null) {
        throw new NullPointerException("Scheduler Callable result can't be null");
      }
      return schedulerResult;
    } catch (Throwable ex) {
      io.reactivex.internal.util.do__2.do__3 marker = io.reactivex.internal.util.do__2.do__5;
      // errors are rethrown unchanged, other throwables as unchecked exceptions
      if (!(ex instanceof Error)) {
        // A checked exception from call(), for example an IOException, is wrapped in a new
        // RuntimeException with the original as its cause.
        throw ex instanceof RuntimeException ? (RuntimeException) ex : new RuntimeException(ex);
      }
      throw (Error) ex;
    }
  }

  public static void reportError(Throwable e) {
    if(e == null) {
      e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
    } else {
      // Only these types, or their subclasses, are reported as they are; any other throwable, for
      // example an IOException, is wrapped in UndeliverableException first.
      boolean bl = e instanceof OnErrorNotImplementedException || e instanceof MissingBackpressureException || e instanceof IllegalStateException || e instanceof NullPointerException || e instanceof IllegalArgumentException || e instanceof CompositeException;
      if(!bl) {
        e = new UndeliverableException(e);
      }
    }
    Thread currentThread = Thread.currentThread();
    // When no handler is set, getUncaughtExceptionHandler falls back to the thread's group, so the
    // error is delivered on the calling thread and nothing is rethrown here.
    Thread.UncaughtExceptionHandler currentHandler = currentThread.getUncaughtExceptionHandler();
    currentHandler.uncaughtException(currentThread, (Throwable)e);
  }
}
