/*
 * Extends o.new__2 rather than o.try__2, and writes only a VaultFileBean's name, at position 1,
 * through new__4.
 */
package app.db.dao;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.VaultFileBean;

public final class VaultFileBinder extends o.new__2 {
   @Override
   public final String if__4() {
      return com.vungle.warren.utility.try__2.native__3(new byte[]{}, new byte[]{});
   }

   @Override
   public final void new__4(s.case__2 statement, Object item) {
      // Reads the name field directly. A null name goes to interface__3(1) instead of goto__3.
      String name = ((VaultFileBean) item).name;
      if (name == null) {
         statement.interface__3(1);
      } else {
         statement.goto__3(1, name);
      }

   }

   public VaultFileBinder(MainDatabase database) {
      super(database);
   }
}
