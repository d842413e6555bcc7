// Stand-in for Niagara's BTagRule: a condition and the tags, tag groups and relations it gives.
package javax.baja.tagdictionary;

import java.util.*;
import javax.baja.sys.*;
import javax.baja.tag.*;

public class BTagRule extends BComponent implements TagRule {
  public static final Property condition = newProperty(0, new BTagRuleCondition());
  public static final Property tags = newProperty(0, new BComponent());
  public static final Property tagGroups = newProperty(0, new BComponent());
  public static final Property relations = newProperty(0, new BComponent());
  public BTagRuleCondition getCondition() { return (BTagRuleCondition) get(condition); }
  public void setCondition(BTagRuleCondition v) { set(condition, v); }
  public List<TagInfo> getTagList() { return Arrays.asList(get(tags).asComponent().getChildren(BTagInfo.class)); }
  public List<TagGroupInfo> getTagGroupList() { return Arrays.asList(get(tagGroups).asComponent().getChildren(BTagGroupInfo.class)); }
  public List<RelationInfo> getRelationList() { return Arrays.asList(get(relations).asComponent().getChildren(BRelationInfo.class)); }
}
