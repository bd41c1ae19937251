/*
 * Supplies multiplication for the Arithmetic base class, choosing int, long or double arithmetic
 * from the runtime types of its two operands. getSymbol produces the operator text with
 * decodeChars. decodeChars slices a static char table and optionally unpacks it against a bit
 * mask. It then rotates, reverses and shifts the result, and rethrows any failure unchecked.
 */
package com.ironsource.adqualitysdk.sdk.internal;

public final class MultiplyOperator extends Arithmetic {
   private static int lastIndex;
   private static int opIndex = 1;
   private static char[] table = {'\u0015'};

   public MultiplyOperator(Expression left, Expression right, ExpressionContext context) {
      super(left, right, context);
   }

   @Override
   public final Number apply(Number left, Number right) {
      // Any Double gives a double product, otherwise any Long gives long, otherwise int. Int
      // products wrap, so 65536 * 65536 as ints is 0 while as longs it is 4294967296.
      if (!(left instanceof Double)) {
         int counter = lastIndex;
         int next = counter + 119;
         opIndex = next % 128;
         if (next % 2 == 0) {
            throw null;
         }
         if (!(right instanceof Double)) {
            if (!(left instanceof Long)) {
               counter += 37;
               opIndex = counter % 128;
               if (counter % 2 == 0) {
                  throw null;
               }
               if (!(right instanceof Long)) {
                  return left.intValue() * right.intValue();
               }
            }
            return left.longValue() * right.longValue();
         }
      }
      Double result = left.doubleValue() * right.doubleValue();
      int counter = opIndex + 105;
      lastIndex = counter % 128;
      if (counter % 2 != 0) {
         int unused = 79 / 0;
         return result;
      }
      return result;
   }

   @Override
   public final String getSymbol() {
      int counter = opIndex + 15;
      lastIndex = counter % 128;
      String symbol = decodeChars(true, new int[]{0, 1, 0, 1}, "\0").intern();
      counter = opIndex + 105;
      lastIndex = counter % 128;
      return symbol;
   }

   // params: offset into the table, length, shift and rotation
   private static String decodeChars(boolean reverse, int[] params, String mask) {
      try {
         // ISO-8859-1 maps each char to one byte, so mask needs at least length chars; a null mask
         // skips unpacking.
         byte[] bits = mask != null ? mask.getBytes("ISO-8859-1") : null;
         String decoded;
         synchronized (ArrayCipherState.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = table;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (bits != null) {
               char[] unpacked = new char[length];
               ArrayCipherState.index = 0;
               char previous = '\0';
               // Each char is doubled, given the mask bit, and has the previous output char
               // subtracted: with chars 3 and 5 and bits 1 and 0, the first becomes 6 + 1 - 0 = 7
               // and the second 10 - 7 = 3. The chaining runs in table order, so it must come
               // before rotation and reversal.
               while (ArrayCipherState.index < length) {
                  if (bits[ArrayCipherState.index] == 1) {
                     unpacked[ArrayCipherState.index] = (char) ((chars[ArrayCipherState.index] << 1) + 1 - previous);
                  } else {
                     unpacked[ArrayCipherState.index] = (char) ((chars[ArrayCipherState.index] << 1) - previous);
                  }
                  previous = unpacked[ArrayCipherState.index];
                  ArrayCipherState.index++;
               }
               chars = unpacked;
            }
            // Rotates left by rotation, which must not exceed length.
            if (rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(chars, 0, copy, 0, length);
               int split = length - rotation;
               System.arraycopy(copy, 0, chars, split, rotation);
               System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
               char[] reversed = new char[length];
               ArrayCipherState.index = 0;
               while (ArrayCipherState.index < length) {
                  reversed[ArrayCipherState.index] = chars[length - ArrayCipherState.index - 1];
                  ArrayCipherState.index++;
               }
               chars = reversed;
            }
            // Subtracts shift from every char; params[2] holds the same value as shift.
            if (shift > 0) {
               ArrayCipherState.index = 0;
               while (ArrayCipherState.index < length) {
                  chars[ArrayCipherState.index] = (char) (chars[ArrayCipherState.index] - params[2]);
                  ArrayCipherState.index++;
               }
            }
            decoded = new String(chars);
         }
         return decoded;
      } catch (Throwable thrown) {
         // getBytes declares a checked exception; rethrowUnchecked lets any Throwable escape
         // without declaring it, and the throw keyword here tells the compiler the method cannot
         // fall through.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * The cast to T is erased at runtime, so the original Throwable is thrown unchanged while
    * callers see only a RuntimeException return type; the method never actually returns.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
