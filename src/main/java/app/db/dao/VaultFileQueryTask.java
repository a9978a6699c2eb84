/*
 * Executes a SqlQuery on the owning DAO's database and turns every result row into a
 * VaultFileBean, collected in cursor order into an ArrayList. Column positions are found by name
 * before any row is read, and the cursor is closed in a finally block. The SqlQuery is released
 * from finalize rather than at the end of call.
 */
package app.db.dao;

import app.imagecache.SqlQuery;

import vault.ViewFinder;

import android.database.Cursor;

import com.vungle.warren.utility.try__2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.sollelor.app.db.VaultFileBean;

public final class VaultFileQueryTask implements Callable {
   public final SqlQuery query;
   public final VaultFileDao2 dao;

   public VaultFileQueryTask(VaultFileDao2 dao, SqlQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public Object call() throws Exception {
      Cursor cursor = try__2.private__3(this.dao.database, this.query, false);
      ArrayList list;
      try {
         // Resolving all seven indices up front keeps name lookups out of the per-row loop.
         int firstTextColumn = ViewFinder.findColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
         int secondTextColumn = ViewFinder.findColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
         int firstLongColumn = ViewFinder.findColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
         int secondLongColumn = ViewFinder.findColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
         int thirdTextColumn = ViewFinder.findColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
         int intColumn = ViewFinder.findColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
         int fourthTextColumn = ViewFinder.findColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
         // Capacity comes from the row count; with zero rows the loop never runs and an empty list
         // is returned.
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            // String columns map SQL NULL to null via isNull; the long and int columns are read
            // directly.
            String firstText = cursor.isNull(firstTextColumn) ? null : cursor.getString(firstTextColumn);
            String secondText = cursor.isNull(secondTextColumn) ? null : cursor.getString(secondTextColumn);
            long firstLong = cursor.getLong(firstLongColumn);
            long secondLong = cursor.getLong(secondLongColumn);
            String thirdText = cursor.isNull(thirdTextColumn) ? null : cursor.getString(thirdTextColumn);
            int intValue = cursor.getInt(intColumn);
            String fourthText = cursor.isNull(fourthTextColumn) ? null : cursor.getString(fourthTextColumn);
            // Arguments follow the same order as the indices: text, text, long, long, text, int,
            // text.
            list.add(new VaultFileBean(firstText, secondText, firstLong, secondLong, thirdText, intValue, fourthText));
         }
      } finally {
         // The finally block closes the cursor on both normal return and any exception thrown
         // while mapping.
         cursor.close();
      }

      return list;
   }

   @Override
   public void finalize() {
      // The query is released only once this task is finalized.
      this.query.release();
   }
}
