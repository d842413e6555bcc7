// Stand-in for Niagara's BValue: simple values are immutable and compare by class and text.
package javax.baja.sys;

public class BValue extends BObject {
  public boolean equivalent(BValue v) { return v != null && v.getClass() == getClass() && v.toString().equals(toString()); }
  public BValue newCopy() { return this; }
}
