/*
 * Defines nine upgrade steps as constants, each an anonymous p.do__2 built with a start and end
 * number, whose do__5 passes strings to the given writer's case__4. Most steps share their writes
 * through two helpers: execStatementBatch sends four strings and execSingleStatement sends one.
 * Steps that use both call the batch helper first, so for them the writer gets five strings in a
 * fixed order. Only MIGRATION_1_2 writes directly rather than through a helper.
 */
package app.db.dao;

/**
 * Schema upgrade steps, each built with its start and end version.
 */
public final class Commands {
   /**
    * The only step that uses neither helper: it hands the writer one string of its own.
    */
   public static final p.do__2 MIGRATION_1_2 = new p.do__2(1, 2) {
      @Override
      public final void do__5(t.for__2 writer) {
         com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
         writer.case__4(com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}));
      }
   };
   /**
    * Same body as MIGRATION_2_3 and MIGRATION_4_5, which is only the four batch writes, so
    * starting at 1 adds nothing here beyond starting at 2.
    */
   public static final p.do__2 MIGRATION_1_3 = new p.do__2(1, 3) {
      @Override
      public final void do__5(t.for__2 writer) {
         com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
         Commands.execStatementBatch(writer);
      }
   };
   public static final p.do__2 MIGRATION_2_3 = new p.do__2(2, 3) {
      @Override
      public final void do__5(t.for__2 writer) {
         com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
         Commands.execStatementBatch(writer);
      }
   };
   /**
    * The steps from 1 or 2 to 4 or 5 share one body: the four batch writes, then the single write,
    * for five strings in all.
    */
   public static final p.do__2 MIGRATION_1_4 = new p.do__2(1, 4) {
      @Override
      public final void do__5(t.for__2 writer) {
         com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
         Commands.execStatementBatch(writer);
         Commands.execSingleStatement(writer);
      }
   };
   public static final p.do__2 MIGRATION_2_4 = new p.do__2(2, 4) {
      @Override
      public final void do__5(t.for__2 writer) {
         com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
         Commands.execStatementBatch(writer);
         Commands.execSingleStatement(writer);
      }
   };
   /**
    * Starting at 3, the step to 4 and the step to 5 both send only the single write.
    */
   public static final p.do__2 MIGRATION_3_4 = new p.do__2(3, 4) {
      @Override
      public final void do__5(t.for__2 writer) {
         com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
         Commands.execSingleStatement(writer);
      }
   };
   public static final p.do__2 MIGRATION_1_5 = new p.do__2(1, 5) {
      @Override
      public final void do__5(t.for__2 writer) {
         com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
         Commands.execStatementBatch(writer);
         Commands.execSingleStatement(writer);
      }
   };
   public static final p.do__2 MIGRATION_2_5 = new p.do__2(2, 5) {
      @Override
      public final void do__5(t.for__2 writer) {
         com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
         Commands.execStatementBatch(writer);
         Commands.execSingleStatement(writer);
      }
   };
   public static final p.do__2 MIGRATION_3_5 = new p.do__2(3, 5) {
      @Override
      public final void do__5(t.for__2 writer) {
         com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
         Commands.execSingleStatement(writer);
      }
   };
   /**
    * Sends the four batch writes but not the single write.
    */
   public static final p.do__2 MIGRATION_4_5 = new p.do__2(4, 5) {
      @Override
      public final void do__5(t.for__2 writer) {
         com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
         Commands.execStatementBatch(writer);
      }
   };

   /**
    * Sends exactly one string to the writer. Every step that ends at 4 uses it, as do the steps
    * from 1, 2 and 3 to 5.
    */
   public static final void execSingleStatement(t.for__2 writer) {
      writer.case__4(com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}));
   }

   /**
    * Computes sharedPart once per call. It appends sharedPart plus a single space to the first,
    * third and fourth strings, while the second goes out on its own. The four case__4 calls always
    * run in this order.
    */
   public static final void execStatementBatch(t.for__2 writer) {
      String sharedPart = com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
      writer.case__4(com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}) + sharedPart + " ");
      writer.case__4(com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}));
      writer.case__4(com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}) + sharedPart + " ");
      writer.case__4(com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}) + sharedPart + " ");
   }
}
