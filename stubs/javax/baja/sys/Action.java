// Stand-in for Niagara's Action: invoking action x calls the component's doX().
package javax.baja.sys;

public final class Action extends Slot {
  Action(int flags) { super(flags); }
}
