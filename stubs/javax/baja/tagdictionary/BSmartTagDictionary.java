// Stand-in for Niagara's BSmartTagDictionary: a tag dictionary with tag rules.
package javax.baja.tagdictionary;

import java.util.*;
import javax.baja.sys.*;

public class BSmartTagDictionary extends BTagDictionary {
  public static final Property tagRules = newProperty(0, new BComponent());
  public static final Type TYPE = Sys.loadType(BSmartTagDictionary.class);
  public List<TagRule> getTagRules() { return Arrays.asList(get(tagRules).asComponent().getChildren(BTagRule.class)); }
}
