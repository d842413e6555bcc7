// Stand-in for Niagara's TagInfo.
package javax.baja.tag;

import javax.baja.sys.BValue;

public interface TagInfo {
  String getName();
  Id getTagId();
  BValue getDefaultValue();
}
