// Stand-in for Niagara's BTagGroupInfo: a validity and its tags as children.
package javax.baja.tagdictionary;

import java.util.*;
import javax.baja.sys.*;
import javax.baja.tag.*;

public class BTagGroupInfo extends BComponent implements TagGroupInfo {
  public static final Property validity = newProperty(0, new BTagRuleCondition());
  public BTagRuleCondition getValidity() { return (BTagRuleCondition) get(validity); }
  public void setValidity(BTagRuleCondition v) { set(validity, v); }
  public List<TagInfo> getTagList() { return Arrays.asList(getChildren(BTagInfo.class)); }
}
