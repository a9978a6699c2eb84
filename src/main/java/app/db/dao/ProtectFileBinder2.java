/*
 * Supplies the SQL text for a statement and binds a ProtectFileBean's original file path to its
 * first parameter, binding SQL NULL when the path is null.
 */
package app.db.dao;

import app.imagecache.QueryBinder;

import com.vungle.warren.utility.try__2;

import sqlite.SupportSQLiteStatement;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ProtectFileBean;

public final class ProtectFileBinder2 extends QueryBinder {
   public ProtectFileBinder2(MainDatabase database) {
      super(database);
   }

   @Override
   public String getQueryString() {
      return try__2.native__3(new byte[0], new byte[0]);
   }

   @Override
   public void bindBean(SupportSQLiteStatement statement, Object entity) {
      ProtectFileBean bean = (ProtectFileBean)entity;
      // Parameter indices start at 1, and a null path is bound through bindNull rather than passed
      // to bindString.
      if (bean.getOriginalFilePath() == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, bean.getOriginalFilePath());
      }

   }
}
