/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3): a query on a cloud table. The Bmob cloud is a
 * server that can't be had here, so a query never gets rows: it answers on the main thread with
 * done(null, BmobException), as the SDK does when the cloud can't be reached.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

public class BmobQuery<T> {
    private final String tableName;
    private String order;

    public BmobQuery(String tableName) {
        this.tableName = tableName;
    }

    /** Sort keys, comma-separated; a leading '-' sorts descending. */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public void findObjectsByTable(final QueryListener<JSONArray> listener) {
        final BmobException e = new BmobException("Bmob cloud is not reachable: table "
                + tableName + (order == null ? "" : " order " + order));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.done(null, e);
            }
        });
    }
}
