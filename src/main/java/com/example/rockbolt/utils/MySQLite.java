/*
 * Wraps one SQLite database file in an Android SQLiteOpenHelper and builds on it table management,
 * a name/value config store, and record helpers for the Indexes, sbinfo, gfinfo and ycinfo tables,
 * plus one dynamic table per df or dfc index record. All access goes through five primitives:
 * read, insert, update, delete and execSQL. Each opens the helper's database and wraps its single
 * statement in a transaction. The add methods look a row up by its key with read, then call update
 * or insert and fold the two results into a 0/1/2 code; the select methods walk the cursor, copy
 * each known column into an entity and close the cursor. Every column made by Createdbtable and
 * addTableColumn is text, so counts and sequence values are stored as strings and compared with
 * cast(... as integer) in SQL or parsed in Java.
 */
package com.example.rockbolt.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

/**
 * Because onCreate and onUpgrade are empty, opening the helper creates no tables. Each table the
 * add and select methods use must first be made with Createdbtable, and widened with
 * addTableColumn where needed; otherwise their statements run against a table that does not exist.
 * Separately, addIndexes, addShuju, selectShuju and deleteIndexes share one dynamic table per df
 * or dfc record, named from its Lsh and Zh values.
 */
public class MySQLite extends SQLiteOpenHelper {
    /**
     * Passed to SQLiteOpenHelper as the schema version. Android compares it with the version
     * stored in the file and calls onUpgrade or onDowngrade when they differ; neither callback
     * here changes the schema.
     */
    final static int version = 1;       //数据库版本号
    /**
     * Built once when the class loads by putting the string returned by
     * CommonClass.GetNFilepath(0) in front of sbinfo.db. The one-argument constructor always opens
     * this path.
     */
    final static String dbName = CommonClass.GetNFilepath(0) + "sbinfo.db";
    /**
     * SQLiteOpenHelper opens lazily. The file is created or opened on the first
     * getReadableDatabase or getWritableDatabase call, which the primitives below make, not in
     * this constructor.
     */
    public MySQLite(Context context) {
        super(context, dbName, null, version);
    }
    /**
     * Same helper on a file name the caller chooses, with the same version and callbacks. Every
     * method of this instance then reads and writes that file instead of the default one.
     */
    public MySQLite(Context context,String filename) {
        super(context, filename, null, version);
    }
    /**
     * Left empty, so a new database file starts with no tables. The schema is built at run time
     * through Createdbtable and addTableColumn.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }
    /**
     * No migration runs here. If version is raised, SQLiteOpenHelper records the new number after
     * this returns, and existing tables and rows stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion, int newVersion) {
    }
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The inherited onDowngrade throws an SQLiteException. Opening a file that carries a
        // higher version than this class declares therefore fails instead of continuing with an
        // unknown schema.
        super.onDowngrade(db, oldVersion, newVersion);

    }

    //**********数据表处理*******************************************************************************************************************************************************************************************************
    //创建表
    public void Createdbtable(String tablename, String[] ziduan) {
        // The statement is built by string concatenation. The table name and every field name go
        // into the SQL verbatim, with no quoting added here.
        String sql = "";
        // An empty name or an empty field array returns before any SQL runs. A null name or a null
        // array throws a NullPointerException at this check.
        if (tablename.equals("") || ziduan.length <= 0) {
            return;
        }
        // The name is inserted raw, so a name containing '-' must arrive already wrapped in
        // SQLite's [ ] identifier quotes, as addIndexes does. Because of "if not exists", a later
        // call with a different field list is a no-op on an existing table; new columns have to
        // come from addTableColumn.
        sql = "CREATE TABLE if not exists " + tablename + " (";
        // Every table made here gets an autoincrement integer id. The list and select methods sort
        // by it with ORDER BY id, so the rows come back in insertion order.
        sql = sql + "id integer primary key autoincrement";
        // Each field becomes a text column. For example, ("[A01-3]", {"Lsh","Zh"}) builds: CREATE
        // TABLE if not exists [A01-3] (id integer primary key autoincrement ,Lsh text ,Zh text)
        for (int i = 0; i < ziduan.length; i = i + 1) {
            sql = sql + " ," + ziduan[i] + " text";
        }
        sql = sql + ")";
        // Runs through the one-argument execSQL, so the DDL runs in its own short transaction on
        // the writable database.
        execSQL(sql);
    }
    //判断字段是否存在，如不存在则创建
    public void addTableColumn(String tablename, String columnname){
        String sql = "";
        boolean result = false;
        Cursor cursor = null;
        // LIMIT 0 returns no rows, but the cursor still carries the table's full column list. That
        // list is all getColumnIndex needs to test whether the column exists. A missing table
        // makes rawQuery throw before any column is checked.
        sql = "select * from " + tablename + " LIMIT 0";
        cursor = read(sql, null);
        // getColumnIndex returns -1 for a name the result does not contain. result therefore stays
        // false, and the column is added, only when the column is absent.
        if (cursor != null && cursor.getColumnIndex(columnname) != -1) {
            result = true;
        }
        // The probe cursor is closed before the ALTER runs, so no open cursor is left on the table
        // being changed.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (!result){
            // Adds the column as text, with its name in single quotes. Running this again for the
            // same name is skipped by the check above, so repeated calls during start-up do not
            // try to add it twice.
            sql = "ALTER TABLE " + tablename + " ADD '" + columnname + "' text";
            execSQL(sql);
            // Writes '' into the new column for every existing row. Select methods that read this
            // column then get '' instead of null for rows older than the column.
            sql = "update " + tablename + " set " + columnname + " = ''";
            execSQL(sql);
        }

    }
    //删除表
    public void Dropdbtable(String tablename) {
        String sql = "";
        // An empty name returns without touching the database. Any other string is spliced into
        // the DROP statement as given, so a dynamic table name must carry its [ ] quotes.
        if (tablename.equals("")) {
            return;
        }
        // "if exists" makes dropping a missing table a no-op instead of an error. That is why
        // deleteIndexes can call this even if the per-record table was never created.
        sql = "drop table if exists " + tablename;
        execSQL(sql);
    }
    //**********设备配置表*******************************************************************************************************************************************************************************************************
    public int addConfig(String tablename, String zdnamevalue, String zdvalue) {
        String sql = "select * from " + tablename + " where name=?";
        int sqlup = 0;
        int sqlin = 0;
        int result = 0;

        String[] zdnamearg = {zdnamevalue};
        Cursor cursor = null;
        // The cursor is only used for getCount, to choose between update and insert. It is closed
        // below after the write.
        cursor = read(sql, zdnamearg);
        // When at least one row already has this name, update rewrites name and value on every row
        // with that name. Otherwise a new row is inserted.
        if (cursor.getCount() >0) {
            ContentValues values = new ContentValues();
            values.put("name", zdnamevalue);
            values.put("value", zdvalue);
            sqlup = update(tablename, values, "name=?", zdnamearg);
//更改已有数据
        } else {
            ContentValues values = new ContentValues();
            values.put("name", zdnamevalue);
            values.put("value", zdvalue);
            // insert returns the new row's id, not a count, and the cast narrows that long to int.
            sqlin = (int) insert(tablename, null, values);
            //更改新增数据

        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        // sqlup is a row count and sqlin a row id, and at most one of them is set. Examples: one
        // updated row gives 1; an insert whose new id is 1 gives 2; an insert with id 7, or an
        // update that changed three rows, reaches the last branch and gives 1; nothing written
        // gives 0.
        if(sqlup==0 && sqlin==0){ //添加失败
            result = 0;
        }else if(sqlup==1 && sqlin==0){ //添加成功
            result = 1;
        }else if(sqlup==0 && sqlin==1){ //添加成功
            result = 2;
        }else{ //添加成功
            result = 1;
        }
        return result;
    }
    /**
     * Returns the stored value for a name, or defaultvalue when no row matches or the table has no
     * value column. A stored SQL NULL comes back as null from getString, not as the default.
     */
    public String readConfig(String tablename, String zdnamevalue, String defaultvalue) {
        String sql = "select * from " + tablename + " where name=?";
        String[] zdnamearg = {zdnamevalue};
        Cursor cursor = null;
        String value = defaultvalue;
        cursor = read(sql, zdnamearg);
        if (cursor.getCount() >0) {
            // The loop visits every row with this name and overwrites value each time, so when
            // duplicates exist the last row in cursor order is returned.
            if (cursor.moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                do {
                    if (cursor.getColumnIndex("value") != -1) {
                        value = cursor.getString(cursor.getColumnIndex("value"));
                    }
                } while (cursor.moveToNext());   //直到最后一行
            }

        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return value;
    }

    //**********数据库读写操作******************************************************************************
    /*****
     * 查询
     * @return 游标对象
     */
    public Cursor read(String sql, String[] circumstance) {
        /* 按相应的条件从SQLite的数据表中进行查询**********************************************************
         * SQLiteDatabase的方法是使用rawQuery(String sql, String[] selectionArgs)方法，或
         * query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having,String orderBy)方法
         * rawQuery()方法的第一个参数为select语句；第二个参数为select语句中占位符参数的值，如果select语句没有使用占位符，则该参数可以设置为null。
         select语句如果使用了参数占位符，必须和第二个参数搭配使用，否则会出错
         * query()方法：第一个参数String：表名，第二个参数String[]:要查询的列名，第三个参数String：查询条件，
         第四个参数String[]：查询条件的参数，第五个参数String:对查询的结果进行分组，第六个参数String：对分组的结果进行限制
         * 第七个参数String：对查询的结果进行排序
         * 返回值 Cursor：返回一个游标
         */
        Cursor re = null;
        // Reads use getReadableDatabase. When the file is writable this is the same connection the
        // write primitives use.
        SQLiteDatabase db=getReadableDatabase();
        // The query runs inside a begin/end transaction. The returned cursor belongs to the
        // caller, who must close it; every caller in this class closes its cursor after reading.
        db.beginTransaction();
        try {
            // circumstance supplies the values for ? placeholders in order and may be null when
            // the SQL has none. Table names cannot be bound this way, so callers splice them into
            // sql directly.
            re = db.rawQuery(sql, circumstance);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return re;
    }
    /*****
     * 添加方法，要求参数类型为ContentValues
     * @return 返回添加结果
     */
    public long insert(String tablename, String nullColumnHack, ContentValues values) {
        /* 向SQLite的数据表中插入数据*************************************************************************
         * 程序使用db.insert(String table, String nullColumnHack, ContentValues values)方法来向表插入数据
         * 第一个参数表示所插入的表；
         * 第二个参数用于强行插入含有null值的行；
         * 第三个参数值向表中插入的数据
         * 第三个参数是ContentValues类型的实例，ContentValues类和Map类似，它提供了存取数据对相映的put(String key,Xxx vlaue)和
         getAsXxx(String key)方法，其中key为字段名，value为字段值，Xxx指的是各种常用类型。
         */
        long re = -1;

        // Returns the id of the new row. SQLiteDatabase.insert reports a failed insert, such as a
        // missing table, as -1 instead of throwing, and callers treat only positive ids as
        // success.
        SQLiteDatabase db=getWritableDatabase();
        db.beginTransaction();
        re = db.insert(tablename, nullColumnHack, values);
        db.setTransactionSuccessful();
        db.endTransaction();

        return re;

    }
    /*****
     * 删除方法
     * @return 返回删除结果
     */
    public int delete(String tablename, String whereClause, String[] whereArgs) {
        int re = -1;


        // delete returns the number of rows removed, 0 when the where clause matches nothing. An
        // SQL error propagates after the finally block ends the transaction.
        SQLiteDatabase db=getWritableDatabase();
        db.beginTransaction();
        try {
            // The whereClause uses ? placeholders that whereArgs fills in order. A null
            // whereClause deletes every row in the table.
            re = db.delete(tablename, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return re;
    }
    /*****
     * 更改方法
     * @param tablename
     * @return 返回更改结果
     */
    public int update(String tablename, ContentValues values, String whereClause, String[] whereArgs) {
        int re = -1;


        SQLiteDatabase db=getWritableDatabase();
        db.beginTransaction();
        try {
            // update returns how many rows matched whereClause and were rewritten. Callers treat a
            // positive count as success and 0 as no matching row.
            re = (int) db.update(tablename, values, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return re;
    }
    /*****
     * 自定义sql语句执行更改方法
     * @param sql
     */
    public void execSQL(String sql, String[] circumstance) {
        // Used for statements that return no rows. If execSQL throws, setTransactionSuccessful is
        // never reached, so endTransaction rolls the statement back before the exception leaves
        // this method.
        SQLiteDatabase db=getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL(sql, circumstance);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }
    /**
     * Same as the two-argument form without bound arguments. The DDL built by Createdbtable,
     * addTableColumn and Dropdbtable runs through this overload.
     */
    public void execSQL(String sql) {
        SQLiteDatabase db=getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    //**********索引表处理*******************************************************************************************************************************************************************************************************
    public int addIndexes(WenJianEntity wj) {
        // Here sql holds a quoted table name, not a statement. It is later reused for the
        // per-record table name.
        String sql = "[Indexes]";
        int sqlup = 0;
        int sqlin = 0;
        int result = 0;
        ContentValues values = new ContentValues();
        values.put("Lsh", wj.getLsh());
        values.put("Zh", wj.getZh());
        values.put("StartTime", wj.getStarttime());
        values.put("LastTime", wj.getLasttime());
        values.put("Sum", wj.getSum());
        values.put("NotSum", wj.getNotsum());
        values.put("type", wj.getType());
        values.put("sylx", wj.getSylx());
        values.put("wjname", wj.getWjname());
        // A new random UUID goes into bak1 on every call. Two index rows for the same Lsh and Zh
        // therefore still differ in bak1.
        String uuid = UUID.randomUUID().toString();
        values.put("bak1", uuid);
        sqlin = (int) insert(sql, null, values);
        //更改新增数据
        if(sqlin>0){
            Log.d(wj.getType(),wj.getLsh()+"-"+wj.getZh()+"Indexes表插入数据成功");
            // Only df and dfc records get a data table. Other types such as wj or hsz are stored
            // in Indexes alone.
            if (wj.getType().equals("df") || wj.getType().equals("dfc")) {
                // The table name joins Lsh and Zh with '-' inside [ ]. For example, Lsh "A01" and
                // Zh "3" give [A01-3]. addShuju, selectShuju and deleteIndexes build the same name
                // the same way.
                sql = "[" + wj.getLsh() + "-" + wj.getZh()+"]";
                // The data table gets the id column plus seven text columns. addShuju fills Lsh,
                // Zh, Xuhao, Data and Send; bak1 and bak2 stay empty.
                Createdbtable(sql,new String[]{"Lsh","Zh","Xuhao","Data","Send","bak1","bak2"});
                Log.d(wj.getType(),wj.getLsh()+"-"+wj.getZh()+"数据表创建成功");
            }

        }
        // sqlup is never set in this method, so the code is 0 only when sqlin is 0, 2 when the new
        // row id is 1, and 1 for any other id.
        if(sqlup==0 && sqlin==0){ //添加失败
            result = 0;
        }else if(sqlup==1 && sqlin==0){ //添加成功
            result = 1;
        }else if(sqlup==0 && sqlin==1){ //添加成功
            result = 2;
        }else{ //添加成功
            result = 1;
        }
        return result;
    }
    /**
     * Updates the progress fields of the index rows that match the entity's Lsh and Zh. StartTime,
     * wjname and bak1 are not in the ContentValues, so they keep the values addIndexes stored.
     */
    public int updateIndexes(WenJianEntity wj) {
        String sql = "[Indexes]";
        int sqlup = 0;
        int sqlin = 0;
        int result = 0;
            ContentValues values = new ContentValues();
            values.put("LastTime", wj.getLasttime());
            values.put("Sum", wj.getSum());
            values.put("NotSum", wj.getNotsum());
            values.put("type", wj.getType());
            values.put("sylx", wj.getSylx());
            // Both key parts are bound as placeholders, and a row must match both. Lsh "A01" with
            // Zh "4" does not touch the row for Zh "3".
            String[] zdnamearg = {wj.getLsh(),wj.getZh()};
            // sqlup is the number of matching rows. If duplicate index rows exist for this key,
            // all of them are rewritten with the same values.
            sqlup = update(sql, values, "Lsh=? and Zh=?", zdnamearg);
            if(sqlup>0){
                Log.d(wj.getType(),wj.getLsh()+"-"+wj.getZh()+"更新indexes,LastTime、Sum、NotSum、type 成功");
            }
        //更改已有数据

        if(sqlup==0 && sqlin==0){ //添加失败
            result = 0;
        }else if(sqlup==1 && sqlin==0){ //添加成功
            result = 1;
        }else if(sqlup==0 && sqlin==1){ //添加成功
            result = 2;
        }else{ //添加成功
            result = 1;
        }
        return result;
    }
    /**
     * Returns a new WenJianEntity whether or not a row exists. With no match, none of the setters
     * run, and the entity keeps whatever defaults its constructor gives.
     */
    public WenJianEntity selectIndexesValue(String Lsh,String Zh) {
        String sql = "select * from [Indexes] where Lsh=? and Zh=?";
        String StartTime="",LastTime="",Sum="",NotSum="",Bak1="",Bak2="",Type="",Sylx="",Wjname="";
        String[] zdnamearg = {Lsh,Zh};
        Cursor cursor = null;
        WenJianEntity Value = new WenJianEntity();
        cursor = read(sql, zdnamearg);
        // getCount runs the query. Zero rows skips straight to closing the cursor.
        if (cursor.getCount() >0) {
            if (cursor.moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                // Each column is reset to "" before it is read, so a column missing from Indexes
                // yields "" instead of the previous row's value. A stored NULL yields null.
                do {
                    StartTime = "";
                    if (cursor.getColumnIndex("StartTime") != -1) {
                        StartTime = cursor.getString(cursor.getColumnIndex("StartTime"));
                    }
                    LastTime = "";
                    if (cursor.getColumnIndex("LastTime") != -1) {
                        LastTime = cursor.getString(cursor.getColumnIndex("LastTime"));
                    }
                    Sum = "";
                    if (cursor.getColumnIndex("Sum") != -1) {
                        Sum = cursor.getString(cursor.getColumnIndex("Sum"));
                    }
                    NotSum = "";
                    if (cursor.getColumnIndex("NotSum") != -1) {
                        NotSum = cursor.getString(cursor.getColumnIndex("NotSum"));
                    }
                    Bak1 = "";
                    if (cursor.getColumnIndex("bak1") != -1) {
                        Bak1 = cursor.getString(cursor.getColumnIndex("bak1"));
                    }
                    Bak2 = "";
                    if (cursor.getColumnIndex("bak2") != -1) {
                        Bak2 = cursor.getString(cursor.getColumnIndex("bak2"));
                    }
                    Type = "";
                    if (cursor.getColumnIndex("type") != -1) {
                        Type = cursor.getString(cursor.getColumnIndex("type"));
                    }
                    Sylx = "";
                    if (cursor.getColumnIndex("sylx") != -1) {
                        Sylx = cursor.getString(cursor.getColumnIndex("sylx"));
                    }
                    Wjname = "";
                    if (cursor.getColumnIndex("wjname") != -1) {
                        Wjname = cursor.getString(cursor.getColumnIndex("wjname"));
                    }
                    // Lsh and Zh come from the arguments, not from the row. When several rows
                    // match, the entity ends up holding the fields of the last one visited.
                    Value.setLsh(Lsh);
                    Value.setZh(Zh);
                    Value.setStarttime(StartTime);
                    Value.setLasttime(LastTime);
                    Value.setSum(Sum);
                    Value.setNotsum(NotSum);
                    Value.setBak1(Bak1);
                    Value.setBak2(Bak2);
                    Value.setSylx(Sylx);
                    Value.setType(Type);
                    Value.setWjname(Wjname);
                } while (cursor.moveToNext());   //直到最后一行
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return Value;
    }
    /**
     * Lists index records of one family, selected by type, in insertion order. A non-empty wjname
     * keeps only rows whose wjname column contains it as a substring.
     */
    public ArrayList<WenJianEntity> selectIndexesAll(String wjname,String type) {
        String sql = "";
        String Lsh="",Zh="",StartTime="",LastTime="",Sum="",NotSum="",Bak1="",Bak2="",Type="",Sylx="",Wjname="";
        ArrayList<WenJianEntity> data = new ArrayList<WenJianEntity>();//创建数组
        Cursor cursor = null;
        // The "wj" family covers four stored type values, wj, wjc, wjo and wjh. The other branches
        // match hsz exactly, or df and dfc.
        if(type.equals("wj")){
            sql = "select * from [Indexes] where type='wj' or type='wjc' or type='wjo' or type='wjh' ORDER BY id ";
        }else if(type.equals("hsz")){
            sql = "select * from [Indexes] where type='hsz' ORDER BY id ";
        }else if(type.equals("df")){
            //Sum>0 and NotSum>0 获取未完成的卡
            sql = "select * from [Indexes] where cast(Sum as integer)>0 and cast(NotSum as integer)>0 and (type='df' or type='dfc' ) ORDER BY id";

        }
        // Only the three type values above build a query; for any other type sql is still "" when
        // it reaches read.
        cursor = read(sql, null);
        if (cursor.getCount() >0) {
            if (cursor.moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                do {
                    Lsh = "";
                    if (cursor.getColumnIndex("Lsh") != -1) {
                        Lsh = cursor.getString(cursor.getColumnIndex("Lsh"));
                    }
                    Zh = "";
                    if (cursor.getColumnIndex("Zh") != -1) {
                        Zh = cursor.getString(cursor.getColumnIndex("Zh"));
                    }
                    StartTime = "";
                    if (cursor.getColumnIndex("StartTime") != -1) {
                        StartTime = cursor.getString(cursor.getColumnIndex("StartTime"));
                    }
                    LastTime = "";
                    if (cursor.getColumnIndex("LastTime") != -1) {
                        LastTime = cursor.getString(cursor.getColumnIndex("LastTime"));
                    }
                    Sum = "";
                    if (cursor.getColumnIndex("Sum") != -1) {
                        Sum = cursor.getString(cursor.getColumnIndex("Sum"));
                    }
                    NotSum = "";
                    if (cursor.getColumnIndex("NotSum") != -1) {
                        NotSum = cursor.getString(cursor.getColumnIndex("NotSum"));
                    }
                    Bak1 = "";
                    if (cursor.getColumnIndex("bak1") != -1) {
                        Bak1 = cursor.getString(cursor.getColumnIndex("bak1"));
                    }
                    Bak2 = "";
                    if (cursor.getColumnIndex("bak2") != -1) {
                        Bak2 = cursor.getString(cursor.getColumnIndex("bak2"));
                    }
                    Type = "";
                    if (cursor.getColumnIndex("type") != -1) {
                        Type = cursor.getString(cursor.getColumnIndex("type"));
                    }
                    Sylx = "";
                    if (cursor.getColumnIndex("sylx") != -1) {
                        Sylx = cursor.getString(cursor.getColumnIndex("sylx"));
                    }
                    Wjname = "";
                    if (cursor.getColumnIndex("wjname") != -1) {
                        Wjname = cursor.getString(cursor.getColumnIndex("wjname"));
                    }
                    // An empty wjname keeps every row the query returned. The substring test is
                    // case-sensitive, so "Bolt" does not match a stored "bolt-01".
                    if(wjname.equals("")){
                        WenJianEntity wj = new WenJianEntity();
                        wj.setLsh(Lsh);
                        wj.setZh(Zh);
                        wj.setStarttime(StartTime);
                        wj.setLasttime(LastTime);
                        wj.setSum(Sum);
                        wj.setNotsum(NotSum);
                        wj.setBak1(Bak1);
                        wj.setBak2(Bak2);
                        wj.setSylx(Sylx);
                        wj.setType(Type);
                        wj.setWjname(Wjname);
                        data.add(wj);
                    }else{
                        if(Wjname.indexOf(wjname)!=-1){
                            WenJianEntity wj = new WenJianEntity();
                            wj.setLsh(Lsh);
                            wj.setZh(Zh);
                            wj.setStarttime(StartTime);
                            wj.setLasttime(LastTime);
                            wj.setSum(Sum);
                            wj.setNotsum(NotSum);
                            wj.setBak1(Bak1);
                            wj.setBak2(Bak2);
                            wj.setSylx(Sylx);
                            wj.setType(Type);
                            wj.setWjname(Wjname);
                            data.add(wj);
                        }
                    }

                } while (cursor.moveToNext());   //直到最后一行
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return data;
    }
    /**
     * Removes every index row with the entity's Lsh and Zh, and for df or dfc drops that record's
     * data table as well. Returns the number of index rows removed.
     */
    public int deleteIndexes(WenJianEntity wj) {
        String sql = "[Indexes]";
        String[] zdnamearg = {wj.getLsh(),wj.getZh()};
        int sqlDel = 0;

        // The delete is keyed on Lsh and Zh only, so duplicate index rows for the same pair are
        // all removed together.
        sqlDel = delete(sql, "Lsh=? and Zh=?", zdnamearg);
        if(sqlDel>0){
            Log.d(wj.getType(),wj.getLsh()+"-"+wj.getZh()+"索引删除成功");
            // The table is dropped only when at least one index row was deleted. The decision uses
            // the type carried by the argument, not the type stored in the deleted row.
            if (wj.getType().equals("df") || wj.getType().equals("dfc")) {
                // Rebuilds the same [Lsh-Zh] name used by addIndexes. For example, Lsh "A01" and
                // Zh "3" drop [A01-3], and Dropdbtable ignores a table that does not exist.
                sql = "[" + wj.getLsh() + "-" + wj.getZh()+"]";
                Dropdbtable(sql);
                Log.d(wj.getType(),wj.getLsh()+"-"+wj.getZh()+"数据表删除成功");
            }
        }
        return sqlDel;
    }
    //**********数据处理（新增代发数据表，动态表）*********************************************************************************************************************************************************************
    public int addShuju(DaifashujuData dfsj) {
        int sqlin = 0;
        int sqlup = 0;
        int result = 0;
        String sql = "";
        ContentValues values = new ContentValues();
        values.put("Lsh", dfsj.getLsh());
        values.put("Zh", dfsj.getZh());
        // Xuhao is stored as decimal text, for example 42 becomes "42". selectShuju later compares
        // it with cast(Xuhao as integer), so the string form must stay a plain integer.
        values.put("Xuhao", String.valueOf(dfsj.getXuhao()));
        values.put("Data", dfsj.getText());
        // The boolean send flag is stored as the string "1" or "0".
        values.put("Send", dfsj.isSend() ? "1" : "0");
        sql = "[" + dfsj.getLsh() + "-" + dfsj.getZh() + "]";
        // Writing to a table that does not exist makes insert return -1. That lands in the failure
        // log line below instead of throwing.
        sqlin = (int) insert(sql, null, values);
        if (sqlin>0){
            Log.d("dfc",dfsj.getLsh()+"-"+dfsj.getZh()+"表" + ", 数据写入成功");
        }else{
            Log.d("dfc",dfsj.getLsh()+"-"+dfsj.getZh()+"表" + ", 数据写入失败");
        }
        // sqlup is never set here, so the result is 0 for sqlin 0, 2 for a new row id of 1, and 1
        // for any other id.
        if(sqlup==0 && sqlin==0){ //添加失败
            result = 0;
        }else if(sqlup==1 && sqlin==0){ //添加成功
            result = 1;
        }else if(sqlup==0 && sqlin==1){ //添加成功
            result = 2;
        }else{ //添加成功
            result = 1;
        }
        return result;
    }
    /**
     * Returns the data rows of one record whose Xuhao falls in the range still outstanding by the
     * record's index counts. Rows come back in insertion order, not Xuhao order.
     */
    public ArrayList<DaifashujuData> selectShuju(String Lsh,String Zh) {
        String Xuhao="",Data="";
        int iSum=0,iNotSum=0;
        ArrayList<DaifashujuData> listtemp = new ArrayList<DaifashujuData>();
        Cursor cursor = null;
        // The window comes from the index row. If no index row exists, the entity's Sum and NotSum
        // are whatever the WenJianEntity constructor leaves them as.
        WenJianEntity wj = selectIndexesValue(Lsh,Zh);
        String Sum=wj.getSum();
        String NotSum=wj.getNotsum();
        // When Sum or NotSum fails CommonClass.isInteger, no query runs and the returned list is
        // empty.
        if(CommonClass.isInteger(Sum) && CommonClass.isInteger(NotSum)){
            iSum = Integer.parseInt(Sum);
            iNotSum = Integer.parseInt(NotSum);
            // The window is Sum-NotSum < Xuhao <= Sum. For example, Sum "100" and NotSum "30" give
            // cast(Xuhao as integer)>70 and <=100, so Xuhao 71 through 100 qualify. The data table
            // name is spliced from Lsh and Zh as in addIndexes.
            String sql = "select id, Xuhao, Data from [" + Lsh + "-" + Zh + "] where cast(Xuhao as integer)>" + String.valueOf(iSum-iNotSum) + " and cast(Xuhao as Integer)<=" + String.valueOf(iSum) + " ORDER BY id ";
            cursor = read(sql, null);
            Xuhao = "";
            Data = "";
            if (cursor.getCount() >0) {
                if (cursor.moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                    do {
                        if (cursor.getColumnIndex("Xuhao") != -1) {
                            Xuhao = cursor.getString(cursor.getColumnIndex("Xuhao"));
                        }
                        if (cursor.getColumnIndex("Data") != -1) {
                            Data = cursor.getString(cursor.getColumnIndex("Data"));
                        }
                        DaifashujuData dfsjD = new DaifashujuData();
                        dfsjD.setLsh(Lsh);
                        dfsjD.setZh(Zh);
                        // A Xuhao that passes the SQL cast but not CommonClass.isInteger is given
                        // 99999 instead of being parsed.
                        if(CommonClass.isInteger(Xuhao)){
                            dfsjD.setXuhao(Integer.parseInt(Xuhao));
                        }else{
                            dfsjD.setXuhao(99999);
                        }
                        dfsjD.setText(Data);
                        // Send is always set to false on the returned rows. The stored Send column
                        // is not selected by this query.
                        dfsjD.setSend(false);
                        listtemp.add(dfsjD);
                    } while (cursor.moveToNext());   //直到最后一行
                }
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return listtemp;
    }

    //**********数据处理（设备库）*********************************************************************************************************************************************************************
    public int addSbinfo(SheBeiEntity sb) {
        int sqlin = 0;
        int sqlup = 0;
        int result = 0;

        if (!sb.getYqbh().equals("") && !sb.getSblx().equals("")){
            String sql = "select * from [sbinfo] where yqbh=? and sblx=?";
            String[] zdnamearg = {sb.getYqbh(),sb.getSblx()};
            Cursor cursor = read(sql, zdnamearg);
            // When the key pair exists, only the non-key columns are rewritten. When it does not,
            // the insert also stores yqbh and sblx.
            if (cursor.getCount() >0) {
                ContentValues values = new ContentValues();
                values.put("yqxh", sb.getYqxh());
                values.put("xs", sb.getXs());
                values.put("lc", sb.getLc());
                values.put("a", sb.getA());
                values.put("b", sb.getB());
                values.put("bak1", sb.getBak1());
                values.put("bak2", sb.getBak2());
                // The table is named sbinfo here and [sbinfo] in the other calls. SQLite treats [
                // ] as identifier quotes, so both forms name the same table.
                sqlup = update("sbinfo", values, "yqbh=? and sblx=?", zdnamearg);
            } else {
                ContentValues values = new ContentValues();
                values.put("yqbh", sb.getYqbh());
                values.put("yqxh", sb.getYqxh());
                values.put("xs", sb.getXs());
                values.put("lc", sb.getLc());
                values.put("a", sb.getA());
                values.put("b", sb.getB());
                values.put("sblx", sb.getSblx());
                values.put("bak1", sb.getBak1());
                values.put("bak2", sb.getBak2());
                sqlin = (int) insert("[sbinfo]", null, values);

            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if(sqlin>0){
                Log.d("sbinfo","编号:"+sb.getYqbh()+"型号:"+sb.getYqxh()+"sbinfo表，insert数据成功");
            }
            if(sqlup>0){
                Log.d("sbinfo","编号:"+sb.getYqbh()+"型号:"+sb.getYqxh()+"sbinfo表，update数据成功");
            }
            // Unlike addConfig, any positive row id counts as an insert here. An insert with id 57
            // gives 2, one updated row gives 1, several updated rows reach the last branch and
            // give 1, and nothing written gives 0.
            if(sqlup==0 && sqlin==0){ //添加失败
                result = 0;
            }else if(sqlup==1 && sqlin==0){ //添加成功
                result = 1;
            }else if(sqlup==0 && sqlin>0){ //添加成功
                result = 2;
            }else{ //添加成功
                result = 1;
            }
        }
        return result;
    }
    /**
     * Looks up one device row by yqbh and sblx. Empty keys return a new SheBeiEntity without
     * touching the database.
     */
    public SheBeiEntity selectSbinfoValue(String yqbh,String sblx) {
        String yqxh="",xs="",lc="",a="",b="",bak1="",bak2="";
        String sql = "";
        String[] zdnamearg = {};
        Cursor cursor = null;
        SheBeiEntity Value = new SheBeiEntity();
        if (!yqbh.equals("") && !sblx.equals("")) {
            sql = "select * from [sbinfo] where yqbh=? and sblx=?";
            zdnamearg = new String[]{yqbh, sblx};
            cursor = read(sql, zdnamearg);
            // With several matching rows, each pass overwrites the same entity, so the fields of
            // the last row visited are returned.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                    do {
                        yqxh = "";
                        if (cursor.getColumnIndex("yqxh") != -1) {
                            yqxh = cursor.getString(cursor.getColumnIndex("yqxh"));
                        }
                        xs = "";
                        if (cursor.getColumnIndex("xs") != -1) {
                            xs = cursor.getString(cursor.getColumnIndex("xs"));
                        }
                        lc = "";
                        if (cursor.getColumnIndex("lc") != -1) {
                            lc = cursor.getString(cursor.getColumnIndex("lc"));
                        }
                        a = "";
                        if (cursor.getColumnIndex("a") != -1) {
                            a = cursor.getString(cursor.getColumnIndex("a"));
                        }
                        b = "";
                        if (cursor.getColumnIndex("b") != -1) {
                            b = cursor.getString(cursor.getColumnIndex("b"));
                        }
                        bak1 = "";
                        if (cursor.getColumnIndex("bak1") != -1) {
                            bak1 = cursor.getString(cursor.getColumnIndex("bak1"));
                        }
                        bak2 = "";
                        if (cursor.getColumnIndex("bak2") != -1) {
                            bak2 = cursor.getString(cursor.getColumnIndex("bak2"));
                        }
                        // yqbh and sblx are copied from the arguments, not read back from the row.
                        Value.setYqbh(yqbh);
                        Value.setYqxh(yqxh);
                        Value.setXs(xs);
                        Value.setLc(lc);
                        Value.setA(a);
                        Value.setB(b);
                        Value.setSblx(sblx);
                        Value.setBak1(bak1);
                        Value.setBak2(bak2);
                    } while (cursor.moveToNext());   //直到最后一行
                }
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return Value;
    }
    /**
     * Lists the rows of one sblx in insertion order. sblx is matched exactly through a
     * placeholder, and search then filters the rows in Java.
     */
    public ArrayList<SheBeiEntity> selectSbinfoAll(String search,String sblx) {
        String sql = "";
        String yqbh="",yqxh="",xs="",lc="",a="",b="",bak1="",bak2="";
        ArrayList<SheBeiEntity> data = new ArrayList<SheBeiEntity>();//创建数组
        Cursor cursor = null;
        sql = "select * from [sbinfo] where sblx=? ORDER BY id";
        String[] zdnamearg = new String[]{sblx};
        cursor = read(sql, zdnamearg);
        if (cursor.getCount() >0) {
            if (cursor.moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                do {
                    yqbh = "";
                    if (cursor.getColumnIndex("yqbh") != -1) {
                        yqbh = cursor.getString(cursor.getColumnIndex("yqbh"));
                    }
                    yqxh = "";
                    if (cursor.getColumnIndex("yqxh") != -1) {
                        yqxh = cursor.getString(cursor.getColumnIndex("yqxh"));
                    }
                    xs = "";
                    if (cursor.getColumnIndex("xs") != -1) {
                        xs = cursor.getString(cursor.getColumnIndex("xs"));
                    }
                    lc = "";
                    if (cursor.getColumnIndex("lc") != -1) {
                        lc = cursor.getString(cursor.getColumnIndex("lc"));
                    }
                    a = "";
                    if (cursor.getColumnIndex("a") != -1) {
                        a = cursor.getString(cursor.getColumnIndex("a"));
                    }
                    b = "";
                    if (cursor.getColumnIndex("b") != -1) {
                        b = cursor.getString(cursor.getColumnIndex("b"));
                    }
                    bak1 = "";
                    if (cursor.getColumnIndex("bak1") != -1) {
                        bak1 = cursor.getString(cursor.getColumnIndex("bak1"));
                    }
                    bak2 = "";
                    if (cursor.getColumnIndex("bak2") != -1) {
                        bak2 = cursor.getString(cursor.getColumnIndex("bak2"));
                    }
                    // An empty search keeps every row. Otherwise a row is kept when search occurs
                    // in yqbh or in lc. For example, "12" keeps yqbh "A12" and lc "312".
                    if(search.equals("") || yqbh.indexOf(search)!=-1 || lc.indexOf(search)!=-1) {
                        SheBeiEntity Value = new SheBeiEntity();
                        Value.setYqbh(yqbh);
                        Value.setYqxh(yqxh);
                        Value.setXs(xs);
                        Value.setLc(lc);
                        Value.setA(a);
                        Value.setB(b);
                        // sblx is set from the argument rather than read from the row; the query
                        // already restricted the rows to that value.
                        Value.setSblx(sblx);
                        Value.setBak1(bak1);
                        Value.setBak2(bak2);
                        data.add(Value);
                    }
                } while (cursor.moveToNext());   //直到最后一行
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return data;
    }
    /**
     * Deletes the rows that match both yqbh and sblx and returns how many were removed. Empty keys
     * return 0 without a delete.
     */
    public int deleteSbinfo(SheBeiEntity sb) {
        int sqlDel = 0;

        if (!sb.getYqbh().equals("") && !sb.getSblx().equals("")) {
            String[] zdnamearg = {sb.getYqbh(), sb.getSblx()};
            sqlDel = delete("[sbinfo]", "yqbh=? and sblx=?", zdnamearg);
            if (sqlDel > 0) {
                Log.d("sbinfo", "编号:" + sb.getYqbh() + "型号:" + sb.getYqxh() + "sbinfo表，delete数据成功");
            }
        }
        return sqlDel;
    }

    //**********数据处理（规范数据表）*********************************************************************************************************************************************************************
    public int addGfinfo(Guifan gf,int type) {
        int sqlin = 0;
        int sqlup = 0;
        int result = 0;
        if (!gf.getGfh().equals("")) {
            String sql = "select * from [gfinfo] where Gfh=?";
            String[] zdnamearg = {gf.getGfh()};
            Cursor cursor = read(sql, zdnamearg);

            // The same ContentValues serve both paths. Gfh is added only for the insert, so an
            // update never rewrites the key column.
            ContentValues values = new ContentValues();
            values.put("Gfmc", gf.getGfmc());
            values.put("Dqmc", gf.getDqmc());
            values.put("Dqdm", gf.getDqdm());
            values.put("Gflx", gf.getGflx());
            values.put("Yxj", gf.getYxj());
            values.put("Checked", gf.getChecked());
            values.put("Zztj", gf.getZztj());
            values.put("Bak1", gf.getBak1());
            values.put("Bak2", gf.getBak2());
            values.put("J_sjjg", gf.getJ_sjjg());
            values.put("J_whsj", gf.getJ_whsj());
            values.put("J_pwsj", gf.getJ_pwsj());
            values.put("J_pwlx", gf.getJ_pwlx());
            values.put("J_wdwy", gf.getJ_wdwy());
            values.put("J_pwcs", gf.getJ_pwcs());
            values.put("J_pwjc", gf.getJ_pwjc());
            values.put("J_sjtzz", gf.getJ_sjtzz());
            values.put("J_sjtzz_pwxx", gf.getJ_sjtzz_pwxx());
            values.put("J_bak1", gf.getJ_bak1());
            values.put("J_bak2", gf.getJ_bak2());
            values.put("J_tzz_sjjg", gf.getJ_tzz_sjjg());
            values.put("J_tzz_pwxx", gf.getJ_tzz_pwxx());
            values.put("J_tzz_sjtzz", gf.getJ_tzz_sjtzz());
            values.put("J_tzz_sjtzz_pwxx", gf.getJ_tzz_sjtzz_pwxx());
            values.put("J_tzz_bak1", gf.getJ_tzz_bak1());
            values.put("J_tzz_bak2", gf.getJ_tzz_bak2());
            values.put("J_zd_sjjg", gf.getJ_zd_sjjg());
            values.put("J_zd_pwxx", gf.getJ_zd_pwxx());
            values.put("J_zd_sjtzz", gf.getJ_zd_sjtzz());
            values.put("J_zd_sjtzz_pwxx", gf.getJ_zd_sjtzz_pwxx());
            values.put("J_zd_bak1", gf.getJ_zd_bak1());
            values.put("J_zd_bak2", gf.getJ_zd_bak2());
            values.put("X_fl_sjjg", gf.getX_fl_sjjg());
            values.put("X_fl_pwxx", gf.getX_fl_pwxx());
            values.put("X_fl_bak1", gf.getX_fl_bak1());
            values.put("X_fl_bak2", gf.getX_fl_bak2());
            values.put("X_hl_sjjg", gf.getX_hl_sjjg());
            values.put("X_hl_pwxx", gf.getX_hl_pwxx());
            values.put("X_hl_bak1", gf.getX_hl_bak1());
            values.put("X_hl_bak2", gf.getX_hl_bak2());
            values.put("K_fjs", gf.getK_fjs());
            values.put("K_fjs_show", gf.getK_fjs_show());
            values.put("K_scjzjs", gf.getK_scjzjs());
            values.put("K_mcxzjs", gf.getK_mcxzjs());
            values.put("K_kztzzjs", gf.getK_kztzzjs());
            values.put("K_kztzz_show", gf.getK_kztzz_show());
            values.put("K_zdyjzxl", gf.getK_zdyjzxl());
            values.put("K_zdyxzxl", gf.getK_zdyxzxl());
            values.put("K_wylx", gf.getK_wylx());
            values.put("K_bak1", gf.getK_bak1());
            values.put("K_bak2", gf.getK_bak2());

            // The count from the lookup decides the path. With one or more existing rows, every
            // row with this Gfh receives the same values.
            if (cursor.getCount() > 0) {
                sqlup = update("[gfinfo]", values, "Gfh=?", zdnamearg);
            } else {
                values.put("Gfh", gf.getGfh());
                sqlin = (int) insert("[gfinfo]", null, values);

            }
            if (cursor != null && !cursor .isClosed()) {
                cursor .close();
            }
            if (sqlin > 0 ) {
                Log.d("gfin","规范名称:"+gf.getGfmc()+"规范号:"+gf.getGfh()+"gfinfo表，insert数据成功");
            }
            if (sqlup > 0 ) {
                Log.d("gfup","规范名称:"+gf.getGfmc()+"规范号:"+gf.getGfh()+"gfinfo表，update数据成功");
            }
            // sqlin is a row id, so code 2 comes back only when the new id is 1. An insert with id
            // 8, or an update that changed several rows, reaches the last branch and gives 1.
            if (sqlup == 0 && sqlin == 0) { //添加失败
                result = 0;
            } else if (sqlup == 1 && sqlin == 0) { //添加成功
                result = 1;
            } else if (sqlup == 0 && sqlin == 1) { //添加成功
                result = 2;
            } else { //添加成功
                result = 1;
            }
        }
        return result;
    }
    /**
     * Looks up one Guifan by Gfh. An empty Gfh returns a new entity without a query.
     */
    public Guifan selectGfinfoValue(String Gfh) {
        String Gfmc="",Dqmc="",Dqdm="",Gflx="",Yxj="",Checked="",Zztj="",Bak1="",Bak2="";
        String sql = "";
        String[] zdnamearg = {};
        Cursor cursor = null;
        Guifan Value = new Guifan();
        if (!Gfh.equals("")) {
            sql = "select * from [gfinfo] where Gfh=?";
            zdnamearg = new String[]{Gfh};
            cursor = read(sql, zdnamearg);
            // No matching row leaves the entity as its constructor built it. The default values
            // below apply only when a row exists but its table lacks the column.
            if (cursor .getCount() > 0) {
                if (cursor .moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                    do {
                        Gfmc = "";
                        if (cursor .getColumnIndex("Gfmc") != -1) {
                            Gfmc = cursor .getString(cursor .getColumnIndex("Gfmc"));
                        }
                        Dqmc = "";
                        if (cursor .getColumnIndex("Dqmc") != -1) {
                            Dqmc = cursor .getString(cursor .getColumnIndex("Dqmc"));
                        }
                        Dqdm = "";
                        if (cursor .getColumnIndex("Dqdm") != -1) {
                            Dqdm = cursor .getString(cursor .getColumnIndex("Dqdm"));
                        }
                        // Each field starts from its literal default and is overwritten only when
                        // the column exists. A column that exists but holds NULL still gives null,
                        // and one added by addTableColumn gives ''.
                        Gflx = "1";
                        if (cursor .getColumnIndex("Gflx") != -1) {
                            Gflx = cursor .getString(cursor .getColumnIndex("Gflx"));
                        }
                        Yxj = "1000";
                        if (cursor .getColumnIndex("Yxj") != -1) {
                            Yxj = cursor .getString(cursor .getColumnIndex("Yxj"));
                        }
                        Checked = "0";
                        if (cursor .getColumnIndex("Checked") != -1) {
                            Checked = cursor .getString(cursor .getColumnIndex("Checked"));
                        }
                        Zztj = "";
                        if (cursor .getColumnIndex("Zztj") != -1) {
                            Zztj = cursor .getString(cursor .getColumnIndex("Zztj"));
                        }
                        Bak1 = "";
                        if (cursor .getColumnIndex("Bak1") != -1) {
                            Bak1 = cursor .getString(cursor .getColumnIndex("Bak1"));
                        }
                        Bak2 = "";
                        if (cursor .getColumnIndex("Bak2") != -1) {
                            Bak2 = cursor .getString(cursor .getColumnIndex("Bak2"));
                        }
                        // The defaults, such as "5,10,15,30" here and "120" below, are stored as
                        // strings and returned unparsed.
                        String J_sjjg = "5,10,15,30";
                        if (cursor.getColumnIndex("J_sjjg") != -1) {
                            J_sjjg = cursor.getString(cursor.getColumnIndex("J_sjjg"));
                        }
                        String J_whsj = "120";
                        if (cursor.getColumnIndex("J_whsj") != -1) {
                            J_whsj = cursor.getString(cursor.getColumnIndex("J_whsj"));
                        }
                        String J_pwsj = "60";
                        if (cursor.getColumnIndex("J_pwsj") != -1) {
                            J_pwsj = cursor.getString(cursor.getColumnIndex("J_pwsj"));
                        }
                        String J_pwlx = "1";
                        if (cursor.getColumnIndex("J_pwlx") != -1) {
                            J_pwlx = cursor.getString(cursor.getColumnIndex("J_pwlx"));
                        }
                        String J_wdwy = "0.1";
                        if (cursor.getColumnIndex("J_wdwy") != -1) {
                            J_wdwy = cursor.getString(cursor.getColumnIndex("J_wdwy"));
                        }
                        String J_pwcs = "2";
                        if (cursor.getColumnIndex("J_pwcs") != -1) {
                            J_pwcs = cursor.getString(cursor.getColumnIndex("J_pwcs"));
                        }
                        String J_pwjc = "1";
                        if (cursor.getColumnIndex("J_pwjc") != -1) {
                            J_pwjc = cursor.getString(cursor.getColumnIndex("J_pwjc"));
                        }
                        String J_sjtzz = "0";
                        if (cursor.getColumnIndex("J_sjtzz") != -1) {
                            J_sjtzz = cursor.getString(cursor.getColumnIndex("J_sjtzz"));
                        }
                        String J_sjtzz_pwxx = "";
                        if (cursor.getColumnIndex("J_sjtzz_pwxx") != -1) {
                            J_sjtzz_pwxx = cursor.getString(cursor.getColumnIndex("J_sjtzz_pwxx"));
                        }
                        String J_bak1 = "";
                        if (cursor.getColumnIndex("J_bak1") != -1) {
                            J_bak1 = cursor.getString(cursor.getColumnIndex("J_bak1"));
                        }
                        String J_bak2 = "";
                        if (cursor.getColumnIndex("J_bak2") != -1) {
                            J_bak2 = cursor.getString(cursor.getColumnIndex("J_bak2"));
                        }
                        String J_tzz_sjjg = "";
                        if (cursor.getColumnIndex("J_tzz_sjjg") != -1) {
                            J_tzz_sjjg = cursor.getString(cursor.getColumnIndex("J_tzz_sjjg"));
                        }
                        String J_tzz_pwxx = "";
                        if (cursor.getColumnIndex("J_tzz_pwxx") != -1) {
                            J_tzz_pwxx = cursor.getString(cursor.getColumnIndex("J_tzz_pwxx"));
                        }
                        String J_tzz_sjtzz = "0";
                        if (cursor.getColumnIndex("J_tzz_sjtzz") != -1) {
                            J_tzz_sjtzz = cursor.getString(cursor.getColumnIndex("J_tzz_sjtzz"));
                        }
                        String J_tzz_sjtzz_pwxx = "";
                        if (cursor.getColumnIndex("J_tzz_sjtzz_pwxx") != -1) {
                            J_tzz_sjtzz_pwxx = cursor.getString(cursor.getColumnIndex("J_tzz_sjtzz_pwxx"));
                        }
                        String J_tzz_bak1 = "";
                        if (cursor.getColumnIndex("J_tzz_bak1") != -1) {
                            J_tzz_bak1 = cursor.getString(cursor.getColumnIndex("J_tzz_bak1"));
                        }
                        String J_tzz_bak2 = "";
                        if (cursor.getColumnIndex("J_tzz_bak2") != -1) {
                            J_tzz_bak2 = cursor.getString(cursor.getColumnIndex("J_tzz_bak2"));
                        }
                        String J_zd_sjjg = "";
                        if (cursor.getColumnIndex("J_zd_sjjg") != -1) {
                            J_zd_sjjg = cursor.getString(cursor.getColumnIndex("J_zd_sjjg"));
                        }
                        String J_zd_pwxx = "";
                        if (cursor.getColumnIndex("J_zd_pwxx") != -1) {
                            J_zd_pwxx = cursor.getString(cursor.getColumnIndex("J_zd_pwxx"));
                        }
                        String J_zd_sjtzz = "0";
                        if (cursor.getColumnIndex("J_zd_sjtzz") != -1) {
                            J_zd_sjtzz = cursor.getString(cursor.getColumnIndex("J_zd_sjtzz"));
                        }
                        String J_zd_sjtzz_pwxx = "";
                        if (cursor.getColumnIndex("J_zd_sjtzz_pwxx") != -1) {
                            J_zd_sjtzz_pwxx = cursor.getString(cursor.getColumnIndex("J_zd_sjtzz_pwxx"));
                        }
                        String J_zd_bak1 = "";
                        if (cursor.getColumnIndex("J_zd_bak1") != -1) {
                            J_zd_bak1 = cursor.getString(cursor.getColumnIndex("J_zd_bak1"));
                        }
                        String J_zd_bak2 = "";
                        if (cursor.getColumnIndex("J_zd_bak2") != -1) {
                            J_zd_bak2 = cursor.getString(cursor.getColumnIndex("J_zd_bak2"));
                        }
                        String X_fl_sjjg = "";
                        if (cursor.getColumnIndex("X_fl_sjjg") != -1) {
                            X_fl_sjjg = cursor.getString(cursor.getColumnIndex("X_fl_sjjg"));
                        }
                        String X_fl_pwxx = "";
                        if (cursor.getColumnIndex("X_fl_pwxx") != -1) {
                            X_fl_pwxx = cursor.getString(cursor.getColumnIndex("X_fl_pwxx"));
                        }
                        String X_fl_bak1 = "";
                        if (cursor.getColumnIndex("X_fl_bak1") != -1) {
                            X_fl_bak1 = cursor.getString(cursor.getColumnIndex("X_fl_bak1"));
                        }
                        String X_fl_bak2 = "";
                        if (cursor.getColumnIndex("X_fl_bak2") != -1) {
                            X_fl_bak2 = cursor.getString(cursor.getColumnIndex("X_fl_bak2"));
                        }
                        String X_hl_sjjg = "";
                        if (cursor.getColumnIndex("X_hl_sjjg") != -1) {
                            X_hl_sjjg = cursor.getString(cursor.getColumnIndex("X_hl_sjjg"));
                        }
                        String X_hl_pwxx = "";
                        if (cursor.getColumnIndex("X_hl_pwxx") != -1) {
                            X_hl_pwxx = cursor.getString(cursor.getColumnIndex("X_hl_pwxx"));
                        }
                        String X_hl_bak1 = "";
                        if (cursor.getColumnIndex("X_hl_bak1") != -1) {
                            X_hl_bak1 = cursor.getString(cursor.getColumnIndex("X_hl_bak1"));
                        }
                        String X_hl_bak2 = "";
                        if (cursor.getColumnIndex("X_hl_bak2") != -1) {
                            X_hl_bak2 = cursor.getString(cursor.getColumnIndex("X_hl_bak2"));
                        }
                        String K_fjs = "10";
                        if (cursor.getColumnIndex("K_fjs") != -1) {
                            K_fjs = cursor.getString(cursor.getColumnIndex("K_fjs"));
                        }
                        String K_fjs_show = "1";
                        if (cursor.getColumnIndex("K_fjs_show") != -1) {
                            K_fjs_show = cursor.getString(cursor.getColumnIndex("K_fjs_show"));
                        }
                        String K_scjzjs = "2";
                        if (cursor.getColumnIndex("K_scjzjs") != -1) {
                            K_scjzjs = cursor.getString(cursor.getColumnIndex("K_scjzjs"));
                        }
                        String K_mcxzjs = "2";
                        if (cursor.getColumnIndex("K_mcxzjs") != -1) {
                            K_mcxzjs = cursor.getString(cursor.getColumnIndex("K_mcxzjs"));
                        }
                        String K_kztzzjs = "0";
                        if (cursor.getColumnIndex("K_kztzzjs") != -1) {
                            K_kztzzjs = cursor.getString(cursor.getColumnIndex("K_kztzzjs"));
                        }
                        String K_kztzz_show = "0";
                        if (cursor.getColumnIndex("K_kztzz_show") != -1) {
                            K_kztzz_show = cursor.getString(cursor.getColumnIndex("K_kztzz_show"));
                        }
                        String K_zdyjzxl = "";
                        if (cursor.getColumnIndex("K_zdyjzxl") != -1) {
                            K_zdyjzxl = cursor.getString(cursor.getColumnIndex("K_zdyjzxl"));
                        }
                        String K_zdyxzxl = "";
                        if (cursor.getColumnIndex("K_zdyxzxl") != -1) {
                            K_zdyxzxl = cursor.getString(cursor.getColumnIndex("K_zdyxzxl"));
                        }
                        String K_wylx = "";
                        if (cursor.getColumnIndex("K_wylx") != -1) {
                            K_wylx = cursor.getString(cursor.getColumnIndex("K_wylx"));
                        }
                        String K_bak1 = "";
                        if (cursor.getColumnIndex("K_bak1") != -1) {
                            K_bak1 = cursor.getString(cursor.getColumnIndex("K_bak1"));
                        }
                        String K_bak2 = "";
                        if (cursor.getColumnIndex("K_bak2") != -1) {
                            K_bak2 = cursor.getString(cursor.getColumnIndex("K_bak2"));
                        }
                        // With several matching rows, the last row visited supplies every field.
                        // Gfh itself is taken from the argument.
                        Value.setGfmc(Gfmc);
                        Value.setDqmc(Dqmc);
                        Value.setDqdm(Dqdm);
                        Value.setGflx(Gflx);
                        Value.setGfh(Gfh);
                        Value.setYxj(Yxj);
                        Value.setChecked(Checked);
                        Value.setZztj(Zztj);
                        Value.setBak1(Bak1);
                        Value.setBak2(Bak2);
                        Value.setJ_sjjg(J_sjjg);
                        Value.setJ_whsj(J_whsj);
                        Value.setJ_pwsj(J_pwsj);
                        Value.setJ_pwlx(J_pwlx);
                        Value.setJ_wdwy(J_wdwy);
                        Value.setJ_pwcs(J_pwcs);
                        Value.setJ_pwjc(J_pwjc);
                        Value.setJ_sjtzz(J_sjtzz);
                        Value.setJ_sjtzz_pwxx(J_sjtzz_pwxx);
                        Value.setJ_bak1(J_bak1);
                        Value.setJ_bak2(J_bak2);
                        Value.setJ_tzz_sjjg(J_tzz_sjjg);
                        Value.setJ_tzz_pwxx(J_tzz_pwxx);
                        Value.setJ_tzz_sjtzz(J_tzz_sjtzz);
                        Value.setJ_tzz_sjtzz_pwxx(J_tzz_sjtzz_pwxx);
                        Value.setJ_tzz_bak1(J_tzz_bak1);
                        Value.setJ_tzz_bak2(J_tzz_bak2);
                        Value.setJ_zd_sjjg(J_zd_sjjg);
                        Value.setJ_zd_pwxx(J_zd_pwxx);
                        Value.setJ_zd_sjtzz(J_zd_sjtzz);
                        Value.setJ_zd_sjtzz_pwxx(J_zd_sjtzz_pwxx);
                        Value.setJ_zd_bak1(J_zd_bak1);
                        Value.setJ_zd_bak2(J_zd_bak2);
                        Value.setX_fl_sjjg(X_fl_sjjg);
                        Value.setX_fl_pwxx(X_fl_pwxx);
                        Value.setX_fl_bak1(X_fl_bak1);
                        Value.setX_fl_bak2(X_fl_bak2);
                        Value.setX_hl_sjjg(X_hl_sjjg);
                        Value.setX_hl_pwxx(X_hl_pwxx);
                        Value.setX_hl_bak1(X_hl_bak1);
                        Value.setX_hl_bak2(X_hl_bak2);
                        Value.setK_fjs(K_fjs);
                        Value.setK_fjs_show(K_fjs_show);
                        Value.setK_scjzjs(K_scjzjs);
                        Value.setK_mcxzjs(K_mcxzjs);
                        Value.setK_kztzzjs(K_kztzzjs);
                        Value.setK_kztzz_show(K_kztzz_show);
                        Value.setK_zdyjzxl(K_zdyjzxl);
                        Value.setK_zdyxzxl(K_zdyxzxl);
                        Value.setK_wylx(K_wylx);
                        Value.setK_bak1(K_bak1);
                        Value.setK_bak2(K_bak2);
                    } while (cursor .moveToNext());   //直到最后一行
                }
            }
            if (cursor != null && !cursor .isClosed()) {
                cursor .close();
            }
        }
        return Value;
    }
    /**
     * Lists Guifan rows, optionally limited to one Gflx, filters them by search, and sorts the
     * result by Yxj and then Gfh, both read as integers.
     */
    public ArrayList<Guifan> selectGfinfoAll(String search,String Gflx) {
        String sql = "";
        String Gfmc="",Dqmc="",Dqdm="",Gfh="",Yxj="",Checked="",Zztj="",Bak1="",Bak2="";
        ArrayList<Guifan> data = new ArrayList<Guifan>();//创建数组
        Cursor cursor = null;
        // An empty Gflx selects the whole table. Otherwise Gflx is matched exactly through a
        // placeholder before any Java-side filtering.
        if(Gflx.equals("")){
            sql = "select * from [gfinfo]  ORDER BY id";
            cursor = read(sql, null);
        }else{
            sql = "select * from [gfinfo] where Gflx=? ORDER BY id";
            String[] zdnamearg = new String[]{Gflx};
            cursor = read(sql, zdnamearg);
        }
        if (cursor .getCount() > 0) {
            if (cursor .moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                do {
                    Gfmc = "";
                    if (cursor .getColumnIndex("Gfmc") != -1) {
                        Gfmc = cursor .getString(cursor .getColumnIndex("Gfmc"));
                    }
                    Dqmc = "";
                    if (cursor .getColumnIndex("Dqmc") != -1) {
                        Dqmc = cursor .getString(cursor .getColumnIndex("Dqmc"));
                    }
                    Dqdm = "";
                    if (cursor .getColumnIndex("Dqdm") != -1) {
                        Dqdm = cursor .getString(cursor .getColumnIndex("Dqdm"));
                    }
                    // Gfh falls back to "5" only when the table has no Gfh column. That fallback
                    // then also drives the "@@jswx" test and the sort below.
                    Gfh = "5";
                    if (cursor .getColumnIndex("Gfh") != -1) {
                        Gfh = cursor .getString(cursor .getColumnIndex("Gfh"));
                    }
                    Yxj = "1000";
                    if (cursor .getColumnIndex("Yxj") != -1) {
                        Yxj = cursor .getString(cursor .getColumnIndex("Yxj"));
                    }
                    Checked = "0";
                    if (cursor .getColumnIndex("Checked") != -1) {
                        Checked = cursor .getString(cursor .getColumnIndex("Checked"));
                    }
                    Zztj = "";
                    if (cursor .getColumnIndex("Zztj") != -1) {
                        Zztj = cursor .getString(cursor .getColumnIndex("Zztj"));
                    }
                    Bak1 = "";
                    if (cursor .getColumnIndex("Bak1") != -1) {
                        Bak1 = cursor .getString(cursor .getColumnIndex("Bak1"));
                    }
                    Bak2 = "";
                    if (cursor .getColumnIndex("Bak2") != -1) {
                        Bak2 = cursor .getString(cursor .getColumnIndex("Bak2"));
                    }
                    String J_sjjg = "5,10,15,30";
                    if (cursor.getColumnIndex("J_sjjg") != -1) {
                        J_sjjg = cursor.getString(cursor.getColumnIndex("J_sjjg"));
                    }
                    String J_whsj = "120";
                    if (cursor.getColumnIndex("J_whsj") != -1) {
                        J_whsj = cursor.getString(cursor.getColumnIndex("J_whsj"));
                    }
                    String J_pwsj = "60";
                    if (cursor.getColumnIndex("J_pwsj") != -1) {
                        J_pwsj = cursor.getString(cursor.getColumnIndex("J_pwsj"));
                    }
                    String J_pwlx = "1";
                    if (cursor.getColumnIndex("J_pwlx") != -1) {
                        J_pwlx = cursor.getString(cursor.getColumnIndex("J_pwlx"));
                    }
                    String J_wdwy = "0.1";
                    if (cursor.getColumnIndex("J_wdwy") != -1) {
                        J_wdwy = cursor.getString(cursor.getColumnIndex("J_wdwy"));
                    }
                    String J_pwcs = "2";
                    if (cursor.getColumnIndex("J_pwcs") != -1) {
                        J_pwcs = cursor.getString(cursor.getColumnIndex("J_pwcs"));
                    }
                    String J_pwjc = "1";
                    if (cursor.getColumnIndex("J_pwjc") != -1) {
                        J_pwjc = cursor.getString(cursor.getColumnIndex("J_pwjc"));
                    }
                    String J_sjtzz = "0";
                    if (cursor.getColumnIndex("J_sjtzz") != -1) {
                        J_sjtzz = cursor.getString(cursor.getColumnIndex("J_sjtzz"));
                    }
                    String J_sjtzz_pwxx = "";
                    if (cursor.getColumnIndex("J_sjtzz_pwxx") != -1) {
                        J_sjtzz_pwxx = cursor.getString(cursor.getColumnIndex("J_sjtzz_pwxx"));
                    }
                    String J_bak1 = "";
                    if (cursor.getColumnIndex("J_bak1") != -1) {
                        J_bak1 = cursor.getString(cursor.getColumnIndex("J_bak1"));
                    }
                    String J_bak2 = "";
                    if (cursor.getColumnIndex("J_bak2") != -1) {
                        J_bak2 = cursor.getString(cursor.getColumnIndex("J_bak2"));
                    }
                    String J_tzz_sjjg = "";
                    if (cursor.getColumnIndex("J_tzz_sjjg") != -1) {
                        J_tzz_sjjg = cursor.getString(cursor.getColumnIndex("J_tzz_sjjg"));
                    }
                    String J_tzz_pwxx = "";
                    if (cursor.getColumnIndex("J_tzz_pwxx") != -1) {
                        J_tzz_pwxx = cursor.getString(cursor.getColumnIndex("J_tzz_pwxx"));
                    }
                    String J_tzz_sjtzz = "0";
                    if (cursor.getColumnIndex("J_tzz_sjtzz") != -1) {
                        J_tzz_sjtzz = cursor.getString(cursor.getColumnIndex("J_tzz_sjtzz"));
                    }
                    String J_tzz_sjtzz_pwxx = "";
                    if (cursor.getColumnIndex("J_tzz_sjtzz_pwxx") != -1) {
                        J_tzz_sjtzz_pwxx = cursor.getString(cursor.getColumnIndex("J_tzz_sjtzz_pwxx"));
                    }
                    String J_tzz_bak1 = "";
                    if (cursor.getColumnIndex("J_tzz_bak1") != -1) {
                        J_tzz_bak1 = cursor.getString(cursor.getColumnIndex("J_tzz_bak1"));
                    }
                    String J_tzz_bak2 = "";
                    if (cursor.getColumnIndex("J_tzz_bak2") != -1) {
                        J_tzz_bak2 = cursor.getString(cursor.getColumnIndex("J_tzz_bak2"));
                    }
                    String J_zd_sjjg = "";
                    if (cursor.getColumnIndex("J_zd_sjjg") != -1) {
                        J_zd_sjjg = cursor.getString(cursor.getColumnIndex("J_zd_sjjg"));
                    }
                    String J_zd_pwxx = "";
                    if (cursor.getColumnIndex("J_zd_pwxx") != -1) {
                        J_zd_pwxx = cursor.getString(cursor.getColumnIndex("J_zd_pwxx"));
                    }
                    String J_zd_sjtzz = "0";
                    if (cursor.getColumnIndex("J_zd_sjtzz") != -1) {
                        J_zd_sjtzz = cursor.getString(cursor.getColumnIndex("J_zd_sjtzz"));
                    }
                    String J_zd_sjtzz_pwxx = "";
                    if (cursor.getColumnIndex("J_zd_sjtzz_pwxx") != -1) {
                        J_zd_sjtzz_pwxx = cursor.getString(cursor.getColumnIndex("J_zd_sjtzz_pwxx"));
                    }
                    String J_zd_bak1 = "";
                    if (cursor.getColumnIndex("J_zd_bak1") != -1) {
                        J_zd_bak1 = cursor.getString(cursor.getColumnIndex("J_zd_bak1"));
                    }
                    String J_zd_bak2 = "";
                    if (cursor.getColumnIndex("J_zd_bak2") != -1) {
                        J_zd_bak2 = cursor.getString(cursor.getColumnIndex("J_zd_bak2"));
                    }
                    String X_fl_sjjg = "";
                    if (cursor.getColumnIndex("X_fl_sjjg") != -1) {
                        X_fl_sjjg = cursor.getString(cursor.getColumnIndex("X_fl_sjjg"));
                    }
                    String X_fl_pwxx = "";
                    if (cursor.getColumnIndex("X_fl_pwxx") != -1) {
                        X_fl_pwxx = cursor.getString(cursor.getColumnIndex("X_fl_pwxx"));
                    }
                    String X_fl_bak1 = "";
                    if (cursor.getColumnIndex("X_fl_bak1") != -1) {
                        X_fl_bak1 = cursor.getString(cursor.getColumnIndex("X_fl_bak1"));
                    }
                    String X_fl_bak2 = "";
                    if (cursor.getColumnIndex("X_fl_bak2") != -1) {
                        X_fl_bak2 = cursor.getString(cursor.getColumnIndex("X_fl_bak2"));
                    }
                    String X_hl_sjjg = "";
                    if (cursor.getColumnIndex("X_hl_sjjg") != -1) {
                        X_hl_sjjg = cursor.getString(cursor.getColumnIndex("X_hl_sjjg"));
                    }
                    String X_hl_pwxx = "";
                    if (cursor.getColumnIndex("X_hl_pwxx") != -1) {
                        X_hl_pwxx = cursor.getString(cursor.getColumnIndex("X_hl_pwxx"));
                    }
                    String X_hl_bak1 = "";
                    if (cursor.getColumnIndex("X_hl_bak1") != -1) {
                        X_hl_bak1 = cursor.getString(cursor.getColumnIndex("X_hl_bak1"));
                    }
                    String X_hl_bak2 = "";
                    if (cursor.getColumnIndex("X_hl_bak2") != -1) {
                        X_hl_bak2 = cursor.getString(cursor.getColumnIndex("X_hl_bak2"));
                    }
                    String K_fjs = "10";
                    if (cursor.getColumnIndex("K_fjs") != -1) {
                        K_fjs = cursor.getString(cursor.getColumnIndex("K_fjs"));
                    }
                    String K_fjs_show = "1";
                    if (cursor.getColumnIndex("K_fjs_show") != -1) {
                        K_fjs_show = cursor.getString(cursor.getColumnIndex("K_fjs_show"));
                    }
                    String K_scjzjs = "2";
                    if (cursor.getColumnIndex("K_scjzjs") != -1) {
                        K_scjzjs = cursor.getString(cursor.getColumnIndex("K_scjzjs"));
                    }
                    String K_mcxzjs = "2";
                    if (cursor.getColumnIndex("K_mcxzjs") != -1) {
                        K_mcxzjs = cursor.getString(cursor.getColumnIndex("K_mcxzjs"));
                    }
                    String K_kztzzjs = "0";
                    if (cursor.getColumnIndex("K_kztzzjs") != -1) {
                        K_kztzzjs = cursor.getString(cursor.getColumnIndex("K_kztzzjs"));
                    }
                    String K_kztzz_show = "0";
                    if (cursor.getColumnIndex("K_kztzz_show") != -1) {
                        K_kztzz_show = cursor.getString(cursor.getColumnIndex("K_kztzz_show"));
                    }
                    String K_zdyjzxl = "";
                    if (cursor.getColumnIndex("K_zdyjzxl") != -1) {
                        K_zdyjzxl = cursor.getString(cursor.getColumnIndex("K_zdyjzxl"));
                    }
                    String K_zdyxzxl = "";
                    if (cursor.getColumnIndex("K_zdyxzxl") != -1) {
                        K_zdyxzxl = cursor.getString(cursor.getColumnIndex("K_zdyxzxl"));
                    }
                    String K_wylx = "";
                    if (cursor.getColumnIndex("K_wylx") != -1) {
                        K_wylx = cursor.getString(cursor.getColumnIndex("K_wylx"));
                    }
                    String K_bak1 = "";
                    if (cursor.getColumnIndex("K_bak1") != -1) {
                        K_bak1 = cursor.getString(cursor.getColumnIndex("K_bak1"));
                    }
                    String K_bak2 = "";
                    if (cursor.getColumnIndex("K_bak2") != -1) {
                        K_bak2 = cursor.getString(cursor.getColumnIndex("K_bak2"));
                    }
                    // A fresh entity is built for each row, so the list holds independent objects
                    // rather than one reused instance.
                    Guifan Value = new Guifan();
                    Value.setGfmc(Gfmc);
                    Value.setDqmc(Dqmc);
                    Value.setDqdm(Dqdm);
                    // Gflx on each entity is the stored column. Without that column, the filter
                    // argument is used.
                    String RowGflx = Gflx;
                    if (cursor.getColumnIndex("Gflx") != -1) {
                        RowGflx = cursor.getString(cursor.getColumnIndex("Gflx"));
                    }
                    Value.setGflx(RowGflx);
                    Value.setGfh(Gfh);
                    Value.setYxj(Yxj);
                    Value.setChecked(Checked);
                    Value.setZztj(Zztj);
                    Value.setBak1(Bak1);
                    Value.setBak2(Bak2);
                    Value.setJ_sjjg(J_sjjg);
                    Value.setJ_whsj(J_whsj);
                    Value.setJ_pwsj(J_pwsj);
                    Value.setJ_pwlx(J_pwlx);
                    Value.setJ_wdwy(J_wdwy);
                    Value.setJ_pwcs(J_pwcs);
                    Value.setJ_pwjc(J_pwjc);
                    Value.setJ_sjtzz(J_sjtzz);
                    Value.setJ_sjtzz_pwxx(J_sjtzz_pwxx);
                    Value.setJ_bak1(J_bak1);
                    Value.setJ_bak2(J_bak2);
                    Value.setJ_tzz_sjjg(J_tzz_sjjg);
                    Value.setJ_tzz_pwxx(J_tzz_pwxx);
                    Value.setJ_tzz_sjtzz(J_tzz_sjtzz);
                    Value.setJ_tzz_sjtzz_pwxx(J_tzz_sjtzz_pwxx);
                    Value.setJ_tzz_bak1(J_tzz_bak1);
                    Value.setJ_tzz_bak2(J_tzz_bak2);
                    Value.setJ_zd_sjjg(J_zd_sjjg);
                    Value.setJ_zd_pwxx(J_zd_pwxx);
                    Value.setJ_zd_sjtzz(J_zd_sjtzz);
                    Value.setJ_zd_sjtzz_pwxx(J_zd_sjtzz_pwxx);
                    Value.setJ_zd_bak1(J_zd_bak1);
                    Value.setJ_zd_bak2(J_zd_bak2);
                    Value.setX_fl_sjjg(X_fl_sjjg);
                    Value.setX_fl_pwxx(X_fl_pwxx);
                    Value.setX_fl_bak1(X_fl_bak1);
                    Value.setX_fl_bak2(X_fl_bak2);
                    Value.setX_hl_sjjg(X_hl_sjjg);
                    Value.setX_hl_pwxx(X_hl_pwxx);
                    Value.setX_hl_bak1(X_hl_bak1);
                    Value.setX_hl_bak2(X_hl_bak2);
                    Value.setK_fjs(K_fjs);
                    Value.setK_fjs_show(K_fjs_show);
                    Value.setK_scjzjs(K_scjzjs);
                    Value.setK_mcxzjs(K_mcxzjs);
                    Value.setK_kztzzjs(K_kztzzjs);
                    Value.setK_kztzz_show(K_kztzz_show);
                    Value.setK_zdyjzxl(K_zdyjzxl);
                    Value.setK_zdyxzxl(K_zdyxzxl);
                    Value.setK_wylx(K_wylx);
                    Value.setK_bak1(K_bak1);
                    Value.setK_bak2(K_bak2);
                    // search has three modes: empty keeps every row, the exact token "@@jswx"
                    // applies the type-and-number rule, and any other text is a substring match on
                    // Gfmc or Dqmc.
                    if(search.equals("")){//查询全部
                        data.add(Value);
                    }else if(search.equals("@@jswx")){//按规范类型和规范号过滤
                        // "0".equals(RowGflx) tolerates a null stored Gflx. Any Gflx other than
                        // "0", "1" or "5", including null, keeps the row.
                        if(!"0".equals(RowGflx) && !"1".equals(RowGflx) && !"5".equals(RowGflx) ){//规范类型非0、1、5时都显示
                            data.add(Value);
                        }else{//只保留指定的规范号
                            // For Gflx "0", "1" or "5", a row is kept only when its Gfh is one of
                            // the fourteen listed values. The comparison is on text, so a stored
                            // "05" does not match "5".
                            if(Gfh.equals("1") || Gfh.equals("2") || Gfh.equals("3") || Gfh.equals("174") || Gfh.equals("5") || Gfh.equals("6") || Gfh.equals("32") || Gfh.equals("33") || Gfh.equals("57") || Gfh.equals("58") || Gfh.equals("59") || Gfh.equals("60") || Gfh.equals("13") || Gfh.equals("115")){
                                data.add(Value);
                            }
                        }
                    }else{//查询部分，指定标题
                        // The substring test is case-sensitive and checks Gfmc first, then Dqmc. A
                        // row matching either one is added once.
                        if(Gfmc.indexOf(search)!=-1 || Dqmc.indexOf(search)!=-1) {
                            data.add(Value);
                        }
                    }

                } while (cursor .moveToNext());   //直到最后一行
            }
        }
        if (cursor != null && !cursor .isClosed()) {
            cursor .close();
        }
        // Sorting happens after the cursor is closed, on the filtered list only. Collections.sort
        // is stable, so rows that compare equal keep their ORDER BY id order.
        if(data != null && data.size()>0){//添加规范优先级排序
            Collections.sort(data, new Comparator<Guifan>() {
                public int compare(Guifan arg0, Guifan arg1) {
                    int arg0Yxj=0,arg1Yxj=0;
                    int arg0Gfh=0,arg1Gfh=0;
                    // Yxj or Gfh values that CommonClass.isInteger rejects compare as 0, so they
                    // sort ahead of any positive value.
                    if(CommonClass.isInteger(arg0.getYxj())){
                        arg0Yxj = Integer.parseInt(arg0.getYxj());
                    }
                    if(CommonClass.isInteger(arg1.getYxj())){
                        arg1Yxj =  Integer.parseInt(arg1.getYxj());
                    }
                    if(CommonClass.isInteger(arg0.getGfh())){
                        arg0Gfh = Integer.parseInt(arg0.getGfh());
                    }
                    if(CommonClass.isInteger(arg1.getGfh())){
                        arg1Gfh =  Integer.parseInt(arg1.getGfh());
                    }
                    // Orders ascending by Yxj, then ascending by Gfh. For example, Yxj 10 sorts
                    // before Yxj 1000; with Yxj 1000 on both sides, Gfh 3 sorts before Gfh 5, and
                    // equal Yxj and Gfh compare as 0.
                    return arg0Yxj >= arg1Yxj ? arg0Yxj == arg1Yxj ? arg0Gfh >= arg1Gfh ?(arg0Gfh == arg1Gfh ? 0 : 1): -1:1:-1;
                    //如果 arg1>arg2 返回的是 "正数"
                    //如果 arg1=arg2 返回的是 "0"
                    //如果 arg1<arg2 返回的是 "负数"
                }
            });

        }
        return data;
    }
    /**
     * Deletes every row with this Gfh and returns the count. An empty Gfh returns 0 without a
     * delete.
     */
    public int deleteGfinfo(Guifan gf) {
        int sqlDel =0;
        if (!gf.getGfh().equals("")) {
            String sql = "[gfinfo]";
            String[] zdnamearg = {gf.getGfh()};
            sqlDel = delete(sql, "Gfh=?", zdnamearg);
            if (sqlDel > 0) {
                Log.d("gfdel","规范名:"+gf.getGfmc()+"规范号:"+gf.getGfh()+"gfinfo表，delete数据成功");
            }
        }
        return sqlDel;
    }
    /**
     * Returns the next Gfh to hand out from a numbered range that starts at 90000. It is derived
     * from the largest Gfh read as an integer, with the 90000 floor applied below.
     */
    public int selectMax_Zdy_Gfh(){
        int maxgfh=0;
        // cast(Gfh as integer) makes the max numeric. Text comparison would rank "9" above
        // "90001", while the cast orders them as 9 and 90001.
        String sql = "select max(cast(Gfh as integer)) from [gfinfo]";
        Cursor cursor = null;
        cursor = read(sql, null);
        if (cursor .getCount() >0) {
            if (cursor .moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                do {
                    // The aggregate query returns one row with one column, so this reads index 0
                    // once.
                    if(cursor.getColumnCount()>0){
                        maxgfh = cursor.getInt(0);//下标0，取第一个返回值
                    }
                } while (cursor .moveToNext());   //直到最后一行
            }
        }
        if (cursor != null && !cursor .isClosed()) {
            cursor .close();
        }
        // Any maximum below 90000 gives 90000; anything else gives the maximum plus one. For
        // example, 174 gives 90000, 90000 gives 90001, and 90004 gives 90005.
        if(maxgfh<90000){
            maxgfh = 90000;
        }else {
            maxgfh += 1;
        }
        return maxgfh;
    }
    //**********数据处理（远程信息表）*********************************************************************************************************************************************************************
    public int addYcinfo(YuanChengEntity yc,int type) {
        int sqlin = 0;
        int sqlup = 0;
        int result = 0;
        if (!yc.getDqmc().equals("")) {
            String sql = "select * from [ycinfo] where Dqmc=?";
            String[] zdnamearg = {yc.getDqmc()};
            Cursor cursor = read(sql, zdnamearg);

            // These values serve both update and insert. Dqmc is added only on the insert path, so
            // an update never changes the key.
            ContentValues values = new ContentValues();
            values.put("Ycip", yc.getYcip());
            values.put("Ycdk", yc.getYcdk());
            values.put("Yqms", yc.getYqms());
            values.put("Scsj", yc.getScsj());
            values.put("Byxl", yc.getByxl());
            values.put("Bak1", yc.getBak1());
            values.put("Bak2", yc.getBak2());
            values.put("Yxj", yc.getYxj());
            values.put("LastTime", yc.getLastTime());
            values.put("Dqdm", yc.getDqdm());
            values.put("Bak3", yc.getBak3());
            values.put("Bak4", yc.getBak4());
            values.put("Bak5", yc.getBak5());
            values.put("Bak6", yc.getBak6());
            // When rows with this Dqmc already exist, all of them get the same new values.
            if (cursor.getCount() > 0) {
                sqlup = update("[ycinfo]", values, "Dqmc=?", zdnamearg);
            } else {
                values.put("Dqmc", yc.getDqmc());
                sqlin = (int) insert("[ycinfo]", null, values);

            }
            if (cursor != null && !cursor .isClosed()) {
                cursor .close();
            }
            if (sqlin > 0 ) {
                Log.d("ycin","地区名称:"+yc.getDqmc()+"IP地址:"+yc.getYcip()+"端口:"+yc.getYcdk()+"ycinfo表，insert数据成功");
            }
            if (sqlup > 0 ) {
                Log.d("ycin","地区名称:"+yc.getDqmc()+"IP地址:"+yc.getYcip()+"端口:"+yc.getYcdk()+"ycinfo表，update数据成功");
            }

            // As in addGfinfo, sqlin is the new row id. The result is 2 only when that id is 1;
            // other successful writes give 1, and no write gives 0.
            if (sqlup == 0 && sqlin == 0) { //添加失败
                result = 0;
            } else if (sqlup == 1 && sqlin == 0) { //添加成功
                result = 1;
            } else if (sqlup == 0 && sqlin == 1) { //添加成功
                result = 2;
            } else { //添加成功
                result = 1;
            }
        }
        return result;
    }
    /**
     * Looks up one YuanChengEntity by Dqmc. An empty Dqmc returns a new entity without a query,
     * and with several matches the last row visited wins.
     */
    public YuanChengEntity selectYcinfoValue(String Dqmc) {
        String Ycip="",Ycdk="",Yqms="",Scsj="",Byxl="",Bak1="",Bak2="",Yxj="",LastTime="",Dqdm="",Bak3="",Bak4="",Bak5="",Bak6="";
        String sql = "";
        String[] zdnamearg = {};
        Cursor cursor = null;
        YuanChengEntity Value = new YuanChengEntity();
        if (!Dqmc.equals("")) {
            sql = "select * from [ycinfo] where Dqmc=?";
            zdnamearg = new String[]{Dqmc};
            cursor = read(sql, zdnamearg);
            // Each column is reset to "" before it is read, so a column missing from ycinfo gives
            // "" instead of a value carried over from an earlier row.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                    do {
                        Ycip = "";
                        if (cursor.getColumnIndex("Ycip") != -1) {
                            Ycip = cursor.getString(cursor.getColumnIndex("Ycip"));
                        }
                        Ycdk = "";
                        if (cursor.getColumnIndex("Ycdk") != -1) {
                            Ycdk = cursor.getString(cursor.getColumnIndex("Ycdk"));
                        }
                        Yqms = "";
                        if (cursor.getColumnIndex("Yqms") != -1) {
                            Yqms = cursor.getString(cursor.getColumnIndex("Yqms"));
                        }
                        Scsj = "";
                        if (cursor.getColumnIndex("Scsj") != -1) {
                            Scsj = cursor.getString(cursor.getColumnIndex("Scsj"));
                        }
                        Byxl = "";
                        if (cursor.getColumnIndex("Byxl") != -1) {
                            Byxl = cursor.getString(cursor.getColumnIndex("Byxl"));
                        }
                        Bak1 = "";
                        if (cursor.getColumnIndex("Bak1") != -1) {
                            Bak1 = cursor.getString(cursor.getColumnIndex("Bak1"));
                        }
                        Bak2 = "";
                        if (cursor.getColumnIndex("Bak2") != -1) {
                            Bak2 = cursor.getString(cursor.getColumnIndex("Bak2"));
                        }
                        Yxj = "";
                        if (cursor.getColumnIndex("Yxj") != -1) {
                            Yxj = cursor.getString(cursor.getColumnIndex("Yxj"));
                        }
                        LastTime = "";
                        if (cursor.getColumnIndex("LastTime") != -1) {
                            LastTime = cursor.getString(cursor.getColumnIndex("LastTime"));
                        }
                        Dqdm = "";
                        if (cursor.getColumnIndex("Dqdm") != -1) {
                            Dqdm = cursor.getString(cursor.getColumnIndex("Dqdm"));
                        }
                        Bak3 = "";
                        if (cursor.getColumnIndex("Bak3") != -1) {
                            Bak3 = cursor.getString(cursor.getColumnIndex("Bak3"));
                        }
                        Bak4 = "";
                        if (cursor.getColumnIndex("Bak4") != -1) {
                            Bak4 = cursor.getString(cursor.getColumnIndex("Bak4"));
                        }
                        Bak5 = "";
                        if (cursor.getColumnIndex("Bak5") != -1) {
                            Bak5 = cursor.getString(cursor.getColumnIndex("Bak5"));
                        }
                        Bak6 = "";
                        if (cursor.getColumnIndex("Bak6") != -1) {
                            Bak6 = cursor.getString(cursor.getColumnIndex("Bak6"));
                        }
                        Value.setDqmc(Dqmc);
                        Value.setYcip(Ycip);
                        Value.setYcdk(Ycdk);
                        Value.setYqms(Yqms);
                        Value.setScsj(Scsj);
                        Value.setByxl(Byxl);
                        Value.setBak1(Bak1);
                        Value.setBak2(Bak2);
                        Value.setYxj(Yxj);
                        Value.setLastTime(LastTime);
                        Value.setDqdm(Dqdm);
                        Value.setBak3(Bak3);
                        Value.setBak4(Bak4);
                        Value.setBak5(Bak5);
                        Value.setBak6(Bak6);
                    } while (cursor.moveToNext());   //直到最后一行
                }
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return Value;
    }
    /**
     * Lists every ycinfo row in insertion order, filters it by search, then sorts the kept entries
     * by Yxj read as an integer.
     */
    public ArrayList<YuanChengEntity> selectYcinfoAll(String search) {
        String sql = "";
        String Dqmc="",Ycip="",Ycdk="",Yqms="",Scsj="",Byxl="",Bak1="",Bak2="",Yxj="",LastTime="",Dqdm="",Bak3="",Bak4="",Bak5="",Bak6="";
        ArrayList<YuanChengEntity> data = new ArrayList<YuanChengEntity>();//创建数组
        Cursor cursor = null;
        sql = "select * from [ycinfo]  ORDER BY id";
        cursor = read(sql, null);
        if (cursor .getCount() > 0) {
            if (cursor .moveToFirst()) {////cursor.moveToFirst()使游标中的数据指向第一行
                do {
                    Dqmc = "";
                    if (cursor .getColumnIndex("Dqmc") != -1) {
                        Dqmc = cursor .getString(cursor .getColumnIndex("Dqmc"));
                    }
                    Ycip = "";
                    if (cursor .getColumnIndex("Ycip") != -1) {
                        Ycip = cursor .getString(cursor .getColumnIndex("Ycip"));
                    }
                    Ycdk = "";
                    if (cursor .getColumnIndex("Ycdk") != -1) {
                        Ycdk = cursor .getString(cursor .getColumnIndex("Ycdk"));
                    }
                    Yqms = "";
                    if (cursor .getColumnIndex("Yqms") != -1) {
                        Yqms = cursor .getString(cursor .getColumnIndex("Yqms"));
                    }
                    Scsj = "";
                    if (cursor .getColumnIndex("Scsj") != -1) {
                        Scsj = cursor .getString(cursor .getColumnIndex("Scsj"));
                    }
                    Byxl = "";
                    if (cursor .getColumnIndex("Byxl") != -1) {
                        Byxl = cursor .getString(cursor .getColumnIndex("Byxl"));
                    }
                    Bak1 = "";
                    if (cursor .getColumnIndex("Bak1") != -1) {
                        Bak1 = cursor .getString(cursor .getColumnIndex("Bak1"));
                    }
                    Bak2 = "";
                    if (cursor .getColumnIndex("Bak2") != -1) {
                        Bak2 = cursor .getString(cursor .getColumnIndex("Bak2"));
                    }
                    Yxj = "";
                    if (cursor .getColumnIndex("Yxj") != -1) {
                        Yxj = cursor .getString(cursor .getColumnIndex("Yxj"));
                    }
                    LastTime = "";
                    if (cursor .getColumnIndex("LastTime") != -1) {
                        LastTime = cursor .getString(cursor .getColumnIndex("LastTime"));
                    }
                    Dqdm = "";
                    if (cursor .getColumnIndex("Dqdm") != -1) {
                        Dqdm = cursor .getString(cursor .getColumnIndex("Dqdm"));
                    }
                    Bak3 = "";
                    if (cursor .getColumnIndex("Bak3") != -1) {
                        Bak3 = cursor .getString(cursor .getColumnIndex("Bak3"));
                    }
                    Bak4 = "";
                    if (cursor .getColumnIndex("Bak4") != -1) {
                        Bak4 = cursor .getString(cursor .getColumnIndex("Bak4"));
                    }
                    Bak5 = "";
                    if (cursor .getColumnIndex("Bak5") != -1) {
                        Bak5 = cursor .getString(cursor .getColumnIndex("Bak5"));
                    }
                    Bak6 = "";
                    if (cursor .getColumnIndex("Bak6") != -1) {
                        Bak6 = cursor .getString(cursor .getColumnIndex("Bak6"));
                    }
                    YuanChengEntity Value = new YuanChengEntity();
                    Value.setDqmc(Dqmc);
                    Value.setYcip(Ycip);
                    Value.setYqms(Yqms);
                    Value.setYcdk(Ycdk);
                    Value.setScsj(Scsj);
                    Value.setByxl(Byxl);
                    Value.setBak1(Bak1);
                    Value.setBak2(Bak2);
                    Value.setYxj(Yxj);
                    Value.setLastTime(LastTime);
                    Value.setDqdm(Dqdm);
                    Value.setBak3(Bak3);
                    Value.setBak4(Bak4);
                    Value.setBak5(Bak5);
                    Value.setBak6(Bak6);
                    // search has three modes: empty keeps every row, the exact token "@@503CS"
                    // filters on Yqms, and any other text is a substring match on Ycip, Dqmc or
                    // Ycdk.
                    if(search.equals("")){////查询全部
                        data.add(Value);
                    }else if(search.equals("@@503CS")){//按Yqms过滤
                        // Rows whose Yqms is fj, jstx or jstxb are left out. Any other Yqms,
                        // including "", is kept.
                        if(!Value.getYqms().equals("fj") && !Value.getYqms().equals("jstx") && !Value.getYqms().equals("jstxb")){//Yqms非fj、jstx、jstxb时添加数据
                            data.add(Value);
                        }
                    }else{//查询部分，指定标题
                        // A case-sensitive substring test. For example, "8080" keeps a row whose
                        // Ycdk is "8080", and "192.168" keeps any row whose Ycip contains it.
                        if(Ycip.indexOf(search)!=-1 || Dqmc.indexOf(search)!=-1||Ycdk.indexOf(search)!=-1 ) {
                            data.add(Value);
                        }
                    }

                } while (cursor .moveToNext());   //直到最后一行
            }
        }
        if (cursor != null && !cursor .isClosed()) {
            cursor .close();
        }
        // The sort runs on the filtered list after the cursor is closed. It is stable, so entries
        // with equal Yxj keep their id order.
        if(data != null && data.size()>0) {//按优先级排序
            Collections.sort(data, new Comparator<YuanChengEntity>() {
                public int compare(YuanChengEntity arg0, YuanChengEntity arg1) {
                    int arg0Yxj = 0, arg1Yxj = 0;
                    if (CommonClass.isInteger(arg0.getYxj())) {
                        arg0Yxj = Integer.parseInt(arg0.getYxj());
                    }
                    if (CommonClass.isInteger(arg1.getYxj())) {
                        arg1Yxj = Integer.parseInt(arg1.getYxj());
                    }
                    // Ascending by Yxj; a Yxj that CommonClass.isInteger rejects counts as 0. For
                    // example, Yxj "3", "" and "1" sort as "", "1", "3".
                    return arg0Yxj < arg1Yxj ? -1 : arg0Yxj == arg1Yxj ? 0 : 1;
                    //如果 arg1>arg2 返回的是 "正数"
                    //如果 arg1=arg2 返回的是 "0"
                    //如果 arg1<arg2 返回的是 "负数"
                }
            });
        }
        return data;
    }
    /**
     * Deletes every row with this Dqmc and returns how many were removed. An empty Dqmc returns 0
     * without a delete.
     */
    public int deleteYcinfo(YuanChengEntity yc) {
        int sqlDel =0;
        if (!yc.getDqmc().equals("")) {
            String sql = "[ycinfo]";
            String[] zdnamearg = {yc.getDqmc()};
            sqlDel = delete(sql, "Dqmc=?", zdnamearg);
            if (sqlDel > 0) {
                Log.d("ycdel","地区名称:"+yc.getDqmc()+"ycinfo表，delete数据成功");
            }
        }
        return sqlDel;
    }

}
