// Stand-in for Niagara's Property: a slot with a default value copied into each instance.
package javax.baja.sys;

public final class Property extends Slot {
  final BValue def;
  Property(int flags, BValue def) { super(flags); this.def = def; }
}
