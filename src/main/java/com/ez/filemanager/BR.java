package com.ez.filemanager;

/**
 * Variable ids for the data binding layouts. The layouts declare no variables, so only _all exists.
 */
public class BR {
  public static final int _all = 0;
}
