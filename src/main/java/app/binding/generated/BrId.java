/*
 * Declares one binding variable constant, _all, with the id 0.
 */
package app.binding.generated;

public class BrId {
  public static final int _all = 0;
}
