/*
 * Holds one untyped value and reads it as a different type depending on which interface method is
 * called. The AnimatableValue methods read it as a keyframe list, encode reads it as a
 * ByteArrayPool, the ResultListener callbacks read it as a Logger and transcode reads it as
 * Resources. Each method casts value when it runs, so an instance only supports the methods whose
 * expected type matches what was passed to the constructor. Calling any other method throws
 * ClassCastException.
 */
package app.animation.keyframe;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.gson.throw__2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import frames.Keyframe;

import load.Encoder;
import load.Options;

import resource.Resource;

import pool.ByteArrayPool;

import transcoding.Transcoder;

import drawable.ResourceDrawable;

import animations.KeyframesAnimation;
import animations.PointPathAnimation;
import animations.ValueAnimation;

import log.LogEntry;
import log.Logger;

import result.ResultListener;

public final class AnimatableColorValue implements AnimatableValue, Encoder, ResultListener, Transcoder {
    public final Object value;

    public AnimatableColorValue(Resources resources) {
        this.value = resources;
    }

    public AnimatableColorValue(Object value) {
        this.value = value;
    }

    @Override  // app.animation.keyframe.AnimatableValue
    public ValueAnimation createAnimation() {
        // Reads element 0, so the list must hold at least one Keyframe, and an empty list throws
        // IndexOutOfBoundsException. A hold first keyframe picks PointPathAnimation, and any other
        // first keyframe picks KeyframesAnimation.
        if(((Keyframe)((List)this.value).get(0)).isHold()) {
            return new PointPathAnimation(((List)this.value));
        }

        return new KeyframesAnimation(((List)this.value));
    }

    public static AnimatableColorValue fromView(View view) {
        // The view must be an AppCompatCheckBox or the cast throws, and the view itself becomes
        // value.
        return new AnimatableColorValue(((AppCompatCheckBox)view));
    }

    @Override  // app.animation.keyframe.AnimatableValue
    public List getKeyframes() {
        return (List)this.value;
    }

    @Override  // app.animation.keyframe.AnimatableValue
    public boolean isStatic() {
        // True only for a single keyframe that is a hold, so two hold keyframes, or one keyframe
        // that is not a hold, give false.
        return ((List)this.value).size() == 1 && ((Keyframe)((List)this.value).get(0)).isHold();
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream)data;
        ByteArrayPool byteArrayPool = (ByteArrayPool)this.value;
        // Borrows a 0x10000-byte (65,536) buffer from the pool. Each exit path below hands it back
        // with put, so the pool gets it back even on failure.
        byte[] buffer = (byte[])byteArrayPool.get(byte[].class, 0x10000);
        boolean z = false;
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while(true) {
                // Copies in chunks of up to the buffer size until read returns -1. For example, a
                // 150,000-byte stream takes three writes of 65,536, 65,536 and 18,928 bytes.
                int read = inputStream.read(buffer);
                if(read == -1) {
                    break;
                }

                fileOutputStream.write(buffer, 0, read);
            }

            fileOutputStream.close();
        }
        catch(IOException ioException) {
            // An IOException while opening, reading or writing ends the copy with false instead of
            // throwing, and the file may be left partly written.
            if(fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch(IOException ignored) {
                }
            }

            byteArrayPool.put(buffer);
            return z;
        }
        catch(Throwable throwable) {
            if(fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch(IOException ignored) {
                }
            }

            byteArrayPool.put(buffer);
            // Any other failure is rethrown after the stream is closed and the buffer returned.
            throw throwable;
        }

        try {
            fileOutputStream.close();
        }
        catch(IOException ignored) {
        }

        byteArrayPool.put(buffer);
        return true;
    }

    @Override
    public void onError(throw__2 error) {
        ((Logger)this.value).log(LogEntry.create(0, error.toString(), null, 1));
    }

    @Override
    public String[] onFinish() {
        ((Logger)this.value).log(LogEntry.create(2, null, null, 1));
        // The logged entry carries no result, and callers always get an empty array.
        return new String[0];
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(String[] values) {
    }

    /**
     * Logs two entries built from the same values, then returns an empty array whatever the input.
     */
    @Override
    public String[] onStart(String[] values) {
        ((Logger)this.value).log(LogEntry.create(3, null, values, 0));
        ((Logger)this.value).log(LogEntry.create(1, null, values, 1));
        return new String[0];
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // A null resource passes through as null. Otherwise it is wrapped with the Resources held
        // in value, which must be a Resources instance.
        return resource == null ? null : new ResourceDrawable(((Resources)this.value), resource);
    }
}
