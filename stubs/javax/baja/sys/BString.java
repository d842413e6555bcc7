// Stand-in for Niagara's BString.
package javax.baja.sys;

public final class BString extends BValue {
  public static final Type TYPE = Sys.loadType(BString.class);
  private final String value;
  public BString() { this(""); }
  private BString(String value) { this.value = value; }
  public static BString make(String value) { return new BString(value); }
  public String toString() { return value; }
}
