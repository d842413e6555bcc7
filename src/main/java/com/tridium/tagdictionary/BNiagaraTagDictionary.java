package com.tridium.tagdictionary;

import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.tag.Id;
import javax.baja.tagdictionary.BSimpleTagInfo;
import javax.baja.tagdictionary.BSmartTagDictionary;
import javax.baja.tagdictionary.BTagDictionary;

/**
 * The Niagara tag dictionary: namespace "n", read-only, reloaded from its standard definitions.
 *
 */
public class BNiagaraTagDictionary
  extends BSmartTagDictionary
{
  /** Relation from a component to a tag group it takes. */
  public static final Id TAG_GROUP_RELATION = Id.newId("n", "tagGroup");

  /** Names of the standard Marker tags of namespace "n". */
  static final String[] STANDARD_TAGS = { "point", "device", "network", "station", "history", "schedule" };

  /**
   * Create an empty Niagara dictionary with its read-only namespace "n".
   */
  public BNiagaraTagDictionary()
  {
    setNamespace("n");
    setFlags(namespace, getFlags(namespace) | Flags.READONLY);
  }

  /**
   * Get a new dictionary holding the standard Niagara tag definitions.
   */
  public BTagDictionary getStandardDictionary()
  {
    BNiagaraTagDictionary standard = new BNiagaraTagDictionary();
    BComponent tags = standard.get(tagDefinitions).asComponent();
    for (String name : STANDARD_TAGS)
      tags.add(name, new BSimpleTagInfo());
    return standard;
  }
}
