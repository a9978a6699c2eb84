/*
 * Wraps one delegate object and serves both as a value provider and as a matcher. get reads a
 * Context through the delegate and wraps it in a new class__2. describeTo passes the delegate to
 * the Description.
 */
package provider;

import android.content.Context;
import android.os.Looper;

import app.handler.HandlerFactory;
import app.matcher.Description;
import app.matcher.Matcher;
import app.supply.ValueProvider;

import com.google.android.material.internal.throw__2;
import com.google.android.play.core.appupdate.class__2;
import com.google.android.play.core.appupdate.goto__2;

import java.util.ArrayList;

public final class ContextProvider implements ValueProvider, Matcher {
    public Object delegate;

    public ContextProvider(int i) {
        // Variant 2 holds a list, variant 5 leaves the delegate unset, all others a main-thread handler.
        if (i == 2) {
            this.delegate = new ArrayList();
        } else if (i != 5) {
            this.delegate = HandlerFactory.create(Looper.getMainLooper());
        }
    }

    public ContextProvider(Object obj) {
        this.delegate = obj;
    }

    @Override // app.supply.ValueProvider
    public final Object get() {
        // Works only when the delegate is a goto__2. Any other type causes a ClassCastException,
        // and a null delegate fails when its field is read. A null Context causes the explicit
        // NullPointerException below.
        Context context = (Context) ((goto__2) (ValueProvider) this.delegate).try__4.try__4;
        if (context != null) {
            return new class__2(context);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // app.matcher.Matcher
    public final void describeTo(Description description) {
        Object obj = this.delegate;
        ((throw__2) description).new__4(obj);
    }
}
