/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3), which no registry serves and whose cloud can't be
 * reached here. Bmob gives the running application's Context, as the SDK does after start-up.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    private Bmob() {
    }

    /** The current process's Application, or null outside an app process. */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
