/*
 * Integer ids for data-binding variable names, mirrored in DataBinderMapperImpl's lookup.
 */
package com.drasara.ya50;

public class BR {
  public static final int _all = 0;

  public static final int AddDeviceActivity = 1;

  public static final int deviceweb = 2;
}
