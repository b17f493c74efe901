/*
 * Holds the fully qualified name of the app's custom JPush message permission.
 */
package com.evnorix.guangshilian;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.evnorix.guangshilian.permission.JPUSH_MESSAGE";
  }
}
