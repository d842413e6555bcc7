// Stand-in for Niagara's BColor.
package javax.baja.gx;

public final class BColor {
  public static final BColor black = new BColor();
  public static final BColor red = new BColor();
}
