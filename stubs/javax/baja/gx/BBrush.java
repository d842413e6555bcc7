// Stand-in for Niagara's BBrush: a solid colour.
package javax.baja.gx;

public final class BBrush {
  private final BColor color;
  private BBrush(BColor color) { this.color = color; }
  public static BBrush makeSolid(BColor color) { return new BBrush(color); }
  public BColor getColor() { return color; }
}
