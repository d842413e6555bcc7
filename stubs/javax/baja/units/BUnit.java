// Stand-in for Niagara's BUnit: a unit known by its name.
package javax.baja.units;

import javax.baja.sys.BObject;

public final class BUnit extends BObject {
  public static final BUnit NULL = new BUnit("null");
  private final String name;
  private BUnit(String name) { this.name = name; }
  public static BUnit getUnit(String name) { return new BUnit(name); }
  public boolean isNull() { return this == NULL; }
  public String getUnitName() { return name; }
  public String toString() { return name; }
}
