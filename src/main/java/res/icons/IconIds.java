/*
 * Holds four fixed integer identifiers, each assigned exactly once in the class's static
 * initializer.
 */
package res.icons;

public final class IconIds {
  public static final int firstId;

  public static final int secondId;

  public static final int thirdId;

  public static final int fourthId;

  static {
    firstId = 0x7f08017b;
    secondId = 0x7f08017c;
    thirdId = 0x7f0801d9;
    fourthId = 0x7f0801da;
  }
}
