/*
 * Exposes a single permission name as a public string constant nested under permission.
 */
package com.dalromex.openly;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.opensea.android.permission.C2D_MESSAGE";
  }
}
