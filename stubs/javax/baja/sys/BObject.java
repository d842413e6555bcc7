// Stand-in for Niagara's baja BObject: the root of the baja object model.
package javax.baja.sys;

public class BObject {
  public Type getType() { return Sys.loadType(getClass()); }
  public BComponent asComponent() { return (BComponent) this; }
}
