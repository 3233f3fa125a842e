/*
 * Integer resource IDs for the express pause and play drawables.
 */
package com.qq.e;

public final class R$drawable {
  public static final int gdt_ic_express_pause = 2131231052;
  public static final int gdt_ic_express_play = 2131231053;
}
