// Stand-in for Niagara's SlotPath: escaping of slot names.
package javax.baja.naming;

public final class SlotPath {
  public static String escape(String name) { return name.replace(":", "$3a"); }
}
