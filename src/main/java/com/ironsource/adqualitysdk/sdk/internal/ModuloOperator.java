/*
 * Supplies the remainder operation for the Arithmetic base class; apply picks int, long or double
 * remainder from the runtime types of its two numbers. getSymbol yields the operator's text by
 * running a stored pair of chars through decodeString, a 16-round pairwise mixer keyed by four
 * static chars, and keeping the first length chars.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

public final class ModuloOperator extends Arithmetic {
   private static int lastIndex;
   private static int opIndex = 1;
   private static char keyA = '\u4e0f';
   private static char keyB = '\ua181';
   private static char keyC = '\u354e';
   private static char keyD = '\uaca0';

   public ModuloOperator(Expression left, Expression right, ExpressionContext context) {
      super(left, right, context);
   }

   @Override
   public final Number apply(Number left, Number right) {
      int counter = opIndex + 11;
      int next = counter % 128;
      lastIndex = next;
      // Any Double operand gives a double remainder, otherwise any Long gives long, otherwise int.
      // The sign follows the left operand, so -7 % 3 is -1, and 7 % 2.5 is 2.0. Integer remainder
      // by zero throws ArithmeticException, while double remainder by zero gives NaN.
      if (!(left instanceof Double)) {
         next += 43;
         opIndex = next % 128;
         if (!(right instanceof Double)) {
            if (!(left instanceof Long) && !(right instanceof Long)) {
               return left.intValue() % right.intValue();
            }
            return left.longValue() % right.longValue();
         }
      }
      Double result = left.doubleValue() % right.doubleValue();
      counter = opIndex + 103;
      lastIndex = counter % 128;
      return result;
   }

   @Override
   public final String getSymbol() {
      int counter = opIndex + 73;
      lastIndex = counter % 128;
      String symbol = decodeString("\u9800\u9e86", TextUtils.getCapsMode("", 0, 0) + 1).intern();
      counter = opIndex + 57;
      lastIndex = counter % 128;
      return symbol;
   }

   // Block decoder working on pairs of chars over 16 rounds
   private static String decodeString(String encoded, int length) {
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      String decoded;
      synchronized (BlockDecoder.lock) {
         // encoded must have an even length since each step reads a pair; the full output is
         // decoded and then cut to the first length chars.
         char[] output = new char[chars.length];
         BlockDecoder.index = 0;
         char[] block = new char[2];
         while (BlockDecoder.index < chars.length) {
            block[0] = chars[BlockDecoder.index];
            block[1] = chars[BlockDecoder.index + 1];
            int sum = 58224;
            for (int round = 0; round < 16; round++) {
               char high = block[1];
               char low = block[0];
               // Each round updates the second char from the first and then the first from the new
               // second, with sum stepping down by a fixed amount; the char casts keep every value
               // at 16 bits.
               char newHigh = (char) (high - (low + sum ^ (low << 4) + keyC ^ (low >>> 5) + keyB));
               block[1] = newHigh;
               int mixed = newHigh + sum ^ (newHigh << 4) + keyA;
               block[0] = (char) (low - ((newHigh >>> 5) + keyD ^ mixed));
               sum -= 40503;
            }
            output[BlockDecoder.index] = block[0];
            output[BlockDecoder.index + 1] = block[1];
            BlockDecoder.index += 2;
         }
         decoded = new String(output, 0, length);
      }
      return decoded;
   }
}
