// Stand-in for Niagara's tag Id: a namespace and a name.
package javax.baja.tag;

public final class Id {
  private final String qname;
  private Id(String qname) { this.qname = qname; }
  public static Id newId(String namespace, String name) { return new Id(namespace + ':' + name); }
  public String getQName() { return qname; }
}
