// Stand-in for Niagara's MgrTypeInfo: a type that New can create.
package javax.baja.workbench.mgr;

import javax.baja.sys.Type;

public final class MgrTypeInfo {
  private final Type type;
  private MgrTypeInfo(Type type) { this.type = type; }
  public static MgrTypeInfo make(Type type) { return new MgrTypeInfo(type); }
  public Type getType() { return type; }
}
