/*
 * Holds two fixed integer identifiers, assigned once in the static initializer.
 */
package res.banners;

public final class BannerIds {
  public static final int firstId;

  public static final int secondId;

  static {
    firstId = 0x7f07012d;
    secondId = 0x7f070131;
  }
}
