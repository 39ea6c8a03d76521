/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no package registry serves: a small SQLite
 * ORM over android.database.sqlite with only the members this app calls.
 */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A stored field; column is its column name (the field name when empty). */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String column() default "";
}
