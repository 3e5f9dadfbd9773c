package com.ralnenix.appkit.tracking.log.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import unnamed.EventDao_Impl
import unnamed.LogDao_Impl
import unnamed.NetDao_Impl
import unnamed.SysDao_Impl

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LogDatabase_Impl : LogDatabase() {
  private val _logDao: Lazy<LogDao_Impl> = lazy {
    LogDao_Impl(this)
  }

  private val _eventDao: Lazy<EventDao_Impl> = lazy {
    EventDao_Impl(this)
  }

  private val _sysDao: Lazy<SysDao_Impl> = lazy {
    SysDao_Impl(this)
  }

  private val _netDao: Lazy<NetDao_Impl> = lazy {
    NetDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate = object : RoomOpenDelegate(1, "e47f46267c64eca768920d6f1686b656", "60f54d888e6a2fbede3915dda9dc2050", )
     {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LogEntity` (`logId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `message` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogEntity_timestamp` ON `LogEntity` (`timestamp`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EventEntity` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `properties` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_EventEntity_name` ON `EventEntity` (`name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LogToEventMappingEntity` (`logIdRef` INTEGER NOT NULL, `eventIdRef` INTEGER NOT NULL, PRIMARY KEY(`logIdRef`, `eventIdRef`), FOREIGN KEY(`logIdRef`) REFERENCES `LogEntity`(`logId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`eventIdRef`) REFERENCES `EventEntity`(`eventId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToEventMappingEntity_logIdRef` ON `LogToEventMappingEntity` (`logIdRef`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToEventMappingEntity_eventIdRef` ON `LogToEventMappingEntity` (`eventIdRef`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EventToTrackingServiceMappingEntity` (`eventIdRef` INTEGER NOT NULL, `serviceIdRef` INTEGER NOT NULL, PRIMARY KEY(`eventIdRef`, `serviceIdRef`), FOREIGN KEY(`eventIdRef`) REFERENCES `EventEntity`(`eventId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`serviceIdRef`) REFERENCES `TrackingServiceEntity`(`serviceId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_EventToTrackingServiceMappingEntity_eventIdRef` ON `EventToTrackingServiceMappingEntity` (`eventIdRef`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_EventToTrackingServiceMappingEntity_serviceIdRef` ON `EventToTrackingServiceMappingEntity` (`serviceIdRef`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ServiceEventEntity` (`serviceEventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `properties` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ServiceEventEntity_name` ON `ServiceEventEntity` (`name`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TrackingServiceEntity` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceName` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `contextParameter` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackingServiceEntity_serviceName` ON `TrackingServiceEntity` (`serviceName`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TrackingServiceToServiceEventMappingEntity` (`serviceIdRef` INTEGER NOT NULL, `serviceEventIdRef` INTEGER NOT NULL, PRIMARY KEY(`serviceIdRef`, `serviceEventIdRef`), FOREIGN KEY(`serviceIdRef`) REFERENCES `TrackingServiceEntity`(`serviceId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`serviceEventIdRef`) REFERENCES `ServiceEventEntity`(`serviceEventId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackingServiceToServiceEventMappingEntity_serviceIdRef` ON `TrackingServiceToServiceEventMappingEntity` (`serviceIdRef`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackingServiceToServiceEventMappingEntity_serviceEventIdRef` ON `TrackingServiceToServiceEventMappingEntity` (`serviceEventIdRef`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NetDataEntity` (`netId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT NOT NULL, `url` TEXT NOT NULL, `httpStatus` INTEGER NOT NULL, `responseTime` INTEGER NOT NULL, `requestHeader` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `responseHeader` TEXT NOT NULL, `responseBody` TEXT NOT NULL, `responseSize` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LogToNetMappingEntity` (`logIdRef` INTEGER NOT NULL, `netIdRef` INTEGER NOT NULL, PRIMARY KEY(`logIdRef`, `netIdRef`), FOREIGN KEY(`netIdRef`) REFERENCES `NetDataEntity`(`netId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`logIdRef`) REFERENCES `LogEntity`(`logId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToNetMappingEntity_logIdRef` ON `LogToNetMappingEntity` (`logIdRef`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToNetMappingEntity_netIdRef` ON `LogToNetMappingEntity` (`netIdRef`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SysDataEntity` (`sysId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `priority` INTEGER NOT NULL, `tag` TEXT, `stacktrace` TEXT, `fileName` TEXT, `methodName` TEXT, `lineNumber` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LogToSysMappingEntity` (`logIdRef` INTEGER NOT NULL, `sysIdRef` INTEGER NOT NULL, PRIMARY KEY(`logIdRef`, `sysIdRef`), FOREIGN KEY(`sysIdRef`) REFERENCES `SysDataEntity`(`sysId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`logIdRef`) REFERENCES `LogEntity`(`logId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToSysMappingEntity_logIdRef` ON `LogToSysMappingEntity` (`logIdRef`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToSysMappingEntity_sysIdRef` ON `LogToSysMappingEntity` (`sysIdRef`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e47f46267c64eca768920d6f1686b656')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `LogEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `EventEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LogToEventMappingEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `EventToTrackingServiceMappingEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ServiceEventEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TrackingServiceEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TrackingServiceToServiceEventMappingEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `NetDataEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LogToNetMappingEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SysDataEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LogToSysMappingEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsLogEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLogEntity.put("logId", TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogEntity.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLogEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLogEntity.add(TableInfo.Index("index_LogEntity_timestamp", false, listOf("timestamp"), listOf("ASC")))
        val _infoLogEntity: TableInfo = TableInfo("LogEntity", _columnsLogEntity, _foreignKeysLogEntity, _indicesLogEntity)
        val _existingLogEntity: TableInfo = TableInfo.read(connection, "LogEntity")
        if (!_infoLogEntity.equals(_existingLogEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LogEntity(com.ralnenix.appkit.tracking.log.db.schema.LogEntity).
              | Expected:
              |""".trimMargin() + _infoLogEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLogEntity)
        }
        val _columnsEventEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEventEntity.put("eventId", TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventEntity.put("properties", TableInfo.Column("properties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEventEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEventEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEventEntity.add(TableInfo.Index("index_EventEntity_name", false, listOf("name"), listOf("ASC")))
        val _infoEventEntity: TableInfo = TableInfo("EventEntity", _columnsEventEntity, _foreignKeysEventEntity, _indicesEventEntity)
        val _existingEventEntity: TableInfo = TableInfo.read(connection, "EventEntity")
        if (!_infoEventEntity.equals(_existingEventEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |EventEntity(com.ralnenix.appkit.tracking.log.db.schema.EventEntity).
              | Expected:
              |""".trimMargin() + _infoEventEntity + """
              |
              | Found:
              |""".trimMargin() + _existingEventEntity)
        }
        val _columnsLogToEventMappingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLogToEventMappingEntity.put("logIdRef", TableInfo.Column("logIdRef", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogToEventMappingEntity.put("eventIdRef", TableInfo.Column("eventIdRef", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogToEventMappingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLogToEventMappingEntity.add(TableInfo.ForeignKey("LogEntity", "CASCADE", "CASCADE", listOf("logIdRef"), listOf("logId")))
        _foreignKeysLogToEventMappingEntity.add(TableInfo.ForeignKey("EventEntity", "CASCADE", "CASCADE", listOf("eventIdRef"), listOf("eventId")))
        val _indicesLogToEventMappingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLogToEventMappingEntity.add(TableInfo.Index("index_LogToEventMappingEntity_logIdRef", false, listOf("logIdRef"), listOf("ASC")))
        _indicesLogToEventMappingEntity.add(TableInfo.Index("index_LogToEventMappingEntity_eventIdRef", false, listOf("eventIdRef"), listOf("ASC")))
        val _infoLogToEventMappingEntity: TableInfo = TableInfo("LogToEventMappingEntity", _columnsLogToEventMappingEntity, _foreignKeysLogToEventMappingEntity, _indicesLogToEventMappingEntity)
        val _existingLogToEventMappingEntity: TableInfo = TableInfo.read(connection, "LogToEventMappingEntity")
        if (!_infoLogToEventMappingEntity.equals(_existingLogToEventMappingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LogToEventMappingEntity(com.ralnenix.appkit.tracking.log.db.schema.LogToEventMappingEntity).
              | Expected:
              |""".trimMargin() + _infoLogToEventMappingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLogToEventMappingEntity)
        }
        val _columnsEventToTrackingServiceMappingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEventToTrackingServiceMappingEntity.put("eventIdRef", TableInfo.Column("eventIdRef", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventToTrackingServiceMappingEntity.put("serviceIdRef", TableInfo.Column("serviceIdRef", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEventToTrackingServiceMappingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysEventToTrackingServiceMappingEntity.add(TableInfo.ForeignKey("EventEntity", "CASCADE", "CASCADE", listOf("eventIdRef"), listOf("eventId")))
        _foreignKeysEventToTrackingServiceMappingEntity.add(TableInfo.ForeignKey("TrackingServiceEntity", "CASCADE", "CASCADE", listOf("serviceIdRef"), listOf("serviceId")))
        val _indicesEventToTrackingServiceMappingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEventToTrackingServiceMappingEntity.add(TableInfo.Index("index_EventToTrackingServiceMappingEntity_eventIdRef", false, listOf("eventIdRef"), listOf("ASC")))
        _indicesEventToTrackingServiceMappingEntity.add(TableInfo.Index("index_EventToTrackingServiceMappingEntity_serviceIdRef", false, listOf("serviceIdRef"), listOf("ASC")))
        val _infoEventToTrackingServiceMappingEntity: TableInfo = TableInfo("EventToTrackingServiceMappingEntity", _columnsEventToTrackingServiceMappingEntity, _foreignKeysEventToTrackingServiceMappingEntity, _indicesEventToTrackingServiceMappingEntity)
        val _existingEventToTrackingServiceMappingEntity: TableInfo = TableInfo.read(connection, "EventToTrackingServiceMappingEntity")
        if (!_infoEventToTrackingServiceMappingEntity.equals(_existingEventToTrackingServiceMappingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |EventToTrackingServiceMappingEntity(com.ralnenix.appkit.tracking.log.db.schema.EventToTrackingServiceMappingEntity).
              | Expected:
              |""".trimMargin() + _infoEventToTrackingServiceMappingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingEventToTrackingServiceMappingEntity)
        }
        val _columnsServiceEventEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceEventEntity.put("serviceEventId", TableInfo.Column("serviceEventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceEventEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceEventEntity.put("properties", TableInfo.Column("properties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServiceEventEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServiceEventEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesServiceEventEntity.add(TableInfo.Index("index_ServiceEventEntity_name", false, listOf("name"), listOf("ASC")))
        val _infoServiceEventEntity: TableInfo = TableInfo("ServiceEventEntity", _columnsServiceEventEntity, _foreignKeysServiceEventEntity, _indicesServiceEventEntity)
        val _existingServiceEventEntity: TableInfo = TableInfo.read(connection, "ServiceEventEntity")
        if (!_infoServiceEventEntity.equals(_existingServiceEventEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ServiceEventEntity(com.ralnenix.appkit.tracking.log.db.schema.ServiceEventEntity).
              | Expected:
              |""".trimMargin() + _infoServiceEventEntity + """
              |
              | Found:
              |""".trimMargin() + _existingServiceEventEntity)
        }
        val _columnsTrackingServiceEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTrackingServiceEntity.put("serviceId", TableInfo.Column("serviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingServiceEntity.put("serviceName", TableInfo.Column("serviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingServiceEntity.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingServiceEntity.put("contextParameter", TableInfo.Column("contextParameter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrackingServiceEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrackingServiceEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTrackingServiceEntity.add(TableInfo.Index("index_TrackingServiceEntity_serviceName", false, listOf("serviceName"), listOf("ASC")))
        val _infoTrackingServiceEntity: TableInfo = TableInfo("TrackingServiceEntity", _columnsTrackingServiceEntity, _foreignKeysTrackingServiceEntity, _indicesTrackingServiceEntity)
        val _existingTrackingServiceEntity: TableInfo = TableInfo.read(connection, "TrackingServiceEntity")
        if (!_infoTrackingServiceEntity.equals(_existingTrackingServiceEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TrackingServiceEntity(com.ralnenix.appkit.tracking.log.db.schema.TrackingServiceEntity).
              | Expected:
              |""".trimMargin() + _infoTrackingServiceEntity + """
              |
              | Found:
              |""".trimMargin() + _existingTrackingServiceEntity)
        }
        val _columnsTrackingServiceToServiceEventMappingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTrackingServiceToServiceEventMappingEntity.put("serviceIdRef", TableInfo.Column("serviceIdRef", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingServiceToServiceEventMappingEntity.put("serviceEventIdRef", TableInfo.Column("serviceEventIdRef", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrackingServiceToServiceEventMappingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysTrackingServiceToServiceEventMappingEntity.add(TableInfo.ForeignKey("TrackingServiceEntity", "CASCADE", "CASCADE", listOf("serviceIdRef"), listOf("serviceId")))
        _foreignKeysTrackingServiceToServiceEventMappingEntity.add(TableInfo.ForeignKey("ServiceEventEntity", "CASCADE", "CASCADE", listOf("serviceEventIdRef"), listOf("serviceEventId")))
        val _indicesTrackingServiceToServiceEventMappingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTrackingServiceToServiceEventMappingEntity.add(TableInfo.Index("index_TrackingServiceToServiceEventMappingEntity_serviceIdRef", false, listOf("serviceIdRef"), listOf("ASC")))
        _indicesTrackingServiceToServiceEventMappingEntity.add(TableInfo.Index("index_TrackingServiceToServiceEventMappingEntity_serviceEventIdRef", false, listOf("serviceEventIdRef"), listOf("ASC")))
        val _infoTrackingServiceToServiceEventMappingEntity: TableInfo = TableInfo("TrackingServiceToServiceEventMappingEntity", _columnsTrackingServiceToServiceEventMappingEntity, _foreignKeysTrackingServiceToServiceEventMappingEntity, _indicesTrackingServiceToServiceEventMappingEntity)
        val _existingTrackingServiceToServiceEventMappingEntity: TableInfo = TableInfo.read(connection, "TrackingServiceToServiceEventMappingEntity")
        if (!_infoTrackingServiceToServiceEventMappingEntity.equals(_existingTrackingServiceToServiceEventMappingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TrackingServiceToServiceEventMappingEntity(com.ralnenix.appkit.tracking.log.db.schema.TrackingServiceToServiceEventMappingEntity).
              | Expected:
              |""".trimMargin() + _infoTrackingServiceToServiceEventMappingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingTrackingServiceToServiceEventMappingEntity)
        }
        val _columnsNetDataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNetDataEntity.put("netId", TableInfo.Column("netId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("method", TableInfo.Column("method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("httpStatus", TableInfo.Column("httpStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("responseTime", TableInfo.Column("responseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("requestHeader", TableInfo.Column("requestHeader", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("requestBody", TableInfo.Column("requestBody", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("responseHeader", TableInfo.Column("responseHeader", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("responseBody", TableInfo.Column("responseBody", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("responseSize", TableInfo.Column("responseSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNetDataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNetDataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNetDataEntity: TableInfo = TableInfo("NetDataEntity", _columnsNetDataEntity, _foreignKeysNetDataEntity, _indicesNetDataEntity)
        val _existingNetDataEntity: TableInfo = TableInfo.read(connection, "NetDataEntity")
        if (!_infoNetDataEntity.equals(_existingNetDataEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |NetDataEntity(com.ralnenix.appkit.tracking.log.db.schema.NetDataEntity).
              | Expected:
              |""".trimMargin() + _infoNetDataEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNetDataEntity)
        }
        val _columnsLogToNetMappingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLogToNetMappingEntity.put("logIdRef", TableInfo.Column("logIdRef", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogToNetMappingEntity.put("netIdRef", TableInfo.Column("netIdRef", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogToNetMappingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLogToNetMappingEntity.add(TableInfo.ForeignKey("NetDataEntity", "CASCADE", "CASCADE", listOf("netIdRef"), listOf("netId")))
        _foreignKeysLogToNetMappingEntity.add(TableInfo.ForeignKey("LogEntity", "CASCADE", "CASCADE", listOf("logIdRef"), listOf("logId")))
        val _indicesLogToNetMappingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLogToNetMappingEntity.add(TableInfo.Index("index_LogToNetMappingEntity_logIdRef", false, listOf("logIdRef"), listOf("ASC")))
        _indicesLogToNetMappingEntity.add(TableInfo.Index("index_LogToNetMappingEntity_netIdRef", false, listOf("netIdRef"), listOf("ASC")))
        val _infoLogToNetMappingEntity: TableInfo = TableInfo("LogToNetMappingEntity", _columnsLogToNetMappingEntity, _foreignKeysLogToNetMappingEntity, _indicesLogToNetMappingEntity)
        val _existingLogToNetMappingEntity: TableInfo = TableInfo.read(connection, "LogToNetMappingEntity")
        if (!_infoLogToNetMappingEntity.equals(_existingLogToNetMappingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LogToNetMappingEntity(com.ralnenix.appkit.tracking.log.db.schema.LogToNetMappingEntity).
              | Expected:
              |""".trimMargin() + _infoLogToNetMappingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLogToNetMappingEntity)
        }
        val _columnsSysDataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSysDataEntity.put("sysId", TableInfo.Column("sysId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("stacktrace", TableInfo.Column("stacktrace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("fileName", TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("methodName", TableInfo.Column("methodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("lineNumber", TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSysDataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSysDataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSysDataEntity: TableInfo = TableInfo("SysDataEntity", _columnsSysDataEntity, _foreignKeysSysDataEntity, _indicesSysDataEntity)
        val _existingSysDataEntity: TableInfo = TableInfo.read(connection, "SysDataEntity")
        if (!_infoSysDataEntity.equals(_existingSysDataEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SysDataEntity(com.ralnenix.appkit.tracking.log.db.schema.SysDataEntity).
              | Expected:
              |""".trimMargin() + _infoSysDataEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSysDataEntity)
        }
        val _columnsLogToSysMappingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLogToSysMappingEntity.put("logIdRef", TableInfo.Column("logIdRef", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogToSysMappingEntity.put("sysIdRef", TableInfo.Column("sysIdRef", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogToSysMappingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLogToSysMappingEntity.add(TableInfo.ForeignKey("SysDataEntity", "CASCADE", "CASCADE", listOf("sysIdRef"), listOf("sysId")))
        _foreignKeysLogToSysMappingEntity.add(TableInfo.ForeignKey("LogEntity", "CASCADE", "CASCADE", listOf("logIdRef"), listOf("logId")))
        val _indicesLogToSysMappingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLogToSysMappingEntity.add(TableInfo.Index("index_LogToSysMappingEntity_logIdRef", false, listOf("logIdRef"), listOf("ASC")))
        _indicesLogToSysMappingEntity.add(TableInfo.Index("index_LogToSysMappingEntity_sysIdRef", false, listOf("sysIdRef"), listOf("ASC")))
        val _infoLogToSysMappingEntity: TableInfo = TableInfo("LogToSysMappingEntity", _columnsLogToSysMappingEntity, _foreignKeysLogToSysMappingEntity, _indicesLogToSysMappingEntity)
        val _existingLogToSysMappingEntity: TableInfo = TableInfo.read(connection, "LogToSysMappingEntity")
        if (!_infoLogToSysMappingEntity.equals(_existingLogToSysMappingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LogToSysMappingEntity(com.ralnenix.appkit.tracking.log.db.schema.LogToSysMappingEntity).
              | Expected:
              |""".trimMargin() + _infoLogToSysMappingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLogToSysMappingEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogEntity", "EventEntity", "LogToEventMappingEntity", "EventToTrackingServiceMappingEntity", "ServiceEventEntity", "TrackingServiceEntity", "TrackingServiceToServiceEventMappingEntity", "NetDataEntity", "LogToNetMappingEntity", "SysDataEntity", "LogToSysMappingEntity")
  }

  public override fun clearAllTables() {
    super@LogDatabase_Impl.performClear(false, "LogEntity", "EventEntity", "LogToEventMappingEntity", "EventToTrackingServiceMappingEntity", "ServiceEventEntity", "TrackingServiceEntity", "TrackingServiceToServiceEventMappingEntity", "NetDataEntity", "LogToNetMappingEntity", "SysDataEntity", "LogToSysMappingEntity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(LogDao_Impl::class, LogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EventDao_Impl::class, EventDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NetDao_Impl::class, NetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SysDao_Impl::class, SysDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
