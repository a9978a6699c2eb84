/*
 * Builds the database implementation for MainDatabase. createOpenHelper wires an OpenDelegate
 * callback that creates and drops tables, handles opening and checks the schema of three tables,
 * then hands that callback to the configured open-helper factory. On open, the callback stores the
 * SupportDatabase on the RoomDatabase base and starts the invalidation tracker before notifying
 * registered callbacks. Schema validation compares an expected TableInfo for each table with the
 * one read from the database and stops at the first mismatch. Three DAO getters each lazily create
 * one implementation, shared by all callers through double-checked locking on this object.
 */
package net.sollelor.app.db

import android.content.Context
import androidx.room.RoomDatabase
import com.vungle.warren.utility.try__2
import app.db.dao.ProtectFileDao
import app.db.dao.ProtectFileDaoImpl
import app.db.dao.ScanFileDao
import app.db.dao.ScanFileDaoImpl
import app.db.dao.VaultFileDao
import dao.VaultFileDaoImpl
import migration.Migration
import room.DatabaseConfiguration
import room.InvalidationTracker
import room.OpenDelegate
import schema.TableInfo
import sqlite.SupportOpenHelper
import sqlitedb.SupportDatabase

@Suppress("ClassName", "FunctionName", "LocalVariableName")
class MainDatabase_Impl : MainDatabase() {

  @Volatile
  @JvmField
  var _scanFileDao: ScanFileDaoImpl? = null

  /**
   * Cached instance for getFileRecordDao, with the same visibility rules as _scanFileDao.
   */
  @Volatile
  @JvmField
  var _protectFileDao: ProtectFileDaoImpl? = null

  /**
   * Cached instance for getImportDao, with the same visibility rules as _scanFileDao.
   */
  @Volatile
  @JvmField
  var _vaultFileDao: VaultFileDaoImpl? = null

