// Stand-in for Niagara's BBoolean.
package javax.baja.sys;

public final class BBoolean extends BValue {
  public static final BBoolean TRUE = new BBoolean(true);
  public static final BBoolean FALSE = new BBoolean(false);
  public static final Type TYPE = Sys.loadType(BBoolean.class);
  private final boolean value;
  public BBoolean() { this(false); }
  private BBoolean(boolean value) { this.value = value; }
  public static BBoolean make(boolean value) { return value ? TRUE : FALSE; }
  public boolean getBoolean() { return value; }
  public String toString() { return String.valueOf(value); }
}
