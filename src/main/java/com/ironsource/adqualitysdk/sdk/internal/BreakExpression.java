package com.ironsource.adqualitysdk.sdk.internal;

import android.os.SystemClock;
import android.view.ViewConfiguration;

public final class BreakExpression extends Statement {
   private static int lastIndex;
   private static int opIndex = 1;
   private static char key;
   private static char[] table;

   @Override
   public final ScriptValue execute(Scope scope, WebBridge bridge) {
      ScriptValue result = new ScriptValue(null);
      result.markBreaking();
      int counter = lastIndex + 13;
      opIndex = counter % 128;
      if (counter % 2 != 0) {
         return result;
      }
      throw null;
   }

   @Override
   public final String toString() {
      int counter = lastIndex + 35;
      opIndex = counter % 128;
      byte shift = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 19);
      long threadTime = SystemClock.currentThreadTimeMillis();
      String text = decodeBlock(shift, "\u0001\u0002\0\u0005\u0005\u0003",
            7 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern();
      counter = opIndex + 105;
      lastIndex = counter % 128;
      if (counter % 2 == 0) {
         return text;
      }
      int unused = 31 / 0;
      return text;
   }

   // Pairwise grid cipher: each pair is mapped through a key-sized grid of the table
   private static String decodeBlock(byte shift, String encoded, int length) {
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      String decoded;
      synchronized (CipherState.lock) {
         char[] grid = table;
         char size = key;
         char[] output = new char[length];
         if (length % 2 != 0) {
            length--;
            output[length] = (char) (chars[length] - shift);
         }
         if (length > 1) {
            CipherState.index = 0;
            while (CipherState.index < length) {
               CipherState.ch1 = chars[CipherState.index];
               CipherState.ch2 = chars[CipherState.index + 1];
               if (CipherState.ch1 == CipherState.ch2) {
                  output[CipherState.index] = (char) (CipherState.ch1 - shift);
                  output[CipherState.index + 1] = (char) (CipherState.ch2 - shift);
               } else {
                  CipherState.row1 = CipherState.ch1 / size;
                  CipherState.col1 = CipherState.ch1 % size;
                  CipherState.row2 = CipherState.ch2 / size;
                  CipherState.col2 = CipherState.ch2 % size;
                  if (CipherState.col1 == CipherState.col2) {
                     CipherState.row1 = (CipherState.row1 + size - 1) % size;
                     CipherState.row2 = (CipherState.row2 + size - 1) % size;
                     int first = CipherState.row1 * size + CipherState.col1;
                     int second = CipherState.row2 * size + CipherState.col2;
                     output[CipherState.index] = grid[first];
                     output[CipherState.index + 1] = grid[second];
                  } else if (CipherState.row1 == CipherState.row2) {
                     CipherState.col1 = (CipherState.col1 + size - 1) % size;
                     CipherState.col2 = (CipherState.col2 + size - 1) % size;
                     int first = CipherState.row1 * size + CipherState.col1;
                     int second = CipherState.row2 * size + CipherState.col2;
                     output[CipherState.index] = grid[first];
                     output[CipherState.index + 1] = grid[second];
                  } else {
                     int first = CipherState.row1 * size + CipherState.col2;
                     int second = CipherState.row2 * size + CipherState.col1;
                     output[CipherState.index] = grid[first];
                     output[CipherState.index + 1] = grid[second];
                  }
               }
               CipherState.index += 2;
            }
         }
         decoded = new String(output);
      }
      return decoded;
   }

   static {
      key = '\u0003';
      table = new char[]{'b', 'r', 'e', 'a', 'k', ';', 'c', 'd', 'f'};
   }
}
