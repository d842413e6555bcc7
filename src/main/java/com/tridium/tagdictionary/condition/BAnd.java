package com.tridium.tagdictionary.condition;

import javax.baja.tagdictionary.BTagRuleCondition;

/**
 * Condition that holds when all its child conditions hold.
 */
public class BAnd
  extends BTagRuleCondition
{
}
