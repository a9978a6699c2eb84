/*
 * Asks a list of ImageHeaderParser objects in order for an image's orientation or type and returns
 * the first definite answer. Otherwise it returns -1 or UNKNOWN, and it does the same for a null
 * source. For streams, mark/reset lets every parser read from the same starting point. Streams
 * without mark support are first wrapped in a RecyclableBufferedInputStream backed by the given
 * ArrayPool. The ByteBuffer variant calls release on the buffer after each parser's attempt.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import bytes.ByteBufferUtils;

import pool.ArrayPool;

import stream.RecyclableBufferedInputStream;

public final class do__2 {
    public static int do__5(ArrayPool arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // 5242880 bytes is 5 MiB. A parser that reads further than this before returning may make
        // the following reset fail.
        inputStream.mark(5242880);
        for (int i = 0; i < list.size(); i++) {
            try {
                int orientation = ((ImageHeaderParser) list.get(i)).getOrientation(inputStream, arrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // This runs after every parser, including one that returned a result or threw, so
                // the next parser starts again at the mark.
                inputStream.reset();
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType for__4(ArrayPool arrayPool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        for (int i = 0; i < list.size(); i++) {
            try {
                ImageHeaderParser.ImageType type = ((ImageHeaderParser) list.get(i)).getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType if__4(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (int i = 0; i < list.size(); i++) {
            try {
                ImageHeaderParser.ImageType type = ((ImageHeaderParser) list.get(i)).getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Release happens after each attempt, whether or not a type was found, so a later
                // parser works on the buffer as left by that call.
                ByteBufferUtils.release(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
