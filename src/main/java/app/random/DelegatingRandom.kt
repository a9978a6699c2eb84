/*
 * Adapts a java.util.Random supplied by a subclass to Kotlin's Random API. Each method reads
 * delegate afresh on every call.
 */
package app.random

import kotlin.random.Random

public abstract class DelegatingRandom: Random {
   public constructor() {
   }

   public abstract val delegate: java.util.Random
   public final override fun nextInt(): Int {
      return this.delegate.nextInt();
   }

   public final override fun nextInt(until: Int): Int {
      return this.delegate.nextInt(until);
   }

   public final override fun nextLong(): Long {
      return this.delegate.nextLong();
   }

   public final override fun nextBoolean(): Boolean {
      return this.delegate.nextBoolean();
   }

   public final override fun nextDouble(): Double {
      return this.delegate.nextDouble();
   }

   public final override fun nextFloat(): Float {
      return this.delegate.nextFloat();
   }

   // Upper bitCount bits of a random int, 0 when bitCount is 0
   public final override fun nextBits(bitCount: Int): Int {
      // The mask is needed because ushr 32 shifts by 0 on the JVM. For bitCount 0, -0 shr 31 = 0
      // zeroes the result. For 3, -3 shr 31 = -1 and ushr 29 keeps the top three bits.
      return (-bitCount shr 31) and (this.delegate.nextInt() ushr 32 - bitCount);
   }

   public final override fun nextBytes(array: ByteArray): ByteArray {
      this.delegate.nextBytes(array);
      return array;
   }
}
