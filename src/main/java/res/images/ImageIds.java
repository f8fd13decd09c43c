/*
 * Holds three fixed integer identifiers, each assigned once in the static initializer.
 */
package res.images;

public final class ImageIds {
  public static final int firstId;

  public static final int secondId;

  public static final int thirdId;

  static {
    firstId = 0x7f0800b4;
    secondId = 0x7f0801a1;
    thirdId = 0x7f080220;
  }
}
