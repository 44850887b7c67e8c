package com.dt.myshake.database;

import android.provider.BaseColumns;

/**
 * Table names, column names and SQL strings shared by the three database helpers. Each of the
 * three files keeps its own schema version, so a change to one file's tables goes with a bump of
 * that file's version.
 */
public final class DatabaseContract {

    // Database version numbers
    // DATABASE_VERSION is mainly used in the DatabaseHelper.java constructor
    // if the version number increases the DatabaseHelper onUpgrade method is
    //   called which allow you to alter the database (if you want)
    public static final int DATABASE_VERSION = 3;
    /**
     * Version of myshakeUI.db. Raising it calls DatabaseUIHelper.onUpgrade, which only migrates
     * anything when the stored version is 3.
     */
    public static final int DATABASE_UI_VERSION = 8;
    /**
     * Version of myshakeHB.db. Raising it makes DatabaseHBHelper.onUpgrade drop and recreate the
     * heartbeat table, losing every stored heartbeat.
     */
    public static final int DATABASE_HB_VERSION = 2;

    // Database file names
    public static final String DATABASE_NAME    = "myshake.db";
    /**
     * Each name is a separate file, so tables in different files never share a connection or a
     * transaction.
     */
    public static final String UI_DATABASE_NAME = "myshakeUI.db";
    public static final String HB_DATABASE_NAME = "myshakeHB.db";

    /* ----------------- MAIN TABLE DEFINITIONS -------------------- */
    // Waveform Table Contract
    public static abstract class WaveFormTable implements BaseColumns {

        // The name of the table inside of the database
        public static final String TABLE_NAME = "waveform_table";

        // All column names and values
        public static final String COLUMN_TRIGGER_TIME = "trigger_time";   // Uses trigger time as a key
        /**
         * Each waveform row belongs to the header row with the same trigger_time. The foreign key
         * in CREATE_TABLE rejects rows with no matching header and deletes rows along with their
         * header. This holds only on connections with foreign keys on, as
         * DatabaseHelper.onConfigure sets.
         */
        public static final String COLUMN_TIMESTAMP    = "timestamp";
        public static final String COLUMN_SENSOR_TYPE  = "sensor_type";
        public static final String COLUMN_X_AXIS       = "x";
        public static final String COLUMN_Y_AXIS       = "y";
        public static final String COLUMN_Z_AXIS       = "z";

        // Please note that SQLite does not have booleans, which means
        //   column types of boolean need to be ints and initialized
        //   to 0 for false and 1 for true

        // Defines all the SQL command required to create this table
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS "       + TABLE_NAME      +" ("
                + WaveFormTable._ID                 +" INTEGER PRIMARY KEY,"
                + COLUMN_TRIGGER_TIME               +" INTEGER NOT NULL,"
                + COLUMN_TIMESTAMP                  +" INTEGER NOT NULL,"
                + COLUMN_SENSOR_TYPE                +" INTEGER,"
                + COLUMN_X_AXIS                     +" REAL,"
                + COLUMN_Y_AXIS                     +" REAL,"
                + COLUMN_Z_AXIS                     +" REAL,"
                + " FOREIGN KEY (" +COLUMN_TRIGGER_TIME    + ") REFERENCES "
                + HeaderTable.TABLE_NAME                    +" ("
                + HeaderTable.COLUMN_TRIGGER_TIME           + ") "
                + "ON DELETE CASCADE"
                + ")";
        // Defines all the SQL commands required to delete this table
        public static final String DELETE_TABLE = "DROP TABLE IF EXISTS "
                + WaveFormTable.TABLE_NAME;

        // Defines the SQL queries used on this table
        public static final String SELECT_ORDERED_ROWS_BY_TIMESTAMP = "SELECT * FROM "
                + TABLE_NAME
                + " WHERE "     +COLUMN_TRIGGER_TIME+" = ?"
                + "ORDER BY "   +COLUMN_TIMESTAMP+" ASC";
    }

    // Header Table Contract
    public static abstract class HeaderTable implements BaseColumns {

        // The name of the table inside of the database
        public static final String TABLE_NAME = "header_table";

