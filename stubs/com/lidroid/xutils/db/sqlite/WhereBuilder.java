/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no package registry serves: a small SQLite
 * ORM over android.database.sqlite with only the members this app calls.
 */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * A WHERE condition. Values are bound as parameters; "==" and "!=" become = and &lt;&gt;, or IS
 * [NOT] NULL for a null value. Other operators ("&lt;", "LIKE", ...) are used as given.
 */
public class WhereBuilder {
    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(columnName, op, value);
        return builder;
    }

    public WhereBuilder and(WhereBuilder where) {
        sql.append(" AND (").append(where.sql).append(')');
        args.addAll(where.args);
        return this;
    }

    private void append(String columnName, String op, Object value) {
        sql.append('"').append(columnName).append('"');
        if (value == null) {
            sql.append("!=".equals(op) ? " IS NOT NULL" : " IS NULL");
            return;
        }
        sql.append(' ').append("==".equals(op) ? "=" : "!=".equals(op) ? "<>" : op).append(" ?");
        args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
    }

    public String getSql() {
        return sql.toString();
    }

    public List<String> getArgs() {
        return args;
    }
}
