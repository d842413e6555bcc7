// Stand-in for Niagara's BTagDictionaryService: holds the dictionaries and finds components that can take a tag group.
package javax.baja.tagdictionary;

import com.tridium.util.CompUtil;
import java.util.List;
import javax.baja.naming.SlotPath;
import javax.baja.sys.*;
import javax.baja.tag.*;

public class BTagDictionaryService extends BComponent {
  public BComponent tagsToTagGroup() {
    BComponent station = this;
    while (station.getParent() != null) station = station.getParent();
    BComponent info = new BComponent();
    for (BComponent c : CompUtil.getDescendants(station, BComponent.class)) {
      BComponent p = c;
      while (p != null && p != this) p = p.getParent();
      if (p == this) continue;
      for (BTagDictionary d : getChildren(BTagDictionary.class))
        if (d.getEnabled())
          for (TagGroupInfo g : d.getTagGroupDefinitions())
            if (canTake(c, (BTagGroupInfo) g)) {
              BComponent choice = new BComponent();
              choice.add("component", c.getHandleOrd());
              choice.add("tagGroup", ((BTagGroupInfo) g).getHandleOrd());
              info.add("choice?", choice);
            }
    }
    return info;
  }
  private static boolean canTake(BComponent c, BTagGroupInfo group) {
    for (BRelation r : c.getChildren(BRelation.class))
      if (r.getEndpointOrd().equals(group.getHandleOrd())) return false;
    List<TagInfo> tags = group.getTagList();
    for (TagInfo t : tags)
      if (c.get(SlotPath.escape(t.getTagId().getQName())) == null) return false;
    return !tags.isEmpty();
  }
}
