/*
 * Abstract base for a task that takes a string input and a continuation and returns a
 * CoroutineSingletons value.
 */
package app.sequence;

import app.context.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendableTask<T> {
    public abstract CoroutineSingletons runSuspend(String input, Continuation continuation);
}
