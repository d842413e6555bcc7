// Stand-in for Niagara's BTagDictionary: its properties and the folders of its definitions.
package javax.baja.tagdictionary;

import java.util.*;
import javax.baja.naming.BOrd;
import javax.baja.sys.*;
import javax.baja.tag.*;

public class BTagDictionary extends BComponent {
  public static final Property status = newProperty(Flags.READONLY, BString.make("ok"));
  public static final Property enabled = newProperty(0, BBoolean.TRUE);
  public static final Property namespace = newProperty(0, BString.make(""));
  public static final Property faultCause = newProperty(Flags.READONLY, BString.make(""));
  public static final Property importDictionaryOrd = newProperty(Flags.HIDDEN, BOrd.DEFAULT);
  public static final Property tagDefinitions = newProperty(0, new BComponent());
  public static final Property tagGroupDefinitions = newProperty(0, new BComponent());
  public static final Property relationDefinitions = newProperty(0, new BComponent());
  public static final Context importContext = new Context();
  public static final Type TYPE = Sys.loadType(BTagDictionary.class);
  public boolean getEnabled() { return ((BBoolean) get(enabled)).getBoolean(); }
  public String getNamespace() { return get(namespace).toString(); }
  public void setNamespace(String v) { set(namespace, BString.make(v)); }
  public BOrd getImportDictionaryOrd() { return (BOrd) get(importDictionaryOrd); }
  public void setImportDictionaryOrd(BOrd v) { set(importDictionaryOrd, v); }
  public List<TagInfo> getTagDefinitions() { return Arrays.asList(get(tagDefinitions).asComponent().getChildren(BTagInfo.class)); }
  public List<TagGroupInfo> getTagGroupDefinitions() { return Arrays.asList(get(tagGroupDefinitions).asComponent().getChildren(BTagGroupInfo.class)); }
  public List<RelationInfo> getRelationDefinitions() { return Arrays.asList(get(relationDefinitions).asComponent().getChildren(BRelationInfo.class)); }
  public BTagDictionary getStandardDictionary() { return null; }
}
