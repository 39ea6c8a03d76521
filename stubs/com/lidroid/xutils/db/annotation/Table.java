/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no package registry serves: a small SQLite
 * ORM over android.database.sqlite with only the members this app calls.
 */
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an entity class; name is its table, execAfterTableCreated SQL run once after creating it. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name() default "";

    String execAfterTableCreated() default "";
}
