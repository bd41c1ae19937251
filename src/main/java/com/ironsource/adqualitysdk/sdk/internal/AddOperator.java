/*
 * Implements the script language's addition operator as a binary expression node. compute
 * evaluates the left operand and then the right against the same scope and bridge. It concatenates
 * them as text when either holds a String, and otherwise adds them using the widest numeric type
 * either side needs. getSymbol builds the operator's display text at call time with the private
 * decodeText routine and interns it. The two static counters are rewritten by both methods and
 * only steer branches inside this class.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

public final class AddOperator extends BinaryExpression {
   /**
    * Counter kept in 0..127 by the mod 128 after each update; it is shared by every instance and
    * read only to pick branches in this class.
    */
   private static int lastIndex;
   private static int opIndex = 1;
   private static int key = 164;

   public AddOperator(Expression left, Expression right, ExpressionContext context) {
      super(left, right, context);
   }

   @Override
   public final ScriptValue compute(Scope scope, WebBridge bridge) {
      int counter = opIndex + 11;
      lastIndex = counter % 128;
      // Left is evaluated before right, so any side effects of the operands happen in source
      // order.
      ScriptValue leftValue = getLeft().evaluate(scope, bridge);
      ScriptValue rightValue = getRight().evaluate(scope, bridge);
      // A String on either side means concatenation: a non-String left still falls through to the
      // concatenation below when the right operand is a String.
      if (!(leftValue.getValue() instanceof String)) {
         counter = opIndex + 61;
         lastIndex = counter % 128;
         if (counter % 2 != 0) {
            throw null;
         }
         if (!(rightValue.getValue() instanceof String)) {
            Number leftNumber = leftValue.toNumber();
            Number rightNumber = rightValue.toNumber();
            // Widening order is Double over Long over int: 2 + 1.5 gives 3.5, 2L + 3 gives 5L, and
            // 2 + 3 gives int 5; int sums wrap on overflow.
            if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
               if (!(leftNumber instanceof Long)) {
                  counter = opIndex + 11;
                  lastIndex = counter % 128;
                  if (counter % 2 != 0) {
                     int unused = 66 / 0;
                  }
                  if (!(rightNumber instanceof Long)) {
                     return new ScriptValue(leftNumber.intValue() + rightNumber.intValue());
                  }
               }
               return new ScriptValue(leftNumber.longValue() + rightNumber.longValue());
            }
            return new ScriptValue(leftNumber.doubleValue() + rightNumber.doubleValue());
         }
      }
      // Any string operand turns the addition into a concatenation
      return new ScriptValue(new StringBuilder().append(leftValue.getValue()).append(rightValue.getValue()).toString());
   }

   @Override
   public final String getSymbol() {
      int counter = lastIndex + 39;
      opIndex = counter % 128;
      String symbol = decodeText(TextUtils.getOffsetBefore("", 0) + 207, true, (android.os.Process.myPid() >> 22) + 1,
            1 - TextUtils.getOffsetBefore("", 0), "\0").intern();
      counter = opIndex + 65;
      lastIndex = counter % 128;
      return symbol;
   }

   /**
    * Adds offset and subtracts key from each of the first length chars, then rotates the result
    * left by rotation (with length 3 and rotation 1, abc becomes bca), then reverses it if asked.
    * encoded must hold at least length chars and rotation must not exceed length. The CharState
    * scratch fields are static, so the whole pass runs under CharState.lock.
    */
   private static String decodeText(int offset, boolean reverse, int rotation, int length, String encoded) {
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      String decoded;
      synchronized (CharState.lock) {
         char[] output = new char[length];
         CharState.index = 0;
         while (CharState.index < length) {
            CharState.temp = chars[CharState.index];
            output[CharState.index] = (char) (CharState.temp + offset);
            output[CharState.index] -= key;
            CharState.index++;
         }
         if (rotation > 0) {
            CharState.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            System.arraycopy(copy, 0, output, length - CharState.shift, CharState.shift);
            System.arraycopy(copy, CharState.shift, output, 0, length - CharState.shift);
         }
         if (reverse) {
            char[] reversed = new char[length];
            CharState.index = 0;
            while (CharState.index < length) {
               reversed[CharState.index] = output[length - CharState.index - 1];
               CharState.index++;
            }
            output = reversed;
         }
         decoded = new String(output);
      }
      return decoded;
   }
}
