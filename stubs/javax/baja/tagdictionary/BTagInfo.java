// Stand-in for Niagara's BTagInfo: a tag definition with its validity and default value.
package javax.baja.tagdictionary;

import javax.baja.sys.*;
import javax.baja.tag.*;

public abstract class BTagInfo extends BComponent implements TagInfo {
  public static final Property validity = newProperty(0, new BTagRuleCondition());
  public static final Property defaultValue = newProperty(0, BMarker.MARKER);
  public BTagRuleCondition getValidity() { return (BTagRuleCondition) get(validity); }
  public void setValidity(BTagRuleCondition v) { set(validity, v); }
  public BValue getDefaultValue() { return get(defaultValue); }
  public void setDefaultValue(BValue v) { set(defaultValue, v); }
  public Id getTagId() {
    BComponent d = getParent();
    while (!(d instanceof BTagDictionary)) d = d.getParent();
    return Id.newId(((BTagDictionary) d).getNamespace(), getName());
  }
}
