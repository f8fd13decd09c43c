/*
 * Holds three fixed integer identifiers, each set once in the static initializer.
 */
package res.buttons;

public final class ButtonIds {
  public static final int firstId;

  public static final int secondId;

  public static final int thirdId;

  static {
    firstId = 0x7f0700f4;
    secondId = 0x7f0700f8;
    thirdId = 0x7f0700f9;
  }
}
