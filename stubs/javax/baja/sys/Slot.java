// Stand-in for Niagara's Slot: named after the static field that holds it.
package javax.baja.sys;

public class Slot {
  String name;
  private final int flags;
  Slot(int flags) { this.flags = flags; }
  public String getName() { return name; }
  public int getFlags() { return flags; }
}
