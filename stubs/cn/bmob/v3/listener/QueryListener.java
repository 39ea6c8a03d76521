/* Stand-in for the Bmob cloud SDK (see cn.bmob.v3.BmobQuery): result callback of a query. */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    /** Exactly one of result and e is non-null. */
    public abstract void done(T result, BmobException e);
}
