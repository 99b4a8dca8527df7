package com.github.zalmefen.recyclerview;

/**
 * Binding variable ids used by the adapters.
 */
public class BindingIds {

  /**
   * Item的字段
   */
  public static final int dataId = 1;

  /**
   * Item的presenter
   */
  public static final int presenterId = 2;
}
