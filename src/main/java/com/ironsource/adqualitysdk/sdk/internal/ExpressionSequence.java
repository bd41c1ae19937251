/*
 * Represents a block of statements run in order in a fresh child scope. It stops early when a
 * statement's result reports a return, break or continue, so the enclosing construct can act on
 * it. toString renders the block by placing decoded framing segments around each child's own text,
 * with decodeSegment producing each segment from a shared static char table, a key and a per-call
 * mask. equals and hashCode both go by the child array's contents, so sequences built from equal
 * statement lists compare equal and hash alike.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.List;

public final class ExpressionSequence extends Statement {
   private static int lastIndex;
   private static int opIndex = 1;
   /**
    * Statements in execution order, fixed at construction.
    */
   private Statement[] children;
   private static long key;
   private static char[] table;

   public ExpressionSequence(List<Statement> list) {
      // Copies the list into an array of exactly its size, so later changes to the list do not
      // reach this sequence.
      this.children = new Statement[list.size()];
      list.toArray(this.children);
   }

   @Override
   public final ScriptValue execute(Scope scope, WebBridge bridge) {
      // An empty block returns this null-valued result.
      ScriptValue result = new ScriptValue(null);
      // One child scope is created per run and passed to every statement in the block.
      Scope innerScope = new Scope(scope);
      Statement[] statements = this.children;
      int length = statements.length;
      int i = 0;
      while (i < length) {
         int counter = lastIndex + 55;
         opIndex = counter % 128;
         if (counter % 2 != 0) {
            result = statements[i].execute(innerScope, bridge);
            // Stop at the first statement whose result interrupts the sequence
            if (!result.isReturned() && !result.isBreaking()) {
               counter = lastIndex + 117;
               opIndex = counter % 128;
               if (!result.isContinuing()) {
                  i++;
                  continue;
               }
            }
            return result;
         }
         statements[i].execute(innerScope, bridge).isReturned();
         throw null;
      }
      return result;
   }

   @Override
   public final String toString() {
      // Output is the head segment, then for each child a prefix segment, the child's toString and
      // a separator segment, then the tail segment.
      StringBuilder builder = new StringBuilder();
      int headLength = 2 - Gravity.getAbsoluteGravity(0, 0);
      int headOffset = Color.rgb(0, 0, 0) + 16777216;
      float scrollFriction = ViewConfiguration.getScrollFriction();
      builder.append(decodeSegment(headLength, headOffset,
            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 51890)).intern());
      Statement[] statements = this.children;
      int count = statements.length;
      int i = 0;
      while (i < count) {
         int counter = opIndex + 19;
         lastIndex = counter % 128;
         Statement statement = statements[i];
         builder.append(decodeSegment(4 - (KeyEvent.getMaxKeyCode() >> 16), ExpandableListView.getPackedPositionGroup(0L) + 2,
               (char) (58477 - KeyEvent.keyCodeFromString(""))).intern());
         builder.append(statement.toString());
         int separatorLength = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
         long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
         builder.append(decodeSegment(separatorLength, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6,
               (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
         i++;
         counter = opIndex + 109;
         lastIndex = counter % 128;
      }
      int tailLength = -TextUtils.indexOf("", '0', 0, 0);
      int tailOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
      float complexToFloat = TypedValue.complexToFloat(0);
      return builder.append(decodeSegment(tailLength, tailOffset,
            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern()).toString();
   }

   @Override
   public final boolean equals(Object other) {
      int counter = opIndex + 111;
      lastIndex = counter % 128;
      if (this == other) {
         return true;
      }
      // getClass rather than instanceof, so only exact ExpressionSequence instances can be equal.
      if (other == null || getClass() != other.getClass()) {
         return false;
      }
      ExpressionSequence sequence = (ExpressionSequence) other;
      Statement[] statements = this.children;
      if (statements != null) {
         counter = lastIndex + 55;
         opIndex = counter % 128;
         // Arrays.equals compares element by element with each Statement's equals, requires equal
         // lengths, and is false when the other array is null.
         return Arrays.equals(statements, sequence.children);
      }
      if (sequence.children == null) {
         counter = lastIndex + 69;
         opIndex = counter % 128;
         return true;
      }
      return false;
   }

   /**
    * Agrees with equals: hashes the child array's contents, and gives 0 when the array is null.
    */
   @Override
   public final int hashCode() {
      int counter = lastIndex + 91;
      int next = counter % 128;
      opIndex = next;
      if (counter % 2 != 0) {
         if (this.children != null) {
            return Arrays.hashCode(this.children);
         }
      } else {
         Statement[] statements = this.children;
         int unused = 96 / 0;
         if (statements != null) {
            return Arrays.hashCode(this.children);
         }
      }
      next += 3;
      lastIndex = next % 128;
      if (next % 2 == 0) {
         return 0;
      }
      int unused = 34 / 0;
      return 0;
   }

   /**
    * Builds length chars starting at table[offset], each XORed with index times key and with mask.
    * At index 0 the key term is zero, so that char is just table[offset] XOR mask. The long result
    * is cast to char, keeping its low 16 bits. offset plus length must stay within the eight-entry
    * table, and the loop runs under DecodeState.lock because its index is a shared static.
    */
   private static String decodeSegment(int length, int offset, char mask) {
      String decoded;
      synchronized (DecodeState.lock) {
         char[] chars = new char[length];
         DecodeState.index = 0;
         while (DecodeState.index < length) {
            chars[DecodeState.index] = (char) (table[DecodeState.index + offset] ^ DecodeState.index * key ^ mask);
            DecodeState.index++;
         }
         decoded = new String(chars);
      }
      return decoded;
   }

   static {
      key = 5833130350420039872L;
      table = new char[]{'\ucac8', '\ud279', '\ue44d', '\ufc8d', '\ud5cd', '\uae0d', '\n', '}'};
   }
}
