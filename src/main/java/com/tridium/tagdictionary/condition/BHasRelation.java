package com.tridium.tagdictionary.condition;

import javax.baja.sys.BString;
import javax.baja.sys.Property;

/**
 * Condition on a relation of an entity and the tags of its other end (hasRelation).
 */
public class BHasRelation
  extends BBooleanFilter
{
  /** The relation id, such as "n:parent". */
  public static final Property relationId = newProperty(0, BString.make(""));

  /** Get the relation id. */
  public String getRelationId()
  {
    return get(relationId).toString();
  }

  /** Set the relation id. */
  public void setRelationId(String value)
  {
    set(relationId, BString.make(value));
  }
}
