/*
 * Writes a ScanFileBean's six fields into a statement at positions 1 to 6 through new__4, with
 * if__4 returning a fixed string. The layout differs from the protect binder: the extension is at
 * 4 and the recover time at 5.
 */
package app.db.dao;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ScanFileBean;

public final class ScanFileBinder extends o.try__2 {
   @Override
   public final String if__4() {
      return com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
   }

   @Override
   public final void new__4(s.case__2 statement, Object item) {
      // A null string field is passed to interface__3 at its position rather than to goto__3.
      ScanFileBean entity = (ScanFileBean) item;
      if (entity.getFilePath() == null) {
         statement.interface__3(1);
      } else {
         statement.goto__3(1, entity.getFilePath());
      }

      if (entity.getFileName() == null) {
         statement.interface__3(2);
      } else {
         statement.goto__3(2, entity.getFileName());
      }

      // Size and recover time use import__3 with no null branch, at positions 3 and 5.
      statement.import__3(3, entity.getFileSize());
      if (entity.getExtension() == null) {
         statement.interface__3(4);
      } else {
         statement.goto__3(4, entity.getExtension());
      }

      statement.import__3(5, entity.getRecoverTime());
      if (entity.getRecoverPath() == null) {
         statement.interface__3(6);
      } else {
         statement.goto__3(6, entity.getRecoverPath());
      }

   }

   public ScanFileBinder(MainDatabase database) {
      super(database);
   }
}
