package com.tridium.tagdictionary.condition;

import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.tagdictionary.BTagRuleCondition;

/**
 * Condition on the tags of an entity, given as a filter (hasTags).
 */
public class BBooleanFilter
  extends BTagRuleCondition
{
  /** The tag filter, such as "n:point and n:equip". */
  public static final Property filter = newProperty(0, BString.make(""));

  /** Get the tag filter. */
  public String getFilter()
  {
    return get(filter).toString();
  }

  /** Set the tag filter. */
  public void setFilter(String value)
  {
    set(filter, BString.make(value));
  }
}