  /**
   * Nothing in this class calls the callback's methods directly. They reach the helper only
   * through the Configuration built at the end of this method.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportOpenHelper {
    // The delegate is constructed with 5. OpenDelegate also receives config and, after the
    // delegate object, two strings returned by try__2.native__3.
    val _openCallback: OpenDelegate = OpenDelegate(config, @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    object : OpenDelegate.Delegate(5) {
      // Runs five execSQL statements in order, each with the text returned by try__2.native__3. An
      // exception from either call stops the remaining statements from running.
      override fun createAllTables(db: SupportDatabase) {
        db.execSQL(try__2.native__3(byteArrayOf(), byteArrayOf()))
        db.execSQL(try__2.native__3(byteArrayOf(), byteArrayOf()))
        db.execSQL(try__2.native__3(byteArrayOf(), byteArrayOf()))
        db.execSQL(try__2.native__3(byteArrayOf(), byteArrayOf()))
        db.execSQL(try__2.native__3(byteArrayOf(), byteArrayOf()))
      }

      // Issues three execSQL statements, then walks the registered callbacks. If mCallbacks is
      // null, the safe call skips the loop.
      override fun dropAllTables(db: SupportDatabase) {
        db.execSQL(try__2.native__3(byteArrayOf(), byteArrayOf()))
        db.execSQL(try__2.native__3(byteArrayOf(), byteArrayOf()))
        db.execSQL(try__2.native__3(byteArrayOf(), byteArrayOf()))
        val _callbacks: RoomDatabase = this@MainDatabase_Impl
        _callbacks.mCallbacks?.forEach { it.javaClass }
      }

      override fun onCreate(db: SupportDatabase) {
        val _callbacks: RoomDatabase = this@MainDatabase_Impl
        _callbacks.mCallbacks?.forEach { it.javaClass }
      }

      // Order matters here. mDatabase is assigned before internalInitInvalidationTracker and
      // before each callback's onOpen, so both see the database that just opened rather than an
      // earlier value.
      override fun onOpen(db: SupportDatabase) {
        val _db: RoomDatabase = this@MainDatabase_Impl
        _db.mDatabase = db
        this@MainDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks: RoomDatabase = this@MainDatabase_Impl
        _callbacks.mCallbacks?.forEach { it.onOpen(db) }
      }

      // Passes the database to try__2.switch__3 before migration; onPostMigrate below does nothing
      // afterwards.
      override fun onPreMigrate(db: SupportDatabase) {
        try__2.switch__3(db)
      }

      override fun onPostMigrate() {
      }

      // Checks the three tables in a fixed order and returns on the first mismatch, so an earlier
      // failing table hides any later one. For example, if ScanFile matches but ProtectFile does
      // not, the result is false with ProtectFile's expected and found info, and VaultFile is
      // never read.
      override fun onValidateSchema(db: SupportDatabase): OpenDelegate.ValidationResult {
        // Capacity 6 matches the six put calls that follow. In each table, only the first column
        // is built with 1 as its first argument; the rest get 0.
        val _columnsScanFile: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        _columnsScanFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(1,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsScanFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsScanFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsScanFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsScanFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsScanFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        // The expected table declares no foreign keys or indices, so both sets start empty with
        // capacity 0.
        val _foreignKeysScanFile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesScanFile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoScanFile: TableInfo = TableInfo(try__2.native__3(byteArrayOf(), byteArrayOf()), _columnsScanFile,
            _foreignKeysScanFile, _indicesScanFile)
        // TableInfo.read loads the table as it currently exists in db, for comparison with the
        // expected info built above.
        val _existingScanFile: TableInfo = TableInfo.read(db,
            try__2.native__3(byteArrayOf(), byteArrayOf()))
        // Comparison goes through equals, so it is decided by TableInfo's equality rather than by
        // reference.
        if (!_infoScanFile.equals(_existingScanFile)) {
          // The message concatenates a prefix string, the expected info, a separator string and
          // the found info. Kotlin's String plus turns each TableInfo into its toString form.
          return OpenDelegate.ValidationResult(false, try__2.native__3(byteArrayOf(), byteArrayOf()) + _infoScanFile + try__2.native__3(byteArrayOf(), byteArrayOf()) + _existingScanFile)
        }
        // Same pattern as ScanFile: six columns, capacity 6, and no foreign keys or indices.
        val _columnsProtectFile: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        _columnsProtectFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(1,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsProtectFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsProtectFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsProtectFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsProtectFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsProtectFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        val _foreignKeysProtectFile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesProtectFile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProtectFile: TableInfo = TableInfo(try__2.native__3(byteArrayOf(), byteArrayOf()), _columnsProtectFile,
            _foreignKeysProtectFile, _indicesProtectFile)
        val _existingProtectFile: TableInfo = TableInfo.read(db,
            try__2.native__3(byteArrayOf(), byteArrayOf()))
        if (!_infoProtectFile.equals(_existingProtectFile)) {
          return OpenDelegate.ValidationResult(false, try__2.native__3(byteArrayOf(), byteArrayOf()) + _infoProtectFile + try__2.native__3(byteArrayOf(), byteArrayOf()) + _existingProtectFile)
        }
        // Same pattern again, with seven columns and capacity 7.
        val _columnsVaultFile: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(7)
        _columnsVaultFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(1,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsVaultFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsVaultFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsVaultFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsVaultFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsVaultFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        _columnsVaultFile.put(try__2.native__3(byteArrayOf(), byteArrayOf()), TableInfo.Column(0,
            try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), null, true, 1))
        val _foreignKeysVaultFile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesVaultFile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoVaultFile: TableInfo = TableInfo(try__2.native__3(byteArrayOf(), byteArrayOf()), _columnsVaultFile,
            _foreignKeysVaultFile, _indicesVaultFile)
        val _existingVaultFile: TableInfo = TableInfo.read(db,
            try__2.native__3(byteArrayOf(), byteArrayOf()))
        if (!_infoVaultFile.equals(_existingVaultFile)) {
          return OpenDelegate.ValidationResult(false, try__2.native__3(byteArrayOf(), byteArrayOf()) + _infoVaultFile + try__2.native__3(byteArrayOf(), byteArrayOf()) + _existingVaultFile)
        }
        // Reached only when all three comparisons matched. The null means there is no failure
        // message.
        return OpenDelegate.ValidationResult(true, null)
      }
    }, try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()))
    // The Configuration gets the app context, config.name, the open callback and false. The
    // factory held by config decides which helper is built from it.
    val _context: Context = config.context
    val _supportConfig: SupportOpenHelper.Configuration =
        SupportOpenHelper.Configuration(_context, config.name, _openCallback, false)
    val _helper: SupportOpenHelper = config.sqliteOpenHelperFactory.create(_supportConfig)
    return _helper
  }

  /**
   * Both maps are empty with capacity 0. The tracker also receives this database and three strings
   * from try__2.native__3.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()), try__2.native__3(byteArrayOf(), byteArrayOf()))
  }

  /**
   * Uses double-checked locking. The unlocked read returns quickly once the field is set. The
   * second null check inside synchronized(this) stops two threads that both saw null from each
   * building a ScanFileDaoImpl. All three getters lock the same object, so a first creation in one
   * briefly blocks a first creation in the others.
   */
  override fun getScanTaskDao(): ScanFileDao {
    if (_scanFileDao != null) {
      return _scanFileDao!!
    }
    synchronized(this) {
      if (_scanFileDao == null) {
        _scanFileDao = ScanFileDaoImpl(this)
      }
      return _scanFileDao!!
    }
  }

  /**
   * Same double-checked locking as getScanTaskDao, caching a ProtectFileDaoImpl in
   * _protectFileDao.
   */
  override fun getFileRecordDao(): ProtectFileDao {
    if (_protectFileDao != null) {
      return _protectFileDao!!
    }
    synchronized(this) {
      if (_protectFileDao == null) {
        _protectFileDao = ProtectFileDaoImpl(this)
      }
      return _protectFileDao!!
    }
  }

  /**
   * Same double-checked locking as getScanTaskDao, caching a VaultFileDaoImpl in _vaultFileDao.
   */
  override fun getImportDao(): VaultFileDao {
    if (_vaultFileDao != null) {
      return _vaultFileDao!!
    }
    synchronized(this) {
      if (_vaultFileDao == null) {
        _vaultFileDao = VaultFileDaoImpl(this)
      }
      return _vaultFileDao!!
    }
  }

  /**
   * Each of the three DAO interfaces maps to an empty list, so none of them lists a required type
   * converter. A new map is built on every call.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(ScanFileDao::class.java, emptyList())
    _typeConvertersMap.put(ProtectFileDao::class.java, emptyList())
    _typeConvertersMap.put(VaultFileDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns a new empty set on every call, so no auto-migration spec class is required.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Ignores autoMigrationSpecs and returns an empty list, so this method supplies no migrations
   * whatever map is passed in.
   */
  public override fun case__4(autoMigrationSpecs: LinkedHashMap<*, *>): List<Migration> {
    val _autoMigrations: List<Migration> = listOf()
    return _autoMigrations
  }

  public companion object {
    public const val VERSION: Int = 0
  }
}
