/*
 * Holds binding variable ids; the only one, _all, is 0, which the mapper's name table turns back
 * into "_all".
 */
package com.github.braredex;

public class BR {
  public static final int _all = 0;
}
