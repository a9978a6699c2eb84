/*
 * Writes a ProtectFileBean's six fields into a statement at positions 1 to 6 through new__4, and
 * supplies a fixed string through if__4. The constructor only passes the database on to o.try__2.
 */
package app.db.dao;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ProtectFileBean;

public final class ProtectFileBinder extends o.try__2 {
   @Override
   public final String if__4() {
      return com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
   }

   @Override
   public final void new__4(s.case__2 statement, Object item) {
      // Each string field that is null goes to interface__3 with its position instead of goto__3,
      // so goto__3 never receives null.
      ProtectFileBean entity = (ProtectFileBean) item;
      if (entity.getOriginalFilePath() == null) {
         statement.interface__3(1);
      } else {
         statement.goto__3(1, entity.getOriginalFilePath());
      }

      if (entity.getFileName() == null) {
         statement.interface__3(2);
      } else {
         statement.goto__3(2, entity.getFileName());
      }

      // Size and delete time go through import__3 with no null check, at positions 3 and 4 between
      // the string fields. Moving a call changes which value lands at which position.
      statement.import__3(3, entity.getFileSize());
      statement.import__3(4, entity.getDeleteTime());
      if (entity.getProtectPath() == null) {
         statement.interface__3(5);
      } else {
         statement.goto__3(5, entity.getProtectPath());
      }

      if (entity.getExtension() == null) {
         statement.interface__3(6);
      } else {
         statement.goto__3(6, entity.getExtension());
      }

   }

   public ProtectFileBinder(MainDatabase database) {
      super(database);
   }
}
