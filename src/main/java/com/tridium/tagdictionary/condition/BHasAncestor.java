package com.tridium.tagdictionary.condition;


/**
 * Condition on the tags of an ancestor of an entity (hasAncestor).
 */
public class BHasAncestor
  extends BBooleanFilter
{
}
