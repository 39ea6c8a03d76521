/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no package registry serves: a small SQLite
 * ORM over android.database.sqlite with only the members this app calls.
 */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/** A SELECT over one entity's table: where/and conditions, group by, order by. */
public class Selector {
    private final Class<?> entityType;
    private WhereBuilder where;
    private String groupBy;
    private final List<String> orderBy = new ArrayList<>();

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        where = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector and(WhereBuilder where) {
        if (this.where == null) {
            this.where = where;
        } else {
            this.where.and(where);
        }
        return this;
    }

    public Selector groupBy(String columnName) {
        groupBy = columnName;
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy.add('"' + columnName + (desc ? "\" DESC" : "\""));
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The statement over tableName; limit below 1 means no limit. */
    public String toSql(String tableName, int limit) {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(tableName).append('"');
        if (where != null) {
            sql.append(" WHERE ").append(where.getSql());
        }
        if (groupBy != null) {
            sql.append(" GROUP BY \"").append(groupBy).append('"');
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    public String[] getArgs() {
        return where == null ? new String[0] : where.getArgs().toArray(new String[0]);
    }
}
