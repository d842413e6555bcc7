// Stand-in for Niagara's BRelation: a relation of a component to the entity an ord names.
package javax.baja.sys;

import javax.baja.naming.BOrd;
import javax.baja.tag.Id;

public final class BRelation extends BValue {
  private final Id id;
  private final BOrd ord;
  public BRelation(Id id, BOrd ord) {
    this.id = id;
    this.ord = ord;
  }
  public BOrd getEndpointOrd() { return ord; }
  public String toString() { return id.getQName() + " -> " + ord; }
}
