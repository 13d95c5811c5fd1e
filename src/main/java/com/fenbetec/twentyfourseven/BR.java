/*
 * Holds the only binding id, _all, which DataBinderMapperImpl maps to its name.
 */
package com.fenbetec.twentyfourseven;

public class BR {
  public static final int _all = 0;
}
