// Stand-in for Niagara's Type: "module:Name" of a B class, its static slots and its instances.
package javax.baja.sys;

import java.lang.reflect.*;
import java.util.*;

public final class Type {
  final List<Slot> slots = new ArrayList<>();
  private final Class<?> cls;
  private final String module;
  private final String name;
  Type(Class<?> cls) {
    this.cls = cls;
    // This stub takes the module from the third package name, with "sys" becoming "baja", unlike
    // Niagara, which takes it from the declaring module.
    String pkg = cls.getPackageName().split("\\.")[2];
    module = pkg.equals("sys") ? "baja" : pkg;
    name = cls.getSimpleName().substring(1);
    if (BObject.class.isAssignableFrom(cls.getSuperclass()))
      slots.addAll(Sys.loadType(cls.getSuperclass()).slots);
    try {
      for (Field f : cls.getDeclaredFields())
        if (Modifier.isStatic(f.getModifiers()) && Slot.class.isAssignableFrom(f.getType())) {
          Slot slot = (Slot) f.get(null);
          slot.name = f.getName();
          slots.add(slot);
        }
    }
    catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
  public boolean is(Type type) { return type.cls.isAssignableFrom(cls); }
  public BModule getModule() { return new BModule(module); }
  public String getTypeName() { return name; }
  public BObject getInstance() {
    try {
      return (BObject) cls.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot make " + this, e);
    }
  }
  public String toString() { return module + ':' + name; }
}