        // All column names and values
        public static final String COLUMN_TRIGGER_TIME      = "trigger_time";   // Uses trigger time as a key
        /**
         * trigger_time is this table's primary key, so there is at most one header per trigger
         * time, and a second insert with the same value fails. It is also the parent key that
         * waveform rows reference.
         */
        public static final String COLUMN_TRIGGER_FROM      = "trigger_from";
        public static final String COLUMN_LOC_LAT           = "loc_lat";
        public static final String COLUMN_LOC_LNG           = "loc_lng";
        public static final String COLUMN_LOC_ALT           = "loc_alt";
        public static final String COLUMN_LOC_ACC           = "loc_acc";

        // Defines all the SQL command required to create this table
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS "       + TABLE_NAME                 +" ("
                + COLUMN_TRIGGER_TIME               +" INTEGER NOT NULL,"
                + COLUMN_TRIGGER_FROM               +" INTEGER,"
                + COLUMN_LOC_LAT                    +" REAL,"
                + COLUMN_LOC_LNG                    +" REAL,"
                + COLUMN_LOC_ALT                    +" REAL,"
                + COLUMN_LOC_ACC                    +" REAL,"
                + " PRIMARY KEY ( "                 + COLUMN_TRIGGER_TIME + "))";

        // Defines all the SQL commands required to delete this table
        public static final String DELETE_TABLE = "DROP TABLE IF EXISTS "
                + HeaderTable.TABLE_NAME;

        // Defines the SQL statements used on this table
        public static final String DELETE_ROW = "DELETE FROM  "+
                HeaderTable.TABLE_NAME+" WHERE "+
                HeaderTable.COLUMN_TRIGGER_TIME+
                "= ?";

        public static final String SELECT_ALL = "SELECT * FROM "
                + HeaderTable.TABLE_NAME;

        /**
         * Returns at most one row, since trigger_time is the primary key.
         */
        public static final String SELECT_ROW_BY_TRIGGER = "SELECT * FROM "+
                HeaderTable.TABLE_NAME+ " WHERE "+
                HeaderTable.COLUMN_TRIGGER_TIME+
                "= ?";
    }

    // ---------------  UI DATABASE TABLE DEFINITIONS ----------------

    // Earthquake Log Table Contract
    public static abstract class EarthquakeLogTable implements BaseColumns {

        // The name of the table inside of the database
        public static final String TABLE_NAME       = "mylog_table";

        // All column names and values
        public static final String COLUMN_ID        = "event_id";
        /**
         * event_time is compared with the current time in milliseconds in SELECT_ALL_REPORTS_1HOUR,
         * so it is read as epoch milliseconds.
         */
        public static final String COLUMN_TIME      = "event_time";
        public static final String COLUMN_TYPE      = "source_type";     // Type is either alert or notification
        public static final String COLUMN_MAG       = "magnitude";
        /**
         * SQLite treats CHAR(n), VARCHAR(n) and TINYINT(1) only as type affinity hints. Lengths
         * are not enforced, so longer strings are stored whole.
         */
        public static final String COLUMN_LOCATION_TEXT = "location_text";
        public static final String COLUMN_ELAT      = "event_latitude";
        public static final String COLUMN_ELNG      = "event_longitude";
        public static final String COLUMN_ULAT      = "user_latitude";
        public static final String COLUMN_ULNG      = "user_longitude";
        public static final String COLUMN_SHAKING   = "shaking_level";   // Notification attributes
        public static final String COLUMN_ROADS     = "road_damage";
        public static final String COLUMN_BUILDING  = "building_damage";


