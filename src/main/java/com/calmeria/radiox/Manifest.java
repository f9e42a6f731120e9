/*
 * Exposes a single permission name string as a constant nested in a permission holder class.
 */
package com.calmeria.radiox;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.newradio.radiorovigo.permission.C2D_MESSAGE";
    }
}
