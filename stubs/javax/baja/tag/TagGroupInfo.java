// Stand-in for Niagara's TagGroupInfo.
package javax.baja.tag;

public interface TagGroupInfo {
  String getName();
}
