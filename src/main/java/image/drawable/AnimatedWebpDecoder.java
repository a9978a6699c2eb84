/*
 * Decodes animated WebP images into AnimatedImageDrawable resources through the platform
 * ImageDecoder. Two ResourceDecoder front ends share the outer instance's parser list:
 * ByteBufferDecoder takes a ByteBuffer and StreamDecoder takes an InputStream. Each handles()
 * answers true only when header sniffing reports ANIMATED_WEBP. Both decode paths build an
 * ImageDecoder.Source and call decodeAnimated, which passes the requested width, height and
 * options to a HeaderListener and wraps the result so it can be sized and recycled.
 */
package image.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;

import util.StreamUtils;
import util.Util;

import load.Options;
import load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import resource.Resource;

import pool.ByteBufferParser;

import decoder.HeaderListener;

public final class AnimatedWebpDecoder {
    /**
     * Used only by StreamDecoder.handles when sniffing a stream's header.
     */
    public final ByteBufferParser byteBufferParser;
    /**
     * Header parsers consulted by both handles methods.
     */
    public final List<ImageHeaderParser> parsers;

    /**
     * Resource over one AnimatedImageDrawable; get returns that same instance each time.
     */
    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        public final void recycle() {
            // Stopping first and then dropping callbacks leaves no running animation or attached
            // callback after recycle.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }

        @Override
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final int getSize() {
            AnimatedImageDrawable animatedImageDrawable = this.drawable;
            int intrinsicWidth = animatedImageDrawable.getIntrinsicWidth();
            // From here intrinsicHeight holds the pixel count, and intrinsicWidth is reused for
            // bytes per pixel.
            int intrinsicHeight = animatedImageDrawable.getIntrinsicHeight() * intrinsicWidth;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            char[] cArr = Util.chars;
            // bytes per pixel of the config
            switch (config == null ? Bitmap.Config.ARGB_8888 : config) {
                case ALPHA_8:
                    intrinsicWidth = 1;
                    break;
                case RGB_565:
                case ARGB_4444:
                    intrinsicWidth = 2;
                    break;
                case RGBA_F16:
                    intrinsicWidth = 8;
                    break;
                default:
                    intrinsicWidth = 4;
                    break;
            }
            // Example: a 100 by 50 drawable is 5000 pixels, times 4 bytes, times 2, giving 40000.
            return (intrinsicWidth * intrinsicHeight) * 2;
        }

        @Override
        public final Object get() {
            return this.drawable;
        }
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {
        public final AnimatedWebpDecoder decoder;

        public ByteBufferDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
            // The argument must be a ByteBuffer; i and i2 are the requested width and height and
            // are passed on unchanged.
            return AnimatedWebpDecoder.decodeAnimated(ImageDecoder.createSource((ByteBuffer) obj), i, i2, options);
        }

        @Override
        public final boolean handles(Object obj, Options options) throws IOException {
            // Compares the result of com.bumptech.glide.load.do__2.if__4 for the parsers and
            // buffer against ANIMATED_WEBP.
            return com.bumptech.glide.load.do__2.if__4(this.decoder.parsers, (ByteBuffer) obj) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }

    public static final class StreamDecoder implements ResourceDecoder {
        public final AnimatedWebpDecoder decoder;

        public StreamDecoder(AnimatedWebpDecoder animatedWebpDecoder) {
            this.decoder = animatedWebpDecoder;
        }

        @Override
        public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
            // StreamUtils.toByteBuffer turns the stream into a ByteBuffer before the source is
            // built.
            return AnimatedWebpDecoder.decodeAnimated(ImageDecoder.createSource(StreamUtils.toByteBuffer((InputStream) obj)), i, i2, options);
        }

        @Override
        public final boolean handles(Object obj, Options options) throws IOException {
            AnimatedWebpDecoder animatedWebpDecoder = this.decoder;
            // Stream sniffing passes byteBufferParser to do__2.for__4 along with the parsers.
            return com.bumptech.glide.load.do__2.for__4(animatedWebpDecoder.byteBufferParser, (InputStream) obj, animatedWebpDecoder.parsers) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
        }
    }

    public AnimatedWebpDecoder(List<ImageHeaderParser> list, ByteBufferParser byteBufferParser) {
        this.parsers = list;
        this.byteBufferParser = byteBufferParser;
    }

    public static AnimatedDrawableResource decodeAnimated(ImageDecoder.Source source, int i, int i2, Options options) throws IOException {
        // ImageDecoder yields an AnimatedImageDrawable only for animated input. Any other
        // drawable, such as a still image, is rejected below with an IOException that names it.
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderListener(i, i2, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        StringBuilder stringBuilder = new StringBuilder("Received unexpected drawable type for animated webp, failing: ");
        stringBuilder.append(decodeDrawable);
        throw new IOException(stringBuilder.toString());
    }
}