        // Defines all the SQL command required to create this table
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS "   + TABLE_NAME +" ("
                + COLUMN_ID                     +" CHAR(32) NOT NULL,"
                + COLUMN_TYPE                   +" CHAR(16),"
                + COLUMN_LOCATION_TEXT          +" CHAR(64),"
                + COLUMN_MAG                    +" REAL,"
                + COLUMN_TIME                   +" INTEGER NOT NULL,"
                + COLUMN_ELAT                   +" REAL,"
                + COLUMN_ELNG                   +" REAL,"
                + COLUMN_ULAT                   +" REAL,"
                + COLUMN_ULNG                   +" REAL, "
                + COLUMN_SHAKING                + " INTEGER, "
                + COLUMN_ROADS                  + " INTEGER, "
                + COLUMN_BUILDING               + " INTEGER, "
                + " PRIMARY KEY ( "             + COLUMN_ID + "))";

        // Defines all the SQL commands required to delete this table
        public static final String DELETE_TABLE = "DROP TABLE IF EXISTS "
                + TABLE_NAME;

        // Defines the SQL statements used on this table
        public static final String SELECT_ALL = "SELECT * FROM "
                + TABLE_NAME;

        public static final String DELETE_OLD_NOTIFICATIONS =
                "DELETE from "+ TABLE_NAME +
                        " WHERE "+ COLUMN_TYPE +" != 'TYPE_ALERT'" +
                        " and "+ COLUMN_TIME +" < ?";

        /**
         * Strict comparison: a row whose event_time equals the bound value is not returned.
         */
        public static final String SELECT_TIME_LIMIT =
                "SELECT * FROM " + TABLE_NAME + " where " +
                        COLUMN_TIME + " > ?";

        /**
         * The cutoff is one hour before the current time at the moment the query runs:
         * 60 * 60 * 1000 = 3,600,000 ms. source_type must equal the
         * literal text 'TYPE_NOTIFICATION'.
         */
        public static final String SELECT_ALL_REPORTS_1HOUR = "SELECT * FROM "
                + TABLE_NAME
                +" WHERE "+ COLUMN_TYPE      +" = 'TYPE_NOTIFICATION'"
                +" AND " + COLUMN_TIME      +" > (strftime('%s','now') - 60 * 60) * 1000";
    }

    // Notification Table Contract
    public static abstract class NotificationTable implements BaseColumns {

        // The name of the table inside of the database
        public static final String TABLE_NAME       = "notification_table";
        /**
         * Name used only by DatabaseUIHelper.onUpgrade while rebuilding the table. It must differ
         * from TABLE_NAME because both tables exist until the old one is dropped and the copy
         * renamed.
         */
        public static final String TABLE_COPY_NAME       = "notification_copy_table";

        // All column names and values
        public static final String COLUMN_ID        = "key_name";
        /**
         * key_name is the primary key. The version-3 upgrade fills it from name, so upgraded rows
         * have key_name equal to name.
         */
        public static final String COLUMN_NAME      = "name";
        public static final String COLUMN_TYPE      = "type";
        public static final String COLUMN_RADUIS    = "radius";
        public static final String COLUMN_MAG       = "magnitude";
        public static final String COLUMN_LAT       = "latitude";
        public static final String COLUMN_LNG       = "longitude";
        public static final String COLUMN_ENABLED   = "enabled";    // A boolean indicating if it is being used or not

        // Please note that SQLite does not have booleans, which means
        //   column types of boolean need to be ints and initialized
        //   to 0 for false and 1 for true

        // Defines all the SQL command required to create this table
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS "   + TABLE_NAME +" ("
                + COLUMN_ID                     +" CHAR(24) NOT NULL,"
                + COLUMN_NAME                   +" CHAR(24) NOT NULL,"
                + COLUMN_TYPE                   +" INTEGER,"
                + COLUMN_RADUIS                 +" REAL,"
                + COLUMN_MAG                    +" REAL,"
                + COLUMN_LAT                    +" REAL,"
                + COLUMN_LNG                    +" REAL,"
                + COLUMN_ENABLED                +" TINYINT(1),"
                + "  PRIMARY KEY ( "            + COLUMN_ID + "))";

        // Defines all the SQL commands required to delete this table
        public static final String DELETE_TABLE = "DROP TABLE "
                + NotificationTable.TABLE_NAME;

        // Defines all the SQL commands required to delete a row from this table
        //  Note: the question mark here indicates the value will be filled in later
        public static final String DELETE_NOTIFICATION = "DELETE from "
                + NotificationTable.TABLE_NAME
                + " where " + COLUMN_ID + " = ?";

        // Selects every row of this table
        public static final String SELECT_ALL = "SELECT * FROM "
                + NotificationTable.TABLE_NAME;
    }

