/*
 * Exposes one permission name as a compile-time String constant, nested under `permission`.
 */
package com.ralrolio.android;

public final class Manifest {
    public static final class permission {
        public final static String android="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.ralrolio.android";
    }
}
