// Stand-in for Niagara's BComponent: named slots in order, per-instance flags, handles and actions.
package javax.baja.sys;

import java.lang.reflect.Array;
import java.util.*;
import javax.baja.naming.BOrd;
import javax.baja.tag.Entity;

public class BComponent extends BValue implements Entity {
  private static int nextHandle;
  private final Map<String, BValue> slots = new LinkedHashMap<>();
  private final Map<String, Integer> flags = new HashMap<>();
  private BComponent parent;
  private String name;
  private int handle;
  public BComponent() {
    for (Slot slot : getType().slots)
      if (slot instanceof Property) put(slot.name, ((Property) slot).def.newCopy());
  }
  public static Property newProperty(int flags, BValue def) { return new Property(flags, def); }
  public static Action newAction(int flags, BValue arg) { return new Action(flags); }
  public BValue get(String name) { return slots.get(name); }
  public BValue get(Property property) { return slots.get(property.name); }
  public void set(Property property, BValue value) { put(property.name, value); }
  public void add(String name, BValue value) {
    if (name == null) name = "?";
    if (name.endsWith("?")) {
      String base = name.substring(0, name.length() - 1);
      name = base;
      for (int i = 1; name.isEmpty() || slots.containsKey(name); i++) name = base + i;
    }
    // A taken name throws IllegalArgumentException in this stub, where Niagara throws
    // DuplicateSlotException.
    if (slots.containsKey(name)) throw new IllegalArgumentException("Duplicate name " + name);
    put(name, value);
  }
  public void remove(String name) {
    BValue value = slots.remove(name);
    if (value instanceof BComponent) ((BComponent) value).parent = null;
  }
  private void put(String name, BValue value) {
    slots.put(name, value);
    if (value instanceof BComponent) {
      ((BComponent) value).parent = this;
      ((BComponent) value).name = name;
    }
  }
  public String getName() { return name; }
  public BComponent getParent() { return parent; }
  public String getSlotPath() { return parent == null ? "" : parent.getSlotPath() + '/' + name; }
  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls) {
    return slots.values().stream().filter(cls::isInstance).toArray(n -> (T[]) Array.newInstance(cls, n));
  }
  public int getFlags(Slot slot) { return flags.getOrDefault(slot.name, slot.getFlags()); }
  public void setFlags(Slot slot, int value) { flags.put(slot.name, value); }
  /**
   * Both do nothing in this stub; in Niagara they load and subscribe a proxy component's slots.
   */
  public void lease(int... depth) {}
  public void loadSlots() {}
  /**
   * This stub takes a handle from one global counter on first request, while Niagara assigns
   * handles when a component is mounted in a station.
   */
  public BOrd getHandleOrd() {
    if (handle == 0) handle = ++nextHandle;
    return BOrd.make("h:" + handle);
  }
  public Optional<BOrd> getOrdToEntity() { return Optional.of(getHandleOrd()); }
  public BValue invoke(Action action, BValue arg, Context cx) {
    String n = action.name;
    try {
      return (BValue) getClass().getMethod("do" + Character.toUpperCase(n.charAt(0)) + n.substring(1)).invoke(this);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
  public boolean equivalent(BValue v) {
    if (v == null || v.getClass() != getClass() || !slots.keySet().equals(((BComponent) v).slots.keySet())) return false;
    for (Map.Entry<String, BValue> e : slots.entrySet())
      if (!e.getValue().equivalent(((BComponent) v).slots.get(e.getKey()))) return false;
    return true;
  }
  public BValue newCopy() {
    BComponent copy = (BComponent) getType().getInstance();
    copy.slots.clear();
    slots.forEach((n, v) -> copy.put(n, v.newCopy()));
    copy.flags.putAll(flags);
    return copy;
  }
}
