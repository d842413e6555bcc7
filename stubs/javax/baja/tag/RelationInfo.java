// Stand-in for Niagara's RelationInfo.
package javax.baja.tag;

public interface RelationInfo {
  String getName();
}
