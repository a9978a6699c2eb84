/*
 * Turns a resource holding a BitmapDrawable into a BitmapResource and hands it to another encoder.
 * The bitmap is wrapped together with the pool held in from, and both encode and getEncodeStrategy
 * forward to the encoder held in to. Both methods expect from and to to hold a pool and an
 * encoder, as the first constructor sets them; the RoomDatabase constructor fills the same untyped
 * fields with a database and an identity-keyed set.
 */
package app.imagecache

import android.graphics.drawable.BitmapDrawable
import androidx.room.RoomDatabase
import bitmap.BitmapFileEncoder
import bitmap.BitmapResource
import com.bumptech.glide.load.EncodeStrategy
import engine.Resource
import java.io.File
import java.util.Collections
import java.util.IdentityHashMap
import load.EncodeOptions
import load.ResourceEncoder
import pool.BitmapPool

/**
 * Encodes [BitmapDrawable]s by unwrapping their bitmap and delegating to another encoder.
 * When built from a [RoomDatabase], it instead holds the database and an identity-based set.
 */
class BitmapEncoder : ResourceEncoder {
    @JvmField
    val from: Any?
    @JvmField
    val to: Any?


    override fun encode(resource: Resource, file: File, options: EncodeOptions): Boolean {
        // The cast throws ClassCastException if the resource holds anything other than a
        // BitmapDrawable.
        val drawable = resource.get() as BitmapDrawable
        // The pool may be null, and it is passed to BitmapResource unchanged.
        val bitmapResource: Resource = BitmapResource(drawable.bitmap, from as BitmapPool?)
        return (to as ResourceEncoder).encode(bitmapResource, file, options)
    }

    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return (to as ResourceEncoder).getEncodeStrategy(options)
    }

    constructor(from: BitmapPool?, to: BitmapFileEncoder?) {
        this.from = from
        this.to = to
    }

    constructor(database: RoomDatabase) {
        this.from = database
        // Membership in this set uses reference identity rather than equals, so two equal but
        // distinct objects are both kept.
        this.to = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }
}
