/*
 * Holds the app's custom permission name as a string constant.
 */
package com.branora.fishing_b;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.branora.fishing_b.permission.C2D_MESSAGE";
    }
}
