// Stand-in for Niagara's BDouble.
package javax.baja.sys;

public final class BDouble extends BValue {
  public static final Type TYPE = Sys.loadType(BDouble.class);
  private final double value;
  public BDouble() { this(0); }
  private BDouble(double value) { this.value = value; }
  public static BDouble make(double value) { return new BDouble(value); }
  public String toString() { return String.valueOf(value); }
}
