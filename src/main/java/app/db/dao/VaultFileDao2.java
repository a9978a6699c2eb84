/*
 * Implements VaultFileDao over a MainDatabase. Writes go through an inserter or the binder, and
 * reads return o.native__2 values built from a prepared query and a task object. Both write
 * methods call if__4 and for__4 on the database first, then use try/finally so that break__3 runs
 * whether or not the write throws.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.VaultFileBean;

public final class VaultFileDao2 implements VaultFileDao {
   /**
    * Every method uses this field, and the constructor builds the inserter and binder with this
    * same database.
    */
   public final RoomDatabase database;
   public final VaultFileInserter inserter;
   public final VaultFileBinder binder;

   public VaultFileDao2(MainDatabase database) {
      this.database = database;
      this.inserter = new VaultFileInserter(database);
      this.binder = new VaultFileBinder(database);
   }

   @Override
   public final void insertList(ArrayList beanList) {
      this.database.if__4();
      this.database.for__4();

      try {
         this.inserter.case__4(beanList);
         // final__3 is reached only when the write returns without throwing. On an exception it is
         // skipped and break__3 still runs.
         this.database.final__3();
      } finally {
         this.database.break__3();
      }

   }

   @Override
   public final void delete(VaultFileBean... beans) {
      this.database.if__4();
      this.database.for__4();

      try {
         // Passes the varargs array as it is. An empty call still goes through for__4, final__3
         // and break__3 unless try__4 throws.
         this.binder.try__4(beans);
         this.database.final__3();
      } finally {
         this.database.break__3();
      }

   }

   @Override
   public final o.native__2 observeAll() {
      com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
      // The first argument matches how many values are bound afterwards: zero here, one in
      // observeByType.
      o.while__2 query = o.while__2.catch__3(0,
            com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}));
      return this.database.try__4.if__4(new String[0], new VaultFileListQuery(this, query));
   }

   @Override
   public final o.native__2 observeByType(int type) {
      com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
      o.while__2 query = o.while__2.catch__3(1,
            com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{}));
      // Binds the type at position 1, the single slot this query is created with.
      query.import__3(1, type);
      return this.database.try__4.if__4(new String[0], new VaultFileQueryTask(this, query));
   }
}
