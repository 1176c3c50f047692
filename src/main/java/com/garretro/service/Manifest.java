/*
 * Holds the two permission name strings declared for the app, as Manifest.permission constants.
 */
package com.garretro.service;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.dmaker.service.permission.C2D_MESSAGE";

    public static final java.lang.String MIPUSH_RECEIVE="com.dmaker.service.permission.MIPUSH_RECEIVE";
  }
}