    // Message Table Contract
    public static abstract class MessageTable implements BaseColumns {

        // The name of the table inside of the database
        public static final String TABLE_NAME       = "message_table";

        // All column names and values
        public static final String SENT_TIME   = "timestamp";
        /**
         * _ID is INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out. The
         * deletes below match on timestamp instead, so every message sharing that timestamp is
         * removed together.
         */
        public static final String TITLE_LABEL = "title_label";
        public static final String BODY_LABEL  = "body_label";


        // Defines all the SQL command required to create this table
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS "   + TABLE_NAME +" ("
                + MessageTable._ID              +" INTEGER PRIMARY KEY,"
                + TITLE_LABEL                   +" VARCHAR(100) NOT NULL,"
                + BODY_LABEL                    +" VARCHAR(250) NOT NULL,"
                + SENT_TIME                     +" INTEGER NOT NULL"
                + ")";

        // Defines all the SQL commands required to delete a row from this table
        //  Note: the question mark here indicates the value will be filled in later
        public static final String DELETE_NOTIFICATION = "DELETE from "
                + MessageTable.TABLE_NAME
                + " where " + SENT_TIME + " = ?";
        /**
         * Strict less-than: a message sent exactly at the bound value is kept.
         */
        public static final String DELETE_OLD_NOTIFICATIONS = "DELETE from "
                + MessageTable.TABLE_NAME
                + " where " + SENT_TIME + " < ?";

        public static final String SELECT_ALL = "SELECT * FROM "
                + MessageTable.TABLE_NAME;
        /**
         * Strict greater-than: a message at exactly the bound is not returned. With
         * DELETE_OLD_NOTIFICATIONS given the same bound, such a row is neither returned nor
         * deleted.
         */
        public static final String SELECT_TIME_LIMIT =
                "SELECT * FROM " + TABLE_NAME + " where " +
                        SENT_TIME + " > ?";
    }

    // Heartbeat Table Contract, this table stores the heartbeat information.
    public static abstract class HeartbeatTable implements BaseColumns {

        // The name of the table inside of the database
        public static final String TABLE_NAME       = "heartbeat_table";

        // All column names and values
        public static final String COLUMN_ID= "key_name";
        public static final String SENT_TIME   = "timestamp";
        /**
         * ADD_HEARTBEAT binds its values in the order url, json, timestamp. _ID is left out so
         * SQLite assigns it.
         */
        public static final String URL_LABEL = "url_label";
        public static final String JSON_LABEL  = "json_label";


        // Defines all the SQL command required to create this table
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS "   + TABLE_NAME +" ("
                + HeartbeatTable._ID            +" INTEGER PRIMARY KEY,"
                + URL_LABEL                     +" VARCHAR(250) NOT NULL,"
                + JSON_LABEL                    +" VARCHAR(600) NOT NULL,"
                + SENT_TIME                     +" INTEGER NOT NULL"
                + ")";

        // Defines all the SQL commands required to delete this table
        public static final String DELETE_TABLE = "DROP TABLE IF EXISTS "
                + HeartbeatTable.TABLE_NAME;

        //  Note: the question marks here indicate the values will be filled in later
        public static final String ADD_HEARTBEAT = "INSERT INTO "
                + HeartbeatTable.TABLE_NAME
                + " ( "+ URL_LABEL +", "+ JSON_LABEL +", "+ SENT_TIME +") VALUES (?, ?, ?);";

        /**
         * Deletes every heartbeat whose timestamp equals the bound value, so rows sharing a
         * timestamp go together.
         */
        public static final String DELETE_HEARTBEAT = "DELETE from "
                + HeartbeatTable.TABLE_NAME
                + " where " + SENT_TIME + " = ?";

        public static final String SELECT_ALL = "SELECT * FROM "
                + HeartbeatTable.TABLE_NAME;
    }


    // Prevents instantiation
    private DatabaseContract() {}
}
